/*
 * Shows a simulated chat screen where the user writes messages and chooses whether each appears as
 * sent or received, optionally with a picked picture, or as a voice message whose length comes
 * from a seek-bar dialog. onCreate reads the cached conversation, fills the header and message
 * list, and wires the listeners. When the "NORMAL_OR_FAMOUS" extra is true, it also finds the
 * matching celebrity and offers tappable suggested questions whose stored answers are posted back
 * as received messages. Draft state lives in imageUri, selectedDelay and inputActive, and
 * sendMessage consumes and resets the first two. For celebrity chats the call buttons queue a fake
 * video entry in the cache and start a service, sometimes after an interstitial ad, while back
 * presses may pass through a rating dialog before the screen finishes.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation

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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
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
import app.binding.MyConversationInstagramBinding
import app.binding.VoiceMessDialogBinding
import app.util.ActivityUtils
import app.util.AppUtils
import app.util.AppUtils.setDebouncedClickListener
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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Implements ToggleCallback only so it can hand itself to observeKeyboard; its onToggle does
 * nothing with the keyboard state.
 */
class NTDViewMyConversationInstagramActivity : AppCompatActivity(), ToggleCallback {

    private lateinit var binding: MyConversationInstagramBinding
    /**
     * Created in setupHeader, so setupHeader must run before any message is added or the lateinit
     * read throws.
     */
    lateinit var conversationAdapter: ConversationAdapterAlt
    /**
     * Stays null when the cache holds no conversation; the header text is then left as laid out
     * and new messages get no avatar.
     */
    private var fakeConversation: Conversation? = null
    /**
     * True while the compose row is in its "enter" layout; it decides whether the mic button
     * cancels typing or opens the delay dialog, and whether tvSent opens the send/receive chooser
     * or shows the "Like" toast.
     */
    private var inputActive = false
    /**
     * Starts empty on every onCreate and is handed to the adapter after each change.
     */
    private lateinit var messages: MutableList<ChatMessage>
    /**
     * An empty string means no picture is attached; the picker result sets it, and the delete
     * button and every send clear it.
     */
    private var imageUri: String = ""

