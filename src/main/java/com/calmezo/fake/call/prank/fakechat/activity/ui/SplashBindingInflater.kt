/*
 * Singleton function object that turns a LayoutInflater into the splash screen binding by calling
 * ActivitySplashBinding.inflate.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui

import android.view.LayoutInflater
import app.binding.ActivitySplashBinding

internal object SplashBindingInflater : Function1<LayoutInflater, ActivitySplashBinding> {
    override fun invoke(inflater: LayoutInflater) = ActivitySplashBinding.inflate(inflater)
}
