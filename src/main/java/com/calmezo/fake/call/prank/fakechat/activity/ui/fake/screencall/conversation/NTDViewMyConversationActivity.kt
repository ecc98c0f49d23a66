/*
 * A chat screen where the user builds a staged conversation by typing text, attaching a picture or
 * picking a voice entry with a chosen duration, and marking each entry as sent or received. The
 * conversation read from AppCache fills the header, and every new ChatMessage goes through
 * sendMessage and appendMessage into lstMessage, which is handed back to the adapter each time.
 * State between taps lives in pendingImageUri and selectedDelaySeconds, which sendMessage uses and
 * then resets. isTextInputActive, set by updateTypingState, decides what the bottom buttons do. In
 * famous mode a matched celebrity supplies tap-to-send question chips with canned answers, plus a
 * call button that queues a video entry and starts a service, possibly after an interstitial ad.
 * Leaving the screen can open a rating dialog, driven by a back-press counter kept in preferences.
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
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.bumptech.glide.Glide
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.service.NTDServiceFakeVideoAfter30sService
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.NetworkStatusHelper
import com.nlbn.ads.util.AdsManager
import model.Celebrity
import rating.dialog.RatingDialog
import callback.ChatCallback
import app.binding.ActivityMyConversationBinding
import app.binding.VoiceMessDialogBinding
import app.util.createOpenDocumentIntent
import app.util.AppUtils.getBooleanPref
import app.util.AppUtils.getIntPref
import app.util.AppUtils.hideKeyboard
import app.util.AppUtils.hideView
import app.util.AppUtils.isResumeExpired
import app.util.ActivityUtils.persistUriPermission
import app.util.AppUtils.putBooleanPref
import app.util.AppUtils.putIntPref
import app.util.ActivityUtils.showToast
import app.util.AppUtils.showView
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
import java.util.Locale
import java.util.TimeZone

class NTDViewMyConversationActivity : ConversationActivityBase(), ToggleCallback {

    private lateinit var binding: ActivityMyConversationBinding
    /**
     * Chat read from AppCache under FAKE_CONVERSATION in onCreate; while it is null the header
     * keeps its layout defaults and new messages carry no avatar.
     */
    private var fakeConversation: Conversation? = null
    /**
     * Messages shown so far. onCreate must create it before setupConversationViews hands it to the
     * adapter, and appendMessage grows it and passes it back again.
     */
    private lateinit var lstMessage: MutableList<ChatMessage>
    lateinit var conversationAdapter: ConversationAdapter
    /**
     * Set by updateTypingState. While true, ivSendIcon cancels typing and ivLikeOrSend toggles the
     * send bar; while false, they open the delay dialog and show the Like toast.
     */
    private var isTextInputActive: Boolean = false
    /**
     * Read from the NORMAL_OR_FAMOUS intent extra and false when it is absent; it selects avatar
     * loading, the call button behaviour and the question chips.
     */
    private var isFamousMode: Boolean = false
    /**
     * Assigned only by loadRandomPersonFamous when a celebrity matches; setupFamousMode and
     * buildFakeVideoItem read it, so both run only in famous mode after that lookup.
     */
    private lateinit var randomPersonFamous: Celebrity

    /**
     * Question chips still on offer; the reply listener removes each chip once it is tapped.
     */
    private var famousReplies: MutableList<NTDViewMyConversationAutoActivity.SampleMessage> = ArrayList()
    private val lazyAdapter by lazy { FamousReplyAdapter() }
    /**
     * URI string of a picked picture waiting for the next message; an empty value means none is
     * pending.
     */
    private var pendingImageUri: String = ""
    /**
     * Duration in seconds chosen in the delay dialog for the next message, or -1 for an ordinary
     * text or picture message.
     */
    private var selectedDelaySeconds: Int = -1

    /**
     * Receives the document picker result; only a successful result that carries a URI is used,
     * and a cancelled picker changes nothing.
     */
    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let { data ->
                    val imageUri = data.data
                    if (imageUri != null) {
                        // Keeps read access to the picture across restarts, using the grant flags
                        // the picker returned.
                        persistUriPermission(this, imageUri, data.flags)
                        val uriString = imageUri.toString()

                        // The URI is stored before decoding, so it is attached to the next message
                        // even when the bitmap comes back null and no preview is shown.
                        pendingImageUri = uriString
                        // Decoding runs off the main thread; the view changes are posted back to
                        // the main looper.
                        Thread {
                            val bitmap = BitmapLoader.loadBitmap(this@NTDViewMyConversationActivity, imageUri)
                            if (bitmap != null) {
                                Handler(Looper.getMainLooper()).post {
                                    // Picking a picture switches the input bar into typing mode,
                                    // so the send button sends the picture even when no text has
                                    // been typed.
                                    updateTypingState("enter")
                                    setPicturePreviewVisible("show")
                                    // Scales to 480 px wide and keeps the aspect ratio: a 1200 by
                                    // 1600 picture becomes 480 by 640.
                                    val scaledBitmap = Bitmap.createScaledBitmap(
                                        bitmap, 480, bitmap.height * 480 / bitmap.width, false
                                    )
                                    binding.ivPicturePreview.setImageBitmap(scaledBitmap)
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
     * Lets the window draw the status bar background and paints it in the screen's blue colour.
     */
    private fun setupStatusBar() {
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = resources.getColor(R.color.color_FF2F80ED)
        }
    }

    /**
     * Shows the rating dialog on counts 1, 3 and 5 until RATED is set. Starting at the default 1,
     * the first back press opens the dialog, dismissing it stores 2, the next press stores 3 and
     * finishes, and the press after that opens the dialog again. Once the count passes 5, every
     * press only increments it and finishes.
     */
    override fun onBackPressed() {
        val countBack = getIntPref(applicationContext, "COUNT_BACK_MESS", 1)
        if (!getBooleanPref(applicationContext, "RATED", false)) {
            if (countBack == 1 || countBack == 3 || countBack == 5) {
                showRatingDialog()
            } else {
                putIntPref(applicationContext, "COUNT_BACK_MESS", countBack + 1)
                finishActivity()
            }
        } else finishActivity()
    }

    private fun finishActivity() {
        finish()
    }

    /**
     * Dialog with three outcomes: five stars starts the Play in-app review, rating marks the app
     * as rated, and dismissing advances the back counter. Every outcome that completes ends by
     * finishing the activity.
     */
    private fun showRatingDialog() {
        val context = this
        val dialogRating = RatingDialog(this)
        dialogRating.setOnPressListener(object : RatingDialog.OnPressListener {
            override fun onFiveStars() {
                // If the review request fails, nothing more happens and the dialog stays open.
                val manager = ReviewManagerFactory.create(context)
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val reviewInfo = task.result
                        onReviewFlowRequested(manager, context, dialogRating, reviewInfo)
                    }
                }
            }

            // Advancing the counter moves it off 1, 3 or 5, so the next back press finishes
            // without the dialog.
            override fun onDismiss() {
                val countBack =
                    getIntPref(applicationContext, "COUNT_BACK_MESS", 1)
                putIntPref(
                    applicationContext,
                    "COUNT_BACK_MESS",
                    countBack + 1
                )
                dialogRating.dismiss()
                hideSystemUi(dialogRating)
                finishActivity()
            }

            override fun onRate() {
                dialogRating.dismiss()
                hideSystemUi(dialogRating)
                Toast.makeText(
                    context,
                    context.getString(R.string.thanks_for_rating),
                    Toast.LENGTH_SHORT
                ).show()
                putBooleanPref(
                    context,
                    "RATED",
                    true
                )
                finishActivity()
            }

            // Launches the review once the request has succeeded; the completion handler runs
            // whether or not the user actually left a review.
            private fun onReviewFlowRequested(
                manager: ReviewManager,
                context: NTDViewMyConversationActivity,
                dialogRating: RatingDialog,
                reviewInfo: ReviewInfo
            ) {
                val flow = manager.launchReviewFlow(context, reviewInfo)
                flow.addOnCompleteListener {
                    onReviewFlowFinished(context, dialogRating)
                }
            }

            private fun onReviewFlowFinished(
                context: NTDViewMyConversationActivity,
                dialogRating: RatingDialog
            ) {
                // Marks the app as rated once the review flow ends, so onBackPressed no longer
                // offers the dialog.
                putBooleanPref(context, "RATED", true)
                dialogRating.dismiss()
                hideSystemUi(dialogRating)
                finishActivity()
            }
        })
        // The user can close the dialog only through one of its buttons.
        dialogRating.setCancelable(false)
        hideSystemUi(dialogRating)
        dialogRating.show()
    }

    /**
     * Sets immersive flags on the dialog's own window; a dialog without a window is left alone.
     */
    private fun hideSystemUi(dialog: Dialog) {
        val window = dialog.window ?: return
        val decorView = window.decorView
        decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    private fun setupFamousReplyListener() {
        lazyAdapter.setSendListener(object : StringIntCallback {
            // Sends the tapped question as the user's message, then sends the answer of every
            // sample whose question matches it as a received message, so duplicate questions give
            // several answers. Any pending picture is attached to the question.
            override fun onResult(question: String, position: Int) {
                sendMessage("send", question)
                for (sampleMessage in famousReplies) {
                    if (sampleMessage.question == question) {
                        sendMessage("receive", sampleMessage.answer)
                    }
                }
                // Removes the tapped chip by its adapter position, so the adapter and
                // famousReplies must stay in the same order.
                famousReplies.removeAt(position)

                // Update adapter danh sách
                lazyAdapter.setItems(famousReplies)

                // Setup layout manager
                binding.rvFamousReplies.layoutManager =
                    StaggeredGridLayoutManager(3, RecyclerView.VERTICAL)

                // Keeps the list near where the user tapped after the chip is removed.
                binding.rvFamousReplies.scrollToPosition(position)

                binding.rvFamousReplies.adapter = lazyAdapter
            }
        })
    }

    /**
     * Loads the chip list for the matched celebrity and shows it in a three-column staggered grid,
     * then wires the tap handler.
     */
    private fun setupFamousMode() {
        famousReplies = getAutoRepliesByName(human = randomPersonFamous.name)

        // Adapter
        lazyAdapter.setItems(famousReplies)

        // RecyclerView
        with(binding.rvFamousReplies) {
            layoutManager = StaggeredGridLayoutManager(3, RecyclerView.VERTICAL)
            adapter = lazyAdapter
        }

        // Listener
        setupFamousReplyListener()
    }

    /**
     * Maps celebrity names to question groups; a null name or any unlisted name gets the model
     * questions. toMutableList makes a new list, so removing chips never touches the list that
     * InterviewQuestions returned.
     */
    private fun getAutoRepliesByName(human: String?): MutableList<NTDViewMyConversationAutoActivity.SampleMessage> {
        return when (human) {
            "Lisa" -> InterviewQuestions.getGroupQuestions(this)
            "Rose" -> InterviewQuestions.getGroupQuestions(this)
            "Taylor Swift" -> InterviewQuestions.getPopStarQuestions(this)
            "Cinderella" -> InterviewQuestions.getPopStarQuestions(this)
            "Ariana Grande" -> InterviewQuestions.getSingerQuestions(this)
            "Aika" -> InterviewQuestions.getModelQuestions(this)
            "Cristiano Ronaldo" -> InterviewQuestions.getStrikerQuestions(this)
            "Messi" -> InterviewQuestions.getFootballerQuestions(this)
            "Batman" -> InterviewQuestions.getVigilanteQuestions(this)
            "Santa Clause" -> InterviewQuestions.getHolidayQuestions(this)
            else -> InterviewQuestions.getModelQuestions(this)
        }.toMutableList()

    }

    /**
     * Detects keyboard visibility from how much of the root view the visible window frame leaves
     * uncovered, and notifies the listener only when that state changes.
     */
    private fun addKeyboardListener(listener: ToggleCallback) {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            private var wasKeyboardOpen = false
            private val visibleFrame = Rect()
            private val baseOffset = 100 // Offset cơ bản (dp)
            // 100 + 48 gives a 148 dp threshold.
            val thresholdDp = baseOffset + 48 // Thêm offset (vd: cộng thêm 48dp)
            override fun onGlobalLayout() {
                // On a screen of density 2.75, 148 dp becomes 407 px; a 2400 px root with a 1500
                // px visible frame gives a difference of 900, which counts as open.
                val thresholdPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    thresholdDp.toFloat(),
                    binding.root.resources.displayMetrics
                ).toInt()
                binding.root.getWindowVisibleDisplayFrame(visibleFrame)
                val screenHeight = binding.root.rootView.height
                val height = visibleFrame.bottom - visibleFrame.top
                val heightDiff = screenHeight - height
                val isKeyboardOpen = (heightDiff >= thresholdPx)

                // Layout passes happen often, so repeated results are dropped and onToggle fires
                // only when the keyboard opens or closes.
                if (isKeyboardOpen == wasKeyboardOpen) {
                    Log.i("Keyboard state", "Ignoring global layout change...")
                    return
                }
                wasKeyboardOpen = isKeyboardOpen
                listener.onToggle(isKeyboardOpen)
            }
        })
    }

    /**
     * Receives the keyboard state reported by addKeyboardListener and takes no action on it.
     */
    override fun onToggle(isKeyboardOpen: Boolean) {
    }

    /**
     * Order matters here: the binding must exist before any view setup, lstMessage must exist
     * before the adapter gets it, and the conversation must be loaded before the header and the
     * famous lookup read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyConversationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupStatusBar()

        lstMessage = mutableListOf()
        fakeConversation = AppCache.getConversation("FAKE_CONVERSATION")
        val extra = intent.extras
        if (extra != null) {
            isFamousMode = extra.getBoolean("NORMAL_OR_FAMOUS", false)
        }

        setupConversationViews()

        setupClickListeners()

        // Famous setup relies on fakeConversation being loaded first, since the person is matched
        // by conversation name or picture.
        if (isFamousMode) {
            loadRandomPersonFamous()
            setupFamousMode()
        }

        // Preloads the call interstitial only when all four ad conditions hold and no ad is
        // already cached, so showing it later on the call button does not wait for a load.
        if (AdConfig.isLoadInterCallAuto
            && NetworkStatusHelper.getInstance(this).isConnected
            && AdGate.isAllowed(this@NTDViewMyConversationActivity)
            && AdManager.getInstance().isPremium
        ) {
            if (InterstitialAdHolder.getCallAutoAd() == null) {
                InterstitialAdHolder.loadCallAutoAd(this@NTDViewMyConversationActivity)
            }
        }
    }

    /**
     * Adds the keyboard listener and turns app-resume ads back on for this screen, except while
     * the CALLING_CALLING flag set by startFakeCall is true.
     */
    override fun onResume() {
        addKeyboardListener(this)
        AdsManager.getInstance().enableAppResume(NTDViewMyConversationActivity::class.java)
        if (getBooleanPref(this, "CALLING_CALLING", false)) {
            AdsManager.getInstance().disableAppResume(NTDViewMyConversationActivity::class.java)
        }
        super.onResume()
    }

    /**
     * Fills the header from the conversation and attaches the message list to a vertical
     * RecyclerView.
     */
    private fun setupConversationViews() {
        fakeConversation?.let { conversation ->
            if (isFamousMode) {
                // In famous mode the avatar is passed straight to Glide; otherwise it is decoded
                // through BitmapLoader on a background thread.
                Glide.with(this).load(conversation.avatar).into(binding.ivAvatarSmall)
                Glide.with(this).load(conversation.avatar).into(binding.ivAvatarBg)
            } else {
                Thread(Runnable { loadAvatarBitmap(this) }).start()
            }
            binding.tvName.text = conversation.name
            binding.tvTitle.text = conversation.name
            // The verified badge appears only for conversation type 1.
            binding.ivVerified.visibility = if (1 == conversation.type) View.VISIBLE else View.GONE
        }

        // Passes a ChatCallback that overrides nothing, so the adapter gets only that interface's
        // default behaviour.
        conversationAdapter.init(this, object : ChatCallback {})
        conversationAdapter.setMessages(lstMessage)

        binding.rvMessage.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvMessage.adapter = conversationAdapter
    }

    /**
     * Runs on a worker thread; the avatar string is parsed as a URI, and the same bitmap is scaled
     * to 480 px wide for both the small avatar and the background.
     */
    private fun loadAvatarBitmap(activity: NTDViewMyConversationActivity) {
        val bitmap = BitmapLoader.loadBitmap(activity, Uri.parse(fakeConversation?.avatar))
        if (bitmap != null) {
            Handler(Looper.getMainLooper()).post {
                val scaledBitmap = Bitmap.createScaledBitmap(
                    bitmap, 480, bitmap.height * 480 / bitmap.width, false
                )
                binding.ivAvatarSmall.setImageBitmap(scaledBitmap)
                val scaledBitmap1 = Bitmap.createScaledBitmap(
                    bitmap, 480, bitmap.height * 480 / bitmap.width, false
                )
                binding.ivAvatarBg.setImageBitmap(scaledBitmap1)
            }
        }
    }

    /**
     * Wires every button of the screen once, from onCreate.
     */
    private fun setupClickListeners() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // Both picture buttons turn off app-resume ads for this class before opening the picker;
        // onResume turns them back on when the screen comes back.
        binding.ivPickImage.setOnClickListener {
            // 1. Tạm dừng quảng cáo của SDK(nếu có)
            AdsManager.getInstance().disableAppResume(javaClass)
            // 2. Mở picker hình ảnh
            imagePickerLauncher.launch(createOpenDocumentIntent(arrayOf("image/*"), false))
        }

        binding.ivGallery.setOnClickListener {
            // 1. Tạm dừng quảng cáo của SDK(nếu có)
            AdsManager.getInstance().disableAppResume(javaClass)
            // 2. Mở picker hình ảnh
            imagePickerLauncher.launch(createOpenDocumentIntent(arrayOf("image/*"), false))
        }

        // Drops the pending picture and leaves typing mode only when the text box is also empty,
        // so typed text keeps the send button active.
        binding.ivDelPicPre.setOnClickListener {
            setPicturePreviewVisible("hide")
            pendingImageUri = ""
            if (binding.edtMessage.text.toString() == "") {
                updateTypingState("cancel")
            }
        }

        // Outside typing mode this button opens the delay dialog, which sends whatever text is in
        // the box as a voice entry with a duration.
        binding.ivSendIcon.setOnClickListener {
            if (isTextInputActive) {
                updateTypingState("cancel")
            } else {
                showDelayDialog()
            }
        }

        // In typing mode each tap toggles the send or receive choice bar and binds both options
        // again, so each option sends the current text with any pending picture.
        binding.ivLikeOrSend.setOnClickListener {
            if (isTextInputActive) {
                setSendBarVisible(if (View.VISIBLE == binding.cvTypeSend.visibility) "hide" else "show")
                binding.btnSendOption.setOnClickListener {
                    sendMessage("send", binding.edtMessage.text.toString())
                    setSendBarVisible("hide")
                }
                binding.btnReceiveOption.setOnClickListener {
                    sendMessage("receive", binding.edtMessage.text.toString())
                    setSendBarVisible("hide")
                }
            } else {
                showToast(this, "Like", Gravity.CENTER)
            }
        }

        // Tapping the backdrop behind the choice bar closes it.
        binding.vTypeSend.setOnClickListener {
            setSendBarVisible("hide")
        }

        binding.btnVideo.setOnClickListener {
            showToast(
                this@NTDViewMyConversationActivity,
                getString(R.string.this_function_is_available), Gravity.CENTER
            )
        }

        // The call works only in famous mode: when isInterstitialReady holds, the ad is shown
        // first and the call starts from its callback; otherwise the call starts at once.
        binding.btnCall.setOnClickListener {
            if (isFamousMode) {
                if (isInterstitialReady()) {
                    InterstitialAdHolder.showCallAutoAd(this@NTDViewMyConversationActivity) {
                        startFakeCall()
                    }
                } else {
                    startFakeCall()
                }
            } else {
                showToast(
                    this@NTDViewMyConversationActivity,
                    getString(R.string.this_function_is_available), Gravity.CENTER
                )
            }
        }

        binding.btnSend.setOnClickListener {
            Toast.makeText(
                this,
                getString(R.string.this_function_is_intended_for_illustrative),
                Toast.LENGTH_SHORT
            ).show()
        }

        binding.edtMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any text switches to typing mode and clearing the box leaves it, which also
                // hides the keyboard; the setText("") in sendMessage triggers this path.
                updateTypingState(if (s.toString() != "") "enter" else "cancel")
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // Both of these buttons forward to btnSend, so they show the same toast.
        binding.btnTypingSend.setOnClickListener {
            binding.btnSend.performClick()
        }

        binding.btnSendOverlay.setOnClickListener {
            binding.btnSend.performClick()
        }
    }

    /**
     * Same four conditions used for preloading in onCreate, plus isResumeExpired.
     */
    private fun isInterstitialReady(): Boolean {
        return AdConfig.isLoadInterCallAuto
                && NetworkStatusHelper.getInstance(this).isConnected
                && AdGate.isAllowed(this)
                && AdManager.getInstance().isPremium
                && isResumeExpired(this)
    }

    /**
     * Dialog for a voice entry: a seekbar from 0 to 90 seconds, starting at 15, shows its value as
     * mm:ss. Send and Receive store the chosen seconds and then send.
     */
    private fun showDelayDialog() {
        val sdf = SimpleDateFormat("mm:ss", Locale.getDefault())
        // Seconds are formatted as a time of 1 January 1970 in UTC, so no zone offset shifts the minutes.
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val bindingDialog =
            VoiceMessDialogBinding.inflate(LayoutInflater.from(this), null, false)
        val seekBar = bindingDialog.sbDuration
        // 90 / 6 gives a default of 15, shown as 00:15.
        val maxProcess = 90
        val defaultProcess = maxProcess / 6

        seekBar.setMax(maxProcess)
        seekBar.setProgress(defaultProcess)
        seekBar.setOnSeekbarResult(object : SeekbarChangeListener {
            override fun onStartTracking(seekbar: View, progress: Int) {
            }

            override fun onProgressChanged(seekbar: View, progress: Int) {
                val time = sdf.format(progress * 1000L)
                bindingDialog.tvDuration.text = time
            }

            override fun onStopTracking(seekbar: View) {
            }
        })

        val defaultTimeString = sdf.format(defaultProcess * 1000L)
        bindingDialog.tvDuration.text = defaultTimeString

        val dialogDelay = AlertDialog.Builder(this, R.style.SheetDialog).create()
        dialogDelay.setView(bindingDialog.root)
        dialogDelay.setCancelable(true)
        dialogDelay.show()

        // Both sizes are percentages of the screen width, so the dialog keeps its shape: on a 1080
        // px wide screen it comes to about 983 by 741 px after truncation.
        val widthSrc = 91.11f
        val heightSrc = 68.66f
        val realWidth = resources.displayMetrics.widthPixels / 100f * widthSrc
        val realHeight = resources.displayMetrics.widthPixels / 100f * heightSrc
        // The sizes are set after show(), once the dialog has attached the view.
        bindingDialog.root.layoutParams.width = realWidth.toInt()
        bindingDialog.root.layoutParams.height = realHeight.toInt()

        bindingDialog.loSend.setOnClickListener {
            // Reads the progress before sendMessage, which turns it into a voice entry and then
            // resets it to -1.
            selectedDelaySeconds = bindingDialog.sbDuration.getProgress()
            dialogDelay.cancel()
            sendMessage("send", binding.edtMessage.text.toString())
        }
        bindingDialog.loReceive.setOnClickListener {
            selectedDelaySeconds = bindingDialog.sbDuration.getProgress()
            dialogDelay.cancel()
            sendMessage("receive", binding.edtMessage.text.toString())
        }
        bindingDialog.ivClose.setOnClickListener { v ->
            dialogDelay.cancel()
        }
    }

    /**
     * Appends a video entry for the matched celebrity to the cached LIST_FAKE_VIDEO list, sets
     * CALLING_CALLING and starts the service.
     */
    private fun startFakeCall() {
        val fakeVideoItem = buildFakeVideoItem()
        // Null entries in the cached list are dropped before the new item is appended and the list
        // is stored back.
        val list: MutableList<VideoModel> = AppCache.getVideoList("LIST_FAKE_VIDEO").filterNotNull().toMutableList()
        list.add(fakeVideoItem)
        AppCache.putVideoList("LIST_FAKE_VIDEO", list)
        // While this flag is true, onResume keeps app-resume ads off for this screen.
        putBooleanPref(
            this,
            "CALLING_CALLING", true
        )
        startFakeVideoService()
    }

    /**
     * Starts the service only when its isRunning check reports false; on Android Q and later it
     * starts as a foreground service.
     */
    private fun startFakeVideoService() {
        if (!NTDServiceFakeVideoAfter30sService.isRunning()) {
            val service = Intent(this, NTDServiceFakeVideoAfter30sService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForegroundService(service)
            } else {
                startService(service)
            }
        }
    }

    /**
     * Builds one ChatMessage from the pending state and appends it. With a delay set, only the
     * duration is filled in and the pending picture is left out; otherwise the pending picture and
     * the text are used.
     */
    private fun sendMessage(senderType: String, message: String) {
        val chatMessage = ChatMessage()
        fakeConversation?.let { chatMessage.avatar = it.avatar }
        if (selectedDelaySeconds != -1) {
            chatMessage.duration = selectedDelaySeconds
        } else {
            if (pendingImageUri != "") {
                chatMessage.image = pendingImageUri
                setPicturePreviewVisible("hide")
            }
            chatMessage.text = message
        }
        // The first matching case wins: a duration other than -1 makes a voice entry, text plus
        // picture makes a text-image entry, and text or picture alone makes the matching single
        // type. Text "hi" with a picked picture becomes TYPE_MESSAGE_TEXT_IMAGE, and empty text
        // with no picture leaves the type blank.
        chatMessage.type = when {
            chatMessage.duration != -1 -> "TYPE_MESSAGE_VOICE"
            chatMessage.text != "" && chatMessage.image != "" -> "TYPE_MESSAGE_TEXT_IMAGE"
            chatMessage.text != "" -> "TYPE_MESSAGE_TEXT"
            chatMessage.image != "" -> "TYPE_MESSAGE_IMAGE"
            else -> ""
        }
        // 0 = sent by me, 1 = received from the other side
        chatMessage.sender = if (senderType != "send") 1 else 0
        appendMessage(chatMessage)
        // Clearing the box fires the text watcher, which leaves typing mode; the two resets below
        // stop the pending state from carrying over to the next message.
        binding.edtMessage.setText("")
        pendingImageUri = ""
        selectedDelaySeconds = -1
    }

    /**
     * Clears the isLast flag on the previous tail before adding the new message, then gives the
     * adapter the whole list and scrolls to the newest entry.
     */
    private fun appendMessage(message: ChatMessage) {
        if (!lstMessage.isEmpty()) {
            lstMessage[lstMessage.size - 1].isLast = false
        }
        lstMessage.add(message)
        conversationAdapter.setMessages(lstMessage)
        binding.rvMessage.scrollToPosition(lstMessage.size - 1)
    }

    /**
     * Accepts enter and cancel; any other value changes nothing. The icons change only when
     * ctlRight actually changes visibility, so repeated calls are harmless.
     */
    private fun updateTypingState(typing: String) {
        if ("enter" == typing) {
            if (View.VISIBLE == binding.ctlRight.visibility) {
                binding.ctlRight.visibility = View.GONE
                binding.ivSendIcon.setImageResource(R.drawable.ic_right)
                binding.ivLikeOrSend.setImageResource(R.drawable.ic_btm_mess_send)
            }
            isTextInputActive = true
        } else if ("cancel" == typing) {
            if (View.VISIBLE != binding.ctlRight.visibility) {
                binding.ctlRight.visibility = View.VISIBLE
                binding.ivSendIcon.setImageResource(R.drawable.ic_btm_mess_mic)
                // The like icon comes back only when the box is empty; otherwise the send icon
                // stays.
                if (binding.edtMessage.text.toString() == "") {
                    binding.ivLikeOrSend.setImageResource(R.drawable.ic_btm_mess_like)
                }
            }
            isTextInputActive = false
            hideKeyboard(this)
        }
    }

    /**
     * Shows or hides the picture preview together with its delete button; values other than show
     * and hide are ignored.
     */
    private fun setPicturePreviewVisible(picturePreview: String) {
        if ("show" == picturePreview) {
            showView(binding.cvPicture)
            showView(binding.ivDelPicPre)
        } else if ("hide" == picturePreview) {
            hideView(binding.cvPicture)
            hideView(binding.ivDelPicPre)
        }
    }

    /**
     * Hiding the choice bar also closes the keyboard; showing it leaves the keyboard as it is.
     */
    private fun setSendBarVisible(sendBar: String) {
        if ("hide" == sendBar) {
            hideView(binding.vTypeSend)
            hideView(binding.cvTypeSend)
            hideKeyboard(this)
        } else if ("show" == sendBar) {
            showView(binding.vTypeSend)
            showView(binding.cvTypeSend)
        }
    }

    /**
     * The item is type 0 and is scheduled one second after now; missing celebrity name, video or
     * avatar become empty strings.
     */
    private fun buildFakeVideoItem(): VideoModel {
        val fakeVideoItem = VideoModel()
        fakeVideoItem.type = 0
        fakeVideoItem.timeSchedule = System.currentTimeMillis() + 1000L
        fakeVideoItem.name = randomPersonFamous.name ?: ""
        fakeVideoItem.uriVideo = randomPersonFamous.video ?: ""
        fakeVideoItem.uriImage = randomPersonFamous.avatar ?: ""
        return fakeVideoItem
    }

    /**
     * Wraps the base context with LocaleHelper before the activity uses it.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.wrapContext(newBase))
    }

    private fun loadRandomPersonFamous() {
        // A celebrity matches by name, or by the picture that the chat keeps when the user edited
        // the name; the last match wins.
        for (person in InterviewQuestions.getCallListNoAds(this@NTDViewMyConversationActivity)) {
            // When fakeConversation is null, both comparisons are against null, so only a
            // celebrity with a null name or avatar would match.
            if (person.name == fakeConversation?.name || person.avatar == fakeConversation?.avatar) {
                randomPersonFamous = person
            }
        }
    }
}
