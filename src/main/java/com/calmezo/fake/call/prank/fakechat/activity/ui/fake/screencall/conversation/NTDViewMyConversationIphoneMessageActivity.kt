/*
 * Runs an iPhone-style fake chat screen where the user composes sent or received bubbles (text, a
 * picked picture, or a voice bubble of a chosen length) and appends them to an in-memory list that
 * MessageAdapter displays. When opened with the famous flag, it matches the cached conversation
 * against a celebrity list and offers canned questions whose answers are appended automatically.
 * In that mode the call button can also queue a fake video entry and start a service. Pending
 * composer state lives in photoUri and delaySeconds; addMessage consumes both and resets them, and
 * appendMessage keeps only the newest message flagged last. Back navigation may show a rating
 * dialog driven by a stored counter.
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
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.service.NTDServiceFakeVideoAfter30sService
import com.google.android.play.core.review.ReviewManagerFactory
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.NetworkStatusHelper
import com.nlbn.ads.util.AdsManager
import model.Celebrity
import rating.dialog.RatingDialog as RateDialog
import callback.ChatCallback as ConversationListener
import app.binding.ActivityMyConversationIphoneMessageBinding as ActivityConversationBinding
import app.binding.VoiceMessDialogBinding as DialogDelayBinding
import app.util.createOpenDocumentIntent
import app.util.getBooleanPref
import app.util.getIntPref
import app.util.hide
import app.util.hideKeyboard
import app.util.isResumeExpired
import app.util.persistUriPermission
import app.util.putBooleanPref
import app.util.putIntPref
import app.util.show
import app.util.showToast
import app.model.VideoModel as FakeVideoItem
import app.cache.AppCache
import model.ChatMessage
import model.Conversation as FakeConversation
import app.interview.AdConfig
import app.interview.AdGate
import app.promo.InterstitialAdHolder
import app.promo.BitmapLoader
import app.interview.InterviewQuestions
import app.promo.ToggleCallback as KeyboardListener
import app.promo.LocaleHelper
import app.promo.StringIntCallback as MessageSendListener
import com.calmezo.fake.call.prank.fakechat.viewcustom.SeekbarChangeListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Acts as its own KeyboardListener, which onResume passes to watchKeyboardVisibility.
 */
