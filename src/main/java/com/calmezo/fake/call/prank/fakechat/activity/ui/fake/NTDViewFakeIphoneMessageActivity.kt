/*
 * Collects an avatar and a name for a fake chat contact and passes them to the conversation
 * screen. initData creates the Conversation, may prefill it from "famous" person extras, and wires
 * the clicks. In normal mode, tapping the picture opens a document picker; the chosen URI becomes
 * the avatar and a preview is decoded off the main thread. Send checks the avatar, then the name,
 * stores the conversation in AppCache, starts the conversation activity and finishes. A native ad
 * slot is filled or hidden by network and config, and a layout listener hides the ad and the send
 * button while the keyboard looks open.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake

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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import base.BaseBindingActivity
import app.cache.AppCache
import com.bumptech.glide.Glide
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.NTDViewMyConversationIphoneMessageActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.main.NTDOtherMainActivityViewModel
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.AdsManager
import com.nlbn.ads.util.NetworkStatusHelper
import app.binding.FakeIphoneMessageBinding
import kotlinx.coroutines.launch
import model.Conversation
import app.promo.BitmapLoader
import app.promo.NativeAdHolder
import app.promo.NetworkChecker
import app.interview.AdConfig
import app.promo.ToggleCallback
import app.util.AppUtils
import app.util.AndroidUtils
import app.util.AppUtils.setGone

class NTDViewFakeIphoneMessageActivity : BaseBindingActivity<FakeIphoneMessageBinding>(FakeIphoneMessageBinding::inflate),
    ToggleCallback {
    /**
     * Assigned in initData. The click handlers and the picker callback write to it, so any access
     * before initData throws UninitializedPropertyAccessException.
     */
    private lateinit var conversation: Conversation
    /**
     * Read only in sendOnClick: true becomes gender 0, false becomes gender 1.
     */
    private var isMale = true
    /**
     * True when the extras describe a famous person. It then blocks image picking, presets the
     * avatar and name, and is forwarded to the next screen.
     */
    private var normalOrFamous = false
    private val viewModel: NTDOtherMainActivityViewModel by viewModels()
    /**
     * These are filled from extras only in famous mode; otherwise they stay empty.
     */
    private var famousImage = ""
    private var famousVideo = ""
    private var famousName = ""
    private var famousTime = ""

    /**
     * Registered in a field initializer, so it exists before the activity starts, as the result
     * API requires. Only RESULT_OK with a non-null data URI changes anything. A cancelled pick
     * leaves the previous avatar untouched.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val resultIntent = result.data
                if (resultIntent != null) {
                    val uri = resultIntent.data
                    if (uri != null) {
                        // A persistable permission is taken so the stored URI string stays
                        // readable after this activity is gone.
                        AndroidUtils.takePersistableUriPermission(this, uri, resultIntent.flags)

                        // Load bitmap in a background thread
                        Thread {
                            loadBitmapAsync(uri)
                        }.start()

                        conversation.avatar = uri.toString()
                    } else {
                        Log.d("PhotoPicker", "No media selected")
                    }
                }
            }
        }

    private fun setupClicks() {
        binding.ivBack.setOnClickListener { closeOnClick(it) }
        binding.ivPic.setOnClickListener { pickImageOnClick(it) }
        binding.tvSend.setOnClickListener { sendOnClick(it) }
    }

    private fun closeOnClick(uit: View) {
        finish()
    }

    private fun pickImageOnClick(uit: View) {
        if (!normalOrFamous) {
            // App resume is switched off for this activity before leaving for the picker. onResume
            // switches it back on when the user returns.
            AdsManager.getInstance().disableAppResume(NTDViewFakeIphoneMessageActivity::class.java)
            pickImageLauncher.launch(
                AndroidUtils.createOpenDocumentIntent(
                    arrayOf("image/*"),
                    false,
                )
            )
        }
    }

    private fun sendOnClick(uit: View) {
        if (isInputValid()) {
            // The avatar is checked before the name, so with both missing only the avatar toast
            // shows.
            if (binding.edtName.text.toString().isNotEmpty()) {
                conversation.gender = if (isMale) 0 else 1
                conversation.name = binding.edtName.text.toString()
                // The conversation goes through AppCache under this key, while the bundle carries
                // only the mode flag.
                AppCache.putConversation("FAKE_CONVERSATION", conversation)

                // Create the bundle
                val bundle = Bundle().apply {
                    putBoolean(
                        "NORMAL_OR_FAMOUS",
                        normalOrFamous
                    )
                }

                AppUtils.startActivityWithExtras(
                    this,
                    NTDViewMyConversationIphoneMessageActivity::class.java,
                    bundle
                )
                // Finishing removes this form from the back stack once the conversation screen
                // opens.
                finish()
            } else {
                Toast.makeText(this, getString(R.string.please_enter_name), Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            Toast.makeText(this, getString(R.string.please_select_avatar), Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun isInputValid(): Boolean {
        // The avatar must be non-empty; the name has its own check. In famous mode the avatar is
        // the passed image string, so an empty extra fails here.
        return conversation.avatar != ""
    }

    /**
     * The ad shows only when both connectivity checks pass and AdConfig.isLoadNativeSend is set;
     * otherwise the container is emptied and gone. A ready ad from NativeAdHolder.getAllAd() is
     * inflated and populated at once; without one, showAllNative runs in a lifecycle coroutine.
     * Premium users get the full layout.
     */
    private fun loadNativeAdsNative() {
        if (NetworkChecker.isNetworkAvailable(this)
            && NetworkStatusHelper.getInstance(this).isConnected
        ) {
            if (AdConfig.isLoadNativeSend) {
                if (NativeAdHolder.getAllAd() != null) {
                    val layoutNative = if (AdManager.getInstance().isPremium) {
                        R.layout.native_ads_home_pink_full
                    } else {
                        R.layout.native_ads_home_pink // Default layout
                    }
                    val adView =
                        LayoutInflater.from(this).inflate(layoutNative, null) as NativeAdView
                    binding.nativeAds.removeAllViews()
                    binding.nativeAds.addView(adView)
                    AdManager.getInstance().populateNativeAdView(NativeAdHolder.getAllAd(), adView)
                } else {
                    lifecycleScope.launch {
                        val layoutNative = if (AdManager.getInstance().isPremium) {
                            R.layout.native_ads_home_pink_full
                        } else {
                            R.layout.native_ads_home_pink // Default layout
                        }
                        NativeAdHolder.showAllNative(
                            this@NTDViewFakeIphoneMessageActivity,
                            binding.nativeAds,
                            layoutNative
                        )
                    }
                }
            } else {
                binding.nativeAds.setGone()
                binding.nativeAds.removeAllViews()
            }
        } else {
            binding.nativeAds.setGone()
            binding.nativeAds.removeAllViews()
        }
    }

    /**
     * Runs on the worker thread. Only a non-null bitmap is posted to the main looper, because
     * views may be touched only there.
     */
    private fun loadBitmapAsync(uri: Uri) {
        val bitmap = BitmapLoader.loadBitmap(this, uri)
        if (bitmap != null) {
            Handler(Looper.getMainLooper()).post { showPreviewBitmap(bitmap) }
        }
    }

    private fun showPreviewBitmap(bitmap: Bitmap) {
        // Scale to a fixed width, keeping the aspect ratio
        val maxWidth = 480 // in pixels
        // Integer arithmetic keeps the ratio. For example, 1200x900 gives 900*480/1200 = 360, so
        // the preview is 480x360.
        val newHeight = bitmap.height * maxWidth / bitmap.width

        // Scale bitmap
        val scaledBitmap =
            Bitmap.createScaledBitmap(bitmap, maxWidth, newHeight, false)

        binding.ivPic.setImageBitmap(scaledBitmap)
    }

    private fun observeKeyboard(callback: ToggleCallback) {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // Starts false, so layouts with the keyboard closed are ignored until the first
            // opening.
            private var wasKeyboardShowing = false
            private val defaultKeyboardDp = 100
            private val estimatedKeyboardDp = defaultKeyboardDp + 48
            private val visibleFrame: Rect = Rect()

            override fun onGlobalLayout() {
                // The threshold is 148 dp converted to pixels: 296 px at density 2.0.
                val marginThresholdPx: Int =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        estimatedKeyboardDp.toFloat(),
                        binding.root.resources.displayMetrics
                    ).toInt()

                binding.root.getWindowVisibleDisplayFrame(visibleFrame)
                // This is the height hidden below the visible frame. For example, a 2000 px root
                // with a 1400 px frame gives 600, which is at least 296, so the keyboard counts as
                // showing.
                val heightDiff: Int =
                    binding.root.rootView.height - (visibleFrame.bottom - visibleFrame.top)
                val keyboardShowing = heightDiff >= marginThresholdPx

                // Only transitions reach the callback, so repeated layouts in the same state cause
                // no visibility churn.
                if (keyboardShowing == wasKeyboardShowing) {
                    Log.i("Keyboard state", "Ignoring global layout change...")
                    return
                }
                wasKeyboardShowing = keyboardShowing

                // Update the flag and notify the callback
                callback.onToggle(keyboardShowing)
            }
        })
    }

    override fun initData() {
        conversation = Conversation();
        // Panning keeps the layout height fixed when the keyboard opens, so detection relies on
        // the visible frame shrinking, not on the root resizing.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setupClicks()
        if (NetworkStatusHelper.getInstance(this).isConnected) {
            loadNativeAdsNative()
        }

        val extras = intent.extras
        if (extras != null) {
            normalOrFamous = extras.getBoolean("NORMAL_OR_FAMOUS", false)
            // The avatar is preset to the image string, so isInputValid passes without a pick. The
            // name field is prefilled but can still be edited.
            if (normalOrFamous) {
                famousImage = extras.getString("STR_IMAGE_PERSON_FAMOUS", "")
                famousVideo = extras.getString("STR_VIDEO_PERSON_FAMOUS", "")
                famousName = extras.getString("STR_NAME_PERSON_FAMOUS", "")
                famousTime = extras.getString("STR_TIME_PERSON_FAMOUS", "")
                Glide.with(this).load(famousImage).into(binding.ivPic)
                binding.edtName.setText(famousName)
                conversation.avatar = famousImage
            }
        }
    }

    /**
     * The ad and the Send button give way while the keyboard is open, then return when it closes.
     */
    override fun onToggle(keyboardShowing: Boolean) {
        binding.nativeAds.visibility =
            if (keyboardShowing) View.GONE else View.VISIBLE

        binding.tvSend.visibility =
            if (keyboardShowing) View.GONE else View.VISIBLE
    }

    /**
     * The ad slot is rebuilt when the activity comes back from being stopped.
     */
    override fun onRestart() {
        super.onRestart()
        loadNativeAdsNative()
    }

    override fun onResume() {
        super.onResume()
        // A new global layout listener is added on every resume.
        observeKeyboard(this)
        AdsManager.getInstance().enableAppResume(NTDViewFakeIphoneMessageActivity::class.java)
        // While the CALLING_CALLING preference is true, app resume stays disabled for this
        // activity despite the enable just above.
        if (AppUtils.getBooleanPref(
                this,
                "CALLING_CALLING",
                false
            )
        ) {
            AdsManager.getInstance().disableAppResume(NTDViewFakeIphoneMessageActivity::class.java)

        }
    }
}
