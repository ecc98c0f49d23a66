/*
 * Shows an editable mock of a Twitter-style direct message thread, built from a contact stored in
 * AppCache. Messages come from typed text, a picked image or a voice length chosen in a dialog,
 * and each is appended to lstMessage, which TwitterMessageAdapter displays. pictureUri and
 * selectedProgress hold a pending image or voice length until addMessage uses them and resets
 * them. In famous mode the contact is matched to a celebrity whose preset questions appear as
 * chips, and tapping one sends the question along with its canned answer. Back presses go through
 * a rating prompt that is controlled by preferences.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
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
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.calmezo.fake.call.prank.fakechat.R
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.nlbn.ads.util.AdsManager

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone

import model.Celebrity
import rating.dialog.RatingDialog as RateDialog
import callback.ChatCallback as ConversationListener
import app.binding.VoiceMessDialogBinding as DialogDelayBinding
import app.binding.ActivityMyConversationTwitterBinding as TwitterConversationBinding
import app.cache.AppCache
import model.ChatMessage
import model.Conversation as FakeConversation
import app.promo.BitmapLoader
import app.interview.InterviewQuestions
import app.promo.ToggleCallback as KeyboardListener
import app.promo.LocaleHelper
import app.promo.StringIntCallback as MessageSendListener
import app.util.ActivityUtils
import app.util.AppUtils
import com.calmezo.fake.call.prank.fakechat.viewcustom.SeekbarChangeListener

/**
 * Implements KeyboardListener so it can pass itself to registerKeyboardListener, but its onToggle
 * does nothing.
 */
class NTDViewMyConversationTwitterActivity : AppCompatActivity(), KeyboardListener {
    private lateinit var binding: TwitterConversationBinding
    private var fakeContact: FakeConversation? = null
    private lateinit var lstMessage: MutableList<ChatMessage>
    /**
     * An empty string means no image is pending. The picker sets it, while addMessage and the
     * delete-preview button clear it.
     */
    private var pictureUri: String = ""
    /**
     * Set by updateSendState. While true, the mic button acts as cancel, and the send icon opens
     * the send/receive bar instead of showing the "Like" toast.
     */
    private var typing: Boolean = false
    /**
     * Minus one means no voice message is pending. Otherwise it holds the seconds read from the
     * duration seekbar, and addMessage resets it after use.
     */
    private var selectedProgress = -1

    /**
     * Read from the intent in onCreate. When true, it turns on the celebrity question grid.
     */
    private var famousMode: Boolean = false
    private var conversationItems: List<NTDViewMyConversationAutoActivity.SampleMessage> = ArrayList()
    /**
     * Built on first access, by either setupSendListener or setupFamousConversation, whichever
     * runs first.
     */
    private val adapterLazy by lazy {
        FamousReplyAdapter()
    }

    /**
     * Assigned in setupViews, which onCreate runs before any path that can reach appendMessage.
     */
    lateinit var conversationAdapter: TwitterMessageAdapter
    /**
     * Assigned only inside loadFamousPerson when a contact matches. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var randomPersonFamous: Celebrity

    private fun initPlaceholder() {
    }

    /**
     * Wraps the base context with LocaleHelper so that resources, and the layout inflated in
     * onCreate, resolve against that locale.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.wrap(base))
    }

    /**
     * Fills the header only when a contact was cached. The adapter receives the same list instance
     * that appendMessage later mutates.
     */
    private fun setupViews() {
        fakeContact?.let { contact ->
            binding.nameText.text = contact.name
            // The username is shown with an "@" prefix, e.g. "jane" becomes "@jane".
            binding.usernameText.text = "@${contact.username}"
        }

        conversationAdapter = TwitterMessageAdapter()
        conversationAdapter.bindTo(this, ConversationCallbackStub())
        conversationAdapter.submitList(lstMessage)

        binding.messageList.apply {
            layoutManager = LinearLayoutManager(this@NTDViewMyConversationTwitterActivity)
            adapter = conversationAdapter
        }
    }

