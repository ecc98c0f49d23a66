package app.promo

import android.content.Context
import com.calmezo.fake.call.prank.fakechat.R
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.nlbn.ads.util.c_2
import vb.a_2

class InterstitialAdHolder {

    /**
     * These fields live in the companion object, so one slot per placement is shared across the
     * whole process. Each slot stays null until its load reports back.
     */
    companion object {
        private var celebritiesAd: InterstitialAd? = null
        private var messAd: InterstitialAd? = null
        private var introAd: InterstitialAd? = null

        fun getCelebritiesAd(): InterstitialAd? = celebritiesAd

        fun getMessAd(): InterstitialAd? = messAd

        fun getIntroAd(): InterstitialAd? = introAd

        /**
         * Each call starts a new request, and nothing checks for an ad that is already held. If
         * several requests run, the last one to reach i decides what the slot holds.
         */
        fun loadCelebritiesAd(context: Context) {
            c_2.b().f(
                context,
                context.getString(R.string.inter_celebrities),
                object : a_2() {
                    // The slot is filled only here and may receive null. Callers of the getter
                    // have to handle null.
                    override fun i(interstitialAd: InterstitialAd?) {
                        super.i(interstitialAd)
                        setCelebritiesAd(interstitialAd)
                    }
                }
            )
        }

        fun loadIntroAd(context: Context) {
            c_2.b().f(
                context,
                context.getString(R.string.inter_intro),
                object : a_2() {
                    override fun i(interstitialAd: InterstitialAd?) {
                        super.i(interstitialAd)
                        setIntroAd(interstitialAd)
                    }
                }
            )
        }

        fun loadMessAd(context: Context) {
            c_2.b().f(
                context,
                context.getString(R.string.inter_mess),
                object : a_2() {
                    override fun i(interstitialAd: InterstitialAd?) {
                        super.i(interstitialAd)
                        setMessAd(interstitialAd)
                    }
                }
            )
        }

        fun setCelebritiesAd(ad: InterstitialAd?) {
            celebritiesAd = ad
        }

        fun setMessAd(ad: InterstitialAd?) {
            messAd = ad
        }

        fun setIntroAd(ad: InterstitialAd?) {
            introAd = ad
        }
    }
}
