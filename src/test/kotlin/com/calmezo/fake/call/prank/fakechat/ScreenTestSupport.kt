/*
 * Drains Robolectric's queue of started activities until it returns null, so the next call starts
 * empty. Only the class names of this app's own components are kept.
 */
package com.calmezo.fake.call.prank.fakechat

import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's own screens started since the last call, oldest first (Robolectric hands them out
 * newest first); the system's screens (permission prompt, document picker, settings) are left out.
 */
fun startedScreens(): List<String> {
    val app = RuntimeEnvironment.getApplication()
    return generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()
        .mapNotNull { it.component?.takeIf { c -> c.packageName == app.packageName }?.className }
}
