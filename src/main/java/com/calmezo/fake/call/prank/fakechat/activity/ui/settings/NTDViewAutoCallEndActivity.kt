/*
 * Lets the user choose how long before a call ends automatically, from four fixed options, and
 * saves the choice under the int preference "AUTO_CALL_TIME". initContent builds the option list
 * and preselects the saved value, then wires the callbacks: a row tap updates selectedTime and
 * Save writes it and finishes. The Save button starts hidden and reappears once the native-ad step
 * has run, or straight away when offline. onResume turns app-resume handling on for this class,
 * unless the "CALLING_CALLING" flag is set.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.settings

import base.SettingsBaseActivity
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.calmezo.fake.call.prank.fakechat.R
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.AdsManager
import com.nlbn.ads.util.NetworkStatusHelper
import app.binding.ActivityAutoCallEndBinding
import app.callend.CallEndAdapter
import app.promo.IntCallback
import app.promo.NativeAdHolder
import app.promo.NetworkChecker
import app.interview.AdConfig
import app.util.AppUtils
import rating.dialog.RatingValue
import kotlinx.coroutines.launch

class NTDViewAutoCallEndActivity : SettingsBaseActivity<ActivityAutoCallEndBinding>(
    ActivityAutoCallEndBinding::inflate
) {

    /**
     * Holds the seconds value to be saved, not a list position.
     */
    private var selectedTime = 0
    private val timeAdapter: CallEndAdapter by lazy { CallEndAdapter() }
    private var timeOptions = mutableListOf<RatingValue>()

    private fun setupTimeOptions() {
        timeOptions = mutableListOf(
            RatingValue(10),
            RatingValue(30),
            RatingValue(60),
            RatingValue(300)
        )
        
        // Map the saved time to its position in the list
        val savedTime = AppUtils.getIntPref(this, "AUTO_CALL_TIME", 30)
        // An unknown saved value, such as 45, falls back to position 0 (10); a missing preference
        // defaults to 30, which is position 1.
        val selectedPosition = when(savedTime) {
            10 -> 0
            30 -> 1
            60 -> 2
            300 -> 3
            else -> 0
        }
        // Save without a tap keeps the saved choice instead of storing 0.
        selectedTime = timeOptions[selectedPosition].value
        
        timeAdapter.setModels(timeOptions, selectedPosition)
        binding.rvTime.adapter = timeAdapter
        // Stays hidden until loadNativeAd makes it visible, which every branch there does, or
        // until the offline branch below does.
        binding.btnSave.visibility = View.INVISIBLE
        if (NetworkStatusHelper.getInstance(this).isConnected){
            loadNativeAd()
        } else{
            binding.btnSave.visibility = View.VISIBLE
        }
    }

    private fun setupClickListeners() {
        AppUtils.setDebouncedClickListener(binding.ivBack, 1000L) { onBackPressed() }

        AppUtils.setDebouncedClickListener(binding.btnSave, 1000L) {
            AppUtils.putIntPref(this@NTDViewAutoCallEndActivity, "AUTO_CALL_TIME", selectedTime)
            finish()
        }

        timeAdapter.setCallback(object : IntCallback {
            override fun onResult(position: Int) {
                // The adapter position indexes timeOptions directly: tapping the fourth row sets
                // 300. The adapter is also told, so its highlight moves.
                selectedTime = timeOptions[position].value
                timeAdapter.setSelectedPosition(position)
            }
        })
    }

    private fun loadNativeAd() {
        // Both connectivity checks must pass; otherwise the ad container is hidden and emptied so
        // no stale ad stays on screen.
        if (!NetworkChecker.isNetworkAvailable(this) || !NetworkStatusHelper.getInstance(this).isConnected) {
            AppUtils.setGone(binding.nativeAds)
            binding.nativeAds.removeAllViews()
            binding.btnSave.visibility = View.VISIBLE
            return
        }

        if(AdConfig.isLoadNativeEndcall){
            // A preloaded ad is shown synchronously in a freshly inflated layout; without one, the
            // coroutine branch loads it.
            val preloadedAd = NativeAdHolder.getAllAd()
            if (preloadedAd != null) {

                // Premium users get the layout with the button on top.
                val layoutId = if (AdManager.getInstance().isPremium) R.layout.native_ads_home_full_btntop else R.layout.native_ads_home
                val adView = LayoutInflater.from(this).inflate(layoutId, null) as NativeAdView

                binding.nativeAds.removeAllViews()
                binding.nativeAds.addView(adView)

                AdManager.getInstance().populateNativeAdView(preloadedAd, adView)
                binding.btnSave.visibility = View.VISIBLE
            } else {
                lifecycleScope.launch {
                    val layoutId = if (AdManager.getInstance().isPremium) R.layout.native_ads_home_full_btntop else R.layout.native_ads_home
                    NativeAdHolder.showAllNative(this@NTDViewAutoCallEndActivity, binding.nativeAds, layoutId)
                }
                // Save is shown at once, without waiting for the launched load to finish.
                binding.btnSave.visibility = View.VISIBLE
            }
        }else{
            AppUtils.setGone(binding.nativeAds)
            binding.nativeAds.removeAllViews()
            binding.btnSave.visibility = View.VISIBLE
        }
    }

    override fun initContent() {
        setupTimeOptions()
        setupClickListeners()
    }

    override fun onRestart() {
        super.onRestart()
        // Runs the ad step again when the activity returns from the stopped state, such as after
        // another screen.
        loadNativeAd()
    }

    override fun onResume() {
        super.onResume()
        AdsManager.getInstance().enableAppResume(NTDViewAutoCallEndActivity::class.java)
        if (AppUtils.getBooleanPref(this,"CALLING_CALLING",false)){
            // Runs after the enable call, so a set calling flag overrides it.
            AdsManager.getInstance().disableAppResume(NTDViewAutoCallEndActivity::class.java)
        }
    }
}
