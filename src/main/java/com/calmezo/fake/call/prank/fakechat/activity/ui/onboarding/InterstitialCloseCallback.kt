/*
 * Handles the onboarding interstitial's callbacks: closing it clears the held intro ad, and the
 * next action opens the following screen and then clears it.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.onboarding

import app.promo.InterstitialAdHolder
import com.nlbn.ads.callback.AdCallback

class InterstitialCloseCallback(private val activity: NTDViewOnBoardingActivity) : AdCallback() {
    override fun onAdClosed() {
        super.onAdClosed()
        InterstitialAdHolder.setIntroAd(null)
    }

    override fun onNextAction() {
        super.onNextAction()
        activity.openNextScreen()
        InterstitialAdHolder.setIntroAd(null)
    }
}
