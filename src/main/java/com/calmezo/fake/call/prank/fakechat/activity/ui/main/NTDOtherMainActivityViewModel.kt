/*
 * Declares a ViewModel that takes an AdManager through its constructor and defines no methods.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.main

import manager.AdManager
import androidx.lifecycle.ViewModel

class NTDOtherMainActivityViewModel(
    private val repository: AdManager
) : ViewModel() {
}
