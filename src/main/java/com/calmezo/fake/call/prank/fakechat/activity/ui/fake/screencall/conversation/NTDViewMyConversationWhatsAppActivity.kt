/*
 * Lets the user script a fake chat in a messaging-app style, adding each typed message as a sent
 * or received bubble, optionally with a picked image or as a voice message of a chosen length.
 * onCreate reads the cached conversation, sets up the message list and click handlers, and in
 * famous mode matches a celebrity whose scripted questions add a question bubble and its answer
 * when tapped. The fields pickedImageUri and selectedDelay hold pending input: addChatMessage
 * reads them and then resets them. The video-call button adds a scheduled entry to a cached list
 * and starts a service, sometimes after an interstitial. Back presses are counted in preferences
 * to decide when a rating dialog appears before the screen closes.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.service.NTDServiceFakeVideoAfter30sService
import com.google.android.play.core.review.ReviewManagerFactory
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.NetworkStatusHelper
import com.nlbn.ads.util.AdsManager

import com.calmezo.fake.call.prank.fakechat.viewcustom.SeekbarChangeListener
import model.Celebrity
import model.ChatMessage
import model.Conversation
import app.binding.ActivityMyConversationWhatsAppBinding
import app.binding.VoiceMessDialogBinding
import rating.dialog.RatingDialog
import app.util.AppUtils.getBooleanPref
import app.util.AppUtils.getIntPref
import app.util.AppUtils.hideView
import app.util.AppUtils.hideKeyboard
import app.util.AppUtils.isResumeExpired
import app.util.ActivityUtils.persistUriPermission
import app.util.AppUtils.putBooleanPref
import app.util.AppUtils.putIntPref
import app.util.ActivityUtils.showToast
import app.util.AppUtils.showView
import callback.ChatCallback
import app.cache.AppCache
import app.interview.AdConfig
import app.interview.AdGate
import app.promo.InterstitialAdHolder
import app.promo.BitmapLoader
import app.interview.InterviewQuestions
import app.promo.ToggleCallback
import app.promo.LocaleHelper
import app.promo.StringIntCallback
import app.model.VideoModel

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Implements ToggleCallback so it can pass itself to observeKeyboardVisibility; its onToggle is
 * empty, so keyboard changes have no visible effect here.
 */
