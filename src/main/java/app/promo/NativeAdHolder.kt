/*
 * Requests native ads through AdManager in two ways. The show methods request an ad and place it
 * straight into a given container, while the load methods preload an ad into one of five
 * process-wide slots that callers read through the getters. Every request needs both
 * AppUtils.isNetworkConnected and NetworkStatusHelper to pass; the home, celeb and fake-mess1
 * paths also need their AdConfig flag. Each load method returns at once while its slot holds an
 * ad. Its callbacks write the loaded ad on success and null on failure, and for most slots null
 * after an impression, so the next load call requests again. Ad unit ids come from string
 * resources.
 */
package app.promo

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calmezo.fake.call.prank.fakechat.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.NetworkStatusHelper
import app.util.AppUtils
import app.interview.AdConfig
import com.nlbn.ads.callback.AdLoadCallback

class NativeAdHolder {

    companion object {
        /**
         * These five nullable slots live in the companion, so one set is shared across the
         * process; null means nothing is cached and lets the matching load method send a request.
         */
        private var homeAd: NativeAd? = null
        private var allAd: NativeAd? = null
        private var fakeMess1Ad: NativeAd? = null
        private var celebAd: NativeAd? = null
        private var introAd: NativeAd? = null

        fun getAllAd(): NativeAd? = allAd

        fun getHomeAd(): NativeAd? = homeAd

        fun getCelebAd(): NativeAd? = celebAd

        fun getFakeMess1Ad(): NativeAd? = fakeMess1Ad

        fun getIntroAd(): NativeAd? = introAd

        /**
         * This does not read or write the allAd cache; it requests an ad directly into the
         * container. The network check and NetworkStatusHelper.getInstance(context).isConnected must both pass. Otherwise the
         * container is hidden and emptied, so no earlier ad stays on screen.
         */
        fun showAllNative(context: Context, nativeAds: FrameLayout, layoutId: Int) {
            if (AppUtils.isNetworkConnected(context) && NetworkStatusHelper.getInstance(context).isConnected) {
                AdManager.getInstance().loadNativeAd(
                    context,
                    context.getString(R.string.native_all),
                    object : AdLoadCallback() {
                        // On failure the container is hidden and emptied, the same as in the
                        // offline branch, so a failed request leaves nothing visible.
                        override fun onAdFailed() {
                            super.onAdFailed()
                            nativeAds.visibility = android.view.View.GONE
                            nativeAds.removeAllViews()
                        }

                        // The root element of layoutId must be a NativeAdView, or the cast below
                        // throws ClassCastException inside this callback.
                        override fun onAdLoaded(nativeAd: NativeAd?) {
                            // The view is inflated fresh on every onAdLoaded call. Emptying the container
                            // first keeps repeated calls from stacking views.
                            val adView = LayoutInflater.from(context).inflate(layoutId, null) as NativeAdView
                            nativeAds.visibility = android.view.View.VISIBLE
                            nativeAds.removeAllViews()
                            nativeAds.addView(adView)
                            // Inflating with a null parent drops the layout root's own width and
                            // height, so addView gives the ad view FrameLayout's default params,
                            // which fill the container.
                            AdManager.getInstance().populateNativeAdView(nativeAd, adView)
                        }
                    }
                )
            } else {
                nativeAds.visibility = android.view.View.GONE
                nativeAds.removeAllViews()
            }
        }

        /**
         * The layout may be null, and every use is null-safe, so a null layout just skips the view
         * work while the request still runs. AdConfig.isLoadNativeHome is a third condition
         * alongside the network and NetworkStatusHelper checks.
         */
        fun showHomeNative(context: Context, layout: FrameLayout?) {
            if (AppUtils.isNetworkConnected(context) && NetworkStatusHelper.getInstance(context).isConnected && AdConfig.isLoadNativeHome) {
                // Like showAllNative, this sends a new request and never reads homeAd, so an ad
                // preloaded by loadHomeNative is not used here.
                AdManager.getInstance().loadNativeAd(
                    context,
                    context.getString(R.string.native_home),
                    object : AdLoadCallback() {
                        // On failure the optional layout is emptied and then hidden, the same
                        // steps as the offline branch.
                        override fun onAdFailed() {
                            super.onAdFailed()
                            layout?.removeAllViews()
                            layout?.let { AppUtils.hideView(it) }
                        }

                        override fun onAdLoaded(nativeAd: NativeAd?) {
                            // The container is made visible before the ad view is added, which
                            // undoes any earlier hideView.
                            layout?.let { AppUtils.showView(it) }
                            // The full or compact home layout is chosen from AdManager.getInstance().isPremium each time
                            // an ad arrives.
                            val layoutId = if (AdManager.getInstance().isPremium) {
                                R.layout.native_ads_home_full
                            } else {
                                R.layout.native_ads_home
                            }
                            // Both home layouts must have a NativeAdView at their root for this
                            // cast to succeed.
                            val adView = LayoutInflater.from(context).inflate(layoutId, null) as NativeAdView
                            layout?.removeAllViews()
                            layout?.addView(adView)
                            AdManager.getInstance().populateNativeAdView(nativeAd, adView)
                        }
                    }
                )
            } else {
                layout?.removeAllViews()
                layout?.let { AppUtils.hideView(it) }
            }
        }

        fun loadAllNative(context: Context) {
            "ADS_LOG".let { Log.d(it, "loadNativeAll call") }
            // Returns early while an ad is cached, so repeated calls do not stack requests. The
            // cache is cleared in onAdFailed() and onAdImpression(), which lets the next call load again.
            if (NativeAdHolder.getAllAd() != null) return

            // The guard above looks only at a held ad. While a request is in flight the slot is
            // still null, so another call in that window sends a second request, and whichever
            // result arrives last stays in the slot.
            if (AppUtils.isNetworkConnected(context) && NetworkStatusHelper.getInstance(context).isConnected) {
                AdManager.getInstance().loadNativeAd(
                    context,
                    context.getString(R.string.native_all),
                    object : AdLoadCallback() {
                        override fun onAdFailed() {
                            super.onAdFailed()
                            NativeAdHolder.setAllAd(null)
                        }

                        override fun onAdImpression() {
                            super.onAdImpression()
                            NativeAdHolder.setAllAd(null)
                        }

                        // The ad is stored without being shown; it stays in the slot until an
                        // impression or failure callback clears it.
                        override fun onAdLoaded(nativeAd: NativeAd?) {
                            NativeAdHolder.setAllAd(nativeAd)
                        }
                    }
                )
            } else {
                // This branch is reached only when the slot is already null, so the write keeps it
                // empty.
                NativeAdHolder.setAllAd(null)
            }
        }

        /**
         * This follows the same caching rules as loadAllNative, with the celeb ad unit and
         * AdConfig.isLoadNativeCeleb. When a check fails there is no else branch, and the slot,
         * already null, is left as it is.
         */
        fun loadCelebNative(context: Context) {
            if (NativeAdHolder.getCelebAd() != null) return

            if (AppUtils.isNetworkConnected(context) && NetworkStatusHelper.getInstance(context).isConnected && AdConfig.isLoadNativeCeleb) {
                AdManager.getInstance().loadNativeAd(
                    context,
                    context.getString(R.string.native_celeb),
                    object : AdLoadCallback() {
                        override fun onAdFailed() {
                            super.onAdFailed()
                            NativeAdHolder.setCelebAd(null)
                        }

                        override fun onAdImpression() {
                            super.onAdImpression()
                            NativeAdHolder.setCelebAd(null)
                        }

                        override fun onAdLoaded(nativeAd: NativeAd?) {
                            NativeAdHolder.setCelebAd(nativeAd)
                        }
                    }
                )
            }
        }

        fun loadHomeNative(context: Context) {
            if (NativeAdHolder.getHomeAd() != null) return

            // This gate is the same one showHomeNative uses: both network checks plus
            // AdConfig.isLoadNativeHome.
            if (AppUtils.isNetworkConnected(context) && NetworkStatusHelper.getInstance(context).isConnected && AdConfig.isLoadNativeHome) {
                AdManager.getInstance().loadNativeAd(
                    context,
                    context.getString(R.string.native_home),
                    object : AdLoadCallback() {
                        override fun onAdFailed() {
                            super.onAdFailed()
                            NativeAdHolder.setHomeAd(null)
                        }

                        // The reload after an impression passes through this same gate, so once
                        // the network or the flag check fails, the chain stops with the slot
                        // cleared to null.
                        override fun onAdImpression() {
                            super.onAdImpression()
                            NativeAdHolder.setHomeAd(null)
                            // The slot was just set to null, so the guard at the top passes and a
                            // new request starts at once. This repeats each time onAdImpression() fires.
                            loadHomeNative(context)
                        }

                        override fun onAdLoaded(nativeAd: NativeAd?) {
                            NativeAdHolder.setHomeAd(nativeAd)
                        }
                    }
                )
            } else {
                NativeAdHolder.setHomeAd(null)
            }
        }

        /**
         * This follows the same caching rules as loadCelebNative, gated by
         * AdConfig.isLoadNativeFakeMess1, and writes an ADS_LOG debug line at each callback.
         */
        fun loadFakeMess1Native(context: Context) {
            "ADS_LOG".let { Log.d(it, "loadNativeTemplate1 call") }
            if (NativeAdHolder.getFakeMess1Ad() != null) return

            if (AppUtils.isNetworkConnected(context) && NetworkStatusHelper.getInstance(context).isConnected && AdConfig.isLoadNativeFakeMess1) {
                AdManager.getInstance().loadNativeAd(
                    context,
                    context.getString(R.string.native_fake_mess1),
                    object : AdLoadCallback() {
                        override fun onAdFailed() {
                            super.onAdFailed()
                            NativeAdHolder.setFakeMess1Ad(null)
                            "ADS_LOG".let { Log.d(it, "loadNativeTemplate1 onAdFailedToLoad call") }
                        }

                        override fun onAdImpression() {
                            super.onAdImpression()
                            NativeAdHolder.setFakeMess1Ad(null)
                            "ADS_LOG".let { Log.d(it, "loadNativeTemplate1 onAdImpression call") }
                        }

                        override fun onAdLoaded(nativeAd: NativeAd?) {
                            NativeAdHolder.setFakeMess1Ad(nativeAd)
                            "ADS_LOG".let { Log.d(it, "loadNativeTemplate1 onNativeAdLoaded call") }
                        }
                    }
                )
            }
        }

        /**
         * Preloads the first onboarding page's native ad, like loadAllNative.
         */
        fun loadIntroNative(context: Context) {
            // Only failure clears this slot, because no impression callback is overridden. A
            // loaded intro ad stays cached, and later calls return early until setIntroAd(null)
            // runs.
            if (NativeAdHolder.getIntroAd() != null) return

            if (AppUtils.isNetworkConnected(context) && NetworkStatusHelper.getInstance(context).isConnected) {
                AdManager.getInstance().loadNativeAd(
                    context,
                    context.getString(R.string.native_intro1),
                    object : AdLoadCallback() {
                        override fun onAdFailed() {
                            super.onAdFailed()
                            NativeAdHolder.setIntroAd(null)
                        }

                        override fun onAdLoaded(nativeAd: NativeAd?) {
                            NativeAdHolder.setIntroAd(nativeAd)
                        }
                    }
                )
            }
        }

        /**
         * Callers can clear a slot through these setters, for example setHomeAd(null), so the next
         * call to the matching load method requests again.
         */
        fun setAllAd(nativeAd: NativeAd?) {
            allAd = nativeAd
        }

        fun setHomeAd(nativeAd: NativeAd?) {
            homeAd = nativeAd
        }

        fun setCelebAd(nativeAd: NativeAd?) {
            celebAd = nativeAd
        }

        fun setFakeMess1Ad(nativeAd: NativeAd?) {
            fakeMess1Ad = nativeAd
        }

        fun setIntroAd(nativeAd: NativeAd?) {
            introAd = nativeAd
        }
    }
}
