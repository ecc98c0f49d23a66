/*
 * Opens the privacy-policy screen after initializing AppCache and lets one second of looper time
 * pass. It then checks the version label, that tapping the policy text starts an ACTION_VIEW
 * intent with an https link, and that the back arrow finishes the screen.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.cache.AppCache
import com.calmezo.fake.call.prank.fakechat.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NTDViewPrivacyPolicyActivityTest {

    @Test
    fun showsTheVersionAndOpensThePolicyInTheBrowser() {
        AppCache.appCache(RuntimeEnvironment.getApplication())
        val screen = Robolectric.buildActivity(NTDViewPrivacyPolicyActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The label must be the version string resource, a space and the version number fixed in
        // this assertion.
        assertEquals(screen.getString(R.string.version) + " 1.2.0", screen.findViewById<TextView>(R.id.tvVersion)!!.text.toString())

        screen.findViewById<View>(R.id.tvPrivacy)!!.performClick()
        val link = shadowOf(screen).nextStartedActivity!!
        assertEquals(Intent.ACTION_VIEW, link.action)
        // Only the scheme is checked, so a new policy address needs no change here.
        assertEquals("https", link.data!!.scheme)

        screen.findViewById<View>(R.id.ivBack)!!.performClick()
        assertTrue(screen.isFinishing)
    }
}
