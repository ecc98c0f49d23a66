/*
 * Shows a bottom sheet that walks the user through permission steps while a native ad loads into
 * its ad slot. The init block styles the window, chooses which step layout to show from the
 * category, hides the system bars, starts the ad load and wires up the three buttons. Each ad
 * outcome (loaded, failed, thrown or skipped) sets adsReady and makes the sheet cancellable. Until
 * then, button taps are ignored and the sheet cannot be dismissed. The host calls setListener to
 * receive taps, and can call updateStep to move the highlight between step one and step two.
 */
package app.permission

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.binding.DialogPermissionBinding
import app.promo.NetworkChecker
import app.interview.AdConfig
import app.util.AppUtils
import com.nlbn.ads.callback.AdLoadCallback
import com.calmezo.fake.call.prank.fakechat.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.NetworkStatusHelper

class PermissionSheetDialog(private val hostContext: Context, category: String) :
    BottomSheetDialog(hostContext, R.style.SheetDialogPermission) {

    /**
     * Receives the three button taps. Which button reaches which callback is decided in the click
     * handlers below, not by button position.
     */
    interface SheetActionListener {
        fun onFirstOption()
        fun onSecondOption()
        fun onThirdOption()
    }

    /**
     * Inflated without a parent, then attached as the content view in init.
     */
    private val binding: DialogPermissionBinding =
        DialogPermissionBinding.inflate(LayoutInflater.from(hostContext))
    /**
     * Stays null until setListener is called, so taps before that are dropped by the safe calls.
     */
    private var listener: SheetActionListener? = null

    // Buttons only react once the native ad has loaded, failed or been skipped
    private var adsReady = false

    init {
        setContentView(binding.root)
        // These window settings let the sheet draw edge to edge behind a transparent status bar
        // that uses dark status icons.
        window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            setStatusBarColor(
                ContextCompat.getColor(
                    this@PermissionSheetDialog.context,
                    android.R.color.transparent
                )
            )

            // This value is replaced by hideSystemBars later in init, because both assign
            // systemUiVisibility rather than adding flags to it.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

            setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
        // Any other category leaves both step layouts as the XML defines them.
        if (category == "CameraOverlay") {
            AppUtils.setVisible(binding.loStepCameraOverlay); AppUtils.setGone(binding.loStepCamera)
        } else if (category == "Overlay") {
            AppUtils.setGone(binding.loStepCameraOverlay); AppUtils.setVisible(binding.loStepCamera)
        }

        // Blocks back-press and outside-tap dismissal until one of the ad outcomes in loadNativeAd
        // turns cancelling back on.
        setCancelable(false)

        hideSystemBars(this)

        loadNativeAd()
        setupClickListeners()
    }

    /**
     * Applied in init and again after each accepted tap, so the bars are hidden once more after
     * interaction.
     */
    private fun hideSystemBars(dialog: Dialog) {
        dialog.window?.decorView?.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    private fun loadNativeAd() {
        // Loads the ad only when the network, NetworkStatusHelper and the remote flag all allow it; otherwise the
        // dialog is unlocked at once.
        if (NetworkChecker.isConnected(hostContext) && NetworkStatusHelper.getInstance(hostContext).isConnected && AdConfig.isLoadNativePermissionFirst) {
            try {
                AdManager.getInstance().loadNativeAd(
                    hostContext,
                    hostContext.getString(R.string.native_permission),
                    object : AdLoadCallback() {
                        override fun onAdFailed() {
                            binding.nativeAds.removeAllViews()
                            adsReady = true
                            setCancelable(true)
                        }

                        override fun onAdLoaded(nativeAd: NativeAd) {
                            // Premium state picks the layout variant: for example, isPremium true
                            // inflates native_ads_home_full_btntop, otherwise native_ads_home.
                            val resourceLayout =
                                if (AdManager.getInstance().isPremium) {
                                    R.layout.native_ads_home_full_btntop
                                } else {
                                    R.layout.native_ads_home
                                }
                            val adView =
                                LayoutInflater.from(hostContext)
                                    .inflate(resourceLayout, null) as NativeAdView
                            // Clears any earlier content so the slot holds exactly one ad view.
                            binding.nativeAds.removeAllViews()
                            binding.nativeAds.addView(adView)
                            AdManager.getInstance().populateNativeAdView(nativeAd, adView)
                            adsReady = true
                            setCancelable(true)
                        }
                    },)
            } catch (e: Exception) {
                // A throw while starting the load is handled like a failed load, so the dialog is
                // not left locked.
                binding.nativeAds.removeAllViews()
                adsReady = true
                setCancelable(true)
            }
        } else {
            binding.nativeAds.removeAllViews()
            adsReady = true
            setCancelable(true)
        }
    }

    private fun setupClickListeners() {
        // textThree reaches onThirdOption, textFour reaches onSecondOption and textFive reaches
        // onFirstOption.
        binding.textThree.setOnClickListener { onFirstOptionClicked(it) }
        binding.textFour.setOnClickListener { onSecondOptionClicked(it) }
        binding.textFive.setOnClickListener { onThirdOptionClicked(it) }
    }

    private fun onFirstOptionClicked(view: View) {
        if (adsReady) {
            listener?.onThirdOption()
            hideSystemBars(this)
        }
    }

    private fun onSecondOptionClicked(view: View) {
        if (adsReady) {
            listener?.onSecondOption()
            hideSystemBars(this)
        }
    }

    private fun onThirdOptionClicked(view: View) {
        if (adsReady) {
            listener?.onFirstOption()
            hideSystemBars(this)
        }
    }

    /**
     * step_1 highlights layoutTwo and textThree and hides imageFour, while step_2 moves the
     * highlight to layoutThree and textFour and shows imageFour. Any other string changes nothing.
     */
    fun updateStep(isStep: String) {
        when (isStep) {
            "step_1" -> {
                binding.layoutTwo.setBackgroundDrawable(
                    ContextCompat.getDrawable(hostContext, R.drawable.background_step_select))
                binding.layoutThree.setBackgroundDrawable(
                    ContextCompat.getDrawable(hostContext, R.drawable.background_step_no_select))
                binding.textThree.setTextColor(
                    ContextCompat.getColor(hostContext, R.color.white)
                )
                binding.textFour.setTextColor(
                    ContextCompat.getColor(hostContext, R.color.color_1E2842)
                )
                binding.imageFour.visibility = View.GONE
            }

            "step_2" -> {
                binding.layoutTwo.setBackgroundDrawable(
                    ContextCompat.getDrawable(hostContext, R.drawable.background_step_no_select))
                binding.layoutThree.setBackgroundDrawable(
                    ContextCompat.getDrawable(hostContext, R.drawable.background_step_select))
                binding.textThree.setTextColor(
                    ContextCompat.getColor(hostContext, R.color.color_1E2842)
                )
                binding.textFour.setTextColor(
                    ContextCompat.getColor(hostContext, R.color.white)
                )
                binding.imageFour.visibility = View.VISIBLE
            }
        }
    }

    fun setListener(listener: SheetActionListener) {
        this.listener = listener
    }

    /**
     * false uses INVISIBLE, so the ad slot keeps its space in the layout, and true shows it again.
     */
    fun setNativeAdVisible(setKis: Boolean) {
        if (!setKis)
            AppUtils.setInvisible(binding.nativeAds);
        else if (setKis) binding.nativeAds.visibility = View.VISIBLE
    }
}
