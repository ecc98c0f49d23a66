/*
 * Shows a centred, non-cancelable permission bottom sheet and picks which step layout to show from
 * the category string. Construction sets up an edge-to-edge, immersive window and starts a native
 * ad load. Until that load resolves in any way, the OK button does nothing and the sheet cannot be
 * dismissed. A click then goes to the PermissionActionListener from setListener, with the callback
 * chosen by category and the current permission state. Callers can switch the step indicator with
 * showStep and hide or reload the ad with setNativeAdVisible.
 */
package app.sheet

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.calmezo.fake.call.prank.fakechat.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.NetworkStatusHelper
import app.interview.AdConfig
import app.interview.AdGate
import app.interview.OverlayPermissionChecker
import app.util.AppUtils
import com.nlbn.ads.callback.AdLoadCallback
import app.binding.DialogPermissionBinding

class PermissionSheetDialog(
    private val context: Context, private val category: String
) : BottomSheetDialog(context, R.style.SheetDialogPermission) {

    private val binding = DialogPermissionBinding.inflate(LayoutInflater.from(context))

    private var listener: PermissionActionListener? = null
    /**
     * Gates the OK button. Every outcome of loadNativeAd sets it to true (loaded, failed, threw,
     * or skipped), and nothing sets it back to false.
     */
    private var adLoaded = false

    init {
        setContentView(binding.root)
        window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            setStatusBarColor(ContextCompat.getColor(getContext(), android.R.color.transparent))

            @Suppress("DEPRECATION")
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }

        setupLayout()
        // Back and outside taps cannot dismiss the sheet until loadNativeAd calls
        // setCancelable(true).
        setCancelable(false)
        // Runs after the window block, so its assignment to systemUiVisibility replaces the
        // light-status-bar flag set there rather than adding to it.
        hideSystemUi()
        loadNativeAd()
        bindClickListener()
    }

    private fun hideSystemUi() {
        window?.decorView?.apply {
            @Suppress("DEPRECATION")
            systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    private fun bindClickListener() {
        binding.btnOk.setOnClickListener {
            // Clicks before the ad load resolves are dropped with no feedback.
            if (adLoaded) handleContinueClick()
        }
    }

    private fun setupLayout() {
        // Any category other than the two handled leaves both step layouts as inflated, and
        // handleContinueClick then does nothing.
        when (category) {
            "CameraOverlay" -> {
                AppUtils.showView(binding.loStepCameraOverlay)
                AppUtils.hideView(binding.loStepCamera)
            }

            "Overlay" -> {
                AppUtils.hideView(binding.loStepCameraOverlay)
                AppUtils.showView(binding.loStepCamera)
            }
        }
    }

    private fun handleContinueClick() {
        when (category) {
            "CameraOverlay" -> {
                // Overlay missing gives onOverlayPermissionNeeded; overlay granted with camera
                // missing gives onCameraClick; both granted calls no callback. The second check
                // queries the overlay permission again rather than reusing this result.
                if (!OverlayPermissionChecker.hasOverlayPermission(context)) {
                    listener?.onOverlayPermissionNeeded()
                    hideSystemUi()
                }
                // Trường hợp 2: đã có overlay nhưng chưa có camera
                if (OverlayPermissionChecker.hasOverlayPermission(context) && !OverlayPermissionChecker.hasCameraPermission(
                        context
                    )
                ) {
                    listener?.onCameraClick()
                    hideSystemUi()
                }
            }

            "Overlay" -> {
                // Calls onOverlayClick without checking whether the overlay permission is already
                // granted.
                listener?.onOverlayClick()
                hideSystemUi()
            }
        }
    }

    fun setNativeAdVisible(isVisible: Boolean) {
        // Hiding uses makeInvisible, so the container keeps its space. Showing starts a new load
        // whose result replaces the container's contents.
        if (!isVisible) {
            AppUtils.makeInvisible(binding.nativeAds)
        } else if (isVisible) {
            binding.nativeAds.visibility = View.VISIBLE
            loadNativeAd()
        }
    }

    private fun loadNativeAd() {
        // All three conditions must hold; otherwise the else branch clears the container and
        // unlocks the dialog without loading.
        if (AdGate.isAllowed(context) && NetworkStatusHelper.getInstance(context).isConnected && AdConfig.isLoadNativePermissionFirst) {
            try {
                AdManager.getInstance().loadNativeAd(
                    context,
                    context.getString(R.string.native_permission),
                    object : AdLoadCallback() {
                        // A failed load is handled like success for gating: the container is
                        // emptied and the button and cancel are unlocked.
                        override fun onAdFailed() {
                            binding.nativeAds.removeAllViews()
                            adLoaded = true
                            setCancelable(true)
                        }

                        override fun onAdLoaded(nativeAd: NativeAd) {
                            // Premium users get the layout with the button on top; everyone else
                            // gets the standard home layout.
                            val layoutId =
                                if (AdManager.getInstance().isPremium) R.layout.native_ads_home_full_btntop
                                else R.layout.native_ads_home
                            val adsView: NativeAdView =
                                LayoutInflater.from(context).inflate(layoutId, null) as NativeAdView

                            binding.nativeAds.apply {
                                // Clearing first means a reload from setNativeAdVisible replaces
                                // the old ad instead of stacking a second one.
                                removeAllViews()
                                addView(adsView)
                            }
                            AdManager.getInstance().populateNativeAdView(nativeAd, adsView)
                            adLoaded = true
                            setCancelable(true)
                        }

                    }
                )
            } catch (e: Exception) {
                // An exception while starting the load unlocks the dialog the same way a failure
                // callback does.
                binding.nativeAds.removeAllViews()
                adLoaded = true
                setCancelable(true)
            }
        } else {
            binding.nativeAds.removeAllViews()
            adLoaded = true
            setCancelable(true)
        }
    }

    fun showStep(isStep: String) {
        // Only "step_1" and "step_2" change the indicator; any other value leaves it as it was.
        // The third-step image shows only for step_2.
        if (isStep == "step_1") {
            binding.ivStep1.background =
                ContextCompat.getDrawable(context, R.drawable.background_step_select)
            binding.ivStep2.background =
                ContextCompat.getDrawable(context, R.drawable.background_step_no_select)
            binding.tvStep1.setTextColor(
                ContextCompat.getColor(
                    context, R.color.white
                )
            )
            binding.tvStep2.setTextColor(ContextCompat.getColor(context, R.color.color_1E2842))
            binding.ivStepThree.visibility = View.GONE
        } else if (isStep == "step_2") {
            binding.ivStep1.background =
                ContextCompat.getDrawable(context, R.drawable.background_step_no_select)
            binding.ivStep2.background =
                ContextCompat.getDrawable(context, R.drawable.background_step_select)
            binding.tvStep1.setTextColor(ContextCompat.getColor(context, R.color.color_1E2842))
            binding.tvStep2.setTextColor(
                ContextCompat.getColor(
                    context, R.color.white
                )
            )
            binding.ivStepThree.visibility = View.VISIBLE
        }
    }


    /**
     * Until this is called, listener is null and the ?. calls in handleContinueClick are skipped,
     * so clicks have no effect.
     */
    fun setListener(onPress: PermissionActionListener) {
        this.listener = onPress
    }

    interface PermissionActionListener {
        fun onOverlayClick()
        fun onCameraClick()
        fun onOverlayPermissionNeeded()
    }
}
