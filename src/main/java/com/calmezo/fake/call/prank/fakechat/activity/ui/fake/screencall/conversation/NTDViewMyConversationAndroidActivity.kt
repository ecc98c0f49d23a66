/*
 * Runs a chat screen where the user builds a staged conversation, adding typed text, a picked
 * picture or a voice message of chosen length as sent or received bubbles. onCreate reads the
 * conversation header from AppCache, reads the NORMAL_OR_FAMOUS extra, and in famous mode matches
 * a celebrity that supplies tappable question chips. Pending input lives in photoUri, sendDelay
 * and micActive; addMessage consumes and resets them after appending to lstMessage. In famous mode
 * the call button queues a fake video and starts a service, sometimes after an interstitial. Back
 * presses count in preferences to decide when a rating dialog appears.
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
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.NTDViewMyConversationAutoActivity.SampleMessage
import com.calmezo.fake.call.prank.fakechat.service.NTDServiceFakeVideoAfter30sService
import com.google.android.play.core.review.ReviewManagerFactory

import app.util.ActivityUtils
import app.util.AppUtils
import app.interview.AdConfig
import app.interview.AdGate
import app.promo.InterstitialAdHolder
import app.promo.BitmapLoader
import app.interview.InterviewQuestions
import app.promo.ToggleCallback as KeyboardListener
import app.promo.LocaleHelper
import app.promo.StringIntCallback as OnMessageSendListener

import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.NetworkStatusHelper
import com.nlbn.ads.util.AdsManager

import rating.dialog.RatingDialog as RateDialog
import callback.ChatCallback as ConversationListener
import com.calmezo.fake.call.prank.fakechat.viewcustom.SeekbarChangeListener
import model.Celebrity
import model.ChatMessage
import model.Conversation as FakeConversation
import app.model.VideoModel as FakeVideoItem
import app.cache.AppCache
import app.binding.ActivityMyConversationAndroidBinding as ActivityConversationBinding
import app.binding.VoiceMessDialogBinding as DialogDelayBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Implements KeyboardListener so it can pass itself to addKeyboardListener; its onToggle does
 * nothing, so keyboard changes are detected but cause no action here.
 */
class NTDViewMyConversationAndroidActivity : AppCompatActivity(), KeyboardListener {

    private lateinit var binding: ActivityConversationBinding
    /**
     * Read once in onCreate; when null, the header stays unset and new messages get no avatar.
     */
    private var fakeConversation : FakeConversation? = null
    /**
     * An empty string means no picture is pending. The picker sets it, and both the delete button
     * and addMessage clear it.
     */
    private var photoUri: String = ""
    /**
     * -1 means the next message is not a voice message. Otherwise it holds the seconds picked in
     * the delay dialog, and the next addMessage consumes it.
     */
    private var sendDelay: Int = -1
    /**
     * True while text or a picture is pending. The mic and send buttons use it to choose between
     * the delay dialog and the sent/received chooser.
     */
    private var micActive: Boolean = false
    /**
     * The same list instance is resubmitted to the adapter after every append.
     */
    private lateinit var lstMessage : MutableList<ChatMessage>
    lateinit var conversationAdapter: ConversationAdapter3
    private var famousMode: Boolean = false
    /**
     * Read only in famous mode, after loadFamousPerson has assigned it; it stays unassigned when
     * no celebrity matches.
     */
    private lateinit var randomPersonFamous: Celebrity
    /**
     * The question chips still available; each tapped chip is removed from this list.
     */
    private var famousMessages: MutableList<SampleMessage> = mutableListOf()
    /**
     * Lazy, so the adapter is created only when famous mode first touches famousAdapter.
     */
    private val adapterLazy = lazy { FamousReplyAdapter() }

    private val famousAdapter: FamousReplyAdapter
        get() = adapterLazy.value

