/*
 * Supplies the view-binding factory as a function object that inflates ActivityMain2Binding from a
 * given LayoutInflater.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.main

import android.view.LayoutInflater
import app.binding.ActivityMain2Binding

internal object BindingInflater : (LayoutInflater) -> ActivityMain2Binding {
    override fun invoke(inflater: LayoutInflater): ActivityMain2Binding {
        return ActivityMain2Binding.inflate(inflater)
    }
}
