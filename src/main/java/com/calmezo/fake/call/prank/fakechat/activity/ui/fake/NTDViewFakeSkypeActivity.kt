/*
 * Lets the user set up a fake Skype contact by picking an avatar image and typing a name, then
 * opens the Skype conversation screen with it. initView creates the shared Conversation, reads
 * optional famous-person extras and wires the click handlers. The picker result fills
 * conversation.avatar and shows a scaled copy of the photo. The Send handler fills type and name,
 * stores the Conversation in AppCache under FAKE_CONVERSATION and launches
 * NTDViewMyConversationSkypeActivity. A native ad fills nativeAds when the network and AdConfig
 * allow it, and a layout listener hides the ad and the Send button while the soft keyboard is
 * open.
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

import app.binding.FakeSkypeBinding
import app.cache.AppCache
import app.promo.BitmapLoader
import app.promo.NativeAdHolder
import app.interview.AdConfig
import app.promo.ToggleCallback
import app.util.ActivityUtils
import app.util.AppUtils

import com.bumptech.glide.Glide
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.NTDViewMyConversationSkypeActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.main.NTDOtherMainActivityViewModel
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.AdsManager
import com.nlbn.ads.util.NetworkStatusHelper

import kotlinx.coroutines.launch

import model.Conversation

class NTDViewFakeSkypeActivity : FakeSkypeBaseActivity<FakeSkypeBinding>(FakeSkypeBinding::inflate), ToggleCallback {
    lateinit var repository: manager.AdManager
    /**
     * Assigned in initView before any click handler can fire, then edited by the picker result and
     * the Send handler.
     */
    private lateinit var conversation: Conversation
    /**
     * True when the intent carries a famous person; then tapping the avatar does nothing, and the
     * flag is passed on to the conversation screen.
     */
    private var normalOrFamous: Boolean = false

    private val viewModel: NTDOtherMainActivityViewModel by viewModels()
    private var isOutgoing: Boolean = true
    private var imageUrl: String = ""
    private var videoUrl: String = ""
    private var name: String = ""
    private var time: String = ""


    private fun setClickListeners() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.ivPic.setOnClickListener {
            if (normalOrFamous == false) {
                // App-resume handling is switched off for this activity before it leaves for the
                // document picker; onResume switches it back on when the user returns.
                AdsManager.getInstance().disableAppResume(NTDViewFakeSkypeActivity::class.java)
                photoPickerLauncher.launch(
                    ActivityUtils.createOpenDocumentIntent(
                        arrayOf(
                            "image/*"
                        ), false
                    )
                )
            }
        }

        binding.tvSend.setOnClickListener {
            if (!hasAvatarAndName()) {
                Toast.makeText(this, getString(R.string.please_select_avatar), Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }

            if (binding.edtName.text.toString().length == 0) {
                Toast.makeText(this, getString(R.string.please_enter_name), Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            // Type 0 marks an outgoing conversation, 1 an incoming one.
            conversation.type = if (isOutgoing) 0 else 1

            conversation.name = binding.edtName.text.toString()
            // The Conversation goes through AppCache under this key, and only the flag travels in
            // the bundle.
            AppCache.putConversation("FAKE_CONVERSATION", conversation)

            val bundle = Bundle()
            bundle.putBoolean("NORMAL_OR_FAMOUS", normalOrFamous)

            AppUtils.launchActivity(
                this,
                NTDViewMyConversationSkypeActivity::class.java,
                bundle
            )
        }

    }

    /**
     * Passes once an avatar has been picked or taken from the famous-person extras; the Send
     * handler checks the name separately.
     */
    private fun hasAvatarAndName(): Boolean {
        if (conversation.avatar != "") {
            return true
        }
        return false
    }

    /**
     * Clears and hides the ad container if either connectivity check fails or AdConfig turns this
     * ad off, so onRestart can call it without checking first.
     */
    private fun loadNativeAd() {
        if (!AppUtils.isNetworkConnected(this) || !NetworkStatusHelper.getInstance(this).isConnected || !AdConfig.isLoadNativeSend) {
            AppUtils.hideView(binding.nativeAds)
            binding.nativeAds.removeAllViews()
            return
        }
        // Show the preloaded native ad right away if there is one
        NativeAdHolder.getAllAd()?.let { ad ->
            val layout = when {
                // Premium users get the full variant of the pink layout.
                AdManager.getInstance().isPremium -> R.layout.native_ads_home_pink_full
                else -> R.layout.native_ads_home_pink
            }
            val view = LayoutInflater.from(this).inflate(layout, null) as NativeAdView
            binding.nativeAds.removeAllViews()
            binding.nativeAds.addView(view)
            AdManager.getInstance().populateNativeAdView(ad, view)
            return
        }

        // With no preloaded ad, NativeAdHolder loads one into the container inside a coroutine
        // tied to the activity's lifecycle.
        lifecycleScope.launch {
            val layout = when {
                AdManager.getInstance().isPremium -> R.layout.native_ads_home_pink_full
                else -> R.layout.native_ads_home_pink
            }
            NativeAdHolder.showAllNative(
                this@NTDViewFakeSkypeActivity,
                binding.nativeAds,
                layout
            )
        }
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED.
     */
    private val photoPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val resultIntent = result.data
                if (resultIntent != null) {
                    val uri = resultIntent.data
                    if (uri != null) {
                        // Keeps read access to the chosen document, so the avatar URI stored in
                        // the Conversation stays usable after this result.
                        ActivityUtils.persistUriPermission(
                            this,
                            uri,
                            resultIntent.flags
                        )
                        // Decoding runs off the main thread, but the avatar is recorded at once,
                        // so Send can pass before the preview appears.
                        Thread {
                            loadPickedPhoto(uri)
                        }.start()
                        conversation.avatar = uri.toString()
                    } else {
                        Log.d("PhotoPicker", "No media selected")
                    }
                }
            }
        }

    private fun loadPickedPhoto(uri: Uri) {
        val photo = BitmapLoader.loadBitmap(this, uri)
        if (photo != null) {
            // The bitmap is shown through the main looper because views may only be touched on the
            // UI thread.
            Handler(Looper.getMainLooper()).post { showPickedPhoto(photo) }
        }
    }

    private fun showPickedPhoto(photo: Bitmap) {
        // Scales to a fixed width while keeping the aspect ratio with integer math; for example, a
        // 1200x1600 photo becomes 480x640 (1600*480/1200).
        val width = 480
        val bitmap = Bitmap.createScaledBitmap(
            photo, width, photo.height * width / photo.width, false
        )
        binding.ivPic.setImageBitmap(bitmap)
    }

    private fun observeKeyboard(listener: ToggleCallback) {
        val listenerWrapper: ViewTreeObserver.OnGlobalLayoutListener =
            object : ViewTreeObserver.OnGlobalLayoutListener {
                private val baseDp: Int = 100
                // A hidden height of 148 dp or more counts as an open keyboard.
                private val dpThreshold: Int = baseDp + 48
                private var keyboardWasOpen: Boolean = false
                private val visibleFrame: Rect = Rect()
                override fun onGlobalLayout() {
                    // Converts the threshold to pixels on each layout pass; at density 2.75 it is
                    // 407 px, so a 2400 px root with 1500 px visible hides 900 px and counts as
                    // open.
                    val threshold: Int =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            dpThreshold.toFloat(),
                            binding.root.resources.displayMetrics
                        ).toInt()
                    binding.root.getWindowVisibleDisplayFrame(visibleFrame)
                    val rootHeight: Int = binding.root.rootView.height
                    val visibleHeight: Int = visibleFrame.bottom - visibleFrame.top
                    // The keyboard counts as open when it hides at least the threshold height
                    val toggle = rootHeight - visibleHeight >= threshold
                    // Layout passes fire often, so the callback only runs when the open or closed
                    // state actually changes.
                    if (toggle == keyboardWasOpen) {
                        Log.i("Keyboard state", "Ignoring global layout change...")
                        return
                    }
                    keyboardWasOpen = toggle
                    listener.onToggle(toggle)
                }
            }
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(listenerWrapper)
    }

    override fun initView() {
        conversation = Conversation()
        // Pan mode moves the window instead of resizing it, which the keyboard listener measures
        // through the visible display frame.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setClickListeners()

        // onRestart calls loadNativeAd without this check because that method tests the network
        // itself.
        if(NetworkStatusHelper.getInstance(this).isConnected){
            loadNativeAd()
        }

        intent.extras?.let {
            normalOrFamous = it.getBoolean("NORMAL_OR_FAMOUS", false)
            // A famous person arrives with its image and name filled in, and the avatar is set
            // from the image URL so the Send check passes without picking a photo.
            if (normalOrFamous) {
                imageUrl = it.getString("STR_IMAGE_PERSON_FAMOUS", "")
                videoUrl = it.getString("STR_VIDEO_PERSON_FAMOUS", "")
                name = it.getString("STR_NAME_PERSON_FAMOUS", "")
                time = it.getString("STR_TIME_PERSON_FAMOUS", "")

                Glide.with(this).load(imageUrl).into(binding.ivPic)
                binding.edtName.setText(name)
                conversation.avatar = imageUrl
            }
        }
    }

    /**
     * Called by the keyboard listener, so the ad and Send button are hidden while the keyboard is
     * open.
     */
    override fun onToggle(isOpen: Boolean) {
        binding.nativeAds.visibility = if (isOpen) {
            View.GONE
        } else {
            View.VISIBLE
        }

        binding.tvSend.visibility = if (isOpen) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads the ad on return, picking up a newly preloaded ad or a changed network state.
        loadNativeAd()
    }

    override fun onResume() {
        super.onResume()
        observeKeyboard(this)
        AdsManager.getInstance().enableAppResume(NTDViewFakeSkypeActivity::class.java)
        // While the CALLING_CALLING preference is set, app-resume handling stays off even after
        // being switched on above.
        val isCalling =
            AppUtils.getBooleanPref(this, "CALLING_CALLING", false)
        if (isCalling) {
            AdsManager.getInstance().disableAppResume(NTDViewFakeSkypeActivity::class.java)
        }
    }

}
