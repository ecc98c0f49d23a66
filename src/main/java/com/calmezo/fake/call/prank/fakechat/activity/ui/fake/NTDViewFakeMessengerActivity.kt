/*
 * Runs the screen where the user sets up a fake messenger conversation with an avatar, a name and
 * a friend-or-famous tab, then opens the conversation screen. In famous mode the avatar and name
 * come from intent extras; otherwise the avatar comes from a document picker. On send, the filled
 * Conversation is put into AppCache under "FAKE_CONVERSATION", and only the famous flag travels in
 * the launch bundle. A native ad is shown on creation and on restart. A layout listener registered
 * in onResume hides the ad and the send button while the keyboard is up.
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
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import manager.AdManager
import app.cache.AppCache
import app.promo.BitmapLoader
import app.promo.NativeAdHolder
import app.interview.AdConfig
import app.promo.ToggleCallback
import app.util.ActivityUtils
import app.util.AppUtils

import com.bumptech.glide.Glide
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.NTDViewMyConversationActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.main.NTDOtherMainActivityViewModel
import app.binding.FakeMessengerBinding
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdsManager
import com.nlbn.ads.util.NetworkStatusHelper

import javax.inject.Inject

import kotlinx.coroutines.launch

import model.Conversation

/**
 * Implements ToggleCallback so the keyboard listener built in observeKeyboardState can report show
 * and hide changes back through onToggle.
 */
class NTDViewFakeMessengerActivity : FakeMessengerBaseActivity<FakeMessengerBinding>(FakeMessengerBinding::inflate), ToggleCallback {
    @Inject
    lateinit var adManager: AdManager
    /**
     * Set from the NORMAL_OR_FAMOUS extra; when true, the avatar comes from the extras and tapping
     * the picture does nothing.
     */
    private var isNormalOrFamous:Boolean=false
    /**
     * Created in initView; the avatar is filled by the extras or the picker, and the type and name
     * are filled only when send is tapped.
     */
    private lateinit var conversation: Conversation
    private val viewModel: NTDOtherMainActivityViewModel by viewModels()
    /**
     * These four strings are read only when NORMAL_OR_FAMOUS is true and stay empty otherwise.
     */
    private var imagePersonFamous: String = ""
    private var videoPersonFamous: String = ""
    private var namePersonFamous: String = ""
    private var timePersonFamous: String = ""

    /**
     * Mapped to conversation.type at send: true gives 0 and false gives 1.
     */
    private var isFriendSelected = true

    override fun initView() {
        // Must run before the extras are read, because famous mode writes the avatar into this
        // object.
        conversation = Conversation()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setupListeners()
        loadNative()

        val bundle = intent.extras
        if (bundle != null) {
             // A missing key yields false, so an intent without extras follows the normal
             // avatar-picker flow.
             isNormalOrFamous = bundle.getBoolean("NORMAL_OR_FAMOUS", false)
            if (isNormalOrFamous){
                imagePersonFamous = bundle.getString("STR_IMAGE_PERSON_FAMOUS", "")
                videoPersonFamous = bundle.getString("STR_VIDEO_PERSON_FAMOUS", "")
                namePersonFamous = bundle.getString("STR_NAME_PERSON_FAMOUS", "")
                timePersonFamous = bundle.getString("STR_TIME_PERSON_FAMOUS", "")

                Glide.with(this).load(imagePersonFamous).into(binding.ivPic)
                binding.edtName.setText(namePersonFamous)
                // Setting the avatar here lets isPersonValid pass without the picker ever being
                // used.
                conversation.avatar = imagePersonFamous
            }
        }
    }

