/*
 * Declares an empty ViewModel that holds no state and defines no behavior of its own.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.settings.ringtone

import androidx.lifecycle.ViewModel

class NTDOtherSettingActivityViewModel : ViewModel()
