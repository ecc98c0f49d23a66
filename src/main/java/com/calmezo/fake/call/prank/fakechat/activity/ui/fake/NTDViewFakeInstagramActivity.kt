/*
 * Collects an avatar, a display name and a username for a fake Instagram-style conversation,
 * stores the filled Conversation in AppCache under "FAKE_CONVERSATION", then opens the
 * conversation screen and finishes. When the intent's NORMAL_OR_FAMOUS flag is true, the fields
 * come prefilled from bundle strings and image picking is switched off. Otherwise the user picks
 * an image through the document picker; it is decoded on a worker thread and shown scaled. A
 * native ad fills its container on create and restart, and a global layout listener hides the ad
 * and send button while the keyboard is open.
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
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import base.BaseBindingActivity
import app.cache.AppCache
import com.bumptech.glide.Glide
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.NTDViewMyConversationInstagramActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.main.NTDOtherMainActivityViewModel
import app.binding.FakeInstagramBinding
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.AdsManager
import com.nlbn.ads.util.NetworkStatusHelper
import app.promo.BitmapLoader
import app.promo.ToggleCallback
import app.promo.NativeAdHolder
import app.interview.AdConfig
import kotlinx.coroutines.launch
import model.Conversation
import app.util.ActivityUtils
import app.util.AppUtils
import java.util.Locale

class NTDViewFakeInstagramActivity : BaseBindingActivity<FakeInstagramBinding>(FakeInstagramBinding::inflate),
    ToggleCallback {

    /**
     * Created fresh in initView. The avatar comes from the famous bundle or the image picker,
     * while name, username and type are only written on send.
     */
    private lateinit var conversation: Conversation
    /**
     * Maps to conversation.type on send: true gives 0 and false gives 1. No shown code changes it
     * from true.
     */
    private var isSelfSender = true
    private val viewModel: NTDOtherMainActivityViewModel by viewModels()
    /**
     * True means famous mode. It blocks image picking and is forwarded to the conversation screen.
     */
    private var normalOrFamous = false

    /**
     * These stay empty unless famous mode is on.
     */
    private var famousImageUrl = ""
    private var famousVideoUrl = ""
    private var famousName = ""
    private var famousTime = ""


    override fun initView() {
        conversation = Conversation()

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        bindClickListeners()
        loadNative()

        // reading bundle

        val bundle = intent.extras
        // Missing extras or a missing key both leave normal mode (false).
        normalOrFamous = bundle?.getBoolean("NORMAL_OR_FAMOUS", false) ?: false

        if (bundle != null ) {
            if (normalOrFamous) {
                famousImageUrl = bundle.getString("STR_IMAGE_PERSON_FAMOUS", "")
                famousVideoUrl = bundle.getString("STR_VIDEO_PERSON_FAMOUS", "")
                famousName = bundle.getString("STR_NAME_PERSON_FAMOUS", "")
                famousTime = bundle.getString("STR_TIME_PERSON_FAMOUS", "")

                Glide.with(this).load(famousImageUrl).into(binding.ivPic)
                binding.edtName.setText(famousName)
                // Locale.ROOT keeps the lowercasing independent of the device language, and only
                // spaces are stripped: "Some Name" becomes "somename".
                val strUserName = famousName.lowercase(Locale.ROOT)
                binding.edtUsername.setText(strUserName.replace(" ", ""))
                // Setting the avatar to the URL lets isInputValid pass without picking an image.
                conversation.avatar = famousImageUrl

            }
        }


    }

    /**
     * visible is the keyboard state, so both the ad and the send button are hidden while the
     * keyboard is open and shown again when it closes.
     */
    override fun onToggle(visible: Boolean) {
        binding.nativeAds.visibility = if (!visible) View.VISIBLE else View.GONE
        binding.tvSend.visibility = if (visible) View.GONE else View.VISIBLE
    }


    override fun onRestart() {
        super.onRestart()
        loadNative()
    }

    /**
     * Disabling after enabling lets the CALLING_CALLING preference override, so app-resume ads
     * stay off while it is true.
     */
    override fun onResume() {
        super.onResume()
        addKeyboardListener(this)
        AdsManager.getInstance().enableAppResume(this::class.java)
        if (AppUtils.getBooleanPref(this, "CALLING_CALLING", false))
            AdsManager.getInstance().disableAppResume(this::class.java)
    }

    /**
     * Registered in a property initializer so registration happens during construction, before the
     * activity starts, as the Activity Result API requires.
     */
    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onImagePicked
    )

    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener(::onBackClick)
        binding.ivPic.setOnClickListener(::onPickImageClick)
        binding.tvSend.setOnClickListener(::onSendClick)
    }

    private fun onBackClick(view: View) = finish()

    /**
     * Does nothing in famous mode. App-resume ads are disabled before leaving for the picker so
     * that coming back does not trigger one, and onResume enables them again.
     */
    private fun onPickImageClick(view: View) {
        if (!normalOrFamous) {
            AdsManager.getInstance().disableAppResume(this::class.java)
            imagePickerLauncher.launch(
                ActivityUtils.createOpenDocumentIntent(
                    arrayOf("image/*"),
                    false
                )
            )
        }
    }
    /**
     * Checks run in order (avatar, name, username), and the first failure shows its toast and
     * stops. The conversation reaches the next screen through AppCache, while the bundle carries
     * only the mode flag.
     */
    private fun onSendClick(view: View) {
        if (!isInputValid()) {
            Toast.makeText(this, getString(R.string.please_select_avatar), Toast.LENGTH_SHORT).show()
            return
        }
        if (binding.edtName.text.toString().isEmpty()) {
            Toast.makeText(this, getString(R.string.please_enter_name), Toast.LENGTH_SHORT).show()
            return
        }
        if (binding.edtUsername.text.toString().isEmpty()) {
            Toast.makeText(this, getString(R.string.please_enter_username), Toast.LENGTH_SHORT).show()
            return
        }
        conversation.type = if (!isSelfSender) 1 else 0
        conversation.name = binding.edtName.text.toString()
        conversation.username = binding.edtUsername.text.toString()
        AppCache.putConversation("FAKE_CONVERSATION", conversation)
        val bundle = Bundle()
        bundle.putBoolean("NORMAL_OR_FAMOUS", normalOrFamous)
        AppUtils.launchActivity(this, NTDViewMyConversationInstagramActivity::class.java, bundle)
        finish()
    }

    /**
     * Only the avatar is checked here; an empty name gets its own toast after this check.
     */
    private fun isInputValid() =
        conversation.avatar != ""

    /**
     * Both connectivity checks must pass and AdConfig.isLoadNativeSend must be on; otherwise the
     * container is hidden and emptied. A held ad is inflated right away, otherwise NativeAdHolder
     * shows one from a coroutine. Premium users get the full layout.
     */
    private fun loadNative() {
        if (AppUtils.isNetworkConnected(this@NTDViewFakeInstagramActivity) && NetworkStatusHelper.getInstance(this@NTDViewFakeInstagramActivity).isConnected) {
            if (AdConfig.isLoadNativeSend) {
                val nativeAd = NativeAdHolder.getAllAd()
                if (nativeAd != null) {
                    val layoutResId = if (AdManager.getInstance().isPremium) R.layout.native_ads_home_pink_full else R.layout.native_ads_home_pink
                    val adView =
                        LayoutInflater.from(this@NTDViewFakeInstagramActivity).inflate(layoutResId, null) as NativeAdView
                    // Clearing first keeps repeated calls, such as from onRestart, from stacking
                    // ad views.
                    binding.nativeAds.removeAllViews()
                    binding.nativeAds.addView(adView)
                    AdManager.getInstance()
                        .populateNativeAdView(nativeAd, adView)
                } else {
                    lifecycleScope.launch {
                        val layoutResId = if (AdManager.getInstance().isPremium) R.layout.native_ads_home_pink_full else R.layout.native_ads_home_pink
                        NativeAdHolder.showAllNative(
                            this@NTDViewFakeInstagramActivity,
                            binding.nativeAds, layoutResId
                        )
                    }
                }
            } else {
                AppUtils.hideView(binding.nativeAds)
                binding.nativeAds.removeAllViews()
            }
        } else {
            AppUtils.hideView(binding.nativeAds)
            binding.nativeAds.removeAllViews()
        }
    }

    /**
     * Callback of [imagePickerLauncher].
     * @param result [ActivityResult]
     */
    private fun onImagePicked(result: ActivityResult) {
        // Cancelled results are ignored. The URI permission is persisted so the avatar URI stays
        // readable later, and the avatar string is set right away while the bitmap still loads in
        // the background.
        if (result.resultCode == RESULT_OK) {
            result.data?.let { intent ->
                intent.data
                    ?.let { uri ->
                        ActivityUtils.persistUriPermission(this, uri, intent.flags)
                        Thread { loadBitmapAsync(uri) }.start()
                        conversation.avatar = uri.toString()
                    }
                    ?: Log.d("PhotoPicker", "No media selected")
            }
        }
    }

    /**
     * Runs on the worker thread started by onImagePicked. A null bitmap just returns, and the
     * image is handed to the main looper because views may only be touched on the UI thread.
     */
    private fun loadBitmapAsync(uri: Uri) {
        val bitmap =
            BitmapLoader.loadBitmap(this, uri) ?: return
        Handler(Looper.getMainLooper()).post { showAvatarBitmap(bitmap) }
    }

    private fun showAvatarBitmap(bitmap: Bitmap) {
        binding.ivPic.setImageBitmap(
            bitmap.run {
                // Width is fixed at 480 and height keeps the aspect ratio using integer division:
                // 1080x1920 becomes 480x853.
                val displayWidth = 480
                val displayHeight = height * displayWidth / width
                Bitmap.createScaledBitmap(this, displayWidth, displayHeight, false)
            }
        )
    }

    private fun addKeyboardListener(listener: ToggleCallback) {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                private val baseDp = 50 * 2
                // 100 + 50 - 2 gives 148 dp, converted to pixels with the display density and
                // truncated. At density 2.75 that is 407 px.
                private val keyboardThresholdDp = baseDp + 50 - 2
                private var keyboardVisible: Boolean = false
                private val visibleFrame: Rect = Rect()
                private fun getKeyboardThresholdPixels(): Int =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        keyboardThresholdDp.toFloat(),
                        binding.root.resources.displayMetrics
                    ).toInt()

                override fun onGlobalLayout() {
                    val threshold = getKeyboardThresholdPixels()
                    binding.root.getWindowVisibleDisplayFrame(visibleFrame)
                    // The keyboard counts as open when the root view is taller than the visible
                    // window frame by at least the threshold.
                    val isKeyboardOpen =
                        binding.root.rootView.height - visibleFrame.height() >= threshold
                    // Only changes of state are reported, so onToggle fires once per open or close
                    // and not on every layout pass.
                    if (isKeyboardOpen == keyboardVisible) {
                        Log.i("Keyboard state", "Ignoring global layout change...")
                        return
                    }
                    keyboardVisible = isKeyboardOpen
                    listener.onToggle(isKeyboardOpen)
                }
            })
    }

}