class NTDViewMyConversationIphoneMessageActivity :
    IphoneMessageConversationActivityBase(),
    KeyboardListener {

    private lateinit var binding: ActivityConversationBinding

    /**
     * Read from AppCache in onCreate and may be null; then the header name and avatar stay unset
     * and messages carry no avatar.
     */
    private var fakeConversation: FakeConversation? = null
    private var messageAdapter: MessageAdapter? = null

    /**
     * Mirrors whether updateMicState last ran "enter"; the mic tap uses it to choose between
     * resetting the composer and opening the voice-length dialog.
     */
    private var isRecording = false

    private lateinit var messages: MutableList<ChatMessage>
    private var isFamous: Boolean = false
    private lateinit var randomPersonFamous: Celebrity
    /**
     * URI string of a picked picture waiting for the next non-voice message; empty when none is
     * pending.
     */
    private var photoUri: String = ""
    /**
     * Voice length in seconds picked in the delay dialog; -1 means none, and addMessage puts it
     * back to -1 after every message.
     */
    private var delaySeconds = -1
    /**
     * Canned question/answer pairs for famous chats; the send listener removes one entry per tap.
     */
    private var replies: MutableList<NTDViewMyConversationAutoActivity.SampleMessage> = mutableListOf()
    private val replyAdapter by lazy { FamousReplyAdapter() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConversationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupStatusBar()
        // messages must exist before setupViews, which hands this same list to the adapter.
        messages = mutableListOf()
        fakeConversation = AppCache.getConversation("FAKE_CONVERSATION")
        intent.extras?.let {
            // The famous flag decides the avatar loader, whether suggestions appear and whether
            // the call button works.
            isFamous = it.getBoolean("NORMAL_OR_FAMOUS", false)
        }
        setupViews()
        setupClickListeners()
        // findFamousPerson must run before setupFamousChat, which reads randomPersonFamous. If no
        // celebrity name or picture matches, that lateinit property stays unset and reading it throws.
        if (isFamous) {
            findFamousPerson()
            setupFamousChat()
        }

        // The interstitial is preloaded only when every flag passes and no call-auto ad is already
        // held, so a recreated activity does not load a second one.
        val shouldLoadInterstitial = AdConfig.isLoadInterCallAuto &&
                NetworkStatusHelper.getInstance(this).isConnected &&
                AdGate.isAllowed(this) &&
                AdManager.getInstance().isPremium

        if (shouldLoadInterstitial && InterstitialAdHolder.getCallAutoAd() == null) {
            InterstitialAdHolder.loadCallAutoAd(this)
        }
    }

    override fun onResume() {
        // App-resume ads are re-enabled on each resume, then disabled again while the
        // CALLING_CALLING preference set by scheduleFakeVideo is true.
        AdsManager.getInstance()
            .enableAppResume(NTDViewMyConversationIphoneMessageActivity::class.java)
        if (getBooleanPref(this, "CALLING_CALLING", false)) {
            AdsManager.getInstance()
                .disableAppResume(NTDViewMyConversationIphoneMessageActivity::class.java)
        }
        super.onResume()
        watchKeyboardVisibility(this)
    }

    private fun findFamousPerson() {
        // Compares each celebrity's name and avatar against the conversation's name and avatar
        // fields.
        InterviewQuestions.getCallListNoAdsAlt(this).forEach {
            if (it.name == fakeConversation?.name || it.avatar == fakeConversation?.avatar) {
                // Matched by name, or by picture when the name was edited; the last match wins.
                randomPersonFamous = it
            }
        }
    }

    private fun setupStatusBar() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = resources.getColor(R.color.color_BFE9E9EB)
    }

    private fun watchKeyboardVisibility(listener: KeyboardListener) {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {

            private var isKeyboardShown = false
            private val baseDp = 100
            private val THRESHOLD = baseDp + 48
            private val visibleFrame = Rect()

            // The keyboard counts as shown once the hidden part of the root view reaches the threshold.
            override fun onGlobalLayout() {
                // Example: 148 dp at density 2.0 is 296 px; with a 2000 px root and a 1300 px
                // visible frame the difference is 700, so the keyboard counts as shown.
                val thresholdInPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    THRESHOLD.toFloat(),
                    binding.root.resources.displayMetrics
                ).toInt()
                binding.root.getWindowVisibleDisplayFrame(visibleFrame)
                val screenHeight = binding.root.rootView.height
                val heightDiff = screenHeight - (visibleFrame.bottom - visibleFrame.top)
                val isShown = heightDiff >= thresholdInPx
                // Only transitions are reported; layouts that keep the same state return early, so
                // onToggle fires once per change.
                if (isShown == isKeyboardShown) {
                    Log.i("Keyboard state", "Ignoring global layout change...")
                    return
                }
                isKeyboardShown = isShown
                listener.onToggle(isKeyboardShown)
            }
        })
    }

    override fun onToggle(visible: Boolean) {
    }

    private fun setupViews() {
        fakeConversation?.let { conv ->
            if (isFamous) {
                // Famous avatars load from avatarUrl through Glide; others are decoded from a URI
                // on a background thread and posted to the main looper, where view updates must
                // run.
                Glide.with(this).load(conv.avatarUrl).into(binding.ivAvatar)
            } else {
                Thread {
                    val image = BitmapLoader.loadBitmap(this, Uri.parse(fakeConversation?.avatarUrl))
                    image?.let {
                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            // Scaled to 480 px wide keeping the aspect ratio with integer math: a
                            // 1080x1920 bitmap becomes 480x853. If loadBitmap returns null the
                            // avatar is left unchanged.
                            binding.ivAvatar.setImageBitmap(
                                Bitmap.createScaledBitmap(
                                    image,
                                    480,
                                    image.height * 480 / image.width,
                                    false
                                )
                            )
                        }
                    }
                }.start()
            }
            binding.tvName.text = conv.name
        }
        messageAdapter = MessageAdapter()
        // The listener is an object that overrides nothing, so only the interface's defaults
        // apply.
        messageAdapter?.setListener(this, object : ConversationListener {})
        messageAdapter?.setData(messages)
        binding.rvMessages.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvMessages.adapter = messageAdapter
        // The time is fixed once at setup; appendMessage only makes this label visible.
        binding.tvDateTime.text = "${getString(R.string.today)} ${getCurrentTime()}"
    }

    private fun setupSendListener() {
        replyAdapter.setListener(object : MessageSendListener {
            // position indexes replies, the same list handed to replyAdapter, so removing at it
            // drops the tapped suggestion.
            override fun onResult(message: String, position: Int) {
                addMessage("send", message)
                // Every entry whose question equals the tapped text adds its answer, so duplicate
                // questions give several received bubbles in list order.
                replies.forEach { auto ->
                    if (auto.question == message) addMessage("receive", auto.answer)
                }
                replies.removeAt(position)
                replyAdapter.setItems(replies)
                // After each tap the three-column grid is set up again and scrolled to the removed
                // index.
                binding.rvSuggestions.layoutManager = StaggeredGridLayoutManager(3, RecyclerView.VERTICAL)
                binding.rvSuggestions.scrollToPosition(position)
                binding.rvSuggestions.adapter = replyAdapter
            }
        })
    }

    private fun setupFamousChat() {
        // randomPersonFamous must already be set by findFamousPerson.
        replies = getRepliesFor(randomPersonFamous.name)
        replyAdapter.setItems(replies)
        binding.rvSuggestions.layoutManager = StaggeredGridLayoutManager(3, RecyclerView.VERTICAL)
        binding.rvSuggestions.adapter = replyAdapter
        setupSendListener()
    }

    private fun setupClickListeners() {
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        binding.apply {
            btnPickImage.setOnClickListener {
                // App-resume is switched off before the picker opens; onResume switches it back on
                // when the activity returns.
                AdsManager.getInstance()
                    .disableAppResume(this@NTDViewMyConversationIphoneMessageActivity.javaClass)
                imagePickerLauncher.launch(createOpenDocumentIntent(arrayOf("image/*"), false))
            }
            ivMic.setOnClickListener {
                // While isRecording is true the mic tap resets the composer instead of opening the
                // voice-length dialog.
                if (isRecording) {
                    updateMicState("cancel")
                } else {
                    showDelayDialog()
                }
            }
            ivSend.setOnClickListener {
                // Each tap toggles the send/receive panel and assigns the two button handlers
                // again; both add the typed text with the chosen direction and close the panel.
                updateTypeSendVisibility(if (cvTypeSend.visibility == View.VISIBLE) "hide" else "show")
                btnSend.setOnClickListener {
                    addMessage("send", edtMessage.text.toString())
                    updateTypeSendVisibility("hide")
                }
                btnReceive.setOnClickListener {
                    addMessage("receive", edtMessage.text.toString())
                    updateTypeSendVisibility("hide")
                }
            }
            edtMessage.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Any text swaps the mic for the send icon; clearing the field, including the
                    // setText("") in addMessage, restores the mic and hides the keyboard.
                    updateMicState(if (s.toString() != "") "enter" else "cancel")
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) {}
            })
            btnCall.setOnClickListener {
                if (isFamous) {
                    // Only famous chats can call. The ad also needs isResumeExpired, and both
                    // paths end in scheduleFakeVideo, after the ad when one is shown.
                    val shouldShowInter = AdConfig.isLoadInterCallAuto &&
                            NetworkStatusHelper.getInstance(this@NTDViewMyConversationIphoneMessageActivity).isConnected &&
                            AdGate.isAllowed(this@NTDViewMyConversationIphoneMessageActivity) &&
                            AdManager.getInstance().isPremium &&
                            isResumeExpired(this@NTDViewMyConversationIphoneMessageActivity)

                    if (shouldShowInter) {
                        InterstitialAdHolder.showCallAutoAd(this@NTDViewMyConversationIphoneMessageActivity) {
                            scheduleFakeVideo()
                        }
                    } else {
                        scheduleFakeVideo()
                    }
                } else {
                    this@NTDViewMyConversationIphoneMessageActivity.showToast(
                        getString(R.string.this_function_is_available), Gravity.CENTER
                    )
                }
            }

            btnSendIcon.setOnClickListener {
                // The second icon reuses the call button's whole handler.
                binding.btnCall.performClick()
            }
        }
    }

    private fun showDelayDialog() {
        // Formats the slider value as mm:ss: progress 75 becomes 75000 ms, shown as 01:15.
        val dialogFormat = SimpleDateFormat("mm:ss", Locale.getDefault())
        // Seconds are formatted as a time of 1 January 1970 in UTC, so no zone offset shifts the minutes.
        dialogFormat.timeZone = TimeZone.getTimeZone("UTC")
        val binding = DialogDelayBinding.inflate(LayoutInflater.from(this), null, false)
        binding.apply {
            // Slider runs 0 to 90 seconds and starts at 15; the progress is set before the
            // listener is attached, so the label is written directly below.
            seekbar.max = 90
            seekbar.progress = 15
            seekbar.setOnSeekbarResult(object : SeekbarChangeListener {
                override fun onStartTracking(seekbar: View, progress: Int) {}
                override fun onProgressChanged(seekbar: View, progress: Int) {
                    tvTime.text = dialogFormat.format(progress * 1000L)
                }

                override fun onStopTracking(seekbar: View) {}
            })
            tvTime.text = dialogFormat.format(15 * 1000L)
        }
        val dialog = AlertDialog.Builder(this, R.style.SheetDialog).create()
        dialog.setView(binding.root)
        dialog.setCancelable(true)
        dialog.show()
        // Sizes follow screen width and are applied after show(): on a 1080 px wide screen the
        // dialog is 983 by 741 px.
        binding.root.layoutParams.width = (resources.displayMetrics.widthPixels / 100f * 91.11f).toInt()
        binding.root.layoutParams.height = (resources.displayMetrics.widthPixels / 100f * 68.66f).toInt()
        binding.btnSend.setOnClickListener {
            // Storing the slider value before addMessage makes the new message a voice bubble of
            // that length, and the typed text is not attached.
            delaySeconds = binding.seekbar.progress
            dialog.cancel()
            addMessage("send", this.binding.edtMessage.text.toString())
        }
        binding.btnReceive.setOnClickListener {
            delaySeconds = binding.seekbar.progress
            dialog.cancel()
            addMessage("receive", this.binding.edtMessage.text.toString())
        }
        binding.btnCancel.setOnClickListener {
            dialog.cancel()
        }
    }

    /**
     * Created as a property initialiser so it is registered before the activity starts, as
     * registerForActivityResult requires.
     */
    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            if (data != null) {
                val uri = data.data
                if (uri != null) {
                    // Keeps access to the URI using the result's grant flags, then stores its
                    // string for the next addMessage.
                    persistUriPermission(this, uri, data.flags)
                    photoUri = uri.toString()
                    Thread {
                        val image = BitmapLoader.loadBitmap(this, uri)
                        image?.let {
                            val handler = Handler(Looper.getMainLooper())
                            handler.post {
                                binding.apply {
                                    // A picked picture switches the composer to the send icon even
                                    // with an empty text box and shows the preview card.
                                    updateMicState("enter")
                                    updatePictureVisibility("show")
                                    ivImage.setImageBitmap(
                                        Bitmap.createScaledBitmap(
                                            image,
                                            480,
                                            image.height * 480 / image.width,
                                            false
                                        )
                                    )
                                }
                            }
                        }
                    }.start()
                } else {
                    Log.d("PhotoPicker", "No media selected")
                }
            }
        }
    }


    /**
     * Builds one bubble from the pending composer state and then clears it. A pending voice length
     * wins: text and picture are not attached, yet photoUri is still cleared at the end.
     */
    private fun addMessage(messageSendFlag: String, text: String) {
        val message = ChatMessage()
        fakeConversation?.let {
            message.avatar = it.avatarUrl
        }
        if (delaySeconds != -1) message.duration = (delaySeconds).toInt()
        else {
            if (photoUri != "") {
                message.image = photoUri
                updatePictureVisibility("hide")
            }
            message.text = text
        }
        // Type follows a fixed priority: voice, text with image, text, image; the checks treat -1
        // as no duration and an empty string as no text or image. Example: "hi" plus a picked
        // photo gives TYPE_MESSAGE_TEXT_IMAGE.
        message.type = when {
            message.duration != -1 -> "TYPE_MESSAGE_VOICE"
            message.text != "" && message.image != "" -> "TYPE_MESSAGE_TEXT_IMAGE"
            message.text != "" -> "TYPE_MESSAGE_TEXT"
            message.image != "" -> "TYPE_MESSAGE_IMAGE"
            else -> ""
        }
        // 0 marks a sent bubble, 1 a received one.
        message.receiveFlag = if (messageSendFlag == "send") 0 else 1
        appendMessage(message)
        // Clearing the text fires the TextWatcher, which returns the composer to mic state.
        binding.edtMessage.setText("")
        photoUri = ""
        delaySeconds = -1
    }

    /**
     * Accepts only "enter" and "cancel"; any other string changes nothing.
     */
    private fun updateMicState(type: String) {
        when (type) {
            "enter" -> {
                binding.apply {
                    // Views change only when the mic is showing, but isRecording is set either
                    // way.
                    if (ivMic.visibility == View.VISIBLE) {
                        ivMic.visibility = View.GONE
                        ivSend.setImageResource(R.drawable.ic_btn_send_iphone_mess)
                        ivSend.visibility = View.VISIBLE
                    }
                }
                isRecording = true
            }

            "cancel" -> {
                binding.apply {
                    if (ivMic.visibility != View.VISIBLE) {
                        ivMic.visibility = View.VISIBLE
                        ivSend.visibility = View.GONE
                        // The mic icon is reset only when the text box is empty.
                        if (edtMessage.text.toString() == "") {
                            binding.ivMic.setImageResource(R.drawable.ic_btm_iphone_mess_mic)
                        }
                    }
                }
                isRecording = false
                hideKeyboard(this)
            }
        }
    }

    private fun updatePictureVisibility(type: String) {
        binding.apply {
            when (type) {
                "show" -> {
                    cvPicture.show()
                }

                "hide" -> {
                    cvPicture.hide()
                }
            }
        }
    }

    private fun updateTypeSendVisibility(type: String) {
        binding.apply {
            when (type) {
                "hide" -> {
                    cvTypeSend.hide()
                    hideKeyboard(this@NTDViewMyConversationIphoneMessageActivity)
                }

                "show" -> {
                    cvTypeSend.show()
                }
            }
        }
    }

    private fun scheduleFakeVideo() {
        val fake = createFakeVideoItem()
        AppCache.apply {
            // Null entries in the cached list are dropped before the new item is appended and the
            // list is written back under the same key.
            val list = getVideoList("LIST_FAKE_VIDEO").filterNotNull().toMutableList()
            list.add(fake)
            putVideoList("LIST_FAKE_VIDEO", list)
        }
        // This flag makes onResume keep app-resume ads disabled.
        putBooleanPref(this, "CALLING_CALLING", true)
        startFakeVideoService()
    }

    private fun startFakeVideoService() {
        // Starts nothing if the service reports it is running; the new item is still in the cached
        // list. On Android 10 and above it starts as a foreground service.
        if (!NTDServiceFakeVideoAfter30sService.isRunning()) {
            val serviceIntent =
                Intent(this, NTDServiceFakeVideoAfter30sService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForegroundService(serviceIntent)
            } else {
                startService(serviceIntent)
            }
        }
    }

    private fun appendMessage(message: ChatMessage) {
        // Only the newest message keeps last set, since the previous tail is cleared first; the
        // adapter then gets the whole list again and the view scrolls to the bottom item.
        if (messages.isNotEmpty()) messages[messages.lastIndex].last = false
        messages.add(message)
        binding.tvDateTime.show()
        messageAdapter?.setData(messages)
        binding.rvMessages.scrollToPosition(messages.size - 1)
    }

    /**
     * Reads randomPersonFamous, which only the famous call path reaches; null fields become empty
     * strings and time is one second after now.
     */
    private fun createFakeVideoItem() = FakeVideoItem().apply {
        type = 0
        time = System.currentTimeMillis() + 1000
        name = randomPersonFamous.name ?: ""
        video = randomPersonFamous.video ?: ""
        avatar = randomPersonFamous.avatarUrl ?: ""
    }

    private fun getCurrentTime(): String {
        // 24-hour time in the device's default locale and time zone.
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        return format.format(Date())
    }

    private fun finishActivity() {
        finish()
    }

    override fun onBackPressed() {
        // The counter defaults to 1. The rating dialog appears at 1, 3 or 5; other values are
        // incremented and the screen closes. Example: first back shows the dialog, "later" stores
        // 2, the next back stores 3 and closes, the one after shows it again. Once RATED is true,
        // back just finishes.
        val countMess = getIntPref(
            applicationContext,
            "COUNT_BACK_MESS",
            1
        )
        if (!getBooleanPref(applicationContext, "RATED", false)) {
            if (countMess == 1 || countMess == 3 || countMess == 5) {
                showRatingDialog()
            } else {
                putIntPref(applicationContext, "COUNT_BACK_MESS", countMess + 1)
                finishActivity()
            }
        } else {
            finishActivity()
        }
    }

    private fun showRatingDialog() {
        val rateDialog = RateDialog(this)
        rateDialog.setListener(object : RateDialog.RateDialogListener {
            override fun onRateNow() {
                // Uses the Play in-app review API: only a successful request launches the review,
                // and when that flow completes RATED is stored, the dialog dismissed and the
                // activity finished.
                val manager = ReviewManagerFactory.create(this@NTDViewMyConversationIphoneMessageActivity)
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { request ->
                    if (request.isSuccessful) {
                        val reviewInfo = request.result
                        val flow = manager.launchReviewFlow(
                            this@NTDViewMyConversationIphoneMessageActivity,
                            reviewInfo
                        )

                        flow.addOnCompleteListener {
                            putBooleanPref(
                                this@NTDViewMyConversationIphoneMessageActivity,
                                "RATED",
                                true
                            )
                            rateDialog.dismiss()
                            hideSystemUi(rateDialog)
                            finishActivity()
                        }
                    }
                }
            }

            override fun onRateLater() {
                // Advancing the counter makes the next back press close the screen without the
                // dialog.
                val countMess = getIntPref(
                    applicationContext, "COUNT_BACK_MESS", 1
                )
                putIntPref(
                    applicationContext, "COUNT_BACK_MESS", countMess + 1
                )
                rateDialog.dismiss()
                hideSystemUi(rateDialog)
                finishActivity()
            }

            // Marks RATED without opening the review flow.
            override fun onRated() {
                rateDialog.dismiss()
                hideSystemUi(rateDialog)
                Toast.makeText(
                    this@NTDViewMyConversationIphoneMessageActivity,
                    getString(R.string.thanks_for_rating),
                    Toast.LENGTH_SHORT
                ).show()
                putBooleanPref(
                    this@NTDViewMyConversationIphoneMessageActivity,
                    "RATED",
                    true
                )
                finishActivity()
            }
        })
        // Not cancelable, so it closes only through one of the three callbacks.
        rateDialog.setCancelable(false)
        hideSystemUi(rateDialog)
        rateDialog.show()
    }

    private fun getRepliesFor(celebrityName: String?): MutableList<NTDViewMyConversationAutoActivity.SampleMessage> {
        // Unknown names, including null, fall back to the model set. toMutableList copies the
        // result, so removals from replies leave the source list untouched.
        return when (celebrityName) {
            "Ariana Grande" -> InterviewQuestions.getSingerQuestions(this)
            "Taylor Swift" -> InterviewQuestions.getPopStarQuestions(this)
            "Rose" -> InterviewQuestions.getGroupQuestions(this)
            "Lisa" -> InterviewQuestions.getGroupQuestions(this)
            "Aika" -> InterviewQuestions.getModelQuestions(this)
            "Cinderella" -> InterviewQuestions.getPopStarQuestions(this)
            "Santa Clause" -> InterviewQuestions.getHolidayQuestions(this)
            "Messi" -> InterviewQuestions.getFootballerQuestions(this)
            "Cristiano Ronaldo" -> InterviewQuestions.getStrikerQuestions(this)
            "Batman" -> InterviewQuestions.getVigilanteQuestions(this)
            else -> InterviewQuestions.getModelQuestions(this)
        }.toMutableList()
    }

    private fun hideSystemUi(rateDialog: Dialog) {
        // Hides the navigation bar in sticky immersive mode; applied before show and again after
        // each dismiss.
        rateDialog.window?.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    override fun attachBaseContext(newBase: Context) {
        // This activity's resources come from the context returned by LocaleHelper.wrap.
        super.attachBaseContext(LocaleHelper.wrap(newBase))
    }

}