    /**
     * Maps a celebrity name to a question set. Several names share a set: "Lisa" and "Rose" both
     * get group questions. A null or unknown name falls back to model questions. toMutableList
     * returns a new list, so the chip handler can remove entries from it.
     */
    private fun getMessagesForPerson(name: String?): MutableList<SampleMessage> {
        return when (name) {
            "Santa Clause" -> {
                InterviewQuestions.getHolidayQuestions(this)
            }
            "Cinderella" -> {
                InterviewQuestions.getPopStarQuestions(this)
            }
            "Taylor Swift" -> {
                InterviewQuestions.getPopStarQuestions(this)
            }
            "Ariana Grande" -> {
                InterviewQuestions.getSingerQuestions(this)
            }
            "Aika" -> {
                InterviewQuestions.getModelQuestions(this)
            }
            "Lisa" -> {
                InterviewQuestions.getGroupQuestions(this)
            }
            "Rose" -> {
                InterviewQuestions.getGroupQuestions(this)
            }
            "Messi" -> {
                InterviewQuestions.getFootballerQuestions(this)
            }
            "Batman" -> {
                InterviewQuestions.getVigilanteQuestions(this)
            }
            "Cristiano Ronaldo" -> {
                InterviewQuestions.getStrikerQuestions(this)
            }
            else -> { InterviewQuestions.getModelQuestions(this)
            }
        }.toMutableList()
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. Only a RESULT_OK result carrying a Uri is used; a cancel
     * or a null intent is ignored.
     */
    private val photoPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                val dataUri = intent.data
                if (dataUri != null) {
                    // Keeps read access to the document Uri beyond this session, because the Uri
                    // string is stored in messages.
                    ActivityUtils.persistUriPermission(this, dataUri, intent.flags)
                    photoUri = dataUri.toString()
                    Thread {
                        // Decoding runs on a background thread, and the UI update is posted back
                        // to the main looper.
                        val bitmap = BitmapLoader.load(this, dataUri)
                        bitmap?.let {
                            Handler(Looper.getMainLooper()).post {
                                val thumb = it
                                val scale = 480
                                // Scales to 480 px wide and keeps the aspect ratio; multiplication
                                // comes before the integer division. For example, 1920x1080 gives
                                // 1080*480/1920 = 270, so the preview is 480x270.
                                binding.ivPhotoPreview.setImageBitmap(Bitmap.createScaledBitmap(thumb, scale, thumb.height * scale / thumb.width, false))
                                // Switches to send mode, so a picture can be sent with no text.
                                updateMicState("enter")
                                updatePictureVisibility("show")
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
     * Sets immersive-sticky and hide-navigation flags on the dialog's own window decor. It does
     * nothing if the dialog has no window.
     */
    private fun hideSystemUi(dialog: Dialog) {
        val decorView = dialog.window?.decorView
        decorView?.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                )
    }

    /**
     * Every outcome ends by finishing the activity. Rating sets RATED so the dialog never returns,
     * while "later" advances COUNT_BACK_MESS past the current trigger value.
     */
    private fun showRatingDialog() {
        val rateDialog = RateDialog(this)
        rateDialog.setListener(object : RateDialog.RateDialogListener {
            override fun onRateClick() {
                val reviewManager = ReviewManagerFactory.create(this@NTDViewMyConversationAndroidActivity)
                // The review flow is launched only when the request succeeds. Completion of the
                // flow, whatever its result, marks RATED and finishes.
                reviewManager.requestReviewFlow().addOnCompleteListener { request ->
                    if (request.isSuccessful) {
                        reviewManager.launchReviewFlow(this@NTDViewMyConversationAndroidActivity, request.result).addOnCompleteListener {
                            AppUtils.putBooleanPref(this@NTDViewMyConversationAndroidActivity, "RATED", true)
                            rateDialog.dismiss()
                            hideSystemUi(rateDialog)
                            finishActivity()
                        }
                    }
                }
            }

            override fun onRated() {
                rateDialog.dismiss()
                hideSystemUi(rateDialog)
                Toast.makeText(
                    this@NTDViewMyConversationAndroidActivity,
                    getString(R.string.thanks_for_rating),
                    Toast.LENGTH_SHORT
                ).show()
                AppUtils.putBooleanPref(this@NTDViewMyConversationAndroidActivity, "RATED", true)
                finishActivity()
            }

            override fun onLaterClick() {
                // Default 1 matches the value onBackPressed assumes on first use.
                val countBackMess = AppUtils.getIntPref(applicationContext, "COUNT_BACK_MESS", 1)
                AppUtils.putIntPref(applicationContext, "COUNT_BACK_MESS", countBackMess + 1)
                rateDialog.dismiss()
                hideSystemUi(rateDialog)
                finishActivity()
            }
        })
        // Not cancelable, so the user has to pick one of the listener's buttons.
        rateDialog.setCancelable(false)
        hideSystemUi(rateDialog)
        rateDialog.show()
    }

    /**
     * The dialog appears only when COUNT_BACK_MESS is 1, 3 or 5 and RATED is false. Trace for a
     * user who always taps "later": 1 shows the dialog and stores 2; 2 stores 3 and finishes; 3
     * shows it and stores 4; 4 stores 5; 5 shows it and stores 6. From then on each back press
     * only increments the count and finishes.
     */
    override fun onBackPressed() {
        val countBackMess = AppUtils.getIntPref(applicationContext, "COUNT_BACK_MESS", 1)

        if (!AppUtils.getBooleanPref(applicationContext, "RATED", false)) {
            if (countBackMess == 1 || countBackMess == 3 || countBackMess == 5) {
                showRatingDialog()
            } else {
                AppUtils.putIntPref(applicationContext, "COUNT_BACK_MESS", countBackMess + 1)
                finishActivity()
            }
        } else {
            finishActivity()
        }
    }


    /**
     * Order matters here. The binding must exist before any view access, and fakeConversation must
     * be loaded before initConversation. loadFamousPerson must assign randomPersonFamous before
     * setupFamousConversation reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityConversationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupStatusBar()
        fakeConversation = AppCache.getConversation("FAKE_CONVERSATION")
        lstMessage = mutableListOf()
        val extras = intent.extras
        if (extras != null) {
            // Missing extras or key leave famous mode off.
            famousMode = extras.getBoolean("NORMAL_OR_FAMOUS", false)
        }
        initConversation()
        setupClickListeners()
        if (famousMode) {
            loadFamousPerson()
            setupFamousConversation()
        }
        // Preloads the call interstitial only when the config flag is set, the network is
        // connected, AdGate allows it, isPremium is true and no ad is already held.
        if (AdConfig.isLoadInterCallAuto) {
            if (NetworkStatusHelper.getInstance(this@NTDViewMyConversationAndroidActivity).isConnected) {
                if (AdGate.isAllowed(this@NTDViewMyConversationAndroidActivity)) {
                    if (AdManager.getInstance().isPremium) {
                        if (InterstitialAdHolder.getCallAutoAd() == null) {
                            InterstitialAdHolder.loadCallAutoAd(this)
                        }
                    }
                }
            }
        }
    }

    private fun loadFamousPerson() {
        // With a null fakeConversation both comparisons are against null, so only entries whose
        // name or avatar is null can match.
        val famousPerson = InterviewQuestions.getCallListNoAdsAlt(this)
        for (it in famousPerson) {
            // Matched by name, or by picture when the name was edited; the last match wins.
            if (it.name == fakeConversation?.name || it.avatar == fakeConversation?.avatar) {
                randomPersonFamous = it
            }
        }
    }

    /**
     * Wraps the base context through LocaleHelper before the activity uses it, so resources and
     * strings resolve against the wrapped context.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.wrapContext(base))
    }

    override fun onToggle(isShow: Boolean) {}

    /**
     * Drawing system bar backgrounds and clearing the translucent flag are both needed for
     * statusBarColor to take effect.
     */
    private fun setupStatusBar() {
        val window: Window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = resources.getColor(R.color.color_FF2F80ED)
    }

    /**
     * Infers the keyboard from layout changes. It compares the root view's height with the visible
     * window frame and reports to the given listener only when the shown/hidden state flips.
     * Example at density 2.75: 148dp is 407 px, so a 2400 px root with a 1500 px visible frame
     * gives 900 ≥ 407, which counts as shown.
     */
    private fun addKeyboardListener(activityRootView: KeyboardListener) {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // One Rect, refilled on every layout pass.
            private val r = Rect()
            // Last reported state; it starts false, so the first pass with the keyboard hidden
            // reports nothing.
            private var isKeyboardShowing = false

            override fun onGlobalLayout() {
                // The keyboard counts as shown once the visible frame shrinks by at least 148dp
                val minKeyboardHeightDp = 100
                val extraHeightDp = 48
                val sizeInPixels = minKeyboardHeightDp + extraHeightDp
                val convertedValue = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    sizeInPixels.toFloat(),
                    binding.root.resources.displayMetrics
                ).toInt()
                binding.root.getWindowVisibleDisplayFrame(r)
                val mView = binding.root.rootView
                val keyboardHeight = mView.height - r.height()
                val isShowing = keyboardHeight >= convertedValue
                if (isShowing == isKeyboardShowing) {
                    Log.i("Keyboard state", "Ignoring global layout change...")
                    return
                }
                isKeyboardShowing = isShowing
                activityRootView.onToggle(isShowing)
            }
        })
    }

    /**
     * Fills the header and sets up the message list. In famous mode the avatar field is loaded by
     * Glide as a URL. Otherwise it is parsed as a content Uri and decoded on a background thread,
     * then scaled to 480 px wide like the picture preview.
     */
    private fun initConversation() {
        fakeConversation?.let {
            if (famousMode) {
                Glide.with(this@NTDViewMyConversationAndroidActivity).load(it.avatarUrl)
                    .into(binding.ivAvatar)
            } else {
                Thread {
                    val bitmap = BitmapLoader.load(this, Uri.parse(fakeConversation?.avatarUrl) )
                    bitmap?.let {
                        Handler(Looper.getMainLooper()).post {
                            val thumb = it
                            val scale = 480
                            binding.ivAvatar.setImageBitmap(Bitmap.createScaledBitmap(thumb, scale, thumb.height * scale / thumb.width, false))
                        }
                    }
                }.start()
            }
            binding.tvName.text = it.name
            binding.tvStatus.text = it.status
        }

        conversationAdapter = ConversationAdapter3()
        // Registered with an empty listener object.
        conversationAdapter.setConversationListener(this, object : ConversationListener {
        })
        conversationAdapter.submitList(lstMessage)

        // Vertical and not reversed, so the newest message sits at the bottom and appendMessage
        // scrolls there.
        binding.rvMessages.layoutManager = LinearLayoutManager(this@NTDViewMyConversationAndroidActivity, RecyclerView.VERTICAL, false)
        binding.rvMessages.adapter = conversationAdapter
    }

    /**
     * Handles a chip tap. The question is posted as sent, then every entry whose question text
     * equals it posts its answer as received, so duplicate questions give several answers. A
     * pending picture attaches to the question only, because addMessage clears photoUri before the
     * answer is built.
     */
    private fun setupMessageListener() {
        famousAdapter.setMessageSendListener(object : OnMessageSendListener {
            override fun onResult(message: String, position: Int) {
                addMessage("send", message)
                for (item in famousMessages) {
                    if (item.question == message) {
                        addMessage("receive", item.answer)
                    }
                }
                // position is used as an index into famousMessages, so the adapter must show this
                // list in the same order.
                famousMessages.removeAt(position)
                famousAdapter.submitList(famousMessages)
                // The layout manager and adapter are re-set after the resubmit, and the list
                // scrolls back to the removed chip's slot.
                binding.rvFamous.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
                binding.rvFamous.scrollToPosition(position)
                binding.rvFamous.adapter = famousAdapter
            }
        })
    }

    /**
     * Loads the questions for the matched celebrity into a three-column staggered grid and wires
     * the chip handler.
     */
    private fun setupFamousConversation() {
        famousMessages = getMessagesForPerson(randomPersonFamous.name)
        famousAdapter.submitList(famousMessages)
        binding.rvFamous.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding.rvFamous.adapter = famousAdapter
        setupMessageListener()
    }

    /**
     * Every condition must hold, checked left to right with short-circuiting. Unlike the preload
     * in onCreate, it also requires AppUtils.isResumeExpired.
     */
    private fun isAdReady(): Boolean =
        AdConfig.isLoadInterCallAuto &&
                NetworkStatusHelper.getInstance(this).isConnected &&
                AdGate.isAllowed(this) &&
                AdManager.getInstance().isPremium &&
                AppUtils.isResumeExpired(this)

    private fun setupClickListeners() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.ivPickImage.setOnClickListener {
            // Turns off the app-resume behaviour for this class before leaving for the picker;
            // onResume turns it on again.
            AdsManager.getInstance().disableAppResume(NTDViewMyConversationAndroidActivity::class.java)
            photoPickerLauncher.launch(ActivityUtils.createOpenDocumentIntent(arrayOf("image/*"), false))
        }

        binding.ivGallery.setOnClickListener {
            AdsManager.getInstance().disableAppResume(NTDViewMyConversationAndroidActivity::class.java)
            photoPickerLauncher.launch(ActivityUtils.createOpenDocumentIntent(arrayOf("image/*"), false))
        }

        binding.ivMicAndroid.setOnClickListener {
            // Pressing it in send mode leaves send mode; otherwise it opens the voice delay
            // dialog.
            if (micActive) updateMicState("cancel") else showDelayDialog()
        }

        // In send mode it toggles the sent/received chooser; outside send mode it only shows a
        // "Like" toast. Each tap replaces both Yes-button handlers, so only the latest pair is
        // active.
        binding.ivSent.setOnClickListener {
            if (micActive) {
                updateTypeSendVisibility(
                    if (binding.cvTypeSend.visibility == View.VISIBLE) "hide" else "show"
                )
                binding.btnSendTypeYes.setOnClickListener {
                    addMessage("send", binding.etMessage.text.toString())
                    updateTypeSendVisibility("hide")
                }
                binding.btnReceiveTypeYes.setOnClickListener {
                    addMessage("receive", binding.etMessage.text.toString())
                    updateTypeSendVisibility("hide")
                }
            } else {
                ActivityUtils.showToast(
                    this,
                    "Like",
                    Gravity.CENTER
                )
            }
        }

        binding.vTypeSend.setOnClickListener {
            updateTypeSendVisibility("hide")
        }

        binding.ivCall.setOnClickListener {
            // The fake call is available only in famous mode; startFakeVideo runs either as the
            // ad's callback or directly.
            if (famousMode) {
                if (isAdReady()) {
                    InterstitialAdHolder.showCallAutoAd(
                        this
                    ) { startFakeVideo() }
                } else {
                    startFakeVideo()
                }
            } else {
                ActivityUtils.showToast(
                    this,
                    getString(R.string.this_function_is_available),
                    Gravity.CENTER
                )
            }
        }

        binding.ivVideo.setOnClickListener {
            ActivityUtils.showToast(this, getString(R.string.this_function_is_available), Gravity.CENTER)
        }

        binding.ivIllustrative.setOnClickListener {
            Toast.makeText(this, getString(R.string.this_function_is_intended_for_illustrative), Toast.LENGTH_SHORT).show()
        }

        binding.btnSend.setOnClickListener {
            // Delegates to ivIllustrative, so both show the same toast.
            binding.ivIllustrative.performClick()
        }

        binding.ivDelPicPre.setOnClickListener {
            updatePictureVisibility("hide")
            photoUri = ""
            // Send mode ends only if no text remains; with text still typed, the send button
            // stays.
            if (binding.etMessage.text.toString() == "") updateMicState("cancel")
        }

        binding.etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Any non-empty text enters send mode and empty text cancels it, even when a picture
            // is still pending.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = updateMicState(if (s.toString() != "") "enter" else "cancel")
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Builds the message from the pending state. A set sendDelay wins: text and image are left
     * unset and the message becomes a voice message of that many seconds. Otherwise the photo and
     * text are used, and the type follows the order of the checks, treating -1 and empty strings
     * as unset. "hi" with a photo gives TYPE_MESSAGE_TEXT_IMAGE, a photo alone gives
     * TYPE_MESSAGE_IMAGE, and nothing at all gives an empty type.
     */
    private fun addMessage(type: String, message: String) {
        val messageObject = ChatMessage().apply {
            fakeConversation?.let { avatar = it.avatarUrl }
            if (sendDelay != -1) {
                voiceDuration = sendDelay
            } else {
                if (photoUri != "") {
                    image = photoUri
                    updatePictureVisibility("hide")
                }
                text = message
            }
            this.type = when {
                voiceDuration != -1 -> "TYPE_MESSAGE_VOICE"
                text != "" && image != "" -> "TYPE_MESSAGE_TEXT_IMAGE"
                text != "" -> "TYPE_MESSAGE_TEXT"
                image != "" -> "TYPE_MESSAGE_IMAGE"
                else -> ""
            }
            // Inside apply, the bare type is the function parameter and this.type is the message
            // field. "send" maps to direction 0, and anything else maps to 1.
            this.direction = if (type == "send") 0 else 1
        }

        appendMessage(messageObject)

        // Clearing the pending input after the append lets the next message start clean; the empty
        // text also triggers the watcher's cancel path.
        binding.etMessage.setText("")
        photoUri = ""
        sendDelay = -1
    }

    /**
     * "enter" swaps the mic for the send icon only if the mic is showing. "cancel" restores the
     * mic, hides send only when the text is empty, and hides the keyboard. Any other string is
     * ignored.
     */
    private fun updateMicState(state: String) {
        when (state) {
            "enter" -> {
                if (binding.ivMicAndroid.visibility == View.VISIBLE) {
                    binding.ivMicAndroid.visibility = View.GONE
                    AppUtils.showView(binding.ivSent)
                    binding.ivSent.setImageResource(R.drawable.ic_send_android)
                }
                micActive = true
            }

            "cancel" -> {
                if (binding.ivMicAndroid.visibility != View.VISIBLE) {
                    binding.ivMicAndroid.visibility = View.VISIBLE
                    binding.ivMicAndroid.setImageResource(R.drawable.ic_micro_android)
                    if (binding.etMessage.text.toString() == "") AppUtils.hideView(binding.ivSent)
                    binding.ivSent.setImageResource(R.drawable.ic_send_android)
                }
                micActive = false
                AppUtils.hideKeyboard(this)
            }
        }
    }

    /**
     * Shows or hides the preview card together with its delete button; unknown strings do nothing.
     */
    private fun updatePictureVisibility(visibility: String) {
        when (visibility) {
            "show" -> {
                AppUtils.showView(binding.cvPicture)
                AppUtils.showView(binding.ivDelPicPre)
            }
            "hide" -> {
                AppUtils.hideView(binding.cvPicture)
                AppUtils.hideView(binding.ivDelPicPre)
            }
        }
    }

    /**
     * Hiding also closes the keyboard. vTypeSend is the backdrop whose tap hides the chooser.
     */
    private fun updateTypeSendVisibility(visibility: String) {
        when (visibility) {
            "hide" -> {
                AppUtils.hideView(binding.vTypeSend)
                AppUtils.hideView(binding.cvTypeSend)
                AppUtils.hideKeyboard(this)
            }
            "show" -> {
                AppUtils.showView(binding.vTypeSend)
                AppUtils.showView(binding.cvTypeSend)
            }
        }
    }
    
    /**
     * Opens the voice-length dialog, with a seekbar from 0 to 90 seconds that starts at 15. The
     * label is mm:ss, so 75 reads 01:15. Both buttons set sendDelay before calling addMessage, so
     * the message becomes a voice message.
     */
    private fun showDelayDialog() {
        val delayDialog = AlertDialog.Builder(this@NTDViewMyConversationAndroidActivity, R.style.SheetDialog).create()
        val delayDialogBinding = DialogDelayBinding.inflate(LayoutInflater.from(this@NTDViewMyConversationAndroidActivity), null, false)
        val sdf = SimpleDateFormat("mm:ss", Locale.getDefault())
        // Seconds are formatted as a time of 1 January 1970 in UTC, so no zone offset shifts the minutes.
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        
        delayDialogBinding.seekbarDelay.apply {
            max = 90
            progress = 15
            setOnSeekbarResult(object : SeekbarChangeListener {
                override fun onProgressChanged(v: View, progressValue: Int) {
                    delayDialogBinding.tvDelayTime.text = sdf.format(Date(progressValue * 1000L))
                }
                override fun onStartTracking(v: View, progress: Int) {}
                override fun onStopTracking(v: View) {}
            })
        }
        
        // Matches the initial progress of 15, showing 00:15 before any drag.
        delayDialogBinding.tvDelayTime.text = sdf.format(Date(15000L))
        delayDialog.setView(delayDialogBinding.root)
        delayDialog.setCancelable(true)
        delayDialog.show()
        
        // Changed after show(), once the root is attached to the dialog and has layout params.
        // Both sizes derive from screen width: at 1080 px, width is 10.8*91.11 → 983 and height is
        // 10.8*68.66 → 741 after truncation.
        with(delayDialogBinding.root.layoutParams) {
            width = ((resources.displayMetrics.widthPixels / 100f) * 91.11f).toInt()
            height = ((resources.displayMetrics.widthPixels / 100f) * 68.66f).toInt()
        }
        
        delayDialogBinding.apply {
            btnSendDelay.setOnClickListener {
                sendDelay = seekbarDelay.progress
                delayDialog.cancel()
                addMessage("send", binding.etMessage.text.toString())
            }
            btnReceiveDelay.setOnClickListener {
                sendDelay = seekbarDelay.progress
                delayDialog.cancel()
                addMessage("receive", binding.etMessage.text.toString())
            }
            btnCancelDelay.setOnClickListener {
                delayDialog.cancel()
            }
        }
    }

    /**
     * The previous last message loses its latest flag. The same list is then resubmitted, and the
     * view scrolls to the new last index.
     */
    private fun appendMessage(message: ChatMessage) {
        if (lstMessage.isNotEmpty()) lstMessage[lstMessage.lastIndex].latest = false
        lstMessage.add(message)
        conversationAdapter.submitList(lstMessage)
        binding.rvMessages.scrollToPosition(lstMessage.size - 1)
    }

    /**
     * The time is one second from now, and null celebrity fields become empty strings.
     */
    private fun buildFakeVideoItem(): FakeVideoItem =
        
        FakeVideoItem().apply {
            videoType = 0
            time = System.currentTimeMillis() + 1000L
            name = randomPersonFamous.name ?: ""
            video = randomPersonFamous.video ?: ""
            avatarUrl = randomPersonFamous.avatarUrl ?: ""
        }

    private fun startFakeVideo() {
        val fakeVideoItem = buildFakeVideoItem()
        AppCache.apply {
            // Nulls are dropped from the cached list, the new item is appended, and the list is
            // written back under the same key.
            val list = getVideoList("LIST_FAKE_VIDEO").filterNotNull().toMutableList().also { it.add(fakeVideoItem) }
            putVideoList("LIST_FAKE_VIDEO", list)}
        // onResume reads this flag to decide whether to make the second AdsManager call.
        AppUtils.putBooleanPref(this@NTDViewMyConversationAndroidActivity, "CALLING_CALLING", true)
        startFakeVideoService()
    }

    /**
     * The service starts only when it is not already running; from Android Q on it is started as a
     * foreground service.
     */
    private fun startFakeVideoService() {
        val service = NTDServiceFakeVideoAfter30sService
        if (!service.isRunning()) {
            val intent = Intent(this@NTDViewMyConversationAndroidActivity, NTDServiceFakeVideoAfter30sService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) startForegroundService(intent) else startService(intent)
        }
    }

    private fun finishActivity() {
        finish()
    }


    /**
     * Re-enables app resume for this class, then disables it again while CALLING_CALLING is true.
     * It also attaches a keyboard layout listener and calls super last.
     */
    override fun onResume() {
        AdsManager.getInstance().enableAppResume(NTDViewMyConversationAndroidActivity::class.java)
        // The second AdsManager call happens only while CALLING_CALLING, set by startFakeVideo, is true.
        if (AppUtils.getBooleanPref(this@NTDViewMyConversationAndroidActivity, "CALLING_CALLING", false))
            AdsManager.getInstance().disableAppResume(NTDViewMyConversationAndroidActivity::class.java)
        addKeyboardListener(this)
        super.onResume()
    }
}
