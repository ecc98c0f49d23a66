/*
 * Shows a menu of chat-style screens and forwards an optional famous-person profile to whichever
 * screen the user picks, while filling two native ad slots. initData wires the clicks, starts ad
 * loading, then copies the intent extras into fields that openActivity later packs into a Bundle.
 * Ad loading is chained: loadTopAds fills the upper slot, from a cached ad or a fresh request, and
 * only then calls loadBottomAd, so the lower request starts after the upper one finishes or is
 * skipped. onRestart repeats that chain, and onResume sets app-resume ads from a stored
 * preference.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake

import app.interview.AdConfig
import app.interview.AdGate
import app.promo.NativeAdHolder
import android.os.Bundle
import android.view.LayoutInflater
import base.BaseActivity
import com.nlbn.ads.callback.AdLoadCallback
import com.facebook.shimmer.ShimmerFrameLayout
import com.calmezo.fake.call.prank.fakechat.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.NetworkStatusHelper
import com.nlbn.ads.util.AdsManager
import app.binding.FakeMessageBinding as ActivityFakeMessageBinding
import app.util.getBooleanPref
import app.util.hideView
import app.util.launchActivity
import app.util.showView

class NTDViewFakeMessageActivity :
    BaseActivity<ActivityFakeMessageBinding>(ActivityFakeMessageBinding::inflate) {

    /**
     * When true, openActivity forwards the four profile strings below; it is set only from the
     * NORMAL_OR_FAMOUS extra in initData.
     */
    private var normalOrFamous = false
    /**
     * These stay empty unless the incoming flag is true, and even then a missing key leaves them
     * empty.
     */
    private var famousImage: String = ""
    private var famousVideo: String = ""
    private var famousName: String = ""
    private var famousTime: String = ""

    private fun setupClickListeners() {
        this.binding.ivBack.setOnClickListener { this.onBackPressed() }

        this.binding.loMessenger.setOnClickListener { this.openActivity(NTDViewFakeMessengerActivity::class.java) }
        this.binding.loWhatsApp.setOnClickListener { this.openActivity(NTDViewFakeWhatsAppActivity::class.java) }
        this.binding.loAndroidMessage.setOnClickListener { this.openActivity(NTDViewFakeAndroidMessageActivity::class.java) }
        this.binding.loIphoneMessage.setOnClickListener { this.openActivity(NTDViewFakeIphoneMessageActivity::class.java) }
        this.binding.loTwitter.setOnClickListener { this.openActivity(NTDViewFakeTwitterActivity::class.java) }
        this.binding.loTelegram.setOnClickListener { this.openActivity(NTDViewFakeTelegramActivity::class.java) }
        this.binding.loInstagram.setOnClickListener { this.openActivity(NTDViewFakeInstagramActivity::class.java) }
        this.binding.loSkype.setOnClickListener { this.openActivity(NTDViewFakeSkypeActivity::class.java) }
        this.binding.loTikTok.setOnClickListener { this.openActivity(NTDViewFakeTiktokActivity::class.java) }
        // The alternate entry reuses loTikTok's listener, so both open the same screen with the
        // same extras.
        this.binding.loTikTok2.setOnClickListener { this.binding.loTikTok.performClick() }
    }

    /**
     * Each path calls loadBottomAd once, either directly or from the load callback, so the lower
     * slot is handled only after the upper one.
     */
    private fun loadTopAds() {
        // Both containers start visible; the branches below hide them when the gate, network or
        // config flag rules them out.
        this.binding.loAds1.showView()
        this.binding.loAds2.showView()

        // Unless both native ads are enabled, the alternate TikTok entry is shown instead
        if (AdGate.isAllowed(this) && NetworkStatusHelper.getInstance(this).isConnected) {
            // The three inner branches cover (true,false), (false,true) and (false,false) and all
            // make the same swap; with (true,true) nothing runs, so the TikTok entries keep
            // whatever visibility they already had.
            if (!AdConfig.isLoadNativeFakeMess1 || !AdConfig.isLoadNativeFakeMess2) {
                if (AdConfig.isLoadNativeFakeMess1 && !AdConfig.isLoadNativeFakeMess2) {
                    this.binding.loTikTok.hideView()
                    this.binding.loTikTok2.showView()
                } else if (!AdConfig.isLoadNativeFakeMess1 && AdConfig.isLoadNativeFakeMess2) {
                    this.binding.loTikTok.hideView()
                    this.binding.loTikTok2.showView()
                }
                if (!AdConfig.isLoadNativeFakeMess1 && !AdConfig.isLoadNativeFakeMess2) {
                    this.binding.loTikTok.hideView()
                    this.binding.loTikTok2.showView()
                }
            }
        } else {
            // When the gate or network check fails, the swap happens whatever the flags say.
            this.binding.loTikTok.hideView()
            this.binding.loTikTok2.showView()
        }

        if (AdGate.isAllowed(this) && NetworkStatusHelper.getInstance(this).isConnected) {
            if (AdConfig.isLoadNativeFakeMess1) {
                try {
                    // Reuse a preloaded native ad if one is cached
                    if (NativeAdHolder.getFakeMess1Ad() != null) {
                        // The premium flag picks the full-size layout; the cast requires the
                        // layout's root to be a NativeAdView.
                        val adView = LayoutInflater.from(this)
                            .inflate(if (AdManager.getInstance().isPremium) R.layout.native_ads_item_full else R.layout.native_ads_item, null) as NativeAdView

                        // Clearing first matters because onRestart calls this again, and views
                        // would otherwise stack in the container.
                        this.binding.nativeAds1.removeAllViews()
                        this.binding.nativeAds1.addView(adView)

                        // This file never clears the cached ad, so each later call shows the same
                        // cached ad again.
                        AdManager.getInstance().populateNativeAdView(NativeAdHolder.getFakeMess1Ad(), adView)

                        loadBottomAd()
                    } else {
                        // The ad loaded here is shown but not stored in NativeAdHolder, so the
                        // next call requests a new one.
                        AdManager.getInstance().loadNativeAd(
                            this,
                            this.getString(R.string.native_fake_mess1),
                            object : AdLoadCallback() {
                                // Failure collapses the slot but still continues the chain to the
                                // lower slot.
                                override fun onAdFailed() {
                                    this@NTDViewFakeMessageActivity.binding.loAds1.hideView()
                                    this@NTDViewFakeMessageActivity.binding.nativeAds1.removeAllViews()

                                    loadBottomAd()
                                }

                                override fun onAdLoaded(nativeAd: NativeAd) {
                                    val adView = LayoutInflater.from(this@NTDViewFakeMessageActivity)
                                        .inflate(if (AdManager.getInstance().isPremium) R.layout.native_ads_item_full else R.layout.native_ads_item, null) as NativeAdView

                                    this@NTDViewFakeMessageActivity.binding.nativeAds1.removeAllViews()
                                    this@NTDViewFakeMessageActivity.binding.nativeAds1.addView(adView)

                                    AdManager.getInstance().populateNativeAdView(nativeAd, adView)

                                    loadBottomAd()
                                }
                            })
                    }
                    // Returning skips the fallback hide at the end, since the branch or callback
                    // above has already started loadBottomAd.
                    return
                } catch (e: Exception) {
                    // Any exception from inflating or requesting collapses the slot and still
                    // continues the chain.
                    this.binding.loAds1.hideView()
                    this.binding.nativeAds1.removeAllViews()

                    loadBottomAd()
                    return
                }
            }
        }
        // Reached when the gate, network or first flag fails. For example, with the gate passing,
        // flag1 false and flag2 true, loAds2 is hidden here and then shown again inside
        // loadBottomAd.
        this.binding.loAds1.hideView()
        this.binding.loAds2.hideView()

        loadBottomAd()
        // This clears a different container from the one loadBottomAd fills, so running it after
        // that call has no effect on the lower slot.
        this.binding.nativeAds1.removeAllViews()
    }

    /**
     * A shimmer placeholder fills the lower slot while the request runs; every path that does not
     * load an ad removes it again.
     */
    private fun loadBottomAd() {
        this.binding.nativeAds2.removeAllViews()
        this.binding.nativeAds2.addView(
            LayoutInflater.from(this)
                .inflate(R.layout.load_native_intro, null) as ShimmerFrameLayout
        )

        if (AdGate.isAllowed(this) && NetworkStatusHelper.getInstance(this).isConnected) {
            if (AdConfig.isLoadNativeFakeMess2) {
                // The container is shown only when a request will actually be made.
                this.binding.loAds2.showView()
                try {
                    AdManager.getInstance().loadNativeAd(
                        this,
                        this.getString(R.string.native_fake_mess2),
                        object : AdLoadCallback() {
                            // On failure the placeholder and the container both go away.
                            override fun onAdFailed() {
                                this@NTDViewFakeMessageActivity.binding.loAds2.hideView()
                                this@NTDViewFakeMessageActivity.binding.nativeAds2.removeAllViews()
                            }

                            override fun onAdLoaded(nativeAd: NativeAd) {
                                val adView = LayoutInflater.from(this@NTDViewFakeMessageActivity)
                                    .inflate(if (AdManager.getInstance().isPremium) R.layout.native_ads_item_full else R.layout.native_ads_item, null) as NativeAdView

                                // The ad view replaces the shimmer placeholder.
                                this@NTDViewFakeMessageActivity.binding.nativeAds2.removeAllViews()
                                this@NTDViewFakeMessageActivity.binding.nativeAds2.addView(adView)

                                AdManager.getInstance().populateNativeAdView(nativeAd, adView)
                            }
                        })
                    // Returning keeps the placeholder visible until a callback replaces or removes
                    // it.
                    return
                } catch (e: Exception) {
                    this.binding.loAds2.hideView()
                    this.binding.nativeAds2.removeAllViews()
                    return
                }
            }
        }
        this.binding.loAds2.hideView()
        this.binding.nativeAds2.removeAllViews()
    }

    /**
     * In normal mode only a false flag is sent. In famous mode the flag goes out with all four
     * strings, which are empty for any key the incoming extras lacked.
     */
    private fun openActivity(activityClass: Class<*>) {
        if (this.normalOrFamous) {
            val bundle = Bundle()
            bundle.putBoolean("NORMAL_OR_FAMOUS", this.normalOrFamous)
            bundle.putString("STR_IMAGE_PERSON_FAMOUS", this.famousImage)
            bundle.putString("STR_VIDEO_PERSON_FAMOUS", this.famousVideo)
            bundle.putString("STR_NAME_PERSON_FAMOUS", this.famousName)
            bundle.putString("STR_TIME_PERSON_FAMOUS", this.famousTime)

            launchActivity(this, activityClass, bundle)
        } else {
            val bundle = Bundle()
            bundle.putBoolean("NORMAL_OR_FAMOUS", false)

            launchActivity(this, activityClass, bundle)
        }
    }

    /**
     * Listeners and ads are set up before the extras are read; clicks that need those fields can
     * only come after this method returns.
     */
    override fun initData() {
        this.setupClickListeners()
        this.loadTopAds()

        intent.extras?.let { bundle ->
            this.normalOrFamous = bundle.getBoolean("NORMAL_OR_FAMOUS", false)
            if (this.normalOrFamous) {
                // The empty default covers a missing key, so the fields are never null.
                this.famousImage = bundle.getString("STR_IMAGE_PERSON_FAMOUS", "")
                this.famousVideo = bundle.getString("STR_VIDEO_PERSON_FAMOUS", "")
                this.famousName = bundle.getString("STR_NAME_PERSON_FAMOUS", "")
                this.famousTime = bundle.getString("STR_TIME_PERSON_FAMOUS", "")
            }
        }
    }

    /**
     * Android calls onRestart after onStop, so both ad slots are reloaded each time the screen
     * returns after being stopped.
     */
    override fun onRestart() {
        super.onRestart()
        loadTopAds()
    }

    override fun onResume() {
        super.onResume()
        // App-resume ads are enabled first and then disabled whenever the stored CALLING_CALLING
        // preference is true, so that preference decides the final state.
        AdsManager.getInstance().enableAppResume(NTDViewFakeMessageActivity::class.java)
        if (getBooleanPref(this, "CALLING_CALLING", false)) {
            AdsManager.getInstance().disableAppResume(NTDViewFakeMessageActivity::class.java)
        }
    }
}