    private fun setupListeners() {
        binding.ivBack.setOnClickListener { finish() }

        binding.rlFriend.setOnClickListener { selectTab(getString(R.string.friend)) }
        binding.rlFamous.setOnClickListener { selectTab(getString(R.string.famous_people)) }

        binding.ivPic.setOnClickListener {
            if (isNormalOrFamous){
                return@setOnClickListener
            }
                // Marks this activity as skipped in AdsManager before leaving for the picker;
                // onResume unskips it again.
                AdsManager.getInstance().disableAppResume(NTDViewFakeMessengerActivity::class.java)

                // The picker intent is limited to image MIME types, and its result arrives in
                // photoPickerLauncher.
                val intent = ActivityUtils.createOpenDocumentIntent(arrayOf("image/*"), false)
                photoPickerLauncher.launch(intent)
        }

        binding.tvSend.setOnClickListener {
            // The avatar is checked first, so a screen with neither set shows only the avatar
            // toast.
            if (!isPersonValid()) {
                Toast.makeText(this, getString(R.string.please_select_avatar), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Only an empty string is rejected, so a name made of spaces passes.
            if (binding.edtName.text.toString().isEmpty()) {
                Toast.makeText(this, getString(R.string.please_enter_name), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            conversation.type = if (isFriendSelected) 0 else 1
            conversation.name = binding.edtName.text.toString()

            // The conversation reaches the next screen through AppCache rather than through the
            // bundle.
            AppCache.putConversation("FAKE_CONVERSATION", conversation)
            val bundle = Bundle().apply { putBoolean("NORMAL_OR_FAMOUS", isNormalOrFamous) }
            AppUtils.launchActivity(this, NTDViewMyConversationActivity::class.java, bundle)
        }
    }



    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires.
     */
    private val photoPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

        if (result.resultCode == RESULT_OK) {
            result.data?.let { intent ->
                intent.data?.let {
                    // Persisting the grant keeps the stored avatar URI readable after this
                    // activity finishes.
                    ActivityUtils.persistUriPermission(this, it, intent.flags)

                    // The bitmap is decoded on a background thread, and the ImageView is updated
                    // through a post to the main looper.
                    Thread {
                       val bitmap= BitmapLoader.loadBitmap(this,it)

                        bitmap?.let { bit ->
                            Handler(Looper.getMainLooper()).post {
                                // Scales to a width of 480 while keeping the aspect ratio, e.g.
                                // 1080x1920 becomes 480x(1920*480/1080) = 480x853 with integer
                                // division.
                                binding.ivPic.setImageBitmap(Bitmap.createScaledBitmap(bit, 480, bit.height * 480 / bit.width, false))
                            }
                        }
                    }.start()
                    // The URI string is stored right away, not after decoding, so validation
                    // passes even if loadBitmap returns null.
                    conversation.avatar = it.toString()
                } ?: Log.d("PhotoPicker", "No media selected")
            }
        }
    }

    /**
     * An avatar URI is required; the name has its own check after this one.
     */
    private fun isPersonValid(): Boolean {
        // An empty string means no avatar has been chosen or passed in.
        return conversation.avatar != ""
    }

    private fun loadNative(){
        // The ad loads only when both connectivity checks report a connection; otherwise the
        // container is hidden and emptied.
        if (AppUtils.isNetworkConnected(this) && NetworkStatusHelper.getInstance(this).isConnected) {
            if (AdConfig.isLoadNativeSend){
                // A preloaded ad from NativeAdHolder is shown at once; otherwise showAllNative
                // runs in lifecycleScope so the load is tied to this activity's lifecycle.
                if (NativeAdHolder.getAllAd() != null) {
                    val nativeLayout =
                        if (com.nlbn.ads.util.AdManager.getInstance().isPremium)
                            R.layout.native_ads_home_pink_full
                        else
                            R.layout.native_ads_home_pink

                    val nativeView = LayoutInflater.from(this).inflate(nativeLayout, null) as NativeAdView
                    // Clearing first keeps repeated calls, such as from onRestart, from stacking
                    // ad views.
                    binding.nativeAds.removeAllViews();
                    binding.nativeAds.addView(nativeView);
                    com.nlbn.ads.util.AdManager.getInstance().populateNativeAdView(NativeAdHolder.getAllAd(), nativeView);
                }
                else
                {
                    lifecycleScope.launch {
                        val smallNativeLayout =
                            if (com.nlbn.ads.util.AdManager.getInstance().isPremium)
                                R.layout.native_ads_home_pink_full
                            else
                                R.layout.native_ads_home_pink
                        NativeAdHolder.showAllNative(this@NTDViewFakeMessengerActivity,binding.nativeAds,smallNativeLayout)
                    }
                }
            }else{
                AppUtils.hideView(binding.nativeAds)
                binding.nativeAds.removeAllViews()
            } 
        } else {
            AppUtils.hideView(binding.nativeAds)
            binding.nativeAds.removeAllViews()
        }
    }

    /**
     * Hiding the ad and the send button while typing stops them from crowding the panned layout.
     */
    override fun onToggle(isKeyboardShown: Boolean,) {
        binding.nativeAds.visibility = if (!isKeyboardShown) View.VISIBLE else View.GONE;
        binding.tvSend.visibility = if (!isKeyboardShown) View.VISIBLE else View.GONE;
    }

    override fun onRestart() {
        super.onRestart()
        // Refreshes the ad when the user comes back from another screen.
        loadNative()
    }
    private fun observeKeyboardState(listener: ToggleCallback) {
        val vto: ViewTreeObserver = binding.root.getViewTreeObserver()
        val layoutListener: ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            private val MIN_KEYBOARD_HEIGHT_PX = 100
            // The threshold is 148dp converted to pixels in onGlobalLayout, e.g. 148 * 2.75
            // density = 407px.
            private val MIN_KEYBOARD_HEIGHT_DP = 100 + 48
            private val r = Rect()
            private var isKeyboardShown: Boolean = false
            override fun onGlobalLayout() {
                val visibleThreshold = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, MIN_KEYBOARD_HEIGHT_DP.toFloat(), binding.root.getResources().getDisplayMetrics()
                )
                    .toInt()
                binding.root.getWindowVisibleDisplayFrame(r)
                // The keyboard counts as shown when it covers at least the threshold height
                val heightDiff: Int = binding.root.getRootView().getHeight() - (r.bottom - r.top)
                val isShown = heightDiff >= visibleThreshold
                // Only real changes reach the listener; repeated layouts in the same state are
                // dropped.
                if (isShown == this.isKeyboardShown) {
                    Log.i("Keyboard state", "Ignoring global layout change...")
                    return
                }
                this.isKeyboardShown = isShown
                listener.onToggle(isShown)
            }
        }
        vto.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onResume() {
        super.onResume()
        // Registers the keyboard listener that drives onToggle on every resume.
        observeKeyboardState(this)
        AdsManager.getInstance().enableAppResume(NTDViewFakeMessengerActivity::class.java)

        // While the CALLING_CALLING preference is true, app-resume stays disabled even after it
        // was re-enabled just above.
        if (AppUtils.getBooleanPref(this, "CALLING_CALLING", false)) {
            AdsManager.getInstance().disableAppResume(NTDViewFakeMessengerActivity::class.java)
        }
    }

    /**
     * Compares against localized string resources; any other string leaves the tab state
     * unchanged.
     */
    private fun selectTab(tab: String) {
        if (tab == getString(R.string.friend)) {

            isFriendSelected = true

            // The famous icon is visible only on the famous tab, and each branch sets the
            // highlight and dim views as opposite pairs.
            if (binding.ivFamous.visibility==View.VISIBLE)binding.ivFamous.visibility=View.GONE

            binding.tvFriend.setTextColor(
                ContextCompat.getColor(this, R.color.color_0E3668)
            )
            AppUtils.showView(binding.vFriend)
            AppUtils.hideView(binding.vFriendDis)

            binding.tvFamous.setTextColor(
                ContextCompat.getColor(this, R.color.color_797F96)
            )
            AppUtils.hideView(binding.vFamous)
            AppUtils.showView(binding.vFamousDis)
        } else if (tab == getString(R.string.famous_people)) {
            isFriendSelected = false
            if (binding.ivFamous.visibility!=View.VISIBLE)binding.ivFamous.visibility=View.VISIBLE
            binding.tvFriend.setTextColor(
                ContextCompat.getColor(this, R.color.color_797F96)
            )
            AppUtils.hideView(binding.vFriend)
            AppUtils.showView(binding.vFriendDis)

            binding.tvFamous.setTextColor(
                ContextCompat.getColor(this, R.color.color_0E3668)
            )
            AppUtils.showView(binding.vFamous)
            AppUtils.hideView(binding.vFamousDis)
        }
    }
}
