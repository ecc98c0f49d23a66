/*
 * Tests the main screen: its three-tab pager driven only by the bottom menu, the overlay service
 * it starts, and the rating prompt on back. Every screen is opened through open(), which idles the
 * main looper for a second so that posted work settles. The exit count lives in the COUNT_EXIT
 * preference, which reads as 1 when unset. Back prompts for a rating on counts 2, 4 and 6 and
 * otherwise leaves and stores the next count. Once RATED is set, back just leaves. The last two
 * tests run the dialog's rate button with a low and a full star rating.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.main

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.cache.AppCache
import app.callhistory.HistoryFragment
import app.callhistory.HomeFragment
import app.settings.SettingsFragment
import app.util.AppUtils
import com.calmezo.fake.call.prank.fakechat.NTDOtherMyApp
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.service.NTDServiceNotificationMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import rating.dialog.RatingDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NTDViewMainActivityTest {

    /**
     * Preferences, started services and strings are read through this application object.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Advancing the main looper by one second runs delayed work as well as work posted to run at
     * once.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun open(): NTDViewMainActivity =
        Robolectric.buildActivity(NTDViewMainActivity::class.java).setup().get().also { idle() }

    /**
     * 1 is the value assumed when COUNT_EXIT has never been written.
     */
    private fun exitCount() = AppUtils.getIntPref(app, "COUNT_EXIT", 1)

    /**
     * ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, which here is the
     * page position.
     */
    private fun page(main: NTDViewMainActivity, position: Int): Fragment? =
        main.supportFragmentManager.findFragmentByTag("f$position")

    @Before
    fun setUp() {
        // AppCache is handed the application before any screen opens.
        AppCache.appCache(app)
        // The Home tab's first-run guide has been seen.
        AppUtils.putBooleanPref(app, "LOAD_GUIDE_FIRST_HOME", true)
    }

    /**
     * The main screen turned on the app's 30-second call check. The app object stays an observer of
     * the JVM's one process lifecycle after the test, so the check is turned off for the tests that follow.
     */
    @After
    fun turnOffTheCallCheck() {
        (app as NTDOtherMyApp).setRunEnabled30s(false)
    }

    @Test
    fun opensOnHomeAndTheBottomMenuSwitchesToHistoryAndSettings() {
        val main = open()
        val pager = main.binding.vpMain
        val menu = main.binding.bottomMenu

        assertEquals(0, pager.currentItem)
        // The Home page is found by tag and must be resumed, not just created.
        assertTrue(page(main, 0) is HomeFragment && page(main, 0)!!.isResumed)
        // Pages change only through the menu.
        assertFalse(pager.isUserInputEnabled)
        // The overlay messages start with the main screen.
        assertEquals(NTDServiceNotificationMessage::class.java.name, shadowOf(app).nextStartedService?.component?.className)

        menu.findViewById<View>(R.id.btnHistory)!!.performClick(); idle()
        assertEquals(1, pager.currentItem)
        assertTrue(page(main, 1) is HistoryFragment && page(main, 1)!!.isResumed)
        // The chosen tab is the highlighted one.
        assertEquals(main.getColor(R.color.color_071445), menu.findViewById<TextView>(R.id.tvHistory)!!.currentTextColor)
        // The other tabs keep the unselected color.
        assertEquals(main.getColor(R.color.color_898FA7), menu.findViewById<TextView>(R.id.tvHome)!!.currentTextColor)

        menu.findViewById<View>(R.id.btnSetting)!!.performClick(); idle()
        assertEquals(2, pager.currentItem)
        assertTrue(page(main, 2) is SettingsFragment && page(main, 2)!!.isResumed)

        menu.findViewById<View>(R.id.btnHome)!!.performClick(); idle()
        assertEquals(0, pager.currentItem)
        assertTrue(page(main, 0)!!.isResumed)
    }

    @Test
    fun backCountsTheExitsAndAsksForARatingOnTheSecondFourthAndSixth() {
        // Count 1 is the unset default; a plain exit stores the next count.
        for (count in 1..7) {
            if (count > 1) AppUtils.putIntPref(app, "COUNT_EXIT", count)
            val main = open()
            // The last dialog is captured before back, so a new dialog can be told apart by
            // identity.
            val before = ShadowDialog.getLatestDialog()
            main.onBackPressed(); idle()
            val asked = ShadowDialog.getLatestDialog() !== before
            assertEquals("asked at $count", count in setOf(2, 4, 6), asked)
            assertEquals("left at $count", !asked, main.isFinishing)
            // A prompt leaves the count unchanged, while a plain exit stores the next count.
            assertEquals(if (asked) count else count + 1, exitCount())
        }

        // "No, later" in the dialog leaves and counts the exit as well.
        AppUtils.putIntPref(app, "COUNT_EXIT", 2)
        val main = open()
        main.onBackPressed(); idle()
        // At count 2 back shows the RatingDialog itself.
        val dialog = ShadowDialog.getLatestDialog() as RatingDialog
        dialog.findViewById<View>(R.id.tvNoLater)!!.performClick(); idle()
        assertFalse(dialog.isShowing)
        assertTrue(main.isFinishing)
        // The exit is counted at 2, so the stored count moves from 2 to 3.
        assertEquals(3, exitCount())
        assertFalse(AppUtils.getBooleanPref(app, "RATED", false))

        // Once rated, back just leaves, uncounted and unasked.
        AppUtils.putBooleanPref(app, "RATED", true)
        // 4 would prompt if the app were not rated, so this shows that RATED suppresses the
        // prompt.
        AppUtils.putIntPref(app, "COUNT_EXIT", 4)
        val rated = open()
        val before = ShadowDialog.getLatestDialog()
        rated.onBackPressed(); idle()
        assertTrue(rated.isFinishing)
        // The same last dialog means no new dialog was shown.
        assertSame(before, ShadowDialog.getLatestDialog())
        assertEquals(4, exitCount())
    }

    /**
     * Presets count 2 so the first back shows the dialog, then sets the stars and taps rate.
     * Returns the screen and the dialog so callers can check both.
     */
    private fun rateOnExit(stars: Float): Pair<NTDViewMainActivity, Dialog> {
        AppUtils.putIntPref(app, "COUNT_EXIT", 2)
        val main = open()
        main.onBackPressed(); idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RatingBar>(R.id.rbRate)!!.rating = stars
        dialog.findViewById<View>(R.id.tvRate)!!.performClick(); idle()
        return main to dialog
    }

    @Test
    fun aRatingBelowFiveIsRecordedThankedAndLeaves() {
        // A three-star rating records RATED, shows the thanks toast and closes both the dialog and
        // the screen.
        val (main, dialog) = rateOnExit(3f)
        assertTrue(AppUtils.getBooleanPref(app, "RATED", false))
        assertEquals(app.getString(R.string.thanks_for_rating), ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
        assertTrue(main.isFinishing)
    }

    @Test
    fun fiveStarsGoToPlaysReviewWhichWithoutPlayRecordsNothingAndStays() {
        // Robolectric has no Play Store, so the review request fails: nothing is recorded and
        // the dialog stays for another choice.
        val (main, dialog) = rateOnExit(5f)
        assertFalse(AppUtils.getBooleanPref(app, "RATED", false))
        assertTrue(dialog.isShowing)
        assertFalse(main.isFinishing)
    }
}
