/*
 * A form screen where the user picks an avatar and enters a name, then opens the fake chat screen.
 * setUpViews resets the Conversation and may prefill it from intent extras for a famous person.
 * The photo picker or those extras set the avatar. onSendClicked validates the form, stores the
 * conversation in AppCache and launches the chat activity. A native ad is shown under the form,
 * and a keyboard layout listener hides the ad and the send button through onToggle while the
 * keyboard is open.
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
import com.bumptech.glide.Glide
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.NTDViewMyConversationWhatsAppActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.main.NTDOtherMainActivityViewModel
import app.binding.FakeWhatsAppBinding
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.AdsManager
import com.nlbn.ads.util.NetworkStatusHelper
import app.cache.AppCache
import app.promo.BitmapLoader
import app.promo.NativeAdHolder
import app.interview.AdConfig
import app.promo.ToggleCallback
import app.util.ActivityUtils
import app.util.AppUtils
import model.Conversation
import kotlinx.coroutines.launch

class NTDViewFakeWhatsAppActivity : FakeWhatsAppBaseActivity<FakeWhatsAppBinding>(FakeWhatsAppBinding::inflate),
    ToggleCallback {
    private val viewModel: NTDOtherMainActivityViewModel by viewModels()
    private lateinit var conversation: Conversation
    private var isSendFromUser = true
    lateinit var adapter: manager.AdManager

    private var imageUrl = ""
    private var videoUrl = ""
    private var personName = ""
    private var personTime = ""
    /**
     * When true, the avatar and name come from intent extras and the avatar picker is ignored.
     */
    private var isFamousPerson = false

    private fun setClickListeners() {
        binding.ivBack.setOnClickListener(this::onBackClicked)
        binding.ivPic.setOnClickListener(this::onPickAvatarClicked)
        binding.tvSend.setOnClickListener(this::onSendClicked)
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * Famous-person avatars are fixed, so taps are ignored in that mode. App-resume handling is
     * turned off for this activity while the external document picker is in front, and onResume
     * turns it back on.
     */
    private fun onPickAvatarClicked(view: View) {
        if (!isFamousPerson) {
            AdsManager.getInstance().disableAppResume(NTDViewFakeWhatsAppActivity::class.java)
            photoPickerLauncher.launch(ActivityUtils.createOpenDocumentIntent(arrayOf("image/*"), false))
        }
    }

    private fun onSendClicked(view: View) {
        if (!isInputValid()) {
            Toast.makeText(this, getString(R.string.please_select_avatar), Toast.LENGTH_SHORT).show()
            return
        }
        if (binding.edtName.text.toString().isEmpty()) {
            Toast.makeText(this, getString(R.string.please_enter_name), Toast.LENGTH_SHORT).show()
            return
        }

        // Type 0 marks a conversation sent from the user and 1 one sent from the other side; the
        // name is read again here in case it was edited after validation.
        conversation.type = if (isSendFromUser) 0 else 1
        conversation.name = binding.edtName.text.toString()

        // The next activity reads the conversation from this cache key, so it must be stored
        // before launching. finish() then drops this form from the back stack.
        AppCache.putConversation("FAKE_CONVERSATION", conversation)

        val bundle = Bundle()
        bundle.putBoolean("NORMAL_OR_FAMOUS", isFamousPerson)
        AppUtils.launchActivity(
            this, NTDViewMyConversationWhatsAppActivity::class.java, bundle
        )
        finish()
    }

    private fun isInputValid(): Boolean {
        // This fails if the avatar is empty; the name has its own check after this one.
        return conversation.avatar != ""
    }

    private fun loadNativeAd() {
        // Offline, or with the send-screen native flag off, the container is hidden and emptied so
        // no stale ad stays visible.
        if (!AppUtils.isNetworkConnected(this) || !NetworkStatusHelper.getInstance(this).isConnected || !AdConfig.isLoadNativeSend) {
            AppUtils.hideView(binding.nativeAds)
            binding.nativeAds.removeAllViews()
            return
        }
        // A cached ad is shown at once in the premium "full" layout or the normal one; with no
        // cached ad, loading and showing are left to a coroutine tied to this activity's
        // lifecycle.
        if (NativeAdHolder.getAllAd() != null) {
            val adView = LayoutInflater.from(this).inflate(
                if (AdManager.getInstance().isPremium)
                    R.layout.native_ads_home_pink_full
                else R.layout.native_ads_home_pink, null
            ) as NativeAdView
            binding.nativeAds.removeAllViews()
            binding.nativeAds.addView(adView)
            AdManager.getInstance().populateNativeAdView(NativeAdHolder.getAllAd(), adView)
        } else {
            lifecycleScope.launch { NativeAdHolder.showAllNative(this@NTDViewFakeWhatsAppActivity, binding.nativeAds, if (AdManager.getInstance().isPremium) R.layout.native_ads_home_pink_full else R.layout.native_ads_home_pink) }
        }
    }

    private val photoPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this::onPhotoPicked)

    private fun onPhotoPicked(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) return

        // A cancelled picker or a missing result intent leaves the current avatar unchanged.
        val dataIntent = result.data ?: return
        val mediaUri = dataIntent.data
        mediaUri?.let {
            // The grant flags from the result are passed on so the URI stored as the avatar can
            // still be opened by the chat screen.
            ActivityUtils.persistUriPermission(this, it, dataIntent.flags)
            // Decoding runs off the main thread. The avatar string is set right away, so send
            // validation passes before the thumbnail appears.
            Thread { decodeAvatar(it) }.start()
            conversation.avatar = it.toString()
        } ?: run {
            Log.d("PhotoPicker", "No media selected")
        }
    }

    private fun decodeAvatar(uri: Uri) {
        val bitmap = BitmapLoader.loadBitmap(this, uri)
        // Views may only be touched on the main thread, so the decoded bitmap is posted back to
        // the main looper.
        if (bitmap != null) Handler(Looper.getMainLooper()).post { showAvatar(bitmap) }
    }

    private fun showAvatar(bitmap: Bitmap) {
        val cthumbnailWidth = 480
        // The thumbnail keeps the aspect ratio at a fixed width of 480, using integer maths: a
        // 1000x2000 bitmap gives 2000*480/1000 = 960.
        val cthumbnailHeight = bitmap.height * cthumbnailWidth / bitmap.width
        binding.ivPic.setImageBitmap(
            Bitmap.createScaledBitmap(
                bitmap, cthumbnailWidth, cthumbnailHeight, false
            )
        )
    }

    private fun observeKeyboard(listener: ToggleCallback) {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            // Heights in dp
            private val hiddenKeyboardHeight = 100
            // The threshold is 148 dp. At density 3.0 this is 444 px.
            private val visibleKeyboardHeight = hiddenKeyboardHeight + 48
            private var wasKeyboardVisible = false
            private val visibilityCheckRect = Rect()

            override fun onGlobalLayout() {
                val minKeyboardHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    visibleKeyboardHeight.toFloat(),
                    binding.root.resources.displayMetrics
                ).toInt()
                binding.root.getWindowVisibleDisplayFrame(visibilityCheckRect)
                // The screen height not covered by the visible window frame is treated as keyboard
                // height. A 2400 px root with a 1500 px visible frame gives 900, above 444, so the
                // keyboard counts as visible.
                val heightDiff: Int = binding.root.rootView.height - (visibilityCheckRect.bottom - visibilityCheckRect.top)
                val isKeyboardVisible = heightDiff >= minKeyboardHeight

                // Only changes of state are reported, so repeated layout passes do not call
                // onToggle again.
                if (isKeyboardVisible == wasKeyboardVisible) {
                    Log.i("Keyboard state", "Ignoring global layout change...")
                    return
                }

                wasKeyboardVisible = isKeyboardVisible
                listener.onToggle(isKeyboardVisible)
            }
        })
    }

    override fun setUpViews() {
        conversation = Conversation()
        // Pan mode moves the window rather than resizing it, so the root height stays fixed for
        // the keyboard check.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setClickListeners()
        if (NetworkStatusHelper.getInstance(this).isConnected)
            loadNativeAd()

        val bundle = intent.extras
        if (bundle != null) {
            isFamousPerson = bundle.getBoolean("NORMAL_OR_FAMOUS", false)
            if (isFamousPerson) {
                imageUrl = bundle.getString("STR_IMAGE_PERSON_FAMOUS", "")
                videoUrl = bundle.getString("STR_VIDEO_PERSON_FAMOUS", "")
                personName = bundle.getString("STR_NAME_PERSON_FAMOUS", "")
                personTime = bundle.getString("STR_TIME_PERSON_FAMOUS", "")
                Glide.with(this).load(imageUrl).into(binding.ivPic)
                binding.edtName.setText(personName)
                // A non-empty image URL satisfies the avatar check, so famous mode only needs the
                // name.
                conversation.avatar = imageUrl
            }
        }
    }

    override fun onToggle(open: Boolean) {
        // While the keyboard is open, the ad and the send button are hidden.
        binding.nativeAds.visibility = if (!open) View.VISIBLE else View.GONE
        binding.tvSend.visibility = if (open) View.GONE else View.VISIBLE
    }

    override fun onRestart() {
        super.onRestart()
        // The ad is reloaded when the user comes back from another activity, since network or ad
        // state may have changed.
        loadNativeAd()
    }

    override fun onResume() {
        super.onResume()
        observeKeyboard(this)
        AdsManager.getInstance().enableAppResume(NTDViewFakeWhatsAppActivity::class.java)
        // When this preference is set, app-resume handling stays off for this activity even though
        // it was just enabled.
        if (AppUtils.getBooleanPref(this, "CALLING_CALLING", false)) {
            AdsManager.getInstance().disableAppResume(NTDViewFakeWhatsAppActivity::class.java)
        }
    }
}