    /**
     * Registered as a field initializer, so registration happens while the activity is
     * constructed, before it reaches STARTED. A cancelled result or missing intent data is ignored
     * without a log, and only a missing URI is logged.
     */
    private val photoPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val selectedUri = data.data
                    if (selectedUri != null) {
                        // Persists read access with the returned flags, because messages keep only
                        // the URI string and reopen it later.
                        ActivityUtils.persistUriPermission(
                            this@NTDViewMyConversationTwitterActivity,
                            selectedUri,
                            data.flags
                        )

                        val selectedPictureUri = selectedUri.toString()
                        // Stored right away, so addMessage can attach the image even before the
                        // preview appears.
                        this@NTDViewMyConversationTwitterActivity.pictureUri = selectedPictureUri
                        // Decode off the main thread, then show the preview on the main thread
                        Thread {
                            val originalBitmap = BitmapLoader.load(
                                this@NTDViewMyConversationTwitterActivity, selectedUri
                            )
                            if (originalBitmap != null) {
                                Handler(Looper.getMainLooper()).post {
                                    // Switching to "enter" shows the send icon, so a message with
                                    // only an image can be sent while the input is empty.
                                    updateSendState("enter")
                                    setPictureVisible("show")

                                    // Decodes again from the pictureUri field, so the preview
                                    // shows whatever URI the field holds when the posted block
                                    // runs.
                                    val originalBitmap = BitmapLoader.load(
                                        this@NTDViewMyConversationTwitterActivity,
                                        Uri.parse(pictureUri)
                                    )
                                    if (originalBitmap != null) {
                                        // The preview view is resized to the scaled dimensions
                                        // while the full bitmap is set, so the view's size limits
                                        // how it is displayed.
                                        val scaledSize = calculateImageSize(originalBitmap)
                                        binding.pictureImage.layoutParams.width = scaledSize[0]
                                        binding.pictureImage.layoutParams.height = scaledSize[1]
                                        binding.pictureImage.setImageBitmap(originalBitmap)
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
     * FamousReplyAdapter reports the tapped question and its position. The question is sent, then
     * every item whose question matches exactly adds its answer as a received message, so
     * duplicates produce several replies.
     */
    private fun setupSendListener() {
        adapterLazy.setSendListener(object : MessageSendListener {
            override fun onResult(message: String, position: Int) {
                addMessage("send", message)
                for (auto in conversationItems) {
                    if (auto.question == message) {
                        addMessage("receive", auto.answer)
                    }
                }
                (conversationItems as MutableList).removeAt(position)

                // The grid is re-bound with a new three-column layout manager and scrolled to the
                // removed item's position.
                adapterLazy.setItems(conversationItems)
                binding.famousList.apply {
                    layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
                    scrollToPosition(position)
                    adapter = adapterLazy
                }
            }

        })
    }

    /**
     * onCreate calls this only after loadFamousPerson, since the question set is chosen by the
     * matched celebrity's name.
     */
    private fun setupFamousConversation() {
        conversationItems = loadConversationFor(randomPersonFamous.name)
        adapterLazy.setItems(conversationItems)
        binding.famousList.apply {
            layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            adapter = adapterLazy
        }

        setupSendListener()

    }

    /**
     * The seekbar covers 0 to 90 seconds and starts at 15. Send and Receive both save the progress
     * into selectedProgress before calling addMessage, so the new message becomes a voice message
     * whatever the input holds.
     */
    private fun showDurationDialog() {


        val dFormat = SimpleDateFormat("mm:ss", Locale.getDefault())
        // Seconds are formatted as a time of 1 January 1970 in UTC, so no zone offset shifts the minutes.
        dFormat.timeZone = TimeZone.getTimeZone("UTC")

        val dialogViewBinding =
            DialogDelayBinding.inflate(LayoutInflater.from(this), null, false)

        dialogViewBinding.seekbar.setMax(90)
        dialogViewBinding.seekbar.setProgress(15)
        dialogViewBinding.seekbar.setOnSeekbarResult(
            SeekbarResultListener(dialogViewBinding, dFormat)
        )
        // Matches the default progress, so 15 seconds, or 15000 ms, is shown as "00:15".
        dialogViewBinding.durationText.text =
            dFormat.format(15000L)


        val dialog = AlertDialog.Builder(this, R.style.SheetDialog).create()
        dialog.setView((dialogViewBinding.root))

        dialog.setCancelable(true)
        dialog.show()

        // Sized after show(), because an inflated root with no parent has no layout params until
        // the dialog attaches it. Both sides come from the screen width: a 1080 px screen gives
        // 983 by 741.
        dialogViewBinding.root.layoutParams.width =
            (resources.displayMetrics.widthPixels / 100f * 91.11f).toInt()
        dialogViewBinding.root.layoutParams.height =
            ((resources.displayMetrics.widthPixels / 100f) * 68.66f).toInt()

        // The progress is read before the dialog is cancelled. addMessage then ignores the typed
        // text, because a voice length is pending.
        dialogViewBinding.sendButton.setOnClickListener {
            selectedProgress = dialogViewBinding.seekbar.getProgress()
            dialog.cancel()
            addMessage(
                "send",
                "${binding.messageInput.text}"
            )
        }
        dialogViewBinding.receiveButton.setOnClickListener {
            selectedProgress = dialogViewBinding.seekbar.getProgress()
            dialog.cancel()
            addMessage(
                "receive",
                "${binding.messageInput.text}"
            )
        }
        dialogViewBinding.cancelButton.setOnClickListener {
            dialog.cancel()
        }
    }

    private fun finishActivity() {

        finish()


    }

    /**
     * A pending voice length takes priority. In that case neither the text nor the image is
     * attached. Otherwise the pending image and the text are both set.
     */
    private fun addMessage(sendOrReceive: String, text: String) {
        val message = ChatMessage()
        fakeContact?.let {
            message.avatar = (
                it.avatar
            )
        }

        if (selectedProgress != -1) {
            message.voiceDuration = selectedProgress
        } else {
            if (pictureUri != "") {
                message.imageUri = (pictureUri

                )
                setPictureVisible("hide")

            }

            message.text = text
        }


        // The type is chosen from the fields just filled: voice first, then text plus image, then
        // text, then image, and otherwise an empty string. Example: input "hi" with a picked image
        // gives TYPE_MESSAGE_TEXT_IMAGE.
        message.type = if (message.voiceDuration != -1) {
            "TYPE_MESSAGE_VOICE"
        } else if (message.text != "" &&
            message.imageUri != ""
        ) {
            "TYPE_MESSAGE_TEXT_IMAGE"
        } else if (message.text != "") {
            "TYPE_MESSAGE_TEXT"
        } else if (message.imageUri != "") {
            "TYPE_MESSAGE_IMAGE"
        } else {
            ""
        }



        // "send" maps to sender 0, and any other string maps to 1.
        message.sender = (if (sendOrReceive == "send") 0 else 1)
        appendMessage(message)
        // Clearing the input triggers the TextWatcher with empty text, which calls
        // updateSendState("cancel"). That restores the mic and hides the keyboard.
        binding.messageInput.setText("")
        (pictureUri ) = ""

        // Both pending attachments are reset, so the next message starts without them.
        selectedProgress = -1


    }

    /**
     * "enter" swaps the mic for the send icon. "cancel" restores the mic and hides the send icon
     * only when the input is empty. Any other string does nothing.
     */
    private fun updateSendState(s: String) {
        if (s == "enter") {
            binding.micButton.visibility = View.GONE
            AppUtils.showView(
                binding.ivSent
            )
            binding.ivSent.setImageResource(R.drawable.ic_send_twitter)
            typing = true
        } else if (s == "cancel") {
            binding.micButton.visibility = View.VISIBLE
            binding.micButton.setImageResource(R.drawable.ic_micro_twitter)
            if (binding.messageInput.getText().toString() == "") {
                AppUtils.hideView(
                    binding.ivSent
                )
            }
            binding.ivSent.setImageResource(R.drawable.ic_send_twitter)
            typing = false
            AppUtils.hideKeyboard(this)
        }
    }

    /**
     * The preview card and its delete button always change visibility together.
     */
    private fun setPictureVisible(s: String) {
        if (s == "show") {

            AppUtils.showView(
                binding.cvPicture
            )
            AppUtils.showView(
                binding.ivDelPicPre
            )
        } else if (s == "hide") {
            AppUtils.hideView(
                binding.cvPicture
            )
            AppUtils.hideView(
                binding.ivDelPicPre
            )
        }
    }

    /**
     * vTypeSend is the overlay and cvTypeSend is the send/receive bar. Hiding them also closes the
     * keyboard, and an unrecognised string leaves both unchanged.
     */
    private fun setTypeBarVisible(s: String) {


        if (s == "hide") {
            AppUtils.hideView(
                binding.vTypeSend
            )

            AppUtils.hideView(
                binding.cvTypeSend
            )
            AppUtils.hideKeyboard(
                this
            )
            return
        } else if (s == "show") {
            AppUtils.showView(
                binding.vTypeSend
            )

            AppUtils.showView(
                binding.cvTypeSend
            )
            return
        }
    }
    /**
     * Landscape images are fitted to 55% of screen width, while portrait or square ones use 34%,
     * and the height keeps the aspect ratio. On a 1080 px screen, a 4000x3000 image gives 594x445,
     * and a 3000x4000 image gives 367x489.
     */
    private fun calculateImageSize(bitmap: Bitmap): IntArray {

         if (bitmap.width > bitmap.height) {
            val maxWidth = (resources.displayMetrics.widthPixels * 55f / 100).toFloat()
            val scaledBitmap = Bitmap.createScaledBitmap(
                bitmap,
                maxWidth.toInt(),
                (bitmap.height * maxWidth / bitmap.width).toInt(),
                false
            )
            return intArrayOf(scaledBitmap.width,scaledBitmap.height)
        } else {
            val maxWidth = resources.displayMetrics.widthPixels * 34 / 100f
            val scaledBitmap = Bitmap.createScaledBitmap(
                bitmap,
                maxWidth.toInt(),
                (bitmap.height * maxWidth / bitmap.width).toInt(),
                false
            )
            return intArrayOf(scaledBitmap.width,scaledBitmap.height)
        }
    }

    /**
     * Clears isLast on the previous tail, so among the messages added here only the newest carries
     * the flag. Then the same list is resubmitted and scrolled to its end.
     */
    private fun appendMessage(message: ChatMessage) {
        if (lstMessage.isNotEmpty()) {

            lstMessage[lstMessage.lastIndex]

                .isLast = false
        }
        lstMessage.add(message)
        conversationAdapter.submitList(lstMessage)
        binding.messageList.scrollToPosition(lstMessage.size - 1)
    }

    private fun setupClickListeners() {
        binding.backButton.setOnClickListener { onBackPressed() }

        binding.pickImageButton.setOnClickListener {
            // Turns off the app-resume ad for this class while the picker is open. onResume turns
            // it back on afterwards.
            AdsManager.getInstance().disableAppResume(javaClass)

            photoPickerLauncher.launch(ActivityUtils.createOpenDocumentIntent(arrayOf("image/*"), false))

        }

        // Removing the preview drops the pending image. The send state is reverted only when no
        // text is typed, so typed text keeps the send icon.
        binding.ivDelPicPre.setOnClickListener {
            setPictureVisible("hide")
            pictureUri = ""
            if (binding.messageInput.getText().toString().isEmpty()) {
                updateSendState(
                    "cancel"
                )
            }
        }

        // While typing, the mic button only cancels typing mode. Otherwise it opens the voice
        // duration dialog.
        binding.micButton.setOnClickListener {
            if (typing) {
                updateSendState(
                    "cancel"
                )
                return@setOnClickListener
            }
            showDurationDialog()
        }

        // While typing, this toggles the send/receive bar. The option buttons get new listeners on
        // every tap, and each new listener replaces the one before it.
        binding.ivSent.setOnClickListener {
            if (typing) {
                setTypeBarVisible(
                    if (binding.cvTypeSend.getVisibility() == View.VISIBLE) "hide" else "show"
                )

                binding.sendOptionButton.setOnClickListener {
                    addMessage(
                        "send",
                        "${binding.messageInput.text}"
                    )
                    setTypeBarVisible(
                        "hide"
                    )
                }

                binding.receiveOptionButton.setOnClickListener {
                    addMessage(
                        "receive",
                        "${binding.messageInput.text}"
                    )
                    setTypeBarVisible(
                        "hide"
                    )
                }

                return@setOnClickListener
            }
            ActivityUtils.showToast(
                this@NTDViewMyConversationTwitterActivity,
                "Like",
                Gravity.CENTER
            )
        }

        // Tapping the overlay outside the bar closes it.
        binding.vTypeSend.setOnClickListener {
            setTypeBarVisible(
                "hide"
            )
        }

        binding.featureButton.setOnClickListener {
            Toast.makeText(
                this,
                getString(R.string.this_function_is_intended_for_illustrative),
                Toast.LENGTH_SHORT
            ).show()

        }

        // The trigger button simply repeats the feature button's toast.
        binding.triggerButton.setOnClickListener {
            binding.featureButton.performClick()
        }
        binding.messageInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every edit updates the send state: non-empty text gives "enter" and empty text gives
            // "cancel".
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateSendState(
                    if (s.toString() != "") "enter" else "cancel"
                )
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun loadFamousPerson() {
        val friendList = InterviewQuestions.getCallListNoAdsAlt(this)
        for (friend in friendList) {
            // Matched by name, or by picture when the name was edited; the last match wins. Famous
            // mode needs a match, because setupFamousConversation reads randomPersonFamous.
            if (friend.name == fakeContact?.name || friend.avatar == fakeContact?.avatar) {
                randomPersonFamous = friend
            }
        }


    }

    /**
     * Names are matched exactly and with case. Rose and Lisa share a set, and so do Taylor Swift
     * and Cinderella. Unknown names fall back to the same set as "Aika".
     */
    private fun loadConversationFor(name: String): List<NTDViewMyConversationAutoActivity.SampleMessage> {
        return when (name) {


            "Messi" -> {
                InterviewQuestions.getFootballerQuestions(this)
            }

            "Ariana Grande" -> {
                InterviewQuestions.getSingerQuestions(this)
            }

            "Rose" -> {
                InterviewQuestions.getGroupQuestions(this)
            }

            "Cristiano Ronaldo" -> {
                InterviewQuestions.getStrikerQuestions(this)
            }

            "Lisa" -> {
                InterviewQuestions.getGroupQuestions(this)
            }

            "Batman" -> {
                InterviewQuestions.getVigilanteQuestions(this)
            }

            "Aika" -> {
                InterviewQuestions.getModelQuestions(this)
            }

            "Taylor Swift" -> {
                InterviewQuestions.getPopStarQuestions(this)
            }
            "Santa Clause" -> {
                InterviewQuestions.getHolidayQuestions(this)
            }
            "Cinderella" -> {
                InterviewQuestions.getPopStarQuestions(this)
            }


            else -> {
                InterviewQuestions.getModelQuestions(this)
            }
        }
    }

    /**
     * Applies the sticky immersive flags to the dialog's decor view, which hides the navigation
     * bar. Nothing happens when the dialog has no window.
     */
    private fun setImmersiveUi(dialog: Dialog) {
        dialog.getWindow()?.getDecorView()?.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /**
     * The dialog cannot be cancelled, so one of the listener's actions must close it.
     */
    private fun showRatingDialog() {
        val dialog = RateDialog(this@NTDViewMyConversationTwitterActivity)
        dialog.setRateListener(
            RatingDialogCallback(
                dialog,
                this@NTDViewMyConversationTwitterActivity
            )
        )
        dialog.setCancelable(false)
        setImmersiveUi(dialog)

        dialog.show()
    }

    // Until rated, the rating dialog is offered on the 1st, 3rd and 5th back press
    override fun onBackPressed() {
        // The counter starts at 1. Example: the first back press shows the dialog, and "remind
        // later" makes the counter 2. The next press finds 2, stores 3 and finishes. The press
        // after that finds 3 and shows the dialog again.
        val countBackMess: Int = AppUtils.getIntPref(applicationContext, "COUNT_BACK_MESS", 1)
        if (!AppUtils.getBooleanPref(applicationContext, "RATED", false)) {
            if (countBackMess == 1 || countBackMess == 3 || countBackMess == 5) {
                showRatingDialog()
                return
            } else {
                AppUtils.putIntPref(applicationContext, "COUNT_BACK_MESS", countBackMess + 1)
                finishActivity()
                return
            }
        } else {
            finishActivity()
        }
    }

    /**
     * Treats the keyboard as open when the visible frame is at least 148 dp shorter than the root
     * view. On a 2.75 density screen, a 2400 px root with a 1500 px frame differs by 900 px, which
     * exceeds 407 px, so the keyboard counts as open.
     */
    private fun registerKeyboardListener(listener: KeyboardListener) {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            private val keyboardHeightInDp: Int = 100
            private val dpThreshold: Int = keyboardHeightInDp + 48
            private val visibleDisplayFrame: Rect = Rect()
            private var keyboardOpen: Boolean = false

            override fun onGlobalLayout() {
                val heightThreshold: Int = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    dpThreshold.toFloat(),
                    binding.root.resources.displayMetrics
                ).toInt()
                binding.root.getWindowVisibleDisplayFrame(visibleDisplayFrame)
                val rootViewHeight: Int = binding.root.rootView.height
                val displayFrameHeight: Int =
                    visibleDisplayFrame.bottom - visibleDisplayFrame.top
                val isKeyboardOpen: Boolean = rootViewHeight - displayFrameHeight >=
                        heightThreshold
                // The listener is called only when the open or closed state actually changes.
                if (isKeyboardOpen == keyboardOpen) {
                    Log.i("Keyboard state", "Ignoring global layout change...")
                    return
                } else {
                    keyboardOpen = isKeyboardOpen
                    listener.onToggle(keyboardOpen)
                }
            }
        })
    }

    public override fun onToggle(keyboardOpen: Boolean) {
    }

    /**
     * The binding is created first. lstMessage and the contact are prepared before setupViews uses
     * them, and the famous setup runs after the click listeners are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TwitterConversationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initPlaceholder()

        // May be null, in which case the header keeps its layout defaults.
        fakeContact = AppCache.getConversation(
            "FAKE_CONVERSATION")
        lstMessage = mutableListOf()

        intent.extras?.let {

            // When the extra is missing, normal mode is used.
            famousMode = it.getBoolean("NORMAL_OR_FAMOUS", false)
        }

        setupViews()
        setupClickListeners()
        if (famousMode) {
            loadFamousPerson()
            setupFamousConversation()
        }
    }

    /**
     * Turns the app-resume ad back on, then turns it off again while the "CALLING_CALLING"
     * preference is true.
     */
    override fun onResume() {
        registerKeyboardListener(this)
        AdsManager.getInstance().enableAppResume(
            NTDViewMyConversationTwitterActivity::class.java
        )
        if (AppUtils.getBooleanPref(this, "CALLING_CALLING", false)) {
            AdsManager.getInstance().disableAppResume(
                NTDViewMyConversationTwitterActivity::class.java
            )
        }

        super.onResume()
    }

    /**
     * On "rate now", a review request is made. When it succeeds, the review flow launches, and its
     * completion, whatever the outcome, marks RATED, dismisses the dialog and finishes. When the
     * request fails, the dialog stays open.
     */
    class RatingDialogCallback(
        private val dialog: RateDialog,
        private val activity: NTDViewMyConversationTwitterActivity
    ) :
        RateDialog.RateDialogListener {
        override fun onRateNow() {
            val manager: ReviewManager = ReviewManagerFactory.create(activity)
            val request: Task<ReviewInfo> = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful()) {
                    val reviewInfo: ReviewInfo = task.getResult()
                    val flow: Task<Void> = manager.launchReviewFlow(activity, reviewInfo)
                    flow.addOnCompleteListener {
                        AppUtils.putBooleanPref(activity, "RATED", true)
                        dialog.dismiss()
                        activity.setImmersiveUi(dialog)
                        activity.finishActivity()
                    }
                }
            }
        }

        /**
         * Raising the counter moves the next prompt to a later back press.
         */
        override fun onRemindLater() {
            AppUtils.putIntPref(
                activity.applicationContext,
                "COUNT_BACK_MESS",
                AppUtils.getIntPref(activity.applicationContext, "COUNT_BACK_MESS", 1) + 1
            )
            dialog.dismiss()
            activity.setImmersiveUi(dialog)
            activity.finishActivity()
        }

        /**
         * Marking RATED makes every later back press finish directly, without the prompt.
         */
        override fun onRated() {
            dialog.dismiss()
            activity.setImmersiveUi(dialog)
            Toast.makeText(
                activity,
                activity.getString(R.string.thanks_for_rating),
                Toast.LENGTH_SHORT
            )
                .show()
            AppUtils.putBooleanPref(activity, "RATED", true)
            activity.finishActivity()
        }
    }

    /**
     * Passed to bindTo in setupViews and adds no behaviour of its own.
     */
    class ConversationCallbackStub : ConversationListener {

    }

    /**
     * Keeps the duration label in step with the seekbar. Start and stop of tracking do nothing.
     */
    class SeekbarResultListener(
        val dialogViewBinding: DialogDelayBinding,
        val dFormat: SimpleDateFormat
    ) :
        SeekbarChangeListener {
        override fun onStartTracking(seekBar: View, progress: Int) {
        }

        /**
         * Progress is in seconds, so 90 becomes 90000 ms and shows as "01:30".
         */
        override fun onProgressChanged(seekBar: View, progress: Int) {
            dialogViewBinding.durationText.text =
                dFormat.format(progress * 1000L)
        }

        override fun onStopTracking(seekBar: View) {
        }
    }

}
