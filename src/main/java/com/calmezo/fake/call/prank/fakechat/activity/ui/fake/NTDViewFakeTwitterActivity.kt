/*
 * Builds a fake profile (avatar, display name, username) and then opens a conversation screen with
 * it. initView creates a fresh Conversation, wires the click handlers, may load a native ad, and
 * in the famous-person mode flagged by the intent pre-fills the fields and the avatar. The avatar
 * comes either from that prefill or from the document picker, and both set conversation.imageUri,
 * which Send requires. Send stores the conversation in AppCache and passes the same mode flag to
 * the next screen. onResume attaches a layout observer that hides the ad and Send while the soft
 * keyboard is open.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake

import android.graphics.Bitmap
import android.graphics.Rect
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
import app.promo.BitmapLoader
import app.promo.NativeAdHolder
import app.promo.NetworkChecker
import app.interview.AdConfig
import app.promo.ToggleCallback
import app.util.createOpenDocumentIntent
import app.util.getBooleanPref
import app.util.setGone
import app.util.startActivityWithExtras
import app.util.takePersistableUriPermission
import com.bumptech.glide.Glide
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.NTDViewMyConversationTwitterActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.main.NTDOtherMainActivityViewModel
import app.binding.FakeTwitterBinding as ActivityFakeTwitterBinding
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.AdsManager
import com.nlbn.ads.util.NetworkStatusHelper
import kotlinx.coroutines.launch
import model.Conversation
import java.util.Locale

class NTDViewFakeTwitterActivity : BaseBindingActivity<ActivityFakeTwitterBinding>(ActivityFakeTwitterBinding::inflate) , ToggleCallback{
    /**
     * Created only in initView, so the click handlers and the picker callback assume initView has
     * already run.
     */
    private lateinit var conversation: Conversation
    /**
     * Read from the "NORMAL_OR_FAMOUS" extra. When true, tapping the avatar does nothing and
     * initView pre-fills the profile.
     */
    private var isNormalOrFamous = false
    private val viewModel by viewModels<NTDOtherMainActivityViewModel>()
    private var isDefaultMode = true
    private var imageUrl: String = ""

    private var videoUrl: String = ""
    private var personName:String = ""
    private var personTime:String = ""
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val photoPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // Where we will get our image
            val data = result.data
            if (data != null) {
                val uri = data.data
                if (uri != null) {
                    // Takes a persistable grant so the URI string saved in the conversation can
                    // still be opened after this activity finishes.
                    takePersistableUriPermission(uri, data.flags)
                    // Decoding runs on a worker thread, and only the view update is posted back to
                    // the main looper.
                    Thread {
                        val originalBitmap = BitmapLoader.loadBitmap(this@NTDViewFakeTwitterActivity, uri)
                        if (originalBitmap != null) {
                            Handler(Looper.getMainLooper()).post {
                                // Scales to a fixed width of 480 and keeps the aspect ratio, so a
                                // 1200x900 image becomes 480x360.
                                val scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, 480, 480 * originalBitmap.height / originalBitmap.width, false)
                                binding.picImage.setImageBitmap(scaledBitmap)
                            }
                        }
                    }.start()
                    // Runs right away and does not wait for decoding. Send is therefore allowed
                    // even if the bitmap could not be loaded.
                    conversation.imageUri = uri.toString()
                } else {

                    Log.d("PhotoPicker", "No media selected")
                }
            }
        }
    }


    private fun bindListeners() {
        binding.backImage.setOnClickListener { finish() }

        binding.picImage.setOnClickListener {
            if(!isNormalOrFamous){
                // Turned off before launching the picker. onResume turns it back on when the user
                // returns.
                AdsManager.getInstance().disableAppResume(NTDViewFakeTwitterActivity::class.java)
                photoPickerLauncher.launch(createOpenDocumentIntent(arrayOf("image/*"), false))
            }
        }

        binding.tvSend.setOnClickListener {
            // Checks run in order (avatar, then name, then username), and only the first failure
            // shows a toast.
            if(isProfileComplete()){
                if(binding.nameEdit.text.toString().isEmpty()){
                    Toast.makeText(
                        this@NTDViewFakeTwitterActivity,
                        getString(R.string.please_enter_name),
                        Toast.LENGTH_SHORT
                    ).show()
                }else if(binding.usernameEdit.text.toString().isEmpty()){
                    Toast.makeText(
                        this@NTDViewFakeTwitterActivity,
                        getString(R.string.please_enter_username),
                        Toast.LENGTH_SHORT
                    ).show()
                }else{
                    // The default mode maps to 0 and any other mode maps to 1.
                    conversation.isVerified = if (isDefaultMode) 0 else 1
                    conversation.name = binding.nameEdit.text.toString()
                    conversation.username = binding.usernameEdit.text.toString()
                    // Stored under a fixed key before the next screen starts. finish() then
                    // removes this editor from the back stack.
                    AppCache.putConversation("FAKE_CONVERSATION",conversation)
                    val bundle = Bundle().apply {
                        putBoolean("NORMAL_OR_FAMOUS", isNormalOrFamous)
                    }
                    startActivityWithExtras(
                        this@NTDViewFakeTwitterActivity,
                        NTDViewMyConversationTwitterActivity::class.java,
                        bundle
                    )
                    finish()
                }

            }else{
                Toast.makeText(
                    this@NTDViewFakeTwitterActivity,
                    getString(R.string.please_select_avatar),
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
    }


    /**
     * Complete means only that an avatar was picked or pre-filled; the name fields are checked
     * separately in the Send handler.
     */
    private fun isProfileComplete(): Boolean {
        return conversation.imageUri != ""
    }

    private fun loadNative() {
        // Both connectivity checks must pass. Otherwise the ad container is hidden and emptied.
        if (!NetworkChecker.isNetworkAvailable(this) || !NetworkStatusHelper.getInstance(this).isConnected) {
            binding.nativeAds.setGone()
            binding.nativeAds.removeAllViews()
            return
        }
        // A config switch can turn this ad off even when the device is online.
        if (!AdConfig.isLoadNativeSend) {
            binding.nativeAds.setGone()
            binding.nativeAds.removeAllViews()
            return
        }
        // If an ad is already held, it is inflated and populated directly; otherwise
        // NativeAdHolder loads and shows one inside a coroutine. Premium picks the full layout in
        // both branches.
        if (NativeAdHolder.getAllAd() != null) {
            val layoutNative: Int = if (AdManager.getInstance().isPremium) {
                R.layout.native_ads_home_pink_full
            } else {
                R.layout.native_ads_home_pink
            }
            val inflater = LayoutInflater.from(this)
            // Inflated with no parent and then added to the container manually.
            val adView = inflater.inflate(layoutNative, null) as NativeAdView
            binding.nativeAds.removeAllViews()
            binding.nativeAds.addView(adView)
            AdManager.getInstance().populateNativeAdView(NativeAdHolder.getAllAd(), adView)
        } else {
            lifecycleScope.launch {
                val adLayout: Int = if (AdManager.getInstance().isPremium) {
                    R.layout.native_ads_home_pink_full
                } else {
                    R.layout.native_ads_home_pink
                }
                NativeAdHolder.showAllNative(this@NTDViewFakeTwitterActivity, binding.nativeAds, adLayout)
            }
        }
    }

    override fun initView() {
        conversation = Conversation()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        bindListeners()
        // loadNative repeats this check, and adds one of its own, so this only avoids the call
        // when offline.
        if (NetworkStatusHelper.getInstance(this).isConnected) {
            loadNative()
        }
        val bundle = intent.extras
        if (bundle != null) {
            isNormalOrFamous = bundle.getBoolean("NORMAL_OR_FAMOUS", false)
        }
        // In famous mode the username is the name lower-cased with spaces removed, so "Big Star"
        // becomes "bigstar".
        if (bundle != null && isNormalOrFamous) {
            imageUrl = bundle.getString("STR_IMAGE_PERSON_FAMOUS", "")
            videoUrl = bundle.getString("STR_VIDEO_PERSON_FAMOUS", "")
            personName = bundle.getString("STR_NAME_PERSON_FAMOUS", "")
            personTime = bundle.getString("STR_TIME_PERSON_FAMOUS", "")
            Glide.with(this).load(imageUrl).into(binding.picImage)
            binding.nameEdit.setText(personName)
            binding.usernameEdit.setText(personName.lowercase(Locale.ROOT).replace(" ", ""))
            // Setting the remote URL as the image URI satisfies isProfileComplete without using
            // the picker.
            conversation.imageUri = imageUrl
        }

    }

    /**
     * Called by the keyboard observer only when the open or closed state changes.
     */
    override fun onToggle(isOpen: Boolean) {
        binding.nativeAds.visibility = if (isOpen) View.GONE else View.VISIBLE
        binding.tvSend.visibility = if (isOpen) View.GONE else View.VISIBLE

    }

    // Reports the keyboard as open once the visible frame is at least 148dp shorter than the root view
    private fun observeKeyboard(listener: ToggleCallback) {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            private var wasOpened = false
            private val defaultKeyboardHeight = 100
            private val estimatedKeyboardHeight = 100 + 48
            private val r = Rect()

            override fun onGlobalLayout() {
                val estimatedKeyboardHeightPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    estimatedKeyboardHeight.toFloat(),
                    binding.root.resources.displayMetrics
                ).toInt()
                binding.root.getWindowVisibleDisplayFrame(r)
                // The difference between the root view height and the visible frame height. For
                // example, a 2400px root with a 1500px visible frame gives 900px, which passes the
                // threshold at density 2.75, where the threshold is about 407px.
                val heightDiff = binding.root.rootView.height - (r.bottom - r.top)
                val isOpen = heightDiff >= estimatedKeyboardHeightPx
                // Repeated layouts that keep the same state are ignored, so onToggle fires only on
                // transitions.
                if (isOpen == wasOpened) {
                    Log.i("Keyboard state", "Ignoring global layout change...")
                    return
                }
                wasOpened = isOpen
                listener.onToggle(isOpen)
            }
        })
    }


    /**
     * Reloads the ad after returning from another activity, because initView does not run again.
     */
    override fun onRestart(){
        super.onRestart()
        loadNative()
    }
    override fun onResume() {
        super.onResume()
        observeKeyboard(this)
        AdsManager.getInstance().enableAppResume(NTDViewFakeTwitterActivity::class.java)
        // Enable is called first and then reversed when the "CALLING_CALLING" preference is true,
        // so that preference wins.
        if(getBooleanPref(this,"CALLING_CALLING",false)){
            AdsManager.getInstance().disableAppResume(NTDViewFakeTwitterActivity::class.java)
        }
    }
}
