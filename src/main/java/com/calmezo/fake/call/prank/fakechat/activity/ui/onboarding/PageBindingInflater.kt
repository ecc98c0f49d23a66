/*
 * Inflates ActivityOnBoardingBinding from a LayoutInflater, and is handed to the base activity as
 * its binding factory.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.onboarding

import android.view.LayoutInflater
import app.binding.ActivityOnBoardingBinding

object PageBindingInflater : (LayoutInflater) -> ActivityOnBoardingBinding {
    override fun invoke(inflater: LayoutInflater): ActivityOnBoardingBinding {
        return ActivityOnBoardingBinding.inflate(inflater)
    }
}
