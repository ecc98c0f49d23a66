/*
 * Runs a chat-editing screen where the user builds a conversation by typing text or picking a
 * picture, then adding it as either a sent or a received message. Input flows from the text field
 * and the photo picker into the shared fields imageUri and selectedMessageIndex. sendMessage turns
 * them into a ChatMessage, and addMessage appends it to messages and resubmits the list to
 * conversationAdapter. The send button state lives in isSendEnabled and gates the send or receive
 * chooser. Back presses pass through a rating prompt driven by the COUNT_BACK_MESS counter and the
 * RATED flag in preferences, with RatingDialogCallback finishing the activity for every dialog
 * outcome.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation

import android.app.Dialog
import android.content.Intent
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
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calmezo.fake.call.prank.fakechat.R
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.nlbn.ads.util.AdsManager
import app.binding.TiktokConversationBinding
import callback.ChatCallback
import app.cache.AppCache
import app.promo.BitmapLoader
import app.promo.ToggleCallback
import model.ChatMessage
import model.Conversation
import rating.dialog.RatingDialog
import app.util.AndroidUtils
import app.util.AppUtils

/**
 * Passes itself as the ToggleCallback to addKeyboardListener in onResume; its onToggle body is
 * empty, so keyboard changes cause no visible effect here.
 */
class NTDViewMyConversationTiktokActivity : TiktokConversationBaseActivity(), ToggleCallback {

