/*
 * Runs a chat-style screen for a fake conversation loaded from AppCache, where the user builds
 * text, picture and voice-length messages marked as sent or received and appends them to a list
 * shown by conversationAdapter. onCreate calls initView, initData, customView and initEvent in
 * that order, because customView needs the binding, the cached conversation and the
 * NORMAL_OR_FAMOUS extra that the earlier steps set. Pending input is held in shared fields,
 * photoUri and selectedDuration, which addMessage reads to pick the message type and then resets.
 * In famous mode a celebrity is matched to the conversation, its suggested questions fill a grid
 * whose taps add a question and its answer, and the call buttons queue a VideoModel and start
 * NTDServiceFakeVideoAfter30sService, sometimes after an interstitial ad. Back presses may show a
 * rating dialog before the screen finishes.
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
import android.util.DisplayMetrics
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.NTDViewMyConversationAutoActivity.SampleMessage
import com.calmezo.fake.call.prank.fakechat.service.NTDServiceFakeVideoAfter30sService
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.NetworkStatusHelper
import com.nlbn.ads.util.AdsManager
import app.interview.AdConfig
import app.interview.AdGate
import app.promo.InterstitialAdHolder
import app.promo.BitmapLoader
import app.interview.InterviewQuestions
import app.promo.ToggleCallback
import app.promo.LocaleHelper
import app.promo.StringIntCallback
import app.util.ActivityUtils
import app.util.AppUtils
import com.google.android.play.core.review.ReviewManagerFactory
import model.Celebrity
import rating.dialog.RatingDialog
import callback.ChatCallback
import app.binding.ActivityMyConversationSkypeBinding
import app.binding.VoiceMessDialogBinding
import app.model.VideoModel
import app.cache.AppCache
import model.ChatMessage
import model.Conversation
import com.calmezo.fake.call.prank.fakechat.viewcustom.SeekbarChangeListener
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone

@Suppress("DEPRECATION")
class NTDViewMyConversationSkypeActivity : SkypeConversationActivityBase(), ToggleCallback {

    /**
     * Assigned in initView, so every method that touches a view depends on initView having run
     * first in onCreate.
     */
    private lateinit var binding: ActivityMyConversationSkypeBinding
    lateinit var conversationAdapter: MessageAdapterAmPm

    /**
     * Stays null when AppCache holds no conversation under the key; then the header is left unset
     * and new messages get no avatar.
     */
    private var fakeConversation: Conversation? = null
    /**
     * True while typed text or a picked picture is pending; it decides whether the call button
     * clears input or opens the duration dialog, and whether the like button opens the send panel.
     */
    private var inputActive = false
    /**
     * An empty string means no picture is pending; addMessage attaches a non-empty value to the
     * next message and clears it.
     */
    private  var photoUri = ""
    private lateinit var messages: MutableList<ChatMessage>

    /**
     * -1 means no voice message is pending; otherwise it holds seconds from the duration seek bar,
     * in the range 0 to 90.
     */
    private var selectedDuration = -1

    /**
     * Read from the intent extras in initData; true turns on celebrity matching, the suggestion
     * grid and the call buttons.
     */
    private var normalOrFamous: Boolean = false
    private  lateinit var randomPersonFamous: Celebrity
    /**
     * Suggestions not yet tapped; observeSendFamous removes each entry once it is used.
     */
    private var sampleMessages = mutableListOf<SampleMessage>()

    @get:JvmName("famousAdapterLazy")
    private val famousAdapter by lazy {
        FamousReplyAdapter()
    }

    /**
     * Registered while the activity is constructed, as registerForActivityResult must be called
     * before the activity is started.
     */
    private val photoPicker = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onPhotoPicked(it) }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.wrapContext(base))
    }

    /**
     * Keyboard open and close events from observeKeyboard arrive here and have no effect.
     */
    override fun onToggle(isOpen: Boolean) {

    }

    /**
     * With input pending the call button acts as a cancel that restores the camera area; otherwise
     * it opens the voice message duration dialog.
     */
    private fun onCallButtonClick(view: View) {
        if (inputActive) {
            setInputActive("cancel")
        } else {
            showDurationDialog()
        }
    }

    /**
     * A celebrity matches by the conversation's name, or by its picture when the user edited the
     * name. If several entries match, the last one wins.
     */
    private fun markCurrentPerson() {
        val famousList = InterviewQuestions.getCallListNoAds(this)
        for (famous in famousList) {
            if (famous.name == fakeConversation?.name || famous.avatar == fakeConversation?.avatar) {
                randomPersonFamous = famous
            }
        }
    }

    private fun getFamousAdapter(): FamousReplyAdapter {
        return famousAdapter
    }

    /**
     * Unknown names fall back to getModelQuestions, and two names share getPopStarQuestions;
     * toMutableList gives a list from which observeSendFamous can remove entries.
     */
    private fun getSampleMessagesFor(famousName: String): MutableList<SampleMessage> {
        return when (famousName) {
            "Taylor Swift" -> InterviewQuestions.getPopStarQuestions(this)
            "Ariana Grande" -> InterviewQuestions.getSingerQuestions(this)
            "Cristiano Ronaldo" -> InterviewQuestions.getStrikerQuestions(this)
            "Messi" -> InterviewQuestions.getFootballerQuestions(this)
            "Lisa", "Rose" -> InterviewQuestions.getGroupQuestions(this)
            "Aika" -> InterviewQuestions.getModelQuestions(this)
            "Batman" -> InterviewQuestions.getVigilanteQuestions(this)
            "Cinderella" -> InterviewQuestions.getPopStarQuestions(this)
            "Santa Clause" -> InterviewQuestions.getHolidayQuestions(this)
            else -> InterviewQuestions.getModelQuestions(this)
        }.toMutableList()
    }
    /**
     * Sets immersive and hide-navigation flags on the dialog's decor view, and does nothing when
     * the dialog has no window.
     */
    private fun hideSystemUi(dialog: Dialog) {
        dialog.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    /**
     * Every outcome of the rating dialog dismisses it and finishes the screen; the five-star path
     * first requests the Play in-app review flow and only continues when that request succeeds.
     */
    private fun showRateDialog() {
        val dialog = RatingDialog(this)
        dialog.setOnPressListener(object : RatingDialog.OnPressListener {
            override fun onFiveStars() {
                val manager = ReviewManagerFactory.create(this@NTDViewMyConversationSkypeActivity)
                val task = manager.requestReviewFlow()
                task.addOnCompleteListener { request ->
                    if (request.isSuccessful) {
                        val info = request.result
                        manager.launchReviewFlow(this@NTDViewMyConversationSkypeActivity, info!!)
                            .addOnCompleteListener {
                                // RATED is stored only after the review flow completes, and from
                                // then on onBackPressed closes without prompting.
                                AppUtils.putBooleanPref(
                                    this@NTDViewMyConversationSkypeActivity,
                                    "RATED", true
                                )
                                dialog.dismiss()
                                hideSystemUi(dialog)
                                closeScreen()
                            }
                    }
                }
            }

            override fun onDismiss() {
                // Bumps the back counter so the next back press skips the prompt; for example a
                // stored 1 becomes 2, which onBackPressed treats as a plain close.
                AppUtils.putIntPref(
                    applicationContext,
                    "COUNT_BACK_MESS",
                    AppUtils.getIntPref(
                        applicationContext,
                        "COUNT_BACK_MESS", 1
                    ) + 1
                )
                dialog.dismiss()
                hideSystemUi(dialog)
                closeScreen()
            }

            override fun onRate() {
                dialog.dismiss()
                hideSystemUi(dialog)
                Toast.makeText(this@NTDViewMyConversationSkypeActivity, getString(R.string.thanks_for_rating), Toast.LENGTH_SHORT)
                    .show()
                AppUtils.putBooleanPref(
                    this@NTDViewMyConversationSkypeActivity,
                    "RATED", true
                )
                closeScreen()
            }
        })
        dialog.setCancelable(false)
        hideSystemUi(dialog)
        dialog.show()
    }

    private fun onPhotoPicked(result: ActivityResult) {
        // A cancelled picker or a result without data leaves any pending picture as it was.
        if (result.resultCode != RESULT_OK) return
        val intent = result.data ?: return
        val uri = intent.data
        if (uri != null) {
            // Persists the granted permission so the URI can still be read later, when the message
            // list displays it.
            ActivityUtils.persistUriPermission(this, uri, intent.flags)
            photoUri = uri.toString()
            // Decoding runs on a worker thread so a large image does not block the main thread.
            Thread { loadPickedPhoto(uri) }.start()
        } else {
            Log.d("PhotoPicker", "No media selected")
        }
    }

    private fun loadPickedPhoto(uri: android.net.Uri) {
        // This decode only checks that the URI yields a bitmap; if it does not, nothing is shown,
        // although photoUri is already set.
        val bitmap = BitmapLoader.loadBitmap(this, uri)
        if (bitmap == null) return
        // View changes must run on the main thread, so the preview step is posted to the main
        // looper.
        Handler(Looper.getMainLooper()).post { showPickedPhoto() }
    }

    /**
     * Decodes the picture again on the main thread and sizes the preview from computeImageSize
     * before showing it.
     */
    private fun showPickedPhoto() {
        setInputActive("enter")
        setPictureVisible("show")
        val bitmap = BitmapLoader.loadBitmap(this, Uri.parse(photoUri))
        if (bitmap == null) return
        val size = computeImageSize(bitmap)
        binding.ivPicturePre.layoutParams.width = size[0]
        binding.ivPicturePre.layoutParams.height = size[1]
        binding.ivPicturePre.setImageBitmap(bitmap)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        customView()
        initEvent()
        // Preloads the call interstitial only when none is cached yet, under the same conditions
        // as canShowInterAd except the resume-expiry check.
        if (AdConfig.isLoadInterCallAuto && NetworkStatusHelper.getInstance(this).isConnected && AdGate.isAllowed(this) && AdManager.getInstance().isPremium) {
            if (InterstitialAdHolder.getCallAutoAd() == null) {
                InterstitialAdHolder.loadCallAutoAd(this)
            }
        }
    }

    private fun initView() {
        binding = ActivityMyConversationSkypeBinding.inflate(getLayoutInflater())
        setContentView(binding.getRoot())
        setupWindow()
    }

    /**
     * Gives the screen a white status bar; the translucent flag is cleared and the system-bar flag
     * added so statusBarColor is applied.
     */
    private fun setupWindow() {
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = resources.getColor(R.color.white)
    }

    override fun onResume() {
        observeKeyboard(this)
        // App-resume ads are re-enabled for this screen on each resume, unless CALLING_CALLING,
        // set by launchFakeCall, is true.
        AdsManager.getInstance().enableAppResume(NTDViewMyConversationSkypeActivity::class.java)
        if (AppUtils.getBooleanPref(this, "CALLING_CALLING", false)){
            AdsManager.getInstance().disableAppResume(NTDViewMyConversationSkypeActivity::class.java)
        }
        super.onResume()
    }

    // Treats the keyboard as open once the visible frame shrinks by at least 148dp.
    private fun observeKeyboard(listener: ToggleCallback) {
        binding.getRoot().viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Remembers the last reported state so onToggle fires only when it changes, not on
            // every layout pass.
            private var wasOpened = false
            private val defaultKeyboardHeightDp = 100
            private val estimatedKeyboardDp = defaultKeyboardHeightDp + 48
            private val rect = Rect()

            override fun onGlobalLayout() {
                val displayMetrics: DisplayMetrics = binding.getRoot().resources.displayMetrics
                val estimatedKeyboardHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, estimatedKeyboardDp.toFloat(), displayMetrics
                ).toInt()
                binding.getRoot().getWindowVisibleDisplayFrame(rect)
                // Height lost to the keyboard; for example a 2000 px root with a 1200 px visible
                // frame gives 800, which passes the 148dp threshold of 444 px at density 3.
                val heightDiff = binding.getRoot().rootView.height - (rect.bottom - rect.top)
                val isShown = heightDiff >= estimatedKeyboardHeight
                if (isShown == wasOpened) {
                    Log.i("Keyboard state", "Ignoring global layout change...")
                    return
                }
                wasOpened = isShown
                listener.onToggle(isShown)
            }
        })
    }

    private fun initData() {
        // Messages always start as a new empty list, so nothing sent earlier is restored when the
        // screen opens.
        fakeConversation = AppCache.getConversation("FAKE_CONVERSATION")
        messages = ArrayList()
        val bundle = intent.extras
        if (bundle != null) {
            normalOrFamous = bundle.getBoolean("NORMAL_OR_FAMOUS", false)
        }
    }

    private fun customView() {
        setupConversation()
        if (normalOrFamous) {
            markCurrentPerson()
            setupFamousMode()
        }
    }

    private fun setupConversation() {
        // Celebrity avatars are loaded by Glide from conv.avatar; a user-made conversation's
        // avatar is decoded on a worker thread instead.
        fakeConversation?.let { conv ->
            if (normalOrFamous) {
                Glide.with(this).load(conv.avatar).into(binding.ivAvatar)
            } else {
                Thread{loadAvatarBitmap()}.start()
            }
            binding.tvName.text = conv.name
        }
        // The adapter is given the same list object that appendMessage later grows.
        conversationAdapter.initialize(this, object : ChatCallback {})
        conversationAdapter.setMessages(messages)
        binding.rvMessages.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvMessages.adapter = conversationAdapter
    }

    private fun loadAvatarBitmap() {
        // If decoding fails, the avatar view keeps its layout default.
        val bitmap = BitmapLoader.loadBitmap(this, Uri.parse(fakeConversation?.avatar))
        if (bitmap != null) {
            Handler(Looper.getMainLooper()).post { applyAvatar(bitmap) }
        }
    }

    /**
     * Scales to 480 px wide, keeping the aspect ratio with integer math; for example 1000x800
     * becomes 480x384.
     */
    private fun applyAvatar(bitmap: Bitmap) {
        val width = 480
        val sizeHeight = (bitmap.height * width / bitmap.width)
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, sizeHeight, false)
        binding.ivAvatar.setImageBitmap(scaledBitmap)
    }

    private fun setupFamousMode() {
        // randomPersonFamous must have been assigned by markCurrentPerson before this line,
        // because reading an unassigned lateinit property throws.
        sampleMessages = getSampleMessagesFor(randomPersonFamous.name)
        getFamousAdapter().setItems(sampleMessages)
        // Suggestions are laid out in a vertical three-column staggered grid.
        binding.rvSuggestions.layoutManager = StaggeredGridLayoutManager(3, RecyclerView.VERTICAL)
        binding.rvSuggestions.adapter = getFamousAdapter()
        observeSendFamous()
    }

    private fun observeSendFamous() {
        getFamousAdapter().setSendListener(object : StringIntCallback {
            // Appends the tapped question as sent, then adds as received the answer of every
            // sample with the same question text, so duplicate questions add several answers.
            override fun onResult(message: String, position: Int) {
                addMessage("send", message)
                for (s in sampleMessages) {
                    if (s.question == message) {
                        addMessage("receive", s.answer)
                    }
                }
                // Removes by the adapter position, which relies on the adapter listing
                // sampleMessages in the same order.
                sampleMessages.removeAt(position)
                getFamousAdapter().setItems(sampleMessages)
                // The layout manager and adapter are set again after the list changes, and the
                // grid scrolls back to where the tap happened.
                binding.rvSuggestions.layoutManager = StaggeredGridLayoutManager(3, RecyclerView.VERTICAL)
                binding.rvSuggestions.scrollToPosition(position)
                binding.rvSuggestions.adapter = getFamousAdapter()
            }
        })
    }

    private fun initEvent() {
        binding.btnBack.setOnClickListener { onBackClick() }
        binding.btnAddPhoto.setOnClickListener { onPickPhotoClick() }
        binding.ivDelPicPre.setOnClickListener { onDeletePicClick() }
        binding.btnCall.setOnClickListener { onCallButtonClick(it) }
        binding.ivLike.setOnClickListener { onPlusClick() }
        binding.vTypeSend.setOnClickListener { onHideTypeClick() }
        binding.btnSendCall.setOnClickListener { onSendFakeCall() }
        binding.btnReceiveCall.setOnClickListener { onReceiveFakeCall() }
        binding.etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Any non-empty text marks input as active; clearing the field cancels it and hides
            // the keyboard.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                setInputActive(if (s.toString() != "") "enter" else "cancel")
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.btnIllustrative.setOnClickListener { onIllustrativeClick() }
        binding.btnSendText.setOnClickListener { onSendClick() }
    }

    private fun onPlusClick() {
        // The send and receive panel opens only while input is pending, and its two buttons get
        // their click listeners each time it is toggled.
        if (inputActive) {
            val visible = binding.cvTypeSend.visibility == View.VISIBLE
            setTypeSendVisible(if (visible) "hide" else "show")
            binding.btnSendPanel.setOnClickListener { onSendFromPanel() }
            binding.btnReceivePanel.setOnClickListener { onReceiveFromPanel() }
        }
    }

    private fun onSendFromPanel() {
        // The current text, plus any pending picture, is added as a sent message before the panel
        // closes.
        addMessage("send", binding.etMessage.text.toString())
        setTypeSendVisible("hide")
    }

    private fun onReceiveFromPanel() {
        addMessage("receive", binding.etMessage.text.toString())
        setTypeSendVisible("hide")
    }

    private fun onHideTypeClick() {
        setTypeSendVisible("hide")
    }

    /**
     * Outside famous mode the call buttons only show a toast; in famous mode the call is queued
     * either after the interstitial closes or right away.
     */
    private fun onSendFakeCall() {
        if (normalOrFamous) {
            if (canShowInterAd()) {
                InterstitialAdHolder.showCallAutoAd(this) {
                    launchFakeCall()
                }
            } else {
                launchFakeCall()
            }
        } else {
            ActivityUtils.showToast(
                this, getString(R.string.this_function_is_available),
                Gravity.CENTER
            )
        }
    }

    /**
     * Does the same as onSendFakeCall: both buttons queue the same kind of call.
     */
    private fun onReceiveFakeCall() {
        if (normalOrFamous) {
            if (canShowInterAd()) {
                InterstitialAdHolder.showCallAutoAd(this) {
                    launchFakeCall()
                }
            } else {
                launchFakeCall()
            }
        } else {
            ActivityUtils.showToast(
                this, getString(R.string.this_function_is_available),
                Gravity.CENTER
            )
        }
    }

    private fun onIllustrativeClick() {
        Toast.makeText(
            this, getString(R.string.this_function_is_intended_for_illustrative),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Forwards to the illustrative button, so the send button shows the same toast and adds no
     * message.
     */
    private fun onSendClick() {
        binding.btnIllustrative.performClick()
    }

    /**
     * Appends to the cached list instead of replacing it, dropping null entries; CALLING_CALLING
     * is set before the service starts so onResume keeps app-resume ads off.
     */
    private fun launchFakeCall() {
        val item = buildFakeVideoItem()
        val list = AppCache.getVideoList("LIST_FAKE_VIDEO").filterNotNull().toMutableList()
        list.add(item)
        AppCache.putVideoList("LIST_FAKE_VIDEO", list)
        AppUtils.putBooleanPref(this, "CALLING_CALLING", true)
        startFakeVideoService()
    }

    private fun startFakeVideoService() {
        // Does nothing while the service reports itself running; on API 29 and above it is started
        // as a foreground service.
        if (!NTDServiceFakeVideoAfter30sService.isRunning()) {
            val intent = Intent(this, NTDServiceFakeVideoAfter30sService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForegroundService(intent)
            } else {
                startService(intent)
            }
        }
    }

    private fun buildFakeVideoItem(): VideoModel {
        return VideoModel().apply {
            type = 0
            // The call is scheduled one second after now; null celebrity fields are stored as
            // empty strings.
            timeSchedule = System.currentTimeMillis() + 1000
            name = randomPersonFamous.name ?: ""
            uriVideo = randomPersonFamous.video ?: ""
            uriImage = randomPersonFamous.avatar ?: ""
        }
    }

    /**
     * All five conditions must hold; the last one is decided by AppUtils.isResumeExpired.
     */
    private fun canShowInterAd(): Boolean {
        return AdConfig.isLoadInterCallAuto && NetworkStatusHelper.getInstance(this).isConnected
                && AdGate.isAllowed(this) && AdManager.getInstance().isPremium
                && AppUtils.isResumeExpired(this)
    }

    private fun closeScreen() {
        finish()
    }

    /**
     * A pending duration takes priority: the message is then a voice message and the typed text
     * and picture are not attached, though photoUri is still cleared afterwards.
     */
    private fun addMessage(sender: String, text: String) {
        val message = ChatMessage().apply {
            fakeConversation?.let { avatar = it.avatar }
            when {
                selectedDuration != -1 -> duration = selectedDuration
                else -> {
                    if (photoUri != "") {
                        image = photoUri
                        setPictureVisible("hide")
                    }
                    this.text = text
                }
            }
            // The type follows the fields that were set; for example with duration -1, text "hi"
            // and a pending picture the result is TYPE_MESSAGE_TEXT_IMAGE.
            type = (
                when {
                    duration != -1 -> "TYPE_MESSAGE_VOICE"
                    this.text != "" && image != "" -> "TYPE_MESSAGE_TEXT_IMAGE"
                    this.text != "" -> "TYPE_MESSAGE_TEXT"
                    image != "" -> "TYPE_MESSAGE_IMAGE"
                    else -> ""
                }
            )
            // 0 marks a sent message, and any other sender value maps to 1, a received one.
            this.sender = if (sender == "send") 0 else 1
        }
        appendMessage(message)
        // Resets every pending input after appending, so the next message starts empty.
        binding.etMessage.setText("")
        photoUri = ""
        selectedDuration = -1
    }

    private fun showDurationDialog() {
        val dateFormat = SimpleDateFormat("mm:ss", Locale.getDefault())
        // Seconds are formatted as a time of 1 January 1970 in UTC, so no zone offset shifts the minutes.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val dialogBinding =
            VoiceMessDialogBinding.inflate(LayoutInflater.from(this), null, false)
        // The duration runs from 0 to 90 seconds and starts at 15, shown as 00:15; progress 75 is
        // shown as 01:15.
        dialogBinding.sbDuration.setMax(90)
        dialogBinding.sbDuration.setProgress(15)
        dialogBinding.sbDuration.setOnSeekbarResult(object : SeekbarChangeListener {
            override fun onStartTracking(view: View, progress: Int) {}
            override fun onProgressChanged(view: View, progress: Int) {
                dialogBinding.tvDuration.text = dateFormat.format(progress * 1000L)
            }

            override fun onStopTracking(view: View) {}
        })
        dialogBinding.tvDuration.text = dateFormat.format((15 * 1000).toLong())
        val dialog = AlertDialog.Builder(this, R.style.SheetDialog).create()
        dialog.setView(dialogBinding.getRoot())
        dialog.setCancelable(true)
        dialog.show()
        // Size is set after show(), both as percentages of screen width; on a 1080 px wide screen
        // this gives 983 by 741 px.
        dialogBinding.getRoot().getLayoutParams().width =
            (resources.displayMetrics.widthPixels / 100f * 91.11f).toInt()
        dialogBinding.getRoot().getLayoutParams().height =
            (resources.displayMetrics.widthPixels / 100f * 68.66f).toInt()
        dialogBinding.loSend.setOnClickListener { onDurationSend(dialogBinding, dialog) }

        dialogBinding.loReceive.setOnClickListener { onDurationReceive(dialogBinding, dialog) }

        dialogBinding.ivClose.setOnClickListener { dialog.cancel() }
    }

    private fun onDurationSend(
        dialogBinding: VoiceMessDialogBinding,
        dialog: AlertDialog
    ) {
        // The duration is stored before addMessage runs, so the message becomes a voice message.
        selectedDuration = dialogBinding.sbDuration.getProgress()
        dialog.cancel()
        addMessage("send", binding.etMessage.text.toString())
    }

    private fun onDurationReceive(
        dialogBinding: VoiceMessDialogBinding,
        dialog: AlertDialog
    ) {
        selectedDuration = dialogBinding.sbDuration.getProgress()
        dialog.cancel()
        addMessage("receive", binding.etMessage.text.toString())
    }

    /**
     * Only "enter" and "cancel" are handled; any other string changes nothing.
     */
    private fun setInputActive(str: String) {
        if (str == "enter") {
            AppUtils.showView(binding.ivLike)
            AppUtils.hideView(binding.loCamera)
            inputActive = true
        } else if (str == "cancel") {
            AppUtils.hideView(binding.ivLike)
            AppUtils.showView(binding.loCamera)
            inputActive = false
            AppUtils.hideKeyboard(this)
        }
    }

    /**
     * Only "show" and "hide" are handled; any other string changes nothing.
     */
    private fun setPictureVisible(str: String) {
        if (str == "show") {
            AppUtils.showView(binding.cvPicture)
            AppUtils.showView(binding.ivDelPicPre)
        } else if (str == "hide") {
            AppUtils.hideView(binding.cvPicture)
            AppUtils.hideView(binding.ivDelPicPre)
        }
    }

    /**
     * Hiding the panel also hides the keyboard; strings other than "hide" and "show" change
     * nothing.
     */
    private fun setTypeSendVisible(str: String) {
        if (str == "hide") {
            AppUtils.hideView(binding.vTypeSend)
            AppUtils.hideView(binding.cvTypeSend)
            AppUtils.hideKeyboard(this)
        } else if (str == "show") {
            AppUtils.showView(binding.vTypeSend)
            AppUtils.showView(binding.cvTypeSend)
        }
    }

    // Landscape images take 55% of the screen width, portrait ones 34%.
    private fun computeImageSize(bitmap: Bitmap): IntArray {
        // Example for a 1080 px wide screen: a 2000x1000 landscape picture becomes 594x297, and a
        // 1000x2000 portrait one becomes 367x734.
        return if (bitmap.width > bitmap.height) {
            val newWidth = (resources.displayMetrics.widthPixels * 55.0f / 100f).toFloat()
            val newHeight = newWidth * bitmap.height / bitmap.width
            val lb = Bitmap.createScaledBitmap(
                bitmap,
                newWidth.toInt(),
                newHeight.toInt(), false
            )
            // Only the scaled bitmap's dimensions are returned; the bitmap itself is not kept.
            intArrayOf(lb.width, lb.height)
        } else {
            val newWidth = (resources.displayMetrics.widthPixels * 34 / 100f).toFloat()
            val newHeight = newWidth * bitmap.height / bitmap.width
            val lb = Bitmap.createScaledBitmap(
                bitmap,
                newWidth.toInt(),
                newHeight.toInt(), false
            )
            intArrayOf(lb.width, lb.height)
        }
    }

    private fun onPickPhotoClick() {
        // Turns off the app-resume ad for this screen so returning from the picker shows none;
        // onResume turns it back on.
        AdsManager.getInstance().disableAppResume(this.javaClass)
        photoPicker.launch(ActivityUtils.createOpenDocumentIntent(arrayOf("image/*"), false))
    }

    private fun onDeletePicClick() {
        setPictureVisible("hide")
        photoUri = ""
        // Input is cancelled only when the text field is also empty, so typed text stays active.
        if (binding.etMessage.text.toString() == "") {
            setInputActive("cancel")
        }
    }

    private fun onBackClick() {
        onBackPressed()
    }

    private fun appendMessage(msg: ChatMessage) {
        // Clears the isLast flag on the previous tail before adding, then passes the whole list to
        // the adapter and scrolls to the newest message.
        if (messages.isNotEmpty()) messages[messages.size - 1].isLast = false
        messages.add(msg)
        conversationAdapter.setMessages(messages)
        binding.rvMessages.scrollToPosition(messages.size - 1)
    }

    // Until the app is rated, the rating prompt appears on the 1st, 3rd and 5th back press.
    override fun onBackPressed() {
        // The count defaults to 1, so the first back press after install shows the prompt.
        val countBack = AppUtils.getIntPref(
            applicationContext, "COUNT_BACK_MESS", 1
        )
        if (!AppUtils.getBooleanPref(
                applicationContext, "RATED", false
            )
        ) {
            // Trace: at 1 the dialog shows and dismissing it stores 2; at 2 the press stores 3 and
            // closes; at 3 the dialog shows again, and from 6 on every press simply closes.
            if (countBack == 1 || countBack == 3 || countBack == 5) {
                showRateDialog()
            } else {
                AppUtils.putIntPref(
                    applicationContext,
                    "COUNT_BACK_MESS", countBack + 1
                )
                closeScreen()
            }
        } else {
            closeScreen()
        }
    }
}
