/*
 * Keeps four process-wide interstitial ad slots. It fills each slot by asking AdManager to load
 * the ad unit whose id comes from a string resource, and it empties a slot once its ad has been
 * shown. Loading is asynchronous: a slot changes only when AdManager calls onInterstitialLoad, so
 * a get or show made right after a load call can still see the old value. A show call reads the
 * slot at the moment it is made, and the caller's onDone runs from onNextAction after the slot is
 * cleared. Only the celebrities and call-auto slots have show methods here; the mess and intro
 * slots are reached through their getters and setters.
 */
package app.promo

import android.app.Activity
import android.content.Context
import com.calmezo.fake.call.prank.fakechat.R
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.util.AdManager

class InterstitialAdHolder {

    companion object {
        /**
         * These are companion fields, so one set of slots lives for the whole process and is
         * shared by every caller; null means no ad is held.
         */
        private var celebritiesAd: InterstitialAd? = null
        private var messAd: InterstitialAd? = null
        private var introAd: InterstitialAd? = null
        private var callAutoAd: InterstitialAd? = null

        fun getCelebritiesAd(): InterstitialAd? = celebritiesAd

        fun getMessAd(): InterstitialAd? = messAd

        fun getIntroAd(): InterstitialAd? = introAd

        fun getCallAutoAd(): InterstitialAd? = callAutoAd

        /**
         * Each call starts a new request, and nothing checks for an ad that is already held. If
         * several requests run, the last one to reach onInterstitialLoad decides what the slot holds.
         */
        fun loadCelebritiesAd(context: Context) {
            AdManager.getInstance().loadInterstitialAd(
                context,
                context.getString(R.string.inter_celebrities),
                object : AdCallback() {
                    // interstitialAd is nullable and is stored as given, so a null result also
                    // empties the slot.
                    override fun onInterstitialLoad(interstitialAd: InterstitialAd?) {
                        super.onInterstitialLoad(interstitialAd)
                        setCelebritiesAd(interstitialAd)
                    }
                }
            )
        }

        fun loadIntroAd(context: Context) {
            AdManager.getInstance().loadInterstitialAd(
                context,
                context.getString(R.string.inter_intro),
                object : AdCallback() {
                    override fun onInterstitialLoad(interstitialAd: InterstitialAd?) {
                        super.onInterstitialLoad(interstitialAd)
                        setIntroAd(interstitialAd)
                    }
                }
            )
        }

        fun loadMessAd(context: Context) {
            AdManager.getInstance().loadInterstitialAd(
                context,
                context.getString(R.string.inter_mess),
                object : AdCallback() {
                    override fun onInterstitialLoad(interstitialAd: InterstitialAd?) {
                        super.onInterstitialLoad(interstitialAd)
                        setMessAd(interstitialAd)
                    }
                }
            )
        }

        /**
         * This uses the same pattern as loadCelebritiesAd, with the call-auto ad unit and slot;
         * the celebrities KDoc about overlapping requests holds here too.
         */
        fun loadCallAutoAd(context: Context) {
            AdManager.getInstance().loadInterstitialAd(
                context,
                context.getString(R.string.inter_call_auto),
                object : AdCallback() {
                    override fun onInterstitialLoad(interstitialAd: InterstitialAd?) {
                        super.onInterstitialLoad(interstitialAd)
                        setCallAutoAd(interstitialAd)
                    }
                }
            )
        }

        /**
         * Shows the held ad of a slot, then runs onDone on the next action. The used ad is dropped,
         * since an interstitial shows only once.
         */
        fun showCelebritiesAd(activity: Activity, onDone: () -> Unit) {
            AdManager.getInstance().showInterstitialAd(
                activity,
                celebritiesAd,
                object : AdCallback() {
                    // The slot is cleared before onDone runs, so any code in onDone that reads or
                    // reloads this slot already sees null.
                    override fun onNextAction() {
                        super.onNextAction()
                        setCelebritiesAd(null)
                        onDone()
                    }
                }
            )
        }

        /**
         * This mirrors showCelebritiesAd for the call-auto slot; the ad handed to AdManager is
         * whatever callAutoAd holds when this call is made.
         */
        fun showCallAutoAd(activity: Activity, onDone: () -> Unit) {
            AdManager.getInstance().showInterstitialAd(
                activity,
                callAutoAd,
                object : AdCallback() {
                    override fun onNextAction() {
                        super.onNextAction()
                        setCallAutoAd(null)
                        onDone()
                    }
                }
            )
        }

        /**
         * The setters are public, so code outside this class can also place or clear an ad in a
         * slot; the load and show callbacks write through these same setters.
         */
        fun setCelebritiesAd(ad: InterstitialAd?) {
            celebritiesAd = ad
        }

        fun setMessAd(ad: InterstitialAd?) {
            messAd = ad
        }

        fun setIntroAd(ad: InterstitialAd?) {
            introAd = ad
        }

        fun setCallAutoAd(ad: InterstitialAd?) {
            callAutoAd = ad
        }
    }
}
