/*
 * Collects an avatar image and a name for a chat contact, then hands a Conversation to
 * NTDViewMyConversationTelegramActivity through AppCache. setupViews creates a fresh Conversation
 * and wires the click handlers. When the NORMAL_OR_FAMOUS extra is true, it also prefills the
 * image and name from the extras and the image picker is disabled. A picked image's URI becomes
 * the avatar at once, while its bitmap is decoded on a background thread and posted back to the
 * main thread for display. A native ad fills the ad container when online, and a layout listener
 * hides the ad and the send button while the keyboard looks open.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.NTDViewMyConversationTelegramActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.main.NTDOtherMainActivityViewModel
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.AdsManager
import com.nlbn.ads.util.NetworkStatusHelper
import app.binding.FakeTelegramBinding
import app.cache.AppCache
import app.promo.BitmapLoader
import app.promo.NativeAdHolder
import app.interview.AdConfig
import app.promo.ToggleCallback
import kotlinx.coroutines.launch
import model.Conversation
import app.util.ActivityUtils
import app.util.AppUtils
import base.BaseBindingActivity

/**
 * Implements ToggleCallback so the keyboard observer can report visibility changes back to this
 * activity.
 */
class NTDViewFakeTelegramActivity :
    BaseBindingActivity<FakeTelegramBinding>(FakeTelegramBinding::inflate),
    ToggleCallback {

    /**
     * Assigned at the start of setupViews, so handlers that touch it rely on setupViews having run
     * first.
     */
    private lateinit var conversation: Conversation
    private val viewModel: NTDOtherMainActivityViewModel by viewModels()

    /**
     * True only when the NORMAL_OR_FAMOUS extra says so; it then disables the picker, and the
     * avatar comes from the extras instead.
     */
    private var isFamous = false
    /**
     * Nothing shown here changes it, so onSendClicked maps it to type 0 (true) or 1 (false).
     */
    private var isOutgoing = true

    /**
     * Filled only in the famous branch of setupViews; they stay empty otherwise.
     */
    private var famousImageUri = ""
    private var famousVideoUri = ""
    private var famousName = ""
    private var famousTime = ""

    /**
     * Declared as a property initializer so it is registered before the activity starts, which the
     * Activity Result API requires; results go to onPhotoPicked.
     */
    private val photoPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onPhotoPicked(it)
    }

    override fun setupViews() {
        conversation = Conversation()
        // Pans the window instead of resizing it when the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        bindClickListeners()

        if (NetworkStatusHelper.getInstance(this).isConnected) {
            loadNativeAd()
        }

        intent.extras?.let {
            isFamous = it.getBoolean("NORMAL_OR_FAMOUS", false)
            if (isFamous) {
                // Missing keys fall back to the empty default.
                famousImageUri = it.getString("STR_IMAGE_PERSON_FAMOUS", "")
                famousVideoUri = it.getString("STR_VIDEO_PERSON_FAMOUS", "")
                famousName = it.getString("STR_NAME_PERSON_FAMOUS", "")
                famousTime = it.getString("STR_TIME_PERSON_FAMOUS", "")

                Glide.with(this)
                    .load(famousImageUri)
                    .into(binding.ivPic)

                binding.edtName.setText(famousName)
                // Setting the avatar here is what lets isInputValid pass without using the picker.
                conversation.avatar = famousImageUri
            }
        }
    }

    private fun bindClickListeners() {
        binding.apply {
            ivBack.setOnClickListener { onBackClicked(it) }
            ivPic.setOnClickListener { onPickImageClicked(it) }
            tvSend.setOnClickListener { onSendClicked(it) }
        }
    }

    private fun onBackClicked(v: View) {
        finish()
    }

    private fun onPickImageClicked(v: View) {
        if (!isFamous) {
            // App-resume handling is turned off before leaving for the picker; onResume turns it
            // back on.
            AdsManager.getInstance().disableAppResume(NTDViewFakeTelegramActivity::class.java)
            photoPickerLauncher.launch(ActivityUtils.createOpenDocumentIntent(arrayOf("image/*"), false))
        }
    }

    private fun onSendClicked(v: View) {
        // isInputValid fails if the image is empty. So with no image and no
        // name, the avatar message shows. The name message appears only once an image is set.
        if (!isInputValid()) {
            Toast.makeText(this, getString(R.string.please_select_avatar), Toast.LENGTH_SHORT).show()
        } else if (binding.edtName.text.toString().isEmpty()) {
            Toast.makeText(this, getString(R.string.please_enter_name), Toast.LENGTH_SHORT).show()
        } else {
            conversation.type = if (isOutgoing) 0 else 1
            conversation.name = binding.edtName.text.toString()

            // Only isFamous travels in the bundle; the conversation itself is stored under this
            // cache key before the launch.
            AppCache.putConversation("FAKE_CONVERSATION", conversation)

            val bundle = Bundle()
            bundle.putBoolean("NORMAL_OR_FAMOUS", isFamous)
            AppUtils.launchActivity(
                this,
                NTDViewMyConversationTelegramActivity::class.java,
                bundle
            )
            // Finishing removes this form from the back stack, so back from the chat does not
            // return here.
            finish()
        }
    }

    private fun isInputValid(): Boolean {
        // The avatar is set either by the famous extras or by onPhotoPicked; a failed image decode
        // does not clear it.
        return conversation.avatar != ""
    }

    private fun loadNativeAd() {
        if (AppUtils.isNetworkConnected(this) && NetworkStatusHelper.getInstance(this).isConnected) {
            if (AdConfig.isLoadNativeSend) {
                val nativeAdHolder = NativeAdHolder
                // A cached ad is shown immediately; otherwise a coroutine asks NativeAdHolder to
                // load and show one into the container.
                if (nativeAdHolder.getAllAd() != null) {
                    // Premium status selects the full layout variant.
                    val layoutId =
                        if (AdManager.getInstance().isPremium) R.layout.native_ads_home_pink_full else R.layout.native_ads_home_pink
                    @SuppressLint("InflateParams") val adView = LayoutInflater.from(this)
                        .inflate(layoutId, null) as NativeAdView
                    binding.nativeAds.removeAllViews()
                    binding.nativeAds.addView(adView)
                    AdManager.getInstance().populateNativeAdView(nativeAdHolder.getAllAd(), adView)
                } else {
                    lifecycleScope.launch {
                        val layoutId =
                            if (AdManager.getInstance().isPremium) R.layout.native_ads_home_pink_full else R.layout.native_ads_home_pink
                        nativeAdHolder.showAllNative(this@NTDViewFakeTelegramActivity, binding.nativeAds, layoutId)
                    }
                }
                // Returning skips the hide step below, which applies only when offline, when NetworkStatusHelper
                // reports false, or when the remote flag is off.
                return
            }
        }
        AppUtils.hideView(binding.nativeAds)
        binding.nativeAds.removeAllViews()
    }

    private fun onPhotoPicked(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                val uri = intent.data
                if (uri != null) {
                    // Persists read access to the document URI using the flags granted in the
                    // result intent.
                    ActivityUtils.persistUriPermission(this, uri, intent.flags)

                    // Decoding runs off the main thread, but the avatar string is set right after
                    // starting it, so Send can succeed before the image appears.
                    Thread { loadBitmapFromUri(uri) }.start()

                    conversation.avatar = uri.toString()
                } else {
                    Log.d("PhotoPicker", "No media selected")
                }
            }
        }
    }

    /**
     * Runs on the background thread; if decoding yields null, nothing is displayed, but the avatar
     * URI stays set.
     */
    private fun loadBitmapFromUri(uri: Uri) {
        val bitmap = BitmapLoader.loadBitmap(this, uri)

        if (bitmap != null) {
            Handler(Looper.getMainLooper()).post {
                showScaledBitmap(bitmap)
            }
        }
    }

    private fun showScaledBitmap(bitmap: Bitmap) {
        // Scale the bitmap to a width of 480 pixels, keeping the aspect ratio
        val targetSizePx = 480

        // Height is multiplied before dividing in integer math, so a 1200x900 bitmap becomes
        // 480x360 (900*480/1200); filtering is off.
        val scaledBitmap = Bitmap.createScaledBitmap(
            bitmap,
            targetSizePx,
            bitmap.height * targetSizePx / bitmap.width,
            false
        )

        binding.ivPic.setImageBitmap(scaledBitmap)
    }

    private fun observeKeyboardVisibility(listener: ToggleCallback) {
        val layoutListener: ViewTreeObserver.OnGlobalLayoutListener =
            object : ViewTreeObserver.OnGlobalLayoutListener {
                private var isShown = false
                private val defaultKeyboardHeightDP = 100
                // The threshold is 148 dp, converted to pixels on each layout pass.
                private val EstimatedKeyboardDP = defaultKeyboardHeightDP + 48

                private val r = Rect()

                override fun onGlobalLayout() {
                    // Convert the dp to pixels.
                    val estimatedKeyboardHeight = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        EstimatedKeyboardDP.toFloat(),
                        binding.root.resources.displayMetrics
                    ).toInt()

                    // Conclude whether the keyboard is shown or not.
                    binding.root.getWindowVisibleDisplayFrame(r)
                    // For example, a 2000 px root with a 1200 px visible frame gives 800 px, which
                    // counts as shown if 148 dp converts to fewer pixels.
                    val heightDiff: Int =
                        binding.root.rootView.height - (r.bottom - r.top)
                    val isShown = heightDiff >= estimatedKeyboardHeight

                    // Only transitions are reported, so repeated layouts with the same state do
                    // not call the listener again.
                    if (isShown == this.isShown) {
                        Log.i("Keyboard state", "Ignoring global layout change...")
                        return
                    }

                    this.isShown = isShown
                    listener.onToggle(isShown)
                }
            }

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onToggle(isVisible: Boolean) {
        // Hides the ad and Send while the keyboard is up and restores both when it closes.
        binding.nativeAds.visibility = if (isVisible) View.GONE else View.VISIBLE
        binding.tvSend.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads or hides the ad after returning from another screen, since connectivity or the
        // cached ad may have changed.
        loadNativeAd()
    }

    override fun onResume() {
        super.onResume()
        // Registers a layout listener on the root view with this activity as the callback.
        observeKeyboardVisibility(this)
        AdsManager.getInstance().enableAppResume(NTDViewFakeTelegramActivity::class.java)

        // Re-enabling is undone when the CALLING_CALLING preference is true, so app-resume
        // handling stays off in that state.
        if (AppUtils.getBooleanPref(this, "CALLING_CALLING", false)) {
            AdsManager.getInstance().disableAppResume(NTDViewFakeTelegramActivity::class.java)
        }
    }
}
