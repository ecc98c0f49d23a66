/*
 * Declares a ViewModel with no state, fields or methods of its own.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.language

import androidx.lifecycle.ViewModel

class NTDOtherLanguageActivityViewModel : ViewModel() {
}
