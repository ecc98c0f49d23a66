/*
 * Drives the onboarding activity under Robolectric and checks which screen it sends the user to.
 * The first test taps Next through the pages, idling the main looper after each tap so the page
 * change settles. It then expects the last page's button to read the get-started text and stay
 * disabled until 1.5 seconds of looper time pass; only a tap after that may open the avatar screen
 * and finish the activity. The second test expects the button to end up enabled when the activity
 * is stopped and resumed on the last page. The third calls openNextScreen on fresh activities,
 * with preferences and permission grants set beforehand, to pick between the permission and main
 * screens.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.onboarding

import android.Manifest
import android.os.Looper
import app.util.AppUtils
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.NTDViewPermissionActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.main.NTDViewMainActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.set_information.NTDViewSetAvatar
import com.calmezo.fake.call.prank.fakechat.startedScreens
import com.calmezo.fake.call.prank.fakechat.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NTDViewOnBoardingActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun firstTimeWithoutPermissionsThePagesLeadToTheAvatarScreen() {
        val activity = Robolectric.buildActivity(NTDViewOnBoardingActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        for (page in 1..3) {
            tap(activity.binding.NextBtn)
            looper.idle()
            // Pages are indexed from 0, so the first tap lands on index 1 and three taps reach
            // index 3, the page where the button turns into get-started.
            assertEquals(page, activity.binding.viewPager.currentItem)
        }
        assertEquals(activity.getString(R.string.get_started), activity.binding.NextBtn.text.toString())
        assertFalse(activity.binding.NextBtn.isEnabled)
        // Only looper time moves the delay here; the button must enable within 1500 ms of it, so a
        // longer delay in the activity fails this check.
        looper.idleFor(Duration.ofMillis(1500))
        assertTrue(activity.binding.NextBtn.isEnabled)
        // Checked before the final tap, so any started screen must come from that tap and not from
        // the delay ending.
        assertTrue(startedScreens().isEmpty())

        tap(activity.binding.NextBtn)
        assertEquals(listOf(NTDViewSetAvatar::class.java.name), startedScreens())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun leavingTheLastPageBeforeNextIsEnabledEnablesItOnReturn() {
        val screen = Robolectric.buildActivity(NTDViewOnBoardingActivity::class.java).setup()
        val looper = shadowOf(Looper.getMainLooper())
        repeat(3) { tap(screen.get().binding.NextBtn); looper.idle() }
        // The first 1500 ms pass while the activity is stopped and the second after it resumes, so
        // the button must be enabled once the activity is back, whatever became of a delay pending
        // while it was away.
        screen.pause().stop()
        looper.idleFor(Duration.ofMillis(1500))
        screen.restart().start().resume()
        looper.idleFor(Duration.ofMillis(1500))
        assertTrue(screen.get().binding.NextBtn.isEnabled)
    }

    /** The last page's next-screen rule, as the interstitial's close callback also runs it. */
    private fun nextScreen(): List<String> {
        // Each call builds a fresh activity, so the preference and the grants set before the call
        // decide the result.
        Robolectric.buildActivity(NTDViewOnBoardingActivity::class.java).setup().get().openNextScreen()
        return startedScreens()
    }

    @Test
    fun afterTheAvatarStepPermissionFollowsAndWithEveryPermissionHeldMain() {
        AppUtils.putBooleanPref(app, "IS_FIRST_TIME_SET_AVATAR", true)
        // With the avatar step marked done but nothing granted, the permission screen comes next.
        assertEquals(listOf(NTDViewPermissionActivity::class.java.name), nextScreen())

        // Camera, microphone, notifications and drawing over other apps are all granted together
        // before the main screen is expected, so this test does not show which of them alone is
        // checked.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
        assertEquals(listOf(NTDViewMainActivity::class.java.name), nextScreen())
    }
}