class NTDViewMyConversationWhatsAppActivity : WhatsAppConversationActivityBase(),
    ToggleCallback {
    private lateinit var binding: ActivityMyConversationWhatsAppBinding
    /**
     * Must hold an adapter before onCreate reaches initConversation, which calls init and
     * setMessages on it.
     */
    lateinit var conversationAdapter: ConversationAdapter2
    /**
     * Read from AppCache under "FAKE_CONVERSATION" in onCreate; while null, no header is shown and
     * messages get no avatar.
     */
    private var fakeConversation: Conversation? = null
    /**
     * True while the input is in the "enter" state, meaning there is text or a picked image; the
     * micro button opens the send/receive chooser when it is true and the delay picker when it is
     * false.
     */
    private var isTyping = false

    /**
     * The list behind the chat; addMessage appends to it and passes the whole list to the adapter.
     */
    private lateinit var messages: MutableList<ChatMessage>

    /**
     * Taken from the "NORMAL_OR_FAMOUS" extra; it decides how the avatar loads, whether scripted
     * questions appear and whether the video call works.
     */
    private var isFamous: Boolean = false


    /**
     * Assigned only by matchFamousPerson; every reader relies on at least one celebrity having
     * matched, since reading a lateinit before assignment throws.
     */
    private lateinit var randomPerson: Celebrity
    /**
     * An empty string means no image is pending; the picker sets it and addChatMessage clears it.
     */
    private var pickedImageUri = ""

    /**
     * -1 means the next message is not a voice message; any other value is the seconds chosen in
     * the delay picker, from 0 to 90.
     */
    private var selectedDelay = -1

    /**
     * The scripted questions not yet used; each tap removes one, so every question can be sent
     * once.
     */
    private var arrSampleMessage: MutableList<NTDViewMyConversationAutoActivity.SampleMessage> = mutableListOf()
    private val famousReplyAdapter: FamousReplyAdapter by lazy { FamousReplyAdapter() }

    /**
     * Results other than RESULT_OK are ignored. On success it keeps persisted access to the
     * returned URI, stores its string, decodes the bitmap off the main thread and shows the
     * preview.
     */
    private val pickMedia =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val intent = result.data
                if (intent != null) {
                    val uri = intent.data
                    if (uri != null) {
                        persistUriPermission(this@NTDViewMyConversationWhatsAppActivity, uri, intent.flags)
                        val imagePath = uri.toString()
                        this@NTDViewMyConversationWhatsAppActivity.pickedImageUri = imagePath
                        // Decoding runs on a worker thread; the view updates are posted to the
                        // main looper because views may only be touched there.
                        Thread {
                            val bitmap = BitmapLoader.loadBitmap(this@NTDViewMyConversationWhatsAppActivity, uri)
                            if (bitmap != null) {
                                Handler(Looper.getMainLooper()).post {
                                    updateInputState("enter")
                                    togglePhotoPreview("show")
                                    // Scales to a width of 480 and keeps the aspect ratio with
                                    // integer division: a 1080×1920 image becomes 480×853.
                                    binding.ivPicture.setImageBitmap(
                                        Bitmap.createScaledBitmap(
                                            bitmap,
                                            480,
                                            bitmap.height * 480 / bitmap.width,
                                            false
                                        )
                                    )
                                }
                            }
                        }.start()
                    } else {
                        // A missing URI leaves pickedImageUri and the preview unchanged.
                        Log.d("PhotoPicker", "No media selected")
                    }
                }
            }
        }

    /**
     * Walks the whole list from getCallListNoAds. It runs in onCreate and again in
     * createFakeResponse, so randomPerson reflects any later name change.
     */
    private fun matchFamousPerson() {
        val celebrities = InterviewQuestions.getCallListNoAds(this)
        for (celebrity in celebrities) {
            // Name match, or picture match when the user edited the name; a later match
            // overwrites an earlier one.
            if (celebrity.name == fakeConversation?.name || celebrity.avatar == fakeConversation?.avatar) {
                randomPerson = celebrity
            }
        }
    }

    /**
     * Matches exact names only; a null or unknown name falls back to the model question set, and
     * two names can share one set. toMutableList returns a new list, so removals made while
     * picking questions leave the source list alone.
     */
    private fun buildScriptedMessages(celebrityName: String?): MutableList<NTDViewMyConversationAutoActivity.SampleMessage> {
        return when (celebrityName) {
            "Santa Clause" -> InterviewQuestions.getHolidayQuestions(this)
            "Cinderella" -> InterviewQuestions.getPopStarQuestions(this)
            "Taylor Swift" -> InterviewQuestions.getPopStarQuestions(this)
            "Ariana Grande" -> InterviewQuestions.getSingerQuestions(this)
            "Aika" -> InterviewQuestions.getModelQuestions(this)
            "Lisa" -> InterviewQuestions.getGroupQuestions(this)
            "Rose" -> InterviewQuestions.getGroupQuestions(this)
            "Messi" -> InterviewQuestions.getFootballerQuestions(this)
            "Batman" -> InterviewQuestions.getVigilanteQuestions(this)
            "Cristiano Ronaldo" -> InterviewQuestions.getStrikerQuestions(this)
            else -> InterviewQuestions.getModelQuestions(this)
        }.toMutableList()
    }

    /**
     * Does nothing when the dialog has no window.
     */
    private fun makeDialogFullscreen(dialog: Dialog) {
        dialog.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    /**
     * The dialog cannot be cancelled, so one of these three callbacks has to end it. Each path
     * that dismisses it also finishes the screen. For five stars this happens only after the
     * review request succeeds and the review flow completes.
     */
    private fun showRatingDialog() {
        val rateDialog = RatingDialog(this)
        rateDialog.setOnPressListener(object : RatingDialog.OnPressListener {
            override fun onFiveStars() {
                val manager = ReviewManagerFactory.create(this@NTDViewMyConversationWhatsAppActivity)
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val reviewInfo = task.result
                        val flow = manager.launchReviewFlow(this@NTDViewMyConversationWhatsAppActivity, reviewInfo)
                        flow.addOnCompleteListener { finished ->
                            putBooleanPref(this@NTDViewMyConversationWhatsAppActivity, "RATED", true)
                            rateDialog.dismiss()
                            makeDialogFullscreen(rateDialog)
                            exitScreen()
                        }
                    }
                }
            }

            override fun onDismiss() {
                // Moves the counter past the value that showed the dialog, so the next back press
                // does not show it again: a dismissal at count 3 stores 4.
                val count = getIntPref(applicationContext, "COUNT_BACK_MESS", 1) + 1
                putIntPref(applicationContext, "COUNT_BACK_MESS", count)
                rateDialog.dismiss()
                makeDialogFullscreen(rateDialog)
                exitScreen()
            }

            override fun onRate() {
                rateDialog.dismiss()
                makeDialogFullscreen(rateDialog)
                Toast.makeText(
                    this@NTDViewMyConversationWhatsAppActivity,
                    getString(R.string.thanks_for_rating),
                    Toast.LENGTH_SHORT
                ).show()
                putBooleanPref(this@NTDViewMyConversationWhatsAppActivity, "RATED", true)
                exitScreen()
            }
        })
        rateDialog.setCancelable(false)
        makeDialogFullscreen(rateDialog)
        rateDialog.show()
    }

    /**
     * Wraps the base context so resources resolve in the locale LocaleHelper supplies.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.wrapContext(base))
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for statusBarColor to apply, and the
     * translucent flag is cleared so it does not override the color.
     */
    private fun configureStatusBar() {
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = resources.getColor(R.color.color_008069)
    }

    /**
     * Treats the keyboard as open when the part of the root view hidden from the visible frame is
     * at least 148 dp (100 + 48). At density 2.75 that is 407 px, so a root height of 2400 with
     * 1500 visible (900 hidden) counts as open.
     */
    private fun observeKeyboardVisibility(listener: ToggleCallback) {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            private var keyboardShown = false
            private val keyboardHeightThresholdDp = 100
            private val estimatedKeyboardDp = keyboardHeightThresholdDp + 48
            private val visibleDisplayFrame = Rect()

            override fun onGlobalLayout() {
                // Detect if the keyboard is open.
                val keyboardTotalHeightPx =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        estimatedKeyboardDp.toFloat(),
                        binding.root.resources.displayMetrics
                    ).toInt()
                binding.root.getWindowVisibleDisplayFrame(visibleDisplayFrame)
                val totalHeight = binding.root.rootView.height
                val visibleHeight = visibleDisplayFrame.bottom - visibleDisplayFrame.top
                val keyboardFullyOpened =
                    (totalHeight - visibleHeight) >= keyboardTotalHeightPx

                // Only changes of state reach the listener; repeated layouts with the same state
                // are logged and dropped.
                if (keyboardFullyOpened == keyboardShown) {
                    Log.i("Keyboard state", "Ignoring global layout change...")
                } else {
                    keyboardShown = keyboardFullyOpened
                    listener.onToggle(keyboardFullyOpened)
                }
            }
        })
    }

    /**
     * Left empty on purpose so the keyboard observer can be registered without side effects.
     */
    override fun onToggle(shown: Boolean) {
    }

    /**
     * The header is filled only when a conversation exists, but the adapter is always bound to
     * messages, so messages must be assigned before this runs.
     */
    private fun initConversation() {
        fakeConversation?.let {
            // Famous avatars are loaded through Glide; other avatars are URI strings decoded by
            // BitmapLoader.
            if (isFamous) {
                Glide.with(this@NTDViewMyConversationWhatsAppActivity)
                    .load(fakeConversation?.avatar)
                    .into(binding.ivProfile)
            } else {
                val activity = this@NTDViewMyConversationWhatsAppActivity
                Thread {
                    val bm = BitmapLoader.loadBitmap(
                        activity,
                        Uri.parse(activity.fakeConversation?.avatar)
                    )
                    if (bm != null) {
                        Handler(Looper.getMainLooper()).post {
                            activity.binding.ivProfile.setImageBitmap(
                                Bitmap.createScaledBitmap(
                                    bm,
                                    480,
                                    bm.height * 480 / bm.width,
                                    false
                                )
                            )
                        }
                    }
                }.start()
            }
            binding.tvName.text = it.name
        }
        // Passes a ChatCallback that overrides nothing, so only its default behavior applies.
        conversationAdapter.init(this@NTDViewMyConversationWhatsAppActivity,
            object : ChatCallback {})
        conversationAdapter.setMessages(messages)
        binding.rcvMessage.setLayoutManager(
            LinearLayoutManager(
                this@NTDViewMyConversationWhatsAppActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        binding.rcvMessage.setAdapter(conversationAdapter)
    }

    /**
     * A tapped question is added as sent. Each sample whose question text equals it adds its
     * answer as received, so duplicate questions give several answers. The item is then removed by
     * position, which must index arrSampleMessage. For example, tapping position 2 of 5 leaves 4
     * and scrolls to index 2, which now holds the former index 3. A pending picked image is
     * attached to the question bubble, because addChatMessage uses it.
     */
    private fun listenForScriptSelections() {
        famousReplyAdapter.setSendListener(object : StringIntCallback {
            override fun onResult(template: String, position: Int) {
                addChatMessage("send", template)
                for (question in arrSampleMessage) {
                    if (question.question == template) {
                        addChatMessage("receive", question.answer)
                    }
                }
                arrSampleMessage.removeAt(position)
                famousReplyAdapter.setItems(arrSampleMessage)
                binding.rcvFamous.setLayoutManager(
                    StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
                )
                binding.rcvFamous.scrollToPosition(position)
                binding.rcvFamous.setAdapter(famousReplyAdapter)
            }
        })
    }

    /**
     * Needs randomPerson to be set, so onCreate calls matchFamousPerson first.
     */
    private fun setupFamousMode() {
        arrSampleMessage = buildScriptedMessages(randomPerson.name)
        famousReplyAdapter.setItems(arrSampleMessage)
        binding.rcvFamous.setLayoutManager(
            StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        )
        binding.rcvFamous.setAdapter(famousReplyAdapter)
        listenForScriptSelections()
    }

    /**
     * All five conditions must hold, and && stops at the first false one, so the network is not
     * checked when the config flag is off.
     */
    private fun shouldShowInterstitial(): Boolean {
        return AdConfig.isLoadInterCallAuto && NetworkStatusHelper.getInstance(this)
            .isConnected && AdGate.isAllowed(this) &&
                AdManager.getInstance().isPremium &&
                isResumeExpired(this)
    }

    /**
     * The slider runs from 0 to 90 seconds and starts at 15. Its label shows progress as mm:ss, so
     * 75 becomes 75000 ms and "01:15". Send and Receive store the slider value as selectedDelay
     * before adding a message, which makes that message a voice message.
     */
    private fun showDelayPicker() {
        // inflating the dialog box.
        val dateFormat = SimpleDateFormat("mm:ss", Locale.getDefault())
        // Seconds are formatted as a time of 1 January 1970 in UTC, so no zone offset shifts the minutes.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val dialogBinding = VoiceMessDialogBinding.inflate(LayoutInflater.from(this), null, false)

        dialogBinding.sbDuration.setMax(90)
        dialogBinding.sbDuration.setProgress(15)
        dialogBinding.sbDuration.setOnSeekbarResult(object : SeekbarChangeListener {
            override fun onStartTracking(x: View, progress: Int) {}

            override fun onProgressChanged(x: View, progress: Int) {
                dialogBinding.tvDuration.text = dateFormat.format(progress * 1000L)
            }

            override fun onStopTracking(x: View) {

            }
        })
        dialogBinding.tvDuration.text = dateFormat.format(15 * 1000L)

        // creating the alert dialog
        val addNumberDialog: AlertDialog =
            AlertDialog.Builder(
                this@NTDViewMyConversationWhatsAppActivity, R.style.SheetDialog
            ).create()
        addNumberDialog.setView(dialogBinding.root)

        // displaying the alert dialog
        addNumberDialog.setCancelable(true)
        addNumberDialog.show()

        // Width is 91.11% of the screen width and height is 68.66% of the width, not the height.
        // On a 1080 px wide screen that is 983 × 741 after truncation.
        dialogBinding.root.layoutParams.width = (resources.displayMetrics.widthPixels / 100F * 91.11f).toInt()
        dialogBinding.root.layoutParams.height = (resources.displayMetrics.widthPixels / 100F * 68.66f).toInt()

        // Send button.
        dialogBinding.loSend.setOnClickListener {
            // Must be set before addChatMessage, which reads it to pick the voice type and then
            // resets it to -1.
            selectedDelay = dialogBinding.sbDuration.progress
            addNumberDialog.cancel()
            addChatMessage("send", binding.edtMessage.text.toString())
        }

        // Receive button.
        dialogBinding.loReceive.setOnClickListener {
            selectedDelay = dialogBinding.sbDuration.progress
            addNumberDialog.cancel()
            addChatMessage("receive", binding.edtMessage.text.toString())
        }

        // Cancel button.
        dialogBinding.ivClose.setOnClickListener {
            addNumberDialog.cancel()
        }
    }

    /**
     * Skips the start when isRunning reports true. From Android Q onward it uses
     * startForegroundService, and before that a plain startService.
     */
    private fun startFakeVideoService() {
        if (!NTDServiceFakeVideoAfter30sService.isRunning()) {
            val intent = Intent(this, NTDServiceFakeVideoAfter30sService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForegroundService(intent)
            } else {
                startService(intent)
            }
        }
    }

    private fun exitScreen() {
        finish()
    }

    /**
     * Voice messages carry only a duration: the text and any picked image are skipped, though
     * pickedImageUri is still cleared at the end. The type checks compare against -1 and empty
     * strings, so a new ChatMessage is expected to start with those values. Example: text "hi"
     * with an image and no delay gives TYPE_MESSAGE_TEXT_IMAGE. Empty text with no image and no
     * delay gives an empty type.
     */
    private fun addChatMessage(direction: String, content: String) {
        val message = ChatMessage()
        fakeConversation?.let { message.avatar = it.avatar }
        if (selectedDelay != -1) {
            message.duration = selectedDelay
        } else {
            if (pickedImageUri != "") {
                message.image = pickedImageUri
                togglePhotoPreview("hide")
            }
            message.text = content
        }
        message.type = when {
            message.duration != -1 -> "TYPE_MESSAGE_VOICE"
            message.text != "" && message.image != "" -> "TYPE_MESSAGE_TEXT_IMAGE"
            message.text != "" -> "TYPE_MESSAGE_TEXT"
            message.image != "" -> "TYPE_MESSAGE_IMAGE"
            else -> ""
        }
        // 0 marks a sent message; any direction string other than "send" gives 1, a received one.
        message.sender = if (direction != "send") 1 else 0
        addMessage(message)
        binding.edtMessage.setText("")
        pickedImageUri = ""
        selectedDelay = -1
    }

    /**
     * Any state other than "enter" or "cancel" does nothing. "cancel" brings the micro icon back
     * only when the input is empty, and it hides the keyboard.
     */
    private fun updateInputState(state: String) {
        if (state == "enter") {
            hideView(binding.ivCamera)
            hideView(binding.ivBur)
            binding.ivMicro.setImageResource(R.drawable.ic_enter_whats_app)
            isTyping = true
        } else if (state == "cancel") {
            showView(binding.ivCamera)
            showView(binding.ivBur)
            if (binding.edtMessage.text.toString() == "") {
                binding.ivMicro.setImageResource(R.drawable.ic_micro_whats_app)
            }
            isTyping = false
            hideKeyboard(this)
        }
    }

    private fun togglePhotoPreview(state: String) {
        if (state == "show") {
            showView(binding.cvPicture)
            showView(binding.ivDelPicPre)
        } else if (state == "hide") {
            hideView(binding.cvPicture)
            hideView(binding.ivDelPicPre)
        }
    }

    private fun toggleTypeChooser(state: String) {
        if (state == "hide") {
            hideView(binding.vTypeSend)
            hideView(binding.cvTypeSend)
            hideKeyboard(this)
        } else if (state == "show") {
            showView(binding.vTypeSend)
            showView(binding.cvTypeSend)
        }
    }

    /**
     * Drops null entries from the cached "LIST_FAKE_VIDEO" list, appends a call scheduled one
     * second ahead and saves the list. It sets CALLING_CALLING, which onResume reads to disable
     * the app-resume ad, then starts the service.
     */
    private fun startFakeVideoCall() {
        val item = createFakeResponse()
        val list = AppCache.getVideoList("LIST_FAKE_VIDEO").filterNotNull().toMutableList()
        list.add(item)
        AppCache.putVideoList("LIST_FAKE_VIDEO", list)
        putBooleanPref(this, "CALLING_CALLING", true)
        startFakeVideoService()
    }

    /**
     * Clears isLast on the previous tail so only the newest bubble can be marked last. The new
     * message keeps its own default, and the view scrolls to it.
     */
    private fun addMessage(message: ChatMessage) {

        if (messages.isNotEmpty()) {
            messages[messages.size - 1].isLast = false
        }

        messages.add(message)
        conversationAdapter.setMessages(
            messages
        )
        binding.rcvMessage.scrollToPosition(messages.size - 1)
    }

    /**
     * Sets randomPerson again before reading it. Null name, video or avatar values become empty
     * strings, and type 0 is used for every call made here.
     */
    private fun createFakeResponse(): VideoModel {
        matchFamousPerson()
        val item = VideoModel()
        item.type = 0
        item.timeSchedule = System.currentTimeMillis() + 1000
        item.name = randomPerson.name ?: ""
        item.uriVideo = randomPerson.video ?: ""
        item.uriImage = randomPerson.avatar ?: ""
        return item
    }

    /**
     * While typing, each micro tap toggles the chooser and sets the Send/Receive listeners again,
     * replacing the old ones. The video call runs only in famous mode, after an interstitial when
     * shouldShowInterstitial allows one.
     */
    private fun setupClicks() {
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.ivDelPicPre.setOnClickListener {
            togglePhotoPreview("hide")
            if (binding.edtMessage.text.toString() == "") {
                updateInputState("cancel")
            }
        }
        binding.ivMicro.setOnClickListener {
            if (isTyping) {
                toggleTypeChooser(if (binding.cvTypeSend.visibility == View.VISIBLE) "hide" else "show")
                binding.tvSend.setOnClickListener {
                    addChatMessage("send", binding.edtMessage.text.toString())
                    toggleTypeChooser("hide")
                }
                binding.tvReceive.setOnClickListener {
                    addChatMessage("receive", binding.edtMessage.text.toString())
                    toggleTypeChooser("hide")
                }
            } else if (isTyping) {
                updateInputState("cancel")
            } else {
                showDelayPicker()
            }
        }
        binding.vTypeSend.setOnClickListener { toggleTypeChooser("hide") }
        binding.ivVideoCall.setOnClickListener {
            if (isFamous) {
                if (shouldShowInterstitial()) {
                    InterstitialAdHolder.showCallAutoAd(this) { startFakeVideoCall() }
                } else {
                    startFakeVideoCall()
                }
            } else {
                showToast(this, getString(R.string.this_function_is_available), Gravity.CENTER)
            }
        }
        binding.ivCall.setOnClickListener {
            Toast.makeText(
                this,
                getString(R.string.this_function_is_intended_for_illustrative),
                Toast.LENGTH_SHORT
            ).show()
        }
        // These buttons only show the same notice as the call button.
        binding.ivEmoji.setOnClickListener { binding.ivCall.performClick() }
        binding.ivMore.setOnClickListener { binding.ivCall.performClick() }
        binding.ivBur.setOnClickListener { binding.ivCall.performClick() }
        binding.ivCamera.setOnClickListener { binding.ivCall.performClick() }
        // Any non-empty text switches to "enter" and empty text to "cancel", even while an image
        // preview is showing.
        binding.edtMessage.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateInputState(if (s.toString() != "") "enter" else "cancel")
            }
        })
    }

    /**
     * COUNT_BACK_MESS starts at 1. Until RATED is set, the dialog appears at counts 1, 3 and 5,
     * and other counts go up by one before exiting. Trace: 1 shows the dialog, and dismissing it
     * stores 2; the next back press exits and stores 3; the one after shows it again. After count
     * 5 is dismissed the dialog never returns.
     */
    override fun onBackPressed() {
        val count = getIntPref(applicationContext, "COUNT_BACK_MESS", 1)
        if (!getBooleanPref(applicationContext, "RATED", false)) {
            if (count != 1 && count != 3 && count != 5) {
                putIntPref(applicationContext, "COUNT_BACK_MESS", count + 1)
                exitScreen()
            } else {
                showRatingDialog()
            }
        } else {
            exitScreen()
        }
    }

    /**
     * Order matters: the binding must exist before any view access, messages before
     * initConversation, and matchFamousPerson before setupFamousMode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyConversationWhatsAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        configureStatusBar()
        fakeConversation = AppCache.getConversation("FAKE_CONVERSATION")
        messages = ArrayList()
        val extras = intent.extras
        if (extras != null) {
            isFamous = extras.getBoolean("NORMAL_OR_FAMOUS", false)
        }
        initConversation()
        setupClicks()
        if (isFamous) {
            matchFamousPerson()
            setupFamousMode()
        }
        // Preloads an interstitial only when none is cached, using the same conditions as
        // shouldShowInterstitial except isResumeExpired.
        if (AdConfig.isLoadInterCallAuto && NetworkStatusHelper.getInstance(this).isConnected && AdGate.isAllowed(this) && AdManager.getInstance().isPremium) {
            if (InterstitialAdHolder.getCallAutoAd() == null) {
                InterstitialAdHolder.loadCallAutoAd(this)
            }
        }
    }

    /**
     * Registers the keyboard observer on each resume. It enables the app-resume ad for this screen
     * and disables it again while CALLING_CALLING is set.
     */
    override fun onResume() {
        observeKeyboardVisibility(this)
        AdsManager.getInstance().enableAppResume(NTDViewMyConversationWhatsAppActivity::class.java)
        if (getBooleanPref(this, "CALLING_CALLING", false)) {
            AdsManager.getInstance().disableAppResume(NTDViewMyConversationWhatsAppActivity::class.java)
        }
        super.onResume()
    }
}
