package app.promo

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calmezo.fake.call.prank.fakechat.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.c_2
import com.nlbn.ads.util.t_2
import app.util.AppUtils
import vb.b_2

class NativeAdHolder {

    /**
     * These slots are shared process-wide, like the interstitial holder. A non-null slot counts as
     * an ad that is already loaded, and the load functions use that to skip a request.
     */
    companion object {
        private var homeAd: NativeAd? = null
        private var allAd: NativeAd? = null
        private var fakeMess1Ad: NativeAd? = null
        private var celebAd: NativeAd? = null

        fun getAllAd(): NativeAd? = allAd

        fun getHomeAd(): NativeAd? = homeAd

        fun getCelebAd(): NativeAd? = celebAd

        fun getFakeMess1Ad(): NativeAd? = fakeMess1Ad

        /**
         * This does not read or write the allAd cache; it requests an ad directly into the
         * container. The network check and t_2.m(context).j() must both pass. Otherwise the
         * container is hidden and emptied, so no earlier ad stays on screen.
         */
        fun showAllNative(context: Context, nativeAds: FrameLayout, layoutId: Int) {
            if (AppUtils.isNetworkAvailable(context) && t_2.m(context).j()) {
                c_2.b().g(
                    context,
                    context.getString(R.string.native_all),
                    object : b_2() {
                        override fun a() {
                            super.a()
                            nativeAds.visibility = android.view.View.GONE
                            nativeAds.removeAllViews()
                        }

                        override fun d(nativeAd: NativeAd?) {
                            // The view is inflated fresh on every d call. Emptying the container
                            // first keeps repeated calls from stacking views.
                            val adView = LayoutInflater.from(context).inflate(layoutId, null) as NativeAdView
                            nativeAds.removeAllViews()
                            nativeAds.addView(adView)
                            c_2.b().j(nativeAd, adView)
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
         * work while the request still runs. RemoteConfig.is_load_native_home is a third condition
         * alongside the network and t_2 checks.
         */
        fun showHomeNative(context: Context, layout: FrameLayout?) {
            if (AppUtils.isNetworkAvailable(context) && t_2.m(context).j() && RemoteConfig.is_load_native_home) {
                c_2.b().g(
                    context,
                    context.getString(R.string.native_home),
                    object : b_2() {
                        override fun a() {
                            super.a()
                            layout?.removeAllViews()
                            layout?.let { AppUtils.setGone(it) }
                        }

                        override fun d(nativeAd: NativeAd?) {
                            // The container is made visible before the ad view is added, which
                            // undoes any earlier setGone.
                            layout?.let { AppUtils.setVisible(it) }
                            // The full or compact home layout is chosen from c_2.b().d() each time
                            // an ad arrives.
                            val layoutId = if (c_2.b().d()) {
                                R.layout.native_ads_home_full
                            } else {
                                R.layout.native_ads_home
                            }
                            val adView = LayoutInflater.from(context).inflate(layoutId, null) as NativeAdView
                            layout?.removeAllViews()
                            layout?.addView(adView)
                            c_2.b().j(nativeAd, adView)
                        }
                    }
                )
            } else {
                layout?.removeAllViews()
                layout?.let { AppUtils.setGone(it) }
            }
        }

        fun loadAllNative(context: Context) {
            "ADS_LOG".let { Log.d(it, "loadNativeAll call") }
            // Returns early while an ad is cached, so repeated calls do not stack requests. The
            // cache is cleared in a() and b(), which lets the next call load again.
            if (NativeAdHolder.getAllAd() != null) return

            if (AppUtils.isNetworkAvailable(context) && t_2.m(context).j()) {
                c_2.b().g(
                    context,
                    context.getString(R.string.native_all),
                    object : b_2() {
                        override fun a() {
                            super.a()
                            NativeAdHolder.setAllAd(null)
                        }

                        override fun b() {
                            super.b()
                            NativeAdHolder.setAllAd(null)
                        }

                        override fun d(nativeAd: NativeAd?) {
                            NativeAdHolder.setAllAd(nativeAd)
                        }
                    }
                )
            } else {
                NativeAdHolder.setAllAd(null)
            }
        }

        fun loadCelebNative(context: Context) {
            if (NativeAdHolder.getCelebAd() != null) return

            if (AppUtils.isNetworkAvailable(context) && t_2.m(context).j() && RemoteConfig.is_load_native_celeb) {
                c_2.b().g(
                    context,
                    context.getString(R.string.native_celeb),
                    object : b_2() {
                        override fun a() {
                            super.a()
                            NativeAdHolder.setCelebAd(null)
                        }

                        override fun b() {
                            super.b()
                            NativeAdHolder.setCelebAd(null)
                        }

                        override fun d(nativeAd: NativeAd?) {
                            NativeAdHolder.setCelebAd(nativeAd)
                        }
                    }
                )
            }
        }

        fun loadHomeNative(context: Context) {
            if (NativeAdHolder.getHomeAd() != null) return

            if (AppUtils.isNetworkAvailable(context) && t_2.m(context).j() && RemoteConfig.is_load_native_home) {
                c_2.b().g(
                    context,
                    context.getString(R.string.native_home),
                    object : b_2() {
                        override fun a() {
                            super.a()
                            NativeAdHolder.setHomeAd(null)
                        }

                        override fun b() {
                            super.b()
                            NativeAdHolder.setHomeAd(null)
                            // The slot was just set to null, so the guard at the top passes and a
                            // new request starts at once. This repeats each time b() fires.
                            loadHomeNative(context)
                        }

                        override fun d(nativeAd: NativeAd?) {
                            NativeAdHolder.setHomeAd(nativeAd)
                        }
                    }
                )
            } else {
                NativeAdHolder.setHomeAd(null)
            }
        }

        fun loadFakeMess1Native(context: Context) {
            "ADS_LOG".let { Log.d(it, "loadNativeTemplate1 call") }
            if (NativeAdHolder.getFakeMess1Ad() != null) return

            // Unlike loadAllNative and loadHomeNative, this has no else branch. When the checks
            // fail, the slot is left as it is, and it is already null because of the guard above.
            if (AppUtils.isNetworkAvailable(context) && t_2.m(context).j() && RemoteConfig.is_load_native_fake_mess1) {
                c_2.b().g(
                    context,
                    context.getString(R.string.native_fake_mess1),
                    object : b_2() {
                        override fun a() {
                            super.a()
                            NativeAdHolder.setFakeMess1Ad(null)
                            "ADS_LOG".let { Log.d(it, "loadNativeTemplate1 onAdFailedToLoad call") }
                        }

                        override fun b() {
                            super.b()
                            NativeAdHolder.setFakeMess1Ad(null)
                            "ADS_LOG".let { Log.d(it, "loadNativeTemplate1 onAdImpression call") }
                        }

                        override fun d(nativeAd: NativeAd?) {
                            NativeAdHolder.setFakeMess1Ad(nativeAd)
                            "ADS_LOG".let { Log.d(it, "loadNativeTemplate1 onNativeAdLoaded call") }
                        }
                    }
                )
            }
        }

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
    }
}
