/*
 * Runs a chat editor where the user builds a fake conversation with the cached
 * "FAKE_CONVERSATION", adding each message as sent or received, as text, a picked image or a voice
 * entry of chosen length. onCreate reads the cached conversation and the famous-mode extra, builds
 * the message adapter and wires the controls; in famous mode it picks the matching celebrity and
 * fills a grid of suggested questions whose taps add a question and its answers. The image picker
 * and the delay dialog store pendingImageUri and pendingDelay, which addMessage consumes and then
 * resets. In famous mode the call button queues a video record and starts a service, sometimes
 * after an interstitial ad, and back presses can show a rating dialog first.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.service.NTDServiceFakeVideoAfter30sService
import com.google.android.play.core.review.ReviewManagerFactory
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.AdsManager
import com.nlbn.ads.util.NetworkStatusHelper
import model.Celebrity
import rating.dialog.RatingDialog
import callback.ChatCallback
import app.binding.TelegramConversationBinding
import app.binding.VoiceMessDialogBinding
import app.model.VideoModel
import app.cache.AppCache
import model.ChatMessage
import model.Conversation
import app.interview.AdConfig
import app.interview.AdGate
import app.promo.InterstitialAdHolder
import app.promo.BitmapLoader
import app.interview.InterviewQuestions
import app.promo.ToggleCallback
import app.promo.LocaleHelper
import app.promo.StringIntCallback
import com.calmezo.fake.call.prank.fakechat.viewcustom.SeekbarChangeListener
import app.util.ActivityUtils
import app.util.AppUtils
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class NTDViewMyConversationTelegramActivity : AppCompatActivity(), ToggleCallback {
    /**
     * Message list shared with conversationAdapter; onCreate creates it before setupContent, and
     * appendMessage grows it and hands the whole list back to the adapter.
     */
    private lateinit var lstMessage: MutableList<ChatMessage>
    /**
     * Built in setupContent, so appendMessage and addMessage only work after setupContent has run.
     */
    lateinit var conversationAdapter: MessageAdapter24h
    private lateinit var binding: TelegramConversationBinding
    /**
     * Set true by updateMicState("enter") and false by "cancel"; it decides whether ivSent opens
     * the send/receive panel and whether the mic button cancels or opens the delay dialog.
     */
    private var isTyping = false
    /**
     * Null when the cache holds no conversation; setupContent and addMessage check for that before
     * reading avatar or name.
     */
    private var fakeConversation: Conversation? = null
    /**
     * Empty string means no picked image; set by onImagePicked and cleared by addMessage and
     * onDeletePictureClick.
     */
    private var pendingImageUri = ""
    /**
     * -1 means no voice entry is pending; otherwise it holds seconds, from 0 to 90, taken from the
     * delay dialog's seekbar.
     */
    private var pendingDelay = -1
    private var isFamousMode = false
    /**
     * Set only by selectFamousPerson; setupSuggestionList and buildCallRecord read it.
     */
    private lateinit var randomPersonFamous: Celebrity
    /**
     * Suggested questions still unused; each tapped one is removed, so the grid shrinks as the
     * user goes.
     */
    private var listReplyConversation: MutableList<NTDViewMyConversationAutoActivity.SampleMessage> =
        ArrayList()
    private val listReplyConversationAdapter: FamousReplyAdapter by lazy {
        FamousReplyAdapter()
    }

    /**
     * Each listener path ends by closing the dialog and finishing the activity, with one
     * exception: when requestReviewFlow fails, the listener returns early and the dialog stays
     * open with the activity still running.
     */
    private fun showRatingDialog() {
        val ratingDialog = RatingDialog(this)
        ratingDialog.setOnPressListener(object : RatingDialog.OnPressListener {
            override fun onFiveStars() {
                val manager = ReviewManagerFactory.create(this@NTDViewMyConversationTelegramActivity)
                val requestTask = manager.requestReviewFlow()
                requestTask.addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        return@addOnCompleteListener
                    }
                    val reviewInfo = task.result
                    val launchFlow = manager.launchReviewFlow(
                        this@NTDViewMyConversationTelegramActivity,
                        reviewInfo
                    )
                    launchFlow.addOnCompleteListener {
                        // RATED is stored once the review flow's launch task completes;
                        // onBackPressed then finishes without showing this dialog again.
                        AppUtils.putBooleanPref(
                            this@NTDViewMyConversationTelegramActivity,
                            "RATED",
                            true
                        )
                        ratingDialog.dismiss()
                        hideSystemUi(ratingDialog)
                        finishActivity()
                    }
                }
            }

            override fun onDismiss() {
                // The back counter is raised here so the next onBackPressed check moves past the
                // count that opened this dialog; onRate leaves the counter alone because RATED
                // stops the dialog for good.
                val countBackClickCallCalling = AppUtils.getIntPref(
                    applicationContext, "COUNT_BACK_MESS", 1
                )
                AppUtils.putIntPref(
                    applicationContext,
                    "COUNT_BACK_MESS",
                    countBackClickCallCalling + 1
                )
                ratingDialog.dismiss()
                hideSystemUi(ratingDialog)
                finishActivity()
            }

            override fun onRate() {
                ratingDialog.dismiss()
                hideSystemUi(ratingDialog)
                Toast.makeText(
                    this@NTDViewMyConversationTelegramActivity,
                    getString(R.string.thanks_for_rating),
                    Toast.LENGTH_SHORT
                ).show()
                AppUtils.putBooleanPref(
                    this@NTDViewMyConversationTelegramActivity,
                    "RATED",
                    true
                )
                finishActivity()
            }
        })
        // Not cancelable, so only the three listener callbacks close it.
        ratingDialog.setCancelable(false)
        // Immersive flags are set before show so the dialog opens with the navigation bar already
        // hidden.
        hideSystemUi(ratingDialog)
        ratingDialog.show()
    }

    /**
     * Registered in a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onImagePicked(it)
        }

    /**
     * Only RESULT_OK with a non-null intent and URI goes on; a cancelled pick leaves the preview
     * and pending state as they were.
     */
    private fun onImagePicked(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            if (data != null) {
                val uri = data.data
                if (uri != null) {
                    ActivityUtils.persistUriPermission(this, uri, data.flags)
                    pendingImageUri = uri.toString()
                    // The first decode runs off the main thread; only the UI update is posted
                    // back.
                    Thread {
                        loadPickedBitmap(uri)
                    }.start()
                } else {
                    Log.d("PhotoPicker", "No media selected")
                }
            }
        }
    }

    /**
     * Decodes once just to confirm the image loads; the bitmap is discarded, and when decoding
     * returns null no preview is shown at all.
     */
    private fun loadPickedBitmap(uri: Uri) {
        BitmapLoader.loadBitmap(this, uri) ?: return
        Handler(Looper.getMainLooper()).post {
            showPickedImage()
        }
    }

    /**
     * Turns the send button on and shows the preview card, then decodes the image again on the
     * main thread to size and fill the preview.
     */
    private fun showPickedImage() {
        updateMicState("enter")
        updatePictureVisibility("show")
        val bitmap = BitmapLoader.loadBitmap(this, Uri.parse(pendingImageUri)) ?: return
        val imageSize = computeImageSize(bitmap)
        val iParamsPreview = binding.ivPicPre.layoutParams
        iParamsPreview.width = imageSize[0]
        iParamsPreview.height = imageSize[1]
        binding.ivPicPre.setImageBitmap(bitmap)
    }

    /**
     * A custom status bar color only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
     * translucent status cleared.
     */
    private fun setupWindow() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = resources.getColor(R.color.color_517DA2)
    }

    /**
     * Treats the keyboard as open when the root view is taller than the visible window frame by at
     * least (100 + 48) dp. At density 2.5 that is 370 px, so a 2400 px root with a 1900 px visible
     * frame (500 px difference) counts as open. Only changes of state reach listener.onToggle.
     */
    private fun registerKeyboardListener(listener: ToggleCallback) {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            private val keyboardHeightVisibleBoundaryDP = 100
            private val mVisibleContentRect: Rect = Rect()
            private var mIsSoftKeyboardShown = false
            // Recomputed on every layout pass from the current display metrics, not cached.
            private val mKeyboardHeightVisibleBoundaryPX
                get() = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    keyboardHeightVisibleBoundaryDP + 48f,
                    binding.root.resources.displayMetrics
                ).toInt()

            override fun onGlobalLayout() {
                val boundaryPx = mKeyboardHeightVisibleBoundaryPX
                binding.root.getWindowVisibleDisplayFrame(mVisibleContentRect)
                val isShown = binding.root.rootView.height - mVisibleContentRect.height() >=
                        boundaryPx
                // Layout passes that leave the keyboard state unchanged are dropped, so the
                // listener is not called over and over.
                if (isShown == mIsSoftKeyboardShown) {
                    Log.i("Keyboard state", "Ignoring global layout change...")
                    return
                }
                mIsSoftKeyboardShown = isShown
                listener.onToggle(isShown)
            }
        })
    }

    /**
     * In famous mode the avatar string goes straight to Glide; otherwise it is parsed as a URI and
     * decoded on a background thread. Either way the adapter gets an empty ChatCallback and the
     * same lstMessage instance.
     */
    private fun setupContent() {
        if (fakeConversation != null) {
            if (isFamousMode) {
                Glide.with(this).load(fakeConversation?.avatar)
                    .into(binding.ivProfile)
            } else {
                Thread {
                    loadAvatar()
                }.start()
            }
            binding.tvName.text = fakeConversation?.name
        }
        conversationAdapter = MessageAdapter24h()
        conversationAdapter.initialize(this, object : ChatCallback {})
        conversationAdapter.setMessages(lstMessage)
        binding.rcvMessage.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rcvMessage.adapter = conversationAdapter
    }

    private fun loadAvatar() {
        val bitmap =
            BitmapLoader.loadBitmap(this, Uri.parse(fakeConversation?.avatar)) ?: return
        Handler(Looper.getMainLooper()).post {
            showAvatar(bitmap)
        }
    }

    /**
     * Width is fixed at 480 px and the height keeps the aspect ratio in integer math, so a
     * 1000x1500 bitmap becomes 480x720.
     */
    private fun showAvatar(bitmap: Bitmap) {
        val dimension = 480
        val scaledBitmap =
            Bitmap.createScaledBitmap(
                bitmap, dimension, bitmap.height * dimension / bitmap.width, false
            )
        binding.ivProfile.setImageBitmap(scaledBitmap)
    }

    /**
     * A tap adds the question as sent, then adds as received every reply whose question equals it,
     * so duplicate questions produce several answers.
     */
    private fun setupSuggestionListener() {
        listReplyConversationAdapter.setSendListener(object : StringIntCallback {
            override fun onResult(message: String, index: Int) {
                addMessage("send", message)
                for (reply in listReplyConversation) {
                    if (reply.question == message) {
                        addMessage("receive", reply.answer)
                    }
                }
                // index comes from the adapter and must still be in range of
                // listReplyConversation, or removeAt throws.
                listReplyConversation.removeAt(index)
                listReplyConversationAdapter.setItems(listReplyConversation)
                // Sets a new three-column layout manager and the adapter again so the grid redraws
                // from the shortened list near the tapped position.
                binding.rvSuggestion.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
                binding.rvSuggestion.scrollToPosition(index)
                binding.rvSuggestion.adapter = listReplyConversationAdapter
            }
        })
    }

    private fun setupSuggestionList() {
        // randomPersonFamous must already be set by selectFamousPerson. If no celebrity name or
        // picture matched, reading this lateinit throws UninitializedPropertyAccessException.
        listReplyConversation = getSampleMessages(randomPersonFamous.name)
        listReplyConversationAdapter.setItems(listReplyConversation)
        binding.rvSuggestion.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding.rvSuggestion.adapter = listReplyConversationAdapter
        setupSuggestionListener()
    }

    /**
     * All five checks must pass; this is onCreate's preload condition plus
     * AppUtils.isResumeExpired.
     */
    private fun canShowInterAd(): Boolean {
        val conditionRemoteLoadInter = AdConfig.isLoadInterCallAuto
        return (conditionRemoteLoadInter
                && NetworkStatusHelper.getInstance(this).isConnected
                && AdGate.isAllowed(this)
                && AdManager.getInstance().isPremium
                && AppUtils.isResumeExpired(this))
    }

    /**
     * Seekbar runs from 0 to 90 seconds and starts at 15; the label shows mm:ss, so progress 75
     * becomes 75000 ms and shows "01:15".
     */
    private fun showDelayDialog() {
        val formatter = SimpleDateFormat("mm:ss", Locale.getDefault())
        // Seconds are formatted as a time of 1 January 1970 in UTC, so no zone offset shifts the minutes.
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        val delayBinding = VoiceMessDialogBinding.inflate(
            LayoutInflater.from(this), null, false
        )
        val seekbar = delayBinding.sbDuration
        seekbar.max = 90
        seekbar.progress = 15
        seekbar.setOnSeekbarResult(object : SeekbarChangeListener {
            override fun onStartTracking(v: View, prg: Int) {
                // Do nothing
            }

            override fun onProgressChanged(v: View, prg: Int) {
                // The label updates on every seekbar move; the stored delay is read from the
                // seekbar only when a send or receive button is pressed.
                delayBinding.tvDuration.text = formatter.format(prg * 1000L)
            }

            override fun onStopTracking(v: View) {
                // Do nothing
            }
        })
        delayBinding.tvDuration.text = formatter.format(15 * 1000L)
        val dialog = AlertDialog.Builder(this, R.style.SheetDialog)
            .create()
        dialog.setView(delayBinding.root)
        dialog.setCancelable(true)
        dialog.show()
        // Layout params are read after show, once the dialog has attached the view; width is
        // 91.11% and height 68.66% of screen width, so a 1080 px screen gives 983 by 741 px.
        val params = delayBinding.root.layoutParams
        val screenWidth = resources.displayMetrics.widthPixels
        params.width = (screenWidth / 100f * 91.11f).toInt()
        params.height = (screenWidth / 100f * 68.66f).toInt()
        delayBinding.loSend.setOnClickListener {
            onSendDelayClick(delayBinding, dialog, it)
        }
        delayBinding.loReceive.setOnClickListener {
            onReceiveDelayClick(delayBinding, dialog, it)
        }
        delayBinding.ivClose.setOnClickListener { onDismissClick(dialog, it) }
    }

    private fun onSendDelayClick(
        delayBinding: VoiceMessDialogBinding, dialog: AlertDialog, it: View?
    ) {
        // pendingDelay is set before addMessage, so the message becomes a voice entry and the
        // typed text is ignored.
        pendingDelay = delayBinding.sbDuration.progress
        dialog.cancel()
        addMessage("send", binding.edtMessage.text.toString())
    }

    private fun onReceiveDelayClick(
        delayBinding: VoiceMessDialogBinding, dialog: AlertDialog, it: View?
    ) {
        pendingDelay = delayBinding.sbDuration.progress
        dialog.cancel()
        addMessage("receive", binding.edtMessage.text.toString())
    }

    private fun onDismissClick(dialog: AlertDialog, it: View?) {
        dialog.cancel()
    }

    /**
     * Starts the service only when it is not already running, as a foreground service from Android
     * 10 on and as a plain service below that.
     */
    private fun startFakeVideoService() {
        if (!NTDServiceFakeVideoAfter30sService.isRunning()) {
            val serviceIntent = Intent(this, NTDServiceFakeVideoAfter30sService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForegroundService(serviceIntent)
            } else {
                startService(serviceIntent)
            }
        }
    }

    private fun finishActivity() {
        finish()
    }

    /**
     * A pending delay takes precedence: the message gets only a duration and any typed text or
     * picked image stays out. Otherwise the text and any pending image are both attached.
     */
    private fun addMessage(sender: String, text: String) {
        val chatMessage = ChatMessage()
        if (fakeConversation != null) {
            chatMessage.avatar = fakeConversation!!.avatar
        }
        if (pendingDelay != -1) {
            chatMessage.duration = pendingDelay
        } else {
            if (pendingImageUri != "") {
                chatMessage.image = pendingImageUri
                updatePictureVisibility("hide")
            }
            chatMessage.text = text
        }
        // The first matching branch wins: with pendingDelay 20 the type is voice; with text "hi"
        // and an image it is text-and-image; with empty text and no image the type is an empty
        // string.
        chatMessage.type = when {
            chatMessage.duration != -1 -> {
                "TYPE_MESSAGE_VOICE"
            }
            chatMessage.text != "" && chatMessage.image != "" -> {
                "TYPE_MESSAGE_TEXT_IMAGE"
            }
            chatMessage.text != "" -> {
                "TYPE_MESSAGE_TEXT"
            }
            chatMessage.image != "" -> {
                "TYPE_MESSAGE_IMAGE"
            }
            else -> ""
        }
        // "send" maps to sender 0; any other string maps to 1.
        chatMessage.sender = if (sender == "send") 0 else 1
        appendMessage(chatMessage)
        // The input and both pending values are cleared after each message, so the next message
        // starts empty.
        binding.edtMessage.setText("")
        pendingImageUri = ""
        pendingDelay = -1
    }

    /**
     * "enter" swaps the mic for the send icon; "cancel" brings the mic back and hides the
     * keyboard; any other string changes nothing.
     */
    private fun updateMicState(state: String) {
        if (state == "enter") {
            if (binding.ivMicTelegram.visibility == View.VISIBLE) {
                AppUtils.hideView(binding.ivMicTelegram)
                AppUtils.showView(binding.ivSent)
                binding.ivSent.setImageResource(R.drawable.ic_send_telegram)
            }
            isTyping = true
        } else if (state == "cancel") {
            if (binding.ivMicTelegram.visibility != View.VISIBLE) {
                AppUtils.showView(binding.ivMicTelegram)
                binding.ivMicTelegram.setImageResource(R.drawable.ic_micro_telegram)
                // The send button stays visible when text remains, for example when only the image
                // preview was removed.
                if (binding.edtMessage.text.toString() == "") {
                    AppUtils.hideView(binding.ivSent)
                }
                binding.ivSent.setImageResource(R.drawable.ic_send_telegram)
            }
            isTyping = false
            AppUtils.hideKeyboard(this)
        }
    }

    private fun updatePictureVisibility(state: String) {
        if (state == "show") {
            AppUtils.showView(binding.cvPicture)
            AppUtils.showView(binding.ivDelPicPre)
        } else if (state == "hide") {
            AppUtils.hideView(binding.cvPicture)
            AppUtils.hideView(binding.ivDelPicPre)
        }
    }

    /**
     * "hide" closes the send/receive panel and its backdrop and hides the keyboard; "show" opens
     * both.
     */
    private fun updateTypeSendVisibility(state: String) {
        if (state == "hide") {
            AppUtils.hideView(binding.vTypeSend)
            AppUtils.hideView(binding.cvTypeSend)
            AppUtils.hideKeyboard(this)
        } else if (state == "show") {
            AppUtils.showView(binding.vTypeSend)
            AppUtils.showView(binding.cvTypeSend)
        }
    }

    /**
     * Landscape images get 55% of screen width, portrait and square ones 34%, with height kept in
     * ratio. On a 1080 px screen an 800x600 bitmap gives 594 by 445 px. Only the scaled bitmap's
     * size is returned.
     */
    private fun computeImageSize(bitmap: Bitmap): IntArray {
        val scaledBitmap: Bitmap
        if (bitmap.width > bitmap.height) {
            val screenWidth = resources.displayMetrics.widthPixels
            val widthScale = screenWidth * 55f / 100f
            scaledBitmap = Bitmap.createScaledBitmap(
                bitmap, widthScale.toInt(), (widthScale * bitmap.height / bitmap.width).toInt(), false
            )
        } else {
            val screenWidth = resources.displayMetrics.widthPixels
            val widthScale = screenWidth * 34 / 100f
            scaledBitmap = Bitmap.createScaledBitmap(
                bitmap, widthScale.toInt(), (widthScale * bitmap.height / bitmap.width).toInt(), false
            )
        }
        return intArrayOf(scaledBitmap.width, scaledBitmap.height)
    }

    /**
     * Appends the record to the cached "LIST_FAKE_VIDEO" list with nulls dropped, then sets
     * CALLING_CALLING, which onResume reads to keep app-resume handling off, and then starts the
     * service.
     */
    private fun launchFakeCall() {
        val fakeVideoItem = buildCallRecord()
        val fakeVideoList = AppCache.getVideoList("LIST_FAKE_VIDEO").filterNotNull().toMutableList()
        fakeVideoList.add(fakeVideoItem)
        AppCache.putVideoList("LIST_FAKE_VIDEO", fakeVideoList)
        AppUtils.putBooleanPref(this, "CALLING_CALLING", true)
        startFakeVideoService()
    }

    /**
     * Clears isLast on the previous final message so only the newly added one can carry that mark,
     * then scrolls to the end.
     */
    private fun appendMessage(chatMessage: ChatMessage) {
        if (lstMessage.isNotEmpty()) {
            lstMessage[lstMessage.lastIndex].isLast = false
        }
        lstMessage.add(chatMessage)
        conversationAdapter.setMessages(lstMessage)
        binding.rcvMessage.scrollToPosition(lstMessage.size - 1)
    }

    /**
     * Type 0, scheduled one second ahead; celebrity fields that are null become empty strings.
     * Needs randomPersonFamous to be set already.
     */
    private fun buildCallRecord(): VideoModel {
        val item = VideoModel()
        item.type = 0
        item.timeSchedule = System.currentTimeMillis() + 1000
        val target = randomPersonFamous
        item.name = target.name ?: ""
        item.uriVideo = target.video ?: ""
        item.uriImage = target.avatar ?: ""
        return item
    }

    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.ivAlbum.setOnClickListener { onAttachClick(it) }
        binding.ivDelPicPre.setOnClickListener { onDeletePictureClick(it) }
        binding.ivMicTelegram.setOnClickListener { onMicClick(it) }
        // ivSent is handled by onLikeClick, which sends while typing and shows a like toast
        // otherwise.
        binding.ivSent.setOnClickListener { onLikeClick(it) }
        binding.vTypeSend.setOnClickListener { onHideTypeClick(it) }
        binding.ivTopCall.setOnClickListener { onCallClick(it) }
        binding.edtMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every edit toggles the button state; emptying the field runs "cancel", which
                // also hides the keyboard.
                updateMicState(if (s.toString() != "") "enter" else "cancel")
            }

            override fun afterTextChanged(s: Editable?) {
                // Do nothing
            }
        })
        binding.ivIllustrative.setOnClickListener { onIllustrativeClick(it) }
        // vIllustrative forwards its click to ivIllustrative, so both show the same toast.
        binding.vIllustrative.setOnClickListener { onSendClick(it) }
    }

    /**
     * While typing it toggles the send/receive panel and binds its two buttons again, replacing
     * the previous listeners each time.
     */
    private fun onLikeClick(it: View?) {
        if (isTyping) {
            val visibility = binding.cvTypeSend.visibility
            updateTypeSendVisibility(
                if (visibility == View.VISIBLE) "hide" else "show"
            )
            binding.loSend.setOnClickListener { onTypeSendClick(it) }
            binding.loReceive.setOnClickListener { onTypeReceiveClick(it) }
        } else {
            ActivityUtils.showToast(this, "Like", Gravity.CENTER)
        }
    }

    private fun onTypeSendClick(it: View?) {
        addMessage("send", binding.edtMessage.text.toString())
        updateTypeSendVisibility("hide")
    }

    private fun onTypeReceiveClick(it: View?) {
        addMessage("receive", binding.edtMessage.text.toString())
        updateTypeSendVisibility("hide")
    }

    private fun onHideTypeClick(it: View?) {
        updateTypeSendVisibility("hide")
    }

    private fun onCallClick(it: View?) {
        if (isFamousMode) {
            if (canShowInterAd()) {
                // The call is launched from the ad callback, so it starts only once that callback
                // runs.
                InterstitialAdHolder.showCallAutoAd(this) {
                    launchFakeCall()
                }
            } else {
                launchFakeCall()
            }
        } else {
            val msg =
                getString(R.string.this_function_is_available)
            ActivityUtils.showToast(this, msg, Gravity.CENTER)
        }
    }

    private fun onIllustrativeClick(it: View?) {
        Toast.makeText(
            this,
            getString(R.string.this_function_is_intended_for_illustrative),
            Toast.LENGTH_SHORT
        )
            .show()
    }

    private fun onSendClick(it: View?) {
        binding.ivIllustrative.performClick()
    }

    private fun onBackClick(it: View?) {
        onBackPressed()
    }

    private fun onAttachClick(it: View?) {
        // App-resume handling for this class is switched off before leaving for the document
        // picker; onResume turns it back on.
        AdsManager.getInstance().disableAppResume(this.javaClass)
        pickImageLauncher.launch(
            ActivityUtils.createOpenDocumentIntent(arrayOf("image/*"), false)
        )
    }

    /**
     * Drops the picked image; if the text field is empty too, the mic button returns.
     */
    private fun onDeletePictureClick(it: View?) {
        updatePictureVisibility("hide")
        pendingImageUri = ""
        if (binding.edtMessage.text.toString() == "") {
            updateMicState("cancel")
        }
    }

    /**
     * While typing, the mic button acts as cancel; otherwise it opens the delay dialog for a voice
     * entry.
     */
    private fun onMicClick(it: View?) {
        if (isTyping) {
            updateMicState("cancel")
        } else {
            showDelayDialog()
        }
    }

    private fun selectFamousPerson() {
        val celebrityList = InterviewQuestions.getCallListNoAds(this)
        // Matched by name, or by picture when the name was edited; the last match in the list wins.
        for (celebrity in celebrityList) {
            if (celebrity.name == fakeConversation?.name || celebrity.avatar == fakeConversation?.avatar) {
                randomPersonFamous = celebrity
            }
        }
    }

    /**
     * Known celebrity names map to fixed question sets; a null or unknown name gets the model set.
     * toMutableList makes a new list, so removeAt in the suggestion listener does not change the
     * source list.
     */
    private fun getSampleMessages(name: String?): MutableList<NTDViewMyConversationAutoActivity.SampleMessage> {
        return when (name) {
            "Messi" -> InterviewQuestions.getFootballerQuestions(this)
            "Cristiano Ronaldo" -> InterviewQuestions.getStrikerQuestions(this)
            "Batman" -> InterviewQuestions.getVigilanteQuestions(this)
            "Taylor Swift" -> InterviewQuestions.getPopStarQuestions(this)
            "Aika" -> InterviewQuestions.getModelQuestions(this)
            "Santa Clause" -> InterviewQuestions.getHolidayQuestions(this)
            "Lisa" -> InterviewQuestions.getGroupQuestions(this)
            "Rose" -> InterviewQuestions.getGroupQuestions(this)
            "Cinderella" -> InterviewQuestions.getPopStarQuestions(this)
            "Ariana Grande" -> InterviewQuestions.getSingerQuestions(this)
            else -> { InterviewQuestions.getModelQuestions(this) }
        }.toMutableList()
    }

    /**
     * Hides the navigation bar with sticky immersive mode; nothing happens when the dialog has no
     * window.
     */
    private fun hideSystemUi(dialog: Dialog) {
        dialog.window?.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    fun applyDialogFlags(dialog: Dialog) = hideSystemUi(dialog)

    /**
     * Wraps the base context before anything else reads resources, so strings come in the locale
     * LocaleHelper chooses.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.wrapContext(base))
    }

    override fun onToggle(isVisible: Boolean) {
        // Do nothing
    }

    /**
     * The counter defaults to 1. Unrated, counts 1, 3 and 5 show the dialog (whose dismiss adds
     * one) and any other count adds one and finishes, so presses go: dialog at 1, finish at 2,
     * dialog at 3, finish at 4, dialog at 5, then only finishing from 6 on.
     */
    override fun onBackPressed() {
        val countBackClickCallCalling = AppUtils.getIntPref(
            applicationContext, "COUNT_BACK_MESS", 1
        )
        if (!AppUtils.getBooleanPref(applicationContext, "RATED", false)) {
            if (countBackClickCallCalling == 1 || countBackClickCallCalling == 3
                || countBackClickCallCalling == 5
            ) {
                showRatingDialog()
            } else {
                AppUtils.putIntPref(
                    applicationContext,
                    "COUNT_BACK_MESS",
                    countBackClickCallCalling + 1
                )
                finishActivity()
            }
        } else {
            finishActivity()
        }
    }

    /**
     * Order matters: lstMessage and fakeConversation must exist before setupContent, and
     * selectFamousPerson must run before setupSuggestionList reads randomPersonFamous.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TelegramConversationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupWindow()
        fakeConversation =
            AppCache.getConversation("FAKE_CONVERSATION")
        lstMessage = ArrayList()
        val bundle = intent.extras
        if (bundle != null) {
            isFamousMode = bundle.getBoolean("NORMAL_OR_FAMOUS", false)
        }
        setupContent()
        bindClickListeners()
        if (isFamousMode) {
            selectFamousPerson()
            setupSuggestionList()
        }
        val conditionRemoteLoadInter = AdConfig.isLoadInterCallAuto
        if (conditionRemoteLoadInter
            && NetworkStatusHelper.getInstance(this).isConnected
            && AdGate.isAllowed(this)
            && AdManager.getInstance().isPremium
        ) {
            // Preloads the interstitial only when none is held already, so reopening the screen
            // does not load another.
            if (InterstitialAdHolder.getCallAutoAd() == null) {
                InterstitialAdHolder.loadCallAutoAd(this)
            }
        }
    }

    /**
     * Adds a new keyboard layout listener on every resume. App-resume handling is turned on, then
     * off again while CALLING_CALLING is true.
     */
    override fun onResume() {
        registerKeyboardListener(this)
        AdsManager.getInstance().enableAppResume(NTDViewMyConversationTelegramActivity::class.java)
        if (AppUtils.getBooleanPref(
                this,
                "CALLING_CALLING", false
            )
        ) {
            val adsManager: AdsManager = AdsManager.getInstance()
            adsManager.disableAppResume(NTDViewMyConversationTelegramActivity::class.java)
        }
        super.onResume()
    }
}
