/*
 * Starts the splash screen under Robolectric and checks that it ends on the language screen. When
 * online this happens after the ad wait; when offline it happens at once.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.calmezo.fake.call.prank.fakechat.activity.ui.language.NTDViewLanguageActivity
import com.calmezo.fake.call.prank.fakechat.startedScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NTDViewSplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Robolectric's device is online: the splash ad path, with its 30 s fallback, opens Language once. */
    @Test
    fun coldStartFromTheLauncherReachesLanguageOnce() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(NTDViewSplashActivity::class.java, launch).setup().get()
        // The splash screen asks for the notification permission as it starts.
        assertTrue(shadowOf(splash).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))

        // 31 s passes the 30 s fallback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        // Exactly one entry: the ad path and its fallback must not both open Language.
        assertEquals(listOf(NTDViewLanguageActivity::class.java.name), startedScreens())
        assertTrue(splash.isFinishing)
    }

    @Test
    fun offlineLanguageOpensAtOnce() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Capabilities with no transport count as offline for the app's network check.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())

        Robolectric.buildActivity(NTDViewSplashActivity::class.java).setup()
        // No looper time is advanced, so Language opens during setup itself.
        assertEquals(listOf(NTDViewLanguageActivity::class.java.name), startedScreens())
    }
}
