/*
 * Resets AppUtils' static lastClickTime to 0 through reflection at each test's setup. The tap
 * helpers perform the same reset before single taps inside a test.
 */
package com.calmezo.fake.call.prank.fakechat

import app.util.AppUtils
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * The app's debounced click listeners share one timestamp taken from the real clock, which a
 * test cannot move; a tap in one test would swallow the first tap of the next. Robolectric runs
 * this before every test, so each test starts as if no tap came before.
 */
class DebounceClockReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        AppUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    }
}