    // Variable for famous
    private var isFamous = false
    /**
     * Read by setupFamousList and buildFakeVideoItem, so those rely on loadFamousPerson having
     * matched a celebrity, since reading an unset lateinit throws.
     */
    private lateinit var randomPersonFamous: Celebrity
    private val famousAdapter: FamousReplyAdapter by lazy { FamousReplyAdapter() }
    /**
     * Holds the suggestions still on offer; each tap removes the tapped entry by its position.
     */
    private var sampleMessages: MutableList<NTDViewMyConversationAutoActivity.SampleMessage> = mutableListOf()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val photoPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            if (data != null) {
                data.data?.let { uri ->
                    ActivityUtils.persistUriPermission(this, uri, data.flags)
                    imageUri = uri.toString()
                    // Decoding runs off the main thread, and the view updates are posted back to
                    // the main looper because views may only be touched there.
                    Thread {
                        val bitmap = BitmapLoader.loadBitmap(this, uri)
                        bitmap?.let {
                            Handler(Looper.getMainLooper()).post {
                                // Switching to "enter" shows the send control, so a picture can be
                                // sent even with an empty text field.
                                updateSendButtons("enter")
                                updatePicturePreview("show")
                                // Scales to 480 px wide while keeping the aspect ratio. For
                                // example, 1200x900 becomes 480 x (900*480/1200) = 360;
                                // multiplying before dividing keeps the integer math from losing
                                // precision.
                                val resizedBitmap = Bitmap.createScaledBitmap(
                                    it,
                                    480,
                                    it.height * 480 / it.width,
                                    false
                                )
                                binding.ivPicPre.setImageBitmap(resizedBitmap)
                            }
                        }
                    }.start()
                } ?: run {
                    // Reached when the picker returned OK but carried no uri; nothing changes.
                    Log.d("PhotoPicker", "No media selected")
                }
            }
        }
    }

    /**
     * Every choice ends the screen. On five stars the in-app review flow is requested, and RATED
     * is stored once the launched flow completes; if the request task fails, nothing in that
     * branch runs and the dialog stays open.
     */
    private fun showRatingDialog() {
        val activity = this
        val dialog = RatingDialog(this).apply {
            setOnPressListener(object : RatingDialog.OnPressListener {
                override fun onFiveStars() {
                    val reviewManager = ReviewManagerFactory.create(activity)
                    val request = reviewManager.requestReviewFlow()
                    request.addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            val reviewInfo = task.result // get ReviewInfo object
                            reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener { _ ->
                                AppUtils.putBooleanPref(activity, "RATED", true)
                                dismiss()
                                hideDialogNavigation(this@apply)
                                closeScreen()
                            }
                        }
                    }
                }

                override fun onDismiss() {
                    // Bumping the counter moves the next back press past this trigger. For
                    // example, at 1 a dismissal stores 2, so the next back press stores 3 and
                    // closes, and the one after that offers the dialog again.
                    val count = AppUtils.getIntPref(applicationContext, "COUNT_BACK_MESS", 1)
                    AppUtils.putIntPref(applicationContext, "COUNT_BACK_MESS", count + 1)
                    dismiss()
                    hideDialogNavigation(this@apply)
                    closeScreen()
                }

                // Storing RATED makes onBackPressed close directly from now on.
                override fun onRate() {
                    dismiss()
                    hideDialogNavigation(this@apply)
                    Toast.makeText(
                        this@NTDViewMyConversationInstagramActivity,
                        getString(R.string.thanks_for_rating),
                        Toast.LENGTH_SHORT
                    ).show()
                    AppUtils.putBooleanPref(activity, "RATED", true)
                    closeScreen()
                }
            })
        }
        // Not cancelable, so only the listener callbacks close it, and each of them also finishes
        // the screen.
        dialog.setCancelable(false)
        // Navigation is hidden before showing, and again on each close path, because the flag is
        // set on the dialog's own decor view.
        hideDialogNavigation(dialog)
        dialog.show()
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and the translucent flag cleared for
     * statusBarColor to take effect.
     */
    private fun setupStatusBar() {
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = resources.getColor(R.color.color_FF2F80ED)
        }
    }

    /**
     * Infers the soft keyboard from how much of the root view lies outside the visible window
     * frame. The threshold is 100 + 48 = 148 dp, and the listener is told only about changes of
     * state.
     */
    private fun observeKeyboard(listener: ToggleCallback) {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            private val baseDp = 100
            private val thresholdDp = baseDp + 48

            private val visibleFrame = Rect()
            private var wasKeyboardVisible = false

            override fun onGlobalLayout() {
                // Recomputed on each layout in pixels. At density 2.0 the threshold is 296 px, so
                // a keyboard covering 800 px of a 2000 px root gives heightDiff 800, which counts
                // as visible.
                val thresholdPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    thresholdDp.toFloat(),
                    binding.root.resources.displayMetrics
                ).toInt()

                binding.root.getWindowVisibleDisplayFrame(visibleFrame)
                val heightDiff = binding.root.rootView.height - (visibleFrame.bottom - visibleFrame.top)
                val isKeyboardNowVisible = heightDiff >= thresholdPx

                // Repeated layouts with the same state are dropped, so onToggle fires once per
                // show or hide.
                if (isKeyboardNowVisible == wasKeyboardVisible) {
                    Log.i("Keyboard state", "Ignoring global layout change...")
                    return
                }

                wasKeyboardVisible = isKeyboardNowVisible
                listener.onToggle(wasKeyboardVisible)
            }
        })
    }

    /**
     * Celebrity avatars are loaded with Glide from the stored string, while user-made avatars are
     * decoded from their uri on a worker thread and scaled to 480 px wide. The adapter gets a
     * callback with no overrides and the current messages list.
     */
    private fun setupHeader() {
        fakeConversation?.let { chat ->
            if (isFamous) {
                Glide.with(this).load(fakeConversation?.avatar).into(binding.ivProfile)
            } else {
                Thread {
                    val bitmap = BitmapLoader.loadBitmap(this, Uri.parse(fakeConversation?.avatar))
                    bitmap?.let {
                        Handler(Looper.getMainLooper()).post {
                            val resizedBitmap = Bitmap.createScaledBitmap(
                                it,
                                480,
                                it.height * 480 / it.width,
                                false
                            )
                            binding.ivProfile.setImageBitmap(resizedBitmap)
                        }
                    }
                }.start()
            }
            binding.tvName.text = chat.name
            binding.tvUsername.text = chat.username
        }

        // Built even when fakeConversation is null, so sendMessage always has an adapter once
        // onCreate has passed setupHeader.
        conversationAdapter = ConversationAdapterAlt().apply {
            attach(this@NTDViewMyConversationInstagramActivity, object : ChatCallback {})
            setMessages(messages)
        }
        binding.rcvMessage.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rcvMessage.adapter = conversationAdapter
    }

    private fun setupFamousAdapterListener() {
        // The tapped question is posted as sent. Every sample with an identical question then
        // posts its answer as received, so duplicate questions yield several answers.
        famousAdapter.setSendListener(object : StringIntCallback {
            override fun onResult(message: String, position: Int) {
                sendMessage("send", message)

                // Reply with the answer of every sample matching the sent question
                sampleMessages.forEach {
                    if (it.question == message) {
                        sendMessage("receive", it.answer)
                    }
                }

                // Removal uses the adapter position as an index into sampleMessages, which holds
                // only because the same list was passed to setItems.
                sampleMessages.removeAt(position)
                famousAdapter.setItems(sampleMessages)
                // A fresh three-column layout manager and adapter are reassigned after each
                // removal, and the list is scrolled to the removed item's position.
                binding.rvSuggestion.layoutManager = StaggeredGridLayoutManager(
                    3,
                    StaggeredGridLayoutManager.VERTICAL
                )
                binding.rvSuggestion.scrollToPosition(position)
                binding.rvSuggestion.adapter = famousAdapter
            }
        })
    }

    private fun setupFamousList() {
        // Uses randomPersonFamous, so loadFamousPerson must run first.
        sampleMessages = loadSampleMessages(randomPersonFamous.name)
        famousAdapter.setItems(sampleMessages)

        binding.rvSuggestion.apply {
            layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            adapter = famousAdapter
        }

        setupFamousAdapterListener()
    }

    /**
     * All five checks must pass. They are the onCreate preload conditions plus
     * AppUtils.isResumeExpired.
     */
    private fun canShowInterAd(): Boolean {
        return AdConfig.isLoadInterCallAuto
                && NetworkStatusHelper.getInstance(this).isConnected()
                && AdGate.isAllowed(this)
                && AdManager.getInstance().isPremium
                && AppUtils.isResumeExpired(this)
    }

    /**
     * -1 means no voice message. Otherwise it holds seconds, 0 to 90 from the seek bar, which
     * sendMessage stores as the message duration and then resets.
     */
    private var selectedDelay: Int = -1

    /**
     * The seek bar runs 0 to 90 seconds and starts at 15, shown as "00:15".
     */
    private fun showDelayDialog() {

        val simpleDateFormat = SimpleDateFormat("mm:ss", Locale.getDefault())
        // Seconds are formatted as a time of 1 January 1970 in UTC, so no zone offset shifts the minutes.
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val dialogBinding = VoiceMessDialogBinding.inflate(LayoutInflater.from(this), null, false)
        dialogBinding.sbDuration.apply {
            max = 90
            progress = 15
            setOnSeekbarResult(object : SeekbarChangeListener {
                override fun onProgressChanged(v: View, progress: Int) {
                    // Seconds are converted to milliseconds for the formatter; progress 75 becomes
                    // 75000 ms and is shown as "01:15".
                    dialogBinding.tvDuration.text = simpleDateFormat.format(progress * 1000L)
                }

                override fun onStartTracking(v: View, progress: Int) {}
                override fun onStopTracking(v: View) {}
            })
        }
        dialogBinding.tvDuration.text = simpleDateFormat.format(15 * 1000L)
        val dialog = AlertDialog.Builder(
            this,
            R.style.SheetDialog
        ).create()
        dialog.setView(dialogBinding.root)
        dialog.setCancelable(true)
        dialog.show()

        // Sized after show(), once the view inflated without a parent has been attached and has
        // layout params. Width is 91.11% and height 68.66% of the screen width, so a 1080 px wide
        // screen gives about 983 x 741.
        dialogBinding.root.layoutParams.width = (resources.displayMetrics.widthPixels / 100f * 91.11f).toInt()
        dialogBinding.root.layoutParams.height = (resources.displayMetrics.widthPixels / 100f * 68.66f).toInt()

        // The delay is saved before sendMessage runs, so the message becomes a voice message, and
        // the edit text passed in is not stored on it.
        dialogBinding.loSend.setOnClickListener {
            selectedDelay = dialogBinding.sbDuration.progress
            dialog.cancel()
            sendMessage("send", binding.edtMessage.text.toString())
        }
        dialogBinding.loReceive.setOnClickListener {
            selectedDelay = dialogBinding.sbDuration.progress
            dialog.cancel()
            sendMessage("receive", binding.edtMessage.text.toString())
        }
        dialogBinding.ivClose.setOnClickListener {
            dialog.cancel()
        }
    }

    /**
     * Started only when the service reports it is not running; on API 29 and up it is started as a
     * foreground service.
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

    private fun currentTime(): String {
        // HH is the 24-hour hour, so 14:05 is shown as "14:05 PM".
        val sdf = SimpleDateFormat("HH:mm a", Locale.getDefault())
        return sdf.format(Date())
    }

    private fun closeScreen() {
        finish()
    }

    /**
     * The voice path stores only the duration, while the other path stores the picture and the
     * text. The type is chosen by the first matching check: with selectedDelay 20 it is voice
     * whatever the text, and text "hi" with a picture is TYPE_MESSAGE_TEXT_IMAGE. The fields left
     * unset rely on ChatMessage's own defaults.
     */
    private fun sendMessage(type: String, text: String) {
        val message = ChatMessage().apply {
            fakeConversation?.let { avatar = it.avatar }
        }
        if (selectedDelay != -1) {
            message.duration = selectedDelay
        } else {
            if (imageUri != "") {
                message.image = imageUri
                updatePicturePreview("hide")
            }
            message.text = text
        }

        message.type = when {
            message.duration != -1 -> "TYPE_MESSAGE_VOICE"
            message.text != "" && message.image != "" -> "TYPE_MESSAGE_TEXT_IMAGE"
            message.text != "" -> "TYPE_MESSAGE_TEXT"
            message.image != "" -> "TYPE_MESSAGE_IMAGE"
            else -> ""
        }

        // "send" gives sender 0; any other value, including "receive", gives 1.
        message.sender = if (type == "send") 0 else 1
        addChatMessage(message)
        // Clearing the field fires the TextWatcher, which switches the compose row back to
        // "cancel".
        binding.edtMessage.setText("")
        // Both draft values are reset so the next message starts clean.
        imageUri = ""
        selectedDelay = -1
    }

    /**
     * "enter" hides the camera, mic, album and sticker icons and shows search and tvSent; "cancel"
     * restores them and closes the keyboard. Any other value does nothing.
     */
    private fun updateSendButtons(state: String) {
        when (state) {
            "enter" -> {
                AppUtils.hideView(binding.ivCamera)
                AppUtils.showView(binding.ivSearch)
                AppUtils.hideView(binding.ivMic)
                AppUtils.hideView(binding.ivAlbum)
                AppUtils.hideView(binding.ivSticker)
                AppUtils.showView(binding.tvSent)
                AppUtils.hideView(binding.loMic)
                inputActive = true
            }

            "cancel" -> {
                AppUtils.showView(binding.ivCamera)
                AppUtils.hideView(binding.ivSearch)
                AppUtils.showView(binding.ivMic)
                AppUtils.showView(binding.ivAlbum)
                AppUtils.showView(binding.ivSticker)
                AppUtils.showView(binding.loMic)
                // tvSent stays visible on "cancel" while text remains, so typed text can still be
                // sent after cancelling.
                if (binding.edtMessage.text.toString() == "") {
                    AppUtils.hideView(binding.tvSent)
                }
                inputActive = false
                AppUtils.hideKeyboard(this)
            }
        }
    }

    private fun updatePicturePreview(state: String) {
        if (state == "show") {
            AppUtils.showView(binding.cvPicture)
            AppUtils.showView(binding.ivDelPicPre)
        } else if (state == "hide") {
            AppUtils.hideView(binding.cvPicture)
            AppUtils.hideView(binding.ivDelPicPre)
        }
    }

    /**
     * Toggles the send/receive chooser overlay; hiding it also closes the keyboard.
     */
    private fun updateTypeSend(state: String) {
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
     * Appends the item to the cached "LIST_FAKE_VIDEO" list with null entries dropped. It then
     * sets CALLING_CALLING, which onResume reads to keep app-resume ads off, and finally starts
     * the service.
     */
    private fun launchFakeCall() {
        val fakeVideoItem = buildFakeVideoItem()
        val listFakeVideo = AppCache.getVideoList("LIST_FAKE_VIDEO").filterNotNull().toMutableList()
        listFakeVideo.add(fakeVideoItem)
        AppCache.putVideoList("LIST_FAKE_VIDEO", listFakeVideo)
        AppUtils.putBooleanPref(this, "CALLING_CALLING", true)
        startFakeVideoService()
    }

    private fun addChatMessage(message: ChatMessage) {
        // Only the newest message keeps isLast, so the previous tail is cleared before appending.
        if (messages.isNotEmpty()) {
            messages.last().isLast = false
        }

        messages.add(message)
        // The whole list is passed again, the header time is refreshed, and the view scrolls to
        // the new last index, for example index 2 after the third message.
        conversationAdapter.setMessages(messages)
        binding.tvTime.text = currentDate() + " AT " + currentTime()
        binding.rcvMessage.scrollToPosition(messages.size - 1)
    }

    private fun buildFakeVideoItem(): VideoModel {
        return VideoModel().apply {
            type = 0
            // Scheduled one second from now. Null celebrity fields become empty strings.
            timeSchedule = System.currentTimeMillis() + 1000
            name = randomPersonFamous.name ?: ""
            uriVideo = randomPersonFamous.video ?: ""
            uriImage = randomPersonFamous.avatar ?: ""
        }
    }

    private fun currentDate(): String {
        // Month names are always English, whatever the device or app locale.
        val sdf = SimpleDateFormat("MMM, d", Locale.ENGLISH)
        return sdf.format(Date())
    }

    private fun bindClickListeners() {
        val activity = this
        binding.ivBack.setOnClickListener { onBackPressed() }

        binding.ivAlbum.setOnClickListener {
            // App-resume ads are turned off for this activity before the picker leaves it;
            // onResume turns them back on.
            AdsManager.getInstance().disableAppResume(javaClass)
            photoPickerLauncher.launch(
                ActivityUtils.createOpenDocumentIntent(arrayOf("image/*"), false)
            )
        }

        // The camera button opens the same image document picker as the album button.
        binding.ivCamera.setOnClickListener {
            AdsManager.getInstance().disableAppResume(javaClass)
            photoPickerLauncher.launch(
                ActivityUtils.createOpenDocumentIntent(arrayOf("image/*"), false)
            )
        }

        binding.ivDelPicPre.setOnClickListener {
            updatePicturePreview("hide")
            imageUri = ""
            if (binding.edtMessage.text.toString() == "") {
                updateSendButtons("cancel")
            }
        }

        // While typing, the mic acts as a cancel button; otherwise it opens the voice delay
        // dialog.
        binding.ivMic.setOnClickListener {
            if (inputActive) {
                updateSendButtons("cancel")
            } else {
                showDelayDialog()
            }
        }

        binding.tvSent.setOnClickListener {
            if (inputActive) {
                updateTypeSend(if (binding.cvTypeSend.isVisible) "hide" else "show")
                // The loSend and loReceive listeners are re-registered on each tap, replacing
                // earlier ones, and each sends the current text and closes the chooser.
                binding.loSend.setOnClickListener {
                    sendMessage("send", binding.edtMessage.text.toString())
                    updateTypeSend("hide")
                }
                binding.loReceive.setOnClickListener {
                    sendMessage("receive", binding.edtMessage.text.toString())
                    updateTypeSend("hide")
                }
            } else {
                ActivityUtils.showToast(activity, "Like", Gravity.CENTER)
            }
        }

        binding.vTypeSend.setOnClickListener {
            updateTypeSend("hide")
        }

        // Debounced to one click per 1000 ms. Only celebrity chats start a call, and when the ad
        // is allowed the call starts from the ad's completion callback.
        binding.ivTopVideoCall.setDebouncedClickListener(1000L) {
            if (isFamous) {
                if (canShowInterAd()) {
                    InterstitialAdHolder.showCallAutoAd(this@NTDViewMyConversationInstagramActivity) {
                        launchFakeCall()
                    }
                } else {
                    launchFakeCall()
                }
            } else {
                ActivityUtils.showToast(
                    this@NTDViewMyConversationInstagramActivity,
                    this@NTDViewMyConversationInstagramActivity.getString(R.string.this_function_is_available),
                    Gravity.CENTER
                )
            }
        }

        binding.edtMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any non-empty text switches to "enter", and an empty field returns to "cancel".
                updateSendButtons(if (s.toString() != "") "enter" else "cancel")
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.ivTopCall.setDebouncedClickListener(1000L) {
            if (isFamous) {
                if (canShowInterAd()) {
                    InterstitialAdHolder.showCallAutoAd(this@NTDViewMyConversationInstagramActivity) {
                        launchFakeCall()
                    }
                } else {
                    launchFakeCall()
                }
            } else {
                ActivityUtils.showToast(
                    this@NTDViewMyConversationInstagramActivity,
                    this@NTDViewMyConversationInstagramActivity.getString(R.string.this_function_is_available),
                    Gravity.CENTER
                )
            }
        }

        // The sticker button reuses the call button's click, including its debounce and ad logic.
        binding.ivSticker.setOnClickListener {
            binding.ivTopCall.performClick()
        }
    }

    private fun loadFamousPerson() {
        // The last celebrity whose name or picture equals the conversation's wins. setupFamousList reads
        // randomPersonFamous, so this must run first.
        val famousPersonList = InterviewQuestions.getCallListNoAds(this)
        famousPersonList.forEach {
            if (it.name == fakeConversation?.name || it.avatar == fakeConversation?.avatar) {
                randomPersonFamous = it
            }
        }
    }

    /**
     * Maps the celebrity name to a question set. Several names share a set, and unmatched or null
     * names fall back to getModelQuestions. toMutableList makes a new list, so the removals after
     * each tap do not touch the source.
     */
    private fun loadSampleMessages(name: String?): MutableList<NTDViewMyConversationAutoActivity.SampleMessage> {
        return when (name) {
            "Ariana Grande" -> InterviewQuestions.getSingerQuestions(this)
            "Taylor Swift" -> InterviewQuestions.getPopStarQuestions(this)
            "Cristiano Ronaldo" -> InterviewQuestions.getStrikerQuestions(this)
            "Batman" -> InterviewQuestions.getVigilanteQuestions(this)
            "Santa Clause" -> InterviewQuestions.getHolidayQuestions(this)
            "Messi" -> InterviewQuestions.getFootballerQuestions(this)
            "Aika" -> InterviewQuestions.getModelQuestions(this)
            "Lisa" -> InterviewQuestions.getGroupQuestions(this)
            "Cinderella" -> InterviewQuestions.getPopStarQuestions(this)
            "Rose" -> InterviewQuestions.getGroupQuestions(this)
            else -> InterviewQuestions.getModelQuestions(this)
        }.toMutableList()
    }

    private fun hideDialogNavigation(dialog: Dialog) {
        // Returns without effect when the dialog has no window yet; sticky immersive mode lets
        // swiped-in bars hide again.
        val decorView = dialog.window?.decorView ?: return
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /**
     * Keyboard changes are reported here but ignored.
     */
    override fun onToggle(isVisible: Boolean) {}

    override fun attachBaseContext(base: Context) {
        // Every resource lookup of this activity goes through the context that
        // LocaleHelper.wrapContext returns.
        super.attachBaseContext(LocaleHelper.wrapContext(base))
    }

    // Until rated, the rating dialog is offered on the 1st, 3rd and 5th back press
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The count defaults to 1 when unset. Showing the dialog leaves it unchanged here, since
        // the dialog's own handlers update it. Other counts are incremented and close the screen,
        // for example 2 becomes 3, and once past 5 every back press just closes.
        val count = AppUtils.getIntPref(applicationContext, "COUNT_BACK_MESS", 1)
        if (!AppUtils.getBooleanPref(applicationContext, "RATED", false)) {
            if (count == 1 || count == 3 || count == 5) {
                showRatingDialog()
            } else {
                AppUtils.putIntPref(applicationContext, "COUNT_BACK_MESS", count + 1)
                closeScreen()
            }
        } else {
            closeScreen()
        }
    }

    /**
     * The order matters: the conversation, the empty messages list and isFamous must be set before
     * setupHeader, which reads all three.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MyConversationInstagramBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupStatusBar()

        fakeConversation = AppCache.getConversation("FAKE_CONVERSATION")
        messages = mutableListOf()

        intent.extras?.let { bundle ->
            isFamous = bundle.getBoolean("NORMAL_OR_FAMOUS", false)
        }

        setupHeader()
        bindClickListeners()

        if (isFamous) {
            loadFamousPerson()
            setupFamousList()
        }

        // Preloads the interstitial only when none is held, using the canShowInterAd checks minus
        // the resume-expiry test.
        if (AdConfig.isLoadInterCallAuto
            && NetworkStatusHelper.getInstance(this).isConnected()
            && AdGate.isAllowed(this)
            && AdManager.getInstance().isPremium
        ) {
            if (InterstitialAdHolder.getCallAutoAd() == null) {
                InterstitialAdHolder.loadCallAutoAd(this)
            }
        }
    }

    override fun onResume() {
        // App-resume ads are re-enabled on each resume, then turned off again while a fake call is
        // flagged as pending.
        AdsManager.getInstance().enableAppResume(NTDViewMyConversationInstagramActivity::class.java)
        if (AppUtils.getBooleanPref(this, "CALLING_CALLING", false)) {
            AdsManager.getInstance().disableAppResume(NTDViewMyConversationInstagramActivity::class.java)
        }
        // Registers the keyboard listener with this activity as the receiver.
        observeKeyboard(this)
        super.onResume()
    }
}