    private lateinit var binding: TiktokConversationBinding
    lateinit var conversationAdapter: TodayChatAdapter
    private var conversation: Conversation? = null
    /**
     * Set only by updateSendButton: true after "enter", false after "cancel";
     * onTypeSendToggleClick does nothing while it is false.
     */
    private var isSendEnabled = false
    private lateinit var messages: MutableList<ChatMessage>
    /**
     * An empty string means no picture is attached; onPhotoPicked sets it, and sending or removing
     * the picture clears it.
     */
    private var imageUri = ""
    /**
     * -1 means no voice selection; any other value makes sendMessage build a voice message and
     * ignore text and picture.
     */
    private var selectedMessageIndex = -1
    /**
     * Read from the NORMAL_OR_FAMOUS extra; setupConversationView uses it to choose between
     * loading the avatar with Glide or through BitmapLoader on a worker thread.
     */
    private var isNormal = false

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, as the Activity Result API requires.
     */
    private val photoPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onPhotoPicked(it) }

    /**
     * Trace with the default counter of 1: the first back press shows the dialog, and onDismiss
     * raises the counter to 2. The next press raises it to 3 and finishes. The press after that
     * prompts again at 3, then the same happens at 5. From 6 onward the user is never prompted
     * again, and once RATED is true the activity just finishes.
     */
    override fun onBackPressed() {
        val countBackMess = AppUtils.getIntPref(applicationContext, "COUNT_BACK_MESS", 1)
        if (!AppUtils.getBooleanPref(applicationContext, "RATED", false)) {
            // Ask for a rating on the 1st, 3rd and 5th back press until the user has rated
            if (countBackMess == 1 || countBackMess == 3 || countBackMess == 5) {
                showRatingDialog()
                return
            }
            // Only the non-prompt path increments here; on the prompt path,
            // RatingDialogCallback.onDismiss does the increment.
            AppUtils.putIntPref(applicationContext, "COUNT_BACK_MESS", countBackMess + 1)
            finish()
            return
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TiktokConversationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initEmpty()

        // May be null, in which case setupConversationView leaves the avatar and name unset.
        conversation = AppCache.getConversation("FAKE_CONVERSATION")
        // Must exist before setupConversationView, which submits this same list instance to the
        // adapter.
        messages = mutableListOf()
        intent.extras?.let {
            isNormal = it.getBoolean("NORMAL_OR_FAMOUS", false)
        }

        setupConversationView()
        setupListeners()
    }

    override fun onResume() {
        // Each resume adds another global layout listener to the root view.
        addKeyboardListener(this)
        AdsManager.getInstance().enableAppResume(NTDViewMyConversationTiktokActivity::class.java)
        if (AppUtils.getBooleanPref(this, "CALLING_CALLING", false)) {
            AdsManager.getInstance().disableAppResume(NTDViewMyConversationTiktokActivity::class.java)
        }

        super.onResume()
    }

    private fun loadPreviewImageAsync() {
        // Runs on a worker thread started in setupConversationView; the decoded bitmap is posted
        // to the main looper because views may only be changed on the UI thread.
        val bitmap = BitmapLoader.instance.loadBitmap(this, Uri.parse(conversation?.avatar))
        bitmap?.let {
            Handler(Looper.getMainLooper()).post { setPreviewBitmap(it) }
        }
    }

    private fun setPreviewBitmap(bitmap: Bitmap) {
        // Scales to a width of 480 px and keeps the aspect ratio; for example, 1000×750 becomes
        // 480×360.
        binding.profileImage.setImageBitmap(
            Bitmap.createScaledBitmap(
                bitmap,
                480,
                (bitmap.height * 480) / bitmap.width,
                false
            )
        )
    }

    /**
     * An action of "send" gives sender 0, and any other value gives 1. The type is chosen in this
     * order: voice first, then text with picture, then text, then picture, else an empty type. For
     * example, "hi" with a picked image yields TYPE_MESSAGE_TEXT_IMAGE.
     */
    private fun sendMessage(action: String) {
        val message = ChatMessage()
        conversation?.let {
            message.avatar = it.avatar
        }
        if (selectedMessageIndex != -1) {
            message.voice = selectedMessageIndex
        } else {
            if (imageUri != "") {
                message.image = imageUri
                setPicturePreviewVisible("hide")
            }
            message.text = binding.messageInput.text.toString()
        }

        message.type = when {
            message.voice != -1 -> "TYPE_MESSAGE_VOICE"
            message.text != "" && message.image != "" -> "TYPE_MESSAGE_TEXT_IMAGE"
            message.text != "" -> "TYPE_MESSAGE_TEXT"
            message.image != "" -> "TYPE_MESSAGE_IMAGE"
            else -> ""
        }

        message.sender = if (action == "send") 0 else 1
        addMessage(message)
        // Clearing the text fires onTextChanged, which calls updateSendButton("cancel"), disabling
        // sending and hiding the keyboard. The next two lines reset the picture and voice state,
        // so the next message starts empty.
        binding.messageInput.setText("")
        imageUri = ""
        selectedMessageIndex = -1
    }

    /**
     * Accepts only "enter" or "cancel"; any other string leaves the icon and the flag unchanged.
     */
    private fun updateSendButton(state: String) {
        if (state == "enter") {
            binding.sendIcon.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_enter_tiktok_ena)
            )
            isSendEnabled = true
        } else if (state == "cancel") {
            binding.sendIcon.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_enter_tiktok)
            )
            isSendEnabled = false
            AppUtils.hideKeyboard(this)
        }
    }

    private fun setPicturePreviewVisible(state: String) {
        if (state == "show") {
            AppUtils.setVisible(binding.cvPicture)
            AppUtils.setVisible(binding.ivDelPicPre)
        } else if (state == "hide") {
            AppUtils.setGone(binding.cvPicture)
            AppUtils.setGone(binding.ivDelPicPre)
        }
    }

    /**
     * vTypeSend is the backdrop that closes the chooser when tapped, and cvTypeSend is the send or
     * receive chooser itself.
     */
    private fun setTypeSendVisible(state: String) {
        if (state == "hide") {
            AppUtils.setGone(binding.vTypeSend)
            AppUtils.setGone(binding.cvTypeSend)
            AppUtils.hideKeyboard(this)
        } else if (state == "show") {
            AppUtils.setVisible(binding.vTypeSend)
            AppUtils.setVisible(binding.cvTypeSend)
        }
    }

    /**
     * Wide images get 55% of the screen width and others get 34%, with height kept in proportion.
     * On a 1080 px screen, a 1200×800 image gives 594×396, and a 600×900 image gives width 367 and
     * height 550. A scaled bitmap is made only to read its size.
     */
    private fun calculatePreviewSize(bitmap: Bitmap): IntArray {
        val sizes: IntArray
        if (bitmap.width > bitmap.height) {
            val width = (resources.displayMetrics.widthPixels / 100.0f) * 55.0f
            val scaled = Bitmap.createScaledBitmap(
                bitmap,
                width.toInt(),
                ((bitmap.height * width) / bitmap.width).toInt(),
                false
            )
            sizes = intArrayOf(scaled.width, scaled.height)
        } else {
            val width = (resources.displayMetrics.widthPixels / 100.0f) * 34
            val scaled = Bitmap.createScaledBitmap(
                bitmap,
                width.toInt(),
                ((bitmap.height * width) / bitmap.width).toInt(),
                false
            )
            sizes = intArrayOf(scaled.width, scaled.height)
        }
        return sizes
    }

    /**
     * Clears the last flag on the previous tail, so only the newest message is marked last, then
     * scrolls to it.
     */
    private fun addMessage(message: ChatMessage) {
        if (messages.isNotEmpty()) {
            messages[messages.size - 1].last = false
        }
        messages.add(message)
        conversationAdapter.submitList(messages)
        binding.messageList.scrollToPosition(messages.size - 1)
    }

    private fun setupListeners() {
        binding.backIcon.setOnClickListener { onBackPressed() }
        binding.pictureIcon.setOnClickListener { onPickImageClick(it) }
        binding.ivDelPicPre.setOnClickListener { onRemovePictureClick(it) }
        binding.sendIcon.setOnClickListener { onTypeSendToggleClick(it) }
        binding.vTypeSend.setOnClickListener { onHideTypeSendClick(it) }
        binding.topVoiceIcon.setOnClickListener { onFeatureUnavailableClick(it) }
        binding.topVideoIcon.setOnClickListener { onFeatureUnavailableClick2(it) }
        binding.messageInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Any non-empty text enables sending; empty text disables it and hides the keyboard.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateSendButton(if (s.toString() != "") "enter" else "cancel")
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.plusIcon.setOnClickListener { onIllustrativeClick(it) }
        // The second setOnClickListener replaces this one, so colorIcon ends up with
        // onSendProxyClick2; both forward to plusIcon.
        binding.colorIcon.setOnClickListener { onSendProxyClick(it) }
        binding.colorIcon.setOnClickListener { onSendProxyClick2(it) }
    }

    /**
     * Toggles the chooser only while sending is enabled, and binds the send and receive layouts
     * each time it runs.
     */
    private fun onTypeSendToggleClick(view: View) {
        if (isSendEnabled) {
            setTypeSendVisible(if (binding.cvTypeSend.visibility == View.VISIBLE) "hide" else "show")
            binding.sendLayout.setOnClickListener { onSendClick(it) }
            binding.receiveLayout.setOnClickListener { onReceiveClick(it) }
        }
    }

    private fun onReceiveClick(view: View) {
        sendMessage("receive")
        setTypeSendVisible("hide")
    }

    private fun onSendClick(view: View) {
        sendMessage("send")
        setTypeSendVisible("hide")
    }

    private fun onHideTypeSendClick(view: View) {
        setTypeSendVisible("hide")
    }

    private fun onFeatureUnavailableClick(view: View) {
        val message = getString(R.string.this_function_is_available)
        AndroidUtils.showToast(this, message, Gravity.CENTER)
    }

    private fun onFeatureUnavailableClick2(view: View) {
        val message = getString(R.string.this_function_is_available)
        AndroidUtils.showToast(this, message, Gravity.CENTER)
    }

    private fun onIllustrativeClick(view: View) {
        Toast.makeText(this, getString(R.string.this_function_is_intended_for_illustrative), Toast.LENGTH_SHORT).show()
    }

    /**
     * Forwards to plusIcon, whose handler shows the illustrative-only toast.
     */
    private fun onSendProxyClick(view: View) {
        binding.plusIcon.performClick()
    }

    private fun onSendProxyClick2(view: View) {
        binding.plusIcon.performClick()
    }

    /**
     * App-resume handling is turned off before leaving for the document picker; onResume turns it
     * back on when the activity returns, unless CALLING_CALLING is set.
     */
    private fun onPickImageClick(view: View) {
        AdsManager.getInstance().disableAppResume(this::class.java)
        photoPickerLauncher.launch(
            AndroidUtils.createOpenDocumentIntent(arrayOf("image/*"), false)
        )
    }

    /**
     * If text is still present, the send button stays enabled, so a text-only message can still be
     * sent.
     */
    private fun onRemovePictureClick(view: View) {
        setPicturePreviewVisible("hide")
        imageUri = ""
        if (binding.messageInput.text.toString() == "") {
            updateSendButton("cancel")
        }
    }

    /**
     * Hides the navigation bar in sticky immersive mode on the dialog's window; it does nothing if
     * the dialog has no window.
     */
    private fun hideSystemUi(dialog: Dialog) {
        val decorView = dialog.window?.decorView
        decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /**
     * Not cancelable, so the dialog closes only through one of the RatingDialogCallback outcomes.
     */
    private fun showRatingDialog() {
        val ratingDialog = RatingDialog(this)
        ratingDialog.setOnPressListener(RatingDialogCallback(ratingDialog, this))
        ratingDialog.setCancelable(false)
        hideSystemUi(ratingDialog)
        ratingDialog.show()
    }

    /**
     * A resultCode of -1 is Activity.RESULT_OK. The persistable permission keeps the URI readable
     * later, since only its string form is stored in imageUri. Decoding runs on a worker thread.
     */
    private fun onPhotoPicked(activityResult: ActivityResult) {
        if (activityResult.resultCode == -1) {
            val intent = activityResult.data
            if (intent != null) {
                val photoUri = intent.data
                if (photoUri != null) {
                    AndroidUtils.takePersistableUriPermission(this, photoUri, intent.flags)
                    imageUri = photoUri.toString()
                    Thread { loadPickedImageAsync(photoUri) }.start()
                } else {
                    Log.d("PhotoPicker", "No media selected")
                }
            }
        }
    }

    /**
     * The bitmap here only confirms that the URI decodes; showPickedImage loads it again from
     * imageUri on the main thread.
     */
    private fun loadPickedImageAsync(uri: Uri) {
        val bitmap = BitmapLoader.instance.loadBitmap(this, uri)
        bitmap?.let {
            Handler(Looper.getMainLooper()).post { showPickedImage() }
        }
    }

    /**
     * Runs on the main thread after a successful decode; it enables sending even if the text field
     * is empty, so a picture alone can be sent.
     */
    private fun showPickedImage() {
        updateSendButton("enter")
        setPicturePreviewVisible("show")
        val bitmap = BitmapLoader.instance.loadBitmap(this, Uri.parse(imageUri))
        bitmap?.let {
            val sizes = calculatePreviewSize(it)
            val preview = binding.picturePreviewIcon
            preview.layoutParams.width = sizes[0]
            preview.layoutParams.height = sizes[1]
            preview.setImageBitmap(it)
        }
    }

    /**
     * The threshold is 148 dp, where unit 1 is COMPLEX_UNIT_DIP. At density 2.75 that is 407 px,
     * so a 2400 px root with a 1600 px visible frame gives a difference of 800 and counts as
     * keyboard open. The callback fires only when the state flips; unchanged states are only
     * logged.
     */
    private fun addKeyboardListener(toggleCallback: ToggleCallback) {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            private var wasKeyboardVisible = false
            private val defaultKeyboardHeightDp: Int = 100
            private val keyboardThresholdDp: Int = (defaultKeyboardHeightDp + 48)
            private val visibleFrame = Rect()

            override fun onGlobalLayout() {
                // The keyboard counts as open once the covered part of the window reaches the threshold
                val heightDp = TypedValue.applyDimension(1, keyboardThresholdDp.toFloat(), binding.root.resources.displayMetrics).toInt()
                binding.root.getWindowVisibleDisplayFrame(visibleFrame)
                val heightDiff = binding.root.rootView.height - (visibleFrame.bottom - visibleFrame.top)
                var isKeyboardVisible = heightDiff >= heightDp
                if (isKeyboardVisible != wasKeyboardVisible) {
                    wasKeyboardVisible = isKeyboardVisible
                    toggleCallback.onToggle(isKeyboardVisible)
                } else {
                    Log.i("Keyboard state", "Ignoring global layout change...")
                }
            }
        })
    }

    override fun onToggle(isKeyBoardVisible: Boolean) { }

    /**
     * Avatar and name are filled only when a conversation was found in AppCache; the list uses a
     * top-to-bottom vertical LinearLayoutManager.
     */
    private fun setupConversationView() {
        conversation?.let {
            if (isNormal) {
                Glide.with(this).load(it.avatar).into(binding.profileImage)
            } else {
                Thread { loadPreviewImageAsync() }.start()
            }
            binding.nameText.text = it.name
        }
        conversationAdapter.observe(this, ConversationObserver())
        conversationAdapter.submitList(messages)
        binding.messageList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.messageList.adapter = conversationAdapter
    }

    private fun initEmpty(){
    }

    /**
     * Declares no members, so it relies on whatever ChatCallback provides by default.
     */
    class ConversationObserver : ChatCallback

    /**
     * Each outcome dismisses the dialog and finishes the activity, except when the review request
     * in onFiveStars fails.
     */
    class RatingDialogCallback(
        private val dialogRating: RatingDialog,
        private val activity: NTDViewMyConversationTiktokActivity
    ) : RatingDialog.OnPressListener {
        /**
         * First requests ReviewInfo, then launches the in-app review flow with it; only after that
         * flow completes is RATED stored and the activity finished. If the request fails, no
         * further step runs and the dialog stays shown.
         */
        override fun onFiveStars() {
            val reviewManager = ReviewManagerFactory.create(activity)
            val request = reviewManager.requestReviewFlow()
            request.addOnCompleteListener(
                object : OnCompleteListener<ReviewInfo> {
                    private fun onReviewInfoReady(
                        manager: ReviewManager,
                        activity: NTDViewMyConversationTiktokActivity,
                        dialogRating: RatingDialog,
                        task: Task<ReviewInfo>
                    ) {
                        if (task.isSuccessful) {
                            val reviewInfo = task.result
                            val flow = manager.launchReviewFlow(activity, reviewInfo)
                            flow.addOnCompleteListener { onReviewFlowFinished(activity, dialogRating, it) }
                        }
                    }

                    private fun onReviewFlowFinished(
                        activity: NTDViewMyConversationTiktokActivity,
                        dialogRating: RatingDialog,
                        it: Task<Void>
                    ) {
                        AppUtils.putBooleanPref(activity, "RATED", true)
                        dialogRating.dismiss()
                        activity.hideSystemUi(dialogRating)
                        activity.finish()
                    }

                    override fun onComplete(task: Task<ReviewInfo>) {
                        onReviewInfoReady(reviewManager, activity, dialogRating, task)
                    }
                }
            )
        }

        /**
         * Raising the counter means the next back press does not prompt immediately; see the trace
         * at onBackPressed.
         */
        override fun onDismiss() {
            val countBackMess = AppUtils.getIntPref(activity.applicationContext, "COUNT_BACK_MESS", 1)
            AppUtils.putIntPref(activity.applicationContext, "COUNT_BACK_MESS", countBackMess + 1)
            dialogRating.dismiss()
            activity.hideSystemUi(dialogRating)
            activity.finish()
        }

        /**
         * Storing RATED as true stops every later rating prompt from onBackPressed.
         */
        override fun onRate() {
            dialogRating.dismiss()
            activity.hideSystemUi(dialogRating)
            Toast.makeText(activity, activity.getString(R.string.thanks_for_rating), Toast.LENGTH_SHORT).show()
            AppUtils.putBooleanPref(activity, "RATED", true)
            activity.finish()
        }
    }


}
