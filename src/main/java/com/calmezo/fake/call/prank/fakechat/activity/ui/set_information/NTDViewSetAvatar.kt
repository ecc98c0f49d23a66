/*
 * Walks the user through naming a fake conversation and optionally picking an avatar image, then
 * stores it and moves on to the permission screen. Clicks are wired once in setupViews, which also
 * creates the conversation object that every later handler changes. A picked image's URI is saved
 * at once, while its bitmap is decoded on a worker thread and posted back to the main thread for
 * the preview. Each resume registers a keyboard-visibility listener that hides the send button
 * while the keyboard is open, and it also refreshes a native ad. The ad slot is shown again
 * whenever sending fails a check.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.set_information

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Toast
import android.net.Uri

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels

import base.BaseActivity

import app.interview.AdConfig
import app.interview.AdGate
import app.promo.BitmapLoader
import app.promo.ToggleCallback as KeyboardListener

import app.util.ActivityUtils
import app.util.AppUtils

import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.NTDViewPermissionActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.main.NTDOtherMainActivityViewModel
import app.binding.ActivityViewSetAvatarBinding
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.NetworkStatusHelper
import com.nlbn.ads.util.AdsManager

import com.nlbn.ads.callback.AdLoadCallback

import app.cache.AppCache

import model.Conversation as FakeConversation

class NTDViewSetAvatar : BaseActivity<ActivityViewSetAvatarBinding>(ActivityViewSetAvatarBinding::inflate) , KeyboardListener {
    private val viewModel: NTDOtherMainActivityViewModel by viewModels()
    /**
     * Lateinit: it is created in setupViews, so any handler that reads it before then would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var conversation: FakeConversation
    /**
     * Nothing shown here changes it, so onSendClick always stores type 0.
     */
    private var isIncoming = true
    /**
     * Most of these handlers only hide the keyboard. The avatar label forwards to the image view's
     * own click handler.
     */
    private fun bindClickListeners() {
        binding.let { binding ->

            binding.viewBack.setOnClickListener { onBackClick() }
            binding.viewClose.setOnClickListener { onCloseClick() }
            binding.viewMenu.setOnClickListener { onMenuClick() }
            binding.viewSettings.setOnClickListener { onSettingsClick() }
            binding.viewCancel.setOnClickListener { onCancelClick() }
            binding.layoutName.setOnClickListener { onNameEditClick() }
            binding.imgAvatar.setOnClickListener { onPickImageClick() }
            binding.tvChooseAvatar.setOnClickListener { onAvatarClick() }
            binding.tvSkip.setOnClickListener { onSkipClick() }
            binding.tvSend.setOnClickListener { onSendClick() }
        }
    }

    private fun onBackClick() {
        AppUtils.hideKeyboard(this)
    }

    private fun onCloseClick() {
        AppUtils.hideKeyboard(this)
    }

    private fun onSendClick() {
        AppUtils.shakeCardView(binding.tvSend, 300L)
        AppUtils.hideKeyboard(this)

        // The avatar is checked before the name. With neither set, only the avatar toast appears.
        // In both failure cases the ad slot is shown again and nothing is saved.
        if (!hasName()) {
            showNativeAd()
            Toast.makeText(this, getString(R.string.please_select_avatar), Toast.LENGTH_SHORT).show()
            return
        }
        if (binding.edtName.text.toString().isEmpty()) {
            showNativeAd()
            Toast.makeText(this, getString(R.string.please_enter_name), Toast.LENGTH_SHORT).show()
            return
        }
        // Both sending and skipping set this flag, so either path marks the avatar step as done.
        AppUtils.putBooleanPref(this, "IS_FIRST_TIME_SET_AVATAR", true)
        // 0 while the incoming flag is set, 1 otherwise
        conversation.type = if (isIncoming) 0 else 1
        conversation.name = binding.edtName.text.toString()
        conversation.message = ""
        // The conversation is cached under this key before the next screen opens. finish() then
        // removes this screen, so Back does not return to it.
        AppCache.putConversation("FAKE_CONVERSATION", conversation)
        AppUtils.openActivity(this, NTDViewPermissionActivity::class.java)
        finish()

    }

    private fun onMenuClick() {
        AppUtils.hideKeyboard(this)
    }

    private fun onSettingsClick() {
        AppUtils.hideKeyboard(this)

    }

    private fun onCancelClick() {
        AppUtils.hideKeyboard(this)
    }

    private fun onNameEditClick() {
        ActivityUtils.showKeyboard(this, binding.edtName)
    }

    private fun onPickImageClick() {
        AppUtils.shakeRoundedImageView(binding.imgAvatar, 300L)
        AppUtils.hideKeyboard(this)
        // Opens the system document picker for one image. The result comes back through
        // imagePickerLauncher to onImagePicked.
        imagePickerLauncher.launch(
            ActivityUtils.createOpenDocumentIntent(
                arrayOf("image/*"),
                multipleFiles = false
            )
        )
        // Turns off app-resume handling for this class while the picker is in front. onResume
        // turns it back on, unless the CALLING_CALLING preference is true.
        AdsManager.getInstance().disableAppResume(NTDViewSetAvatar::class.java)
    }

    private fun onAvatarClick() {

        AppUtils.shakeTextView(binding.tvChooseAvatar, 300L)
        binding.imgAvatar.performClick()
    }

    private fun onSkipClick() {
        AppUtils.shakeCardView(binding.tvSkip, 300L)
        AppUtils.hideKeyboard(this)
        AppUtils.putBooleanPref(this , "IS_FIRST_TIME_SET_AVATAR" , true)
        AppUtils.openActivity(this , NTDViewPermissionActivity:: class.java)
        finish()
    }
    /**
     * Registered as a field initializer, so it exists before the activity starts, as the result
     * API requires.
     */
    private val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
       onImagePicked(result)
    }

    /**
     * Despite its name, this is true only once an avatar URI has been stored. An empty string
     * means no image was picked.
     */
    private fun hasName() =  conversation.avatar != ""

    /**
     * The container is made visible first. Each path that cannot show an ad clears it and hides it
     * again.
     */
    private fun showNativeAd(){
        AppUtils.showView(binding.nativeAds)

        val isConnectedNetwork = NetworkStatusHelper.getInstance(this).isConnected

        // All four checks must pass before a load is requested: connectivity, the gate, the config
        // flag and the premium flag.
        if (isConnectedNetwork && AdGate.isAllowed(this) && AdConfig.isLoadNativeFirstSetting && AdManager.getInstance().isPremium) {
            try {
                val resourceId = getString(R.string.native_first_setting)

                AdManager.getInstance().loadNativeAd(
                    this,
                    resourceId,
                    object : AdLoadCallback() {
                        override fun onAdFailed() {
                            // A failed load leaves no stale ad behind.
                            binding.nativeAds.removeAllViews()
                            AppUtils.hideView(binding.nativeAds)
                        }

                        override fun onAdLoaded(nativeAd: NativeAd) {

                            // The layout is chosen by the same AdManager.getInstance().isPremium check used to allow the
                            // load.
                            val adView: NativeAdView = LayoutInflater.from(this@NTDViewSetAvatar).inflate(
                                if (AdManager.getInstance().isPremium) R.layout.native_ads_home_full else R.layout.native_ads_home,
                                null
                            ) as NativeAdView

                            // Clearing first keeps at most one ad view in the container when this
                            // runs again on a later resume or send attempt.
                            binding.nativeAds.removeAllViews()
                            binding.nativeAds.addView(adView)
                            AdManager.getInstance().populateNativeAdView(nativeAd, adView)
                        }
                    }
                )
            } catch (e: Exception) {
                // This catches only exceptions thrown while the request is being set up.
                // Asynchronous failures arrive through onAdFailed.
                binding.nativeAds.removeAllViews()
                AppUtils.hideView(binding.nativeAds)
            }
        } else {
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
        }
    }


    /**
     * A cancelled picker or a result without data or URI changes nothing, so the avatar stays
     * empty and sending is blocked.
     */
    private fun onImagePicked(result: ActivityResult) {

        if (result.resultCode == RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                val uri = intent.data
                if (uri != null) {
                    // Keeps read access to the document across restarts, using the grant flags
                    // returned by the picker.
                    ActivityUtils.persistUriPermission(this, uri, intent.flags)

                    Thread {
                        decodeImageInBackground(this, uri)
                    }.start()

                    // The URI is stored right away on the main thread, before the preview has
                    // decoded. A failed decode therefore still counts as a chosen avatar.
                    val avatarUri = uri.toString()
                    conversation.avatar = avatarUri
                } else {
                    Log.d("PhotoPicker", "No media selected")
                }
            }
        }
    }


    private fun decodeImageInBackground(activity: Activity, uri: Uri) {
        // Runs on the worker thread. A null bitmap just means no preview is posted.
        val bitmap = BitmapLoader.loadBitmap(activity, uri)
        bitmap?.let {
            // View updates must happen on the main thread, so the preview is posted to the main
            // looper.
            Handler(Looper.getMainLooper()).post {
                showAvatarPreview(activity, it)
            }
        }

    }

    private fun showAvatarPreview(activity: Activity, bitmap: Bitmap) {
        val targetWidth = 480
        // Keeps the aspect ratio, using integer maths with the multiplication first. For example,
        // a 1200x1600 bitmap gives 1600*480/1200 = 640, so the preview is 480x640.
        val targetHeight = bitmap.height * targetWidth / bitmap.width
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, false)
        binding.imgAvatar.setImageBitmap(
            scaledBitmap
        )
    }
    /**
     * Each call adds a new global-layout listener to the root view's tree observer. The state kept
     * inside each listener means onToggle fires only when the keyboard state actually flips.
     */
    private fun addKeyboardVisibilityListener(listener: KeyboardListener) {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            private var wasKeyboardOpen = false
            private val minHeightPx = 100
            // 48 + 100 = 148, which is treated as dp and converted to pixels below. At density 2.0
            // that is 296 px.
            private val keyboardThresholdPx = 48 + minHeightPx
            private val visibleFrame = Rect()

            override fun onGlobalLayout() {
                val keyboardThresholdPxFloat = keyboardThresholdPx.toFloat()
                val displayMetrics = binding.root.resources.displayMetrics
                val thresholdPxInt = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    keyboardThresholdPxFloat,
                    displayMetrics
                ).toInt()

                binding.root.getWindowVisibleDisplayFrame(visibleFrame)
                // The height hidden by the keyboard is the root height minus the visible frame's
                // height. For example, 2000 - 1400 = 600, and 600 >= 296 means the keyboard is
                // open.
                val heightDiff = binding.root.rootView.height - (visibleFrame.bottom - visibleFrame.top)
                val isKeyboardOpen = heightDiff >= thresholdPxInt

                // Layout passes that do not change the keyboard state are dropped here, so the
                // listener is not called repeatedly.
                if (isKeyboardOpen == wasKeyboardOpen) {
                    Log.i("Keyboard state", "Ignoring global layout change...")
                    return
                }
                wasKeyboardOpen = isKeyboardOpen
                listener.onToggle(isKeyboardOpen)
            }
        })
    }


    override fun setupViews() {
        conversation = FakeConversation()
        // Pan mode shifts the window instead of resizing it, so the root view keeps its height
        // while the visible frame shrinks. That is the difference the keyboard check measures.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        bindClickListeners()
    }

    override fun onToggle(isOpen: Boolean) {
        // Hides the send button while the keyboard is open and shows it again once the keyboard
        // closes.
        binding.tvSend.visibility = if (isOpen) View.GONE else View.VISIBLE
    }

    override fun onResume() {
        super.onResume()

        addKeyboardVisibilityListener(this)

        // Re-enables app-resume handling that onPickImageClick turned off. The CALLING_CALLING
        // preference can keep it off.
        AdsManager.getInstance().enableAppResume(NTDViewSetAvatar::class.java)

        if (AppUtils.getBooleanPref(this,"CALLING_CALLING",false )){
            AdsManager.getInstance().disableAppResume(NTDViewSetAvatar::class.java)
        }

        showNativeAd()
    }
}
