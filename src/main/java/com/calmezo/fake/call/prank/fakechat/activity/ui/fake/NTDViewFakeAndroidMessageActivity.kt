/*
 * Collects a fake conversation's avatar, name and contact, then opens the conversation screen with
 * them. When the intent's famous flag is set, initView presets the avatar and name from extras.
 * Otherwise the avatar comes from a document picker: its image is decoded on a worker thread and
 * shown on the main thread. sendMessage validates the form, stores the conversation in AppCache
 * and starts the next activity, passing only the flag. A native ad container is filled or hidden
 * by connectivity and config, and a layout listener hides the ad and send button while the
 * keyboard is open.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake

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
import base.BaseBindingActivity
import app.cache.AppCache
import com.bumptech.glide.Glide
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.NTDViewMyConversationAndroidActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.main.NTDOtherMainActivityViewModel
import app.binding.FakeAndroidBinding as ActivityFakeAndroidBinding
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.AdsManager
import com.nlbn.ads.util.NetworkStatusHelper
import app.promo.BitmapLoader
import app.promo.NativeAdHolder
import app.promo.NetworkChecker
import app.interview.AdConfig
import app.promo.ToggleCallback
import kotlinx.coroutines.launch
import model.Conversation
import app.util.AndroidUtils
import app.util.AppUtils

class NTDViewFakeAndroidMessageActivity :
    BaseBindingActivity<ActivityFakeAndroidBinding>(ActivityFakeAndroidBinding::inflate),
    ToggleCallback {
    /**
     * Created in initView, which must run before any click or picker result touches it.
     */
    private lateinit var conversation: Conversation
    /**
     * True when opened with a preset famous person; it locks the avatar picker and is forwarded to
     * the next activity.
     */
    private var normalOrFamous = false
    private val viewModel by viewModels<NTDOtherMainActivityViewModel>()

    /**
     * Only read in sendMessage, where it is inverted into conversation.isReceive.
     */
    private var isSend = true


    /**
     * Filled from extras only when normalOrFamous is true; each defaults to an empty string when
     * its key is missing.
     */
    private var famousImage: String = ""
    private var famousVideo: String = ""
    private var famousName: String = ""
    private var famousTime: String = ""


    override fun initView() {
        conversation = Conversation()
        // Pans the window to keep the focused field visible rather than resizing the layout, which
        // the keyboard listener's height check relies on.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setupClickListeners()
        loadNative()

        // With no extras at all, every field keeps its default and the screen works in normal
        // mode.
        intent.extras?.apply {
            normalOrFamous = getBoolean("NORMAL_OR_FAMOUS", false)
            if (normalOrFamous) {
                famousImage = getString("STR_IMAGE_PERSON_FAMOUS", "")
                famousVideo = getString("STR_VIDEO_PERSON_FAMOUS", "")
                famousName = getString("STR_NAME_PERSON_FAMOUS", "")
                famousTime = getString("STR_TIME_PERSON_FAMOUS", "")
                Glide.with(this@NTDViewFakeAndroidMessageActivity).load(famousImage)
                    .into(binding.ivPic)
                binding.edtName.setText(famousName)
                // Setting avatarUri here lets isFormValid pass without the user picking a photo.
                conversation.avatarUri = famousImage
            }
        }
    }


    private fun setupClickListeners() {
        binding.ivBack.setOnClickListener { onBackClicked() }
        binding.ivPic.setOnClickListener { pickPhoto() }
        binding.tvSend.setOnClickListener { sendMessage() }
    }

    private fun onBackClicked() {
        finish()
    }


    private fun pickPhoto() {
        // In famous mode the avatar is fixed, so tapping it does nothing.
        if (!normalOrFamous) {
            // App-resume handling is turned off before leaving for the picker; onResume turns it
            // back on.
            AdsManager.getInstance().disableAppResume(NTDViewFakeAndroidMessageActivity::class.java)
            photoPickLauncher.launch(AndroidUtils.createOpenDocumentIntent(arrayOf("image/*"), false))
        }
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity reaches STARTED as the Activity Result API requires.
     */
    private val photoPickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onPhotoPicked(result)
    }

    private fun onPhotoPicked(result: ActivityResult) {
        // A cancelled pick or empty result returns silently and keeps the previous avatar.
        if (result.resultCode != Activity.RESULT_OK) return
        val intent = result.data ?: return
        val uri = intent.data
        if (uri != null) {
            // Takes a persistable grant with the returned flags so the uri string stored in the
            // conversation can be reopened later.
            AndroidUtils.takePersistableUriPermission(this, uri, intent.flags)
            Thread {
                loadAvatar(uri)
            }.start()
            // Set at once, before decoding finishes, so validation passes even if BitmapLoader
            // later returns null and nothing is shown.
            conversation.avatarUri = uri.toString()
        } else {
            Log.d("PhotoPicker", "No media selected")
        }
    }

    // Runs on a background thread; the result is shown on the main thread.
    private fun loadAvatar(uri: Uri) {
        val bitmap = BitmapLoader.loadBitmap(this, uri)
        if (bitmap != null) {
            Handler(Looper.getMainLooper()).post { showAvatar(bitmap) }
        }
    }

    private fun showAvatar(bitmap: Bitmap) {
        // Keeps the aspect ratio at a fixed width: a 1000x800 bitmap gives 800*480/1000 = 384 px
        // high; filtering is off, so scaling is nearest-neighbour.
        val targetWidth = 480
        val targetHeight = bitmap.height * targetWidth / bitmap.width
        val scaled = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, false)
        binding.ivPic.setImageBitmap(scaled)
    }

    private fun sendMessage() {
        if (!isFormValid()) {
            Toast.makeText(
                this@NTDViewFakeAndroidMessageActivity, getString(R.string.please_select_avatar), Toast.LENGTH_SHORT
            ).show()
            return
        }
        // Checks run avatar, name, contact, and the first failure shows one toast and stops; a
        // name of spaces has non-zero length and passes.
        if (binding.edtName.text.toString().length == 0) {
            Toast.makeText(
                this@NTDViewFakeAndroidMessageActivity, getString(R.string.please_enter_name), Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (binding.edtContact.text.toString().length == 0) {
            Toast.makeText(
                this@NTDViewFakeAndroidMessageActivity,
                getString(R.string.please_enter_your_contact),
                Toast.LENGTH_SHORT
            ).show()
            return
        }


        conversation.isReceive = !isSend
        conversation.name = binding.edtName.text.toString()
        conversation.contact = binding.edtContact.text.toString()
        // The conversation reaches the next screen through AppCache under this key, not through
        // the bundle.
        AppCache.putConversation("FAKE_CONVERSATION", conversation)


        val bundle = Bundle()
        bundle.putBoolean("NORMAL_OR_FAMOUS", normalOrFamous)
        AppUtils.startActivityWithExtras(this, NTDViewMyConversationAndroidActivity::class.java, bundle)
        // Finishing means back from the conversation screen skips this form.
        finish()
    }


    private fun isFormValid(): Boolean {
        return conversation.avatarUri != ""
    }



    private fun loadNative() {
        // The ad is shown only when the network is up and the NetworkStatusHelper check passes. Otherwise the
        // container is hidden and emptied.
        if (NetworkChecker.isConnected(this) && NetworkStatusHelper.getInstance(this).isConnected) {
            if (AdConfig.isLoadNativeSend) {
                // A cached ad is populated directly; otherwise showAllNative loads into the
                // container inside lifecycleScope, so the coroutine is cancelled with the
                // activity.
                if (NativeAdHolder.getAllAd() != null) {
                    // Premium selects the full layout variant in both branches.
                    val nativeLayout = if (AdManager.getInstance().isPremium) {
                        R.layout.native_ads_home_pink_full
                    } else {
                        R.layout.native_ads_home_pink
                    }
                    val adViewLayout = LayoutInflater.from(this).inflate(nativeLayout, null) as NativeAdView
                    // Clearing first keeps a repeat call from onRestart from stacking two ad
                    // views.
                    binding.nativeAds.removeAllViews()
                    binding.nativeAds.addView(adViewLayout)
                    AdManager.getInstance().populateNativeAdView(NativeAdHolder.getAllAd(), adViewLayout)
                } else {
                    lifecycleScope.launch {
                        val nativeLayout = if (AdManager.getInstance().isPremium) {
                            R.layout.native_ads_home_pink_full
                        } else {
                            R.layout.native_ads_home_pink
                        }
                        NativeAdHolder.showAllNative(
                            this@NTDViewFakeAndroidMessageActivity,
                            binding.nativeAds,
                            nativeLayout
                        )
                    }
                }
            } else {
                AppUtils.setGone(binding.nativeAds)
                binding.nativeAds.removeAllViews()
            }
        } else {
            AppUtils.setGone(binding.nativeAds)
            binding.nativeAds.removeAllViews()
        }
    }


    /**
     * Keyboard open hides both the ad and the send button; closed shows both.
     */
    override fun onToggle(keyboardOpen: Boolean) {
        binding.nativeAds.visibility = if (!keyboardOpen) View.VISIBLE else View.GONE
        binding.tvSend.visibility = if (keyboardOpen) View.GONE else View.VISIBLE
    }

    private fun addKeyboardListener(callback: ToggleCallback) {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // One Rect is reused across layout passes.
            val visibleFrame = Rect()
            private val baseDp = 100
            // 148 dp, converted to pixels on each pass.
            private val thresholdDp = baseDp + 48

            private var wasOpen = false

            override fun onGlobalLayout() {
                // At density 2.0 this gives 296 px.
                val thresholdPixel = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    thresholdDp.toFloat(),
                    binding.root.resources.displayMetrics
                ).toInt()

                binding.root.getWindowVisibleDisplayFrame(visibleFrame)

                // Root view height minus visible frame height: with a 2000 px root and a 1400 px
                // frame the gap is 600, at least 296, so the keyboard counts as open.
                val keyboardDiffFromBottom = binding.root.rootView.height - visibleFrame.run { bottom - top }
                val isOpen = keyboardDiffFromBottom >= thresholdPixel

                // Only state changes reach the callback; wasOpen starts false, so the first call
                // fires when the keyboard first opens.
                if (isOpen == wasOpen) {
                    Log.i("Keyboard state", "Ignoring global layout change...")
                    return
                }
                wasOpen = isOpen
                callback.onToggle(isOpen)
            }
        })
    }


    /**
     * Returning from a stopped state reloads the ad container.
     */
    override fun onRestart() {
        super.onRestart()
        loadNative()
    }

    override fun onResume() {
        super.onResume()
        // This activity is the callback, so onToggle receives each keyboard state change.
        addKeyboardListener(this)
        AdsManager.getInstance().enableAppResume(NTDViewFakeAndroidMessageActivity::class.java)
        // While this preference is true, app-resume handling stays disabled after being enabled
        // just above.
        if (AppUtils.getBooleanPref(this, "CALLING_CALLING", false)) {
            AdsManager.getInstance().disableAppResume(NTDViewFakeAndroidMessageActivity::class.java)
        }
    }
}
