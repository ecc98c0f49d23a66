/*
 * Drives the main screen under Robolectric to its Settings tab and checks what each row does:
 * which screen it starts, what the auto-end and language rows read from saved preferences, and how
 * the rate row records a rating. Each test first calls settingsTab(), which builds a fresh main
 * screen into screen. The main, opened() and pause/resume calls all go through that controller, so
 * they only work after it. Time moves only when idle() advances the main looper. Clicks on
 * debounced rows go through tap() so the app's shared click timestamp does not swallow them.
 */
package app.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import app.cache.AppCache
import app.util.AppUtils
import com.calmezo.fake.call.prank.fakechat.NTDOtherMyApp
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.language.NTDViewLanguageActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.main.NTDViewMainActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.settings.NTDViewAutoCallEndActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.settings.NTDViewPrivacyPolicyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Advances the main looper's clock by one second and runs every task that falls due, such as
     * fragment transactions and posted clicks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Set only by settingsTab(). main reads it afresh on each use, so it always refers to the
     * latest screen built.
     */
    private lateinit var screen: ActivityController<NTDViewMainActivity>
    private val main get() = screen.get()

    /** The Settings tab, reached through the bottom menu. */
    private fun settingsTab(): View {
        screen = Robolectric.buildActivity(NTDViewMainActivity::class.java).setup()
        idle()
        // The tab switch is committed on the looper, so idle() must run before the fragment and
        // its view can be found.
        main.binding.bottomMenu.findViewById<View>(R.id.btnSetting)!!.performClick(); idle()
        // The fragment is found by tag. requireView() fails the test if the fragment exists but
        // has no view yet.
        return main.supportFragmentManager.findFragmentByTag("f2")!!.requireView()
    }

    /**
     * Clicks a view with AppUtils' debounced listener as a user does after a pause: the debounce
     * keeps one wall-clock time for the whole app, which the looper's clock does not move, so it
     * is cleared first.
     */
    private fun View.tap() {
        // The field is static, hence the null receiver. Setting it to 0 makes any earlier tap look
        // long past.
        AppUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        performClick()
    }

    /**
     * Takes the newest started screen off Robolectric's queue. The !! fails the test when nothing
     * was started.
     */
    private fun opened(): Intent = shadowOf(main).nextStartedActivity!!

    @Before
    fun setUp() {
        // Robolectric gives each test a new application, so the cache is set up with this one
        // before any screen is built.
        AppCache.appCache(app)
        // Marks the home guide as done so the main screen opens straight to its content.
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
    fun eachRowOpensItsScreen() {
        val tab = settingsTab()

        // The first two rows are clicked directly. The privacy and share rows use tap() because
        // they carry the debounced listener.
        tab.findViewById<View>(R.id.itemAutoCallEnd)!!.performClick(); idle()
        assertEquals(NTDViewAutoCallEndActivity::class.java.name, opened().component!!.className)

        tab.findViewById<View>(R.id.itemLanguage)!!.performClick(); idle()
        assertEquals(NTDViewLanguageActivity::class.java.name, opened().component!!.className)
        // The language screen then returns here instead of going on to the main screen.
        assertTrue(AppUtils.getBooleanPref(app, "FINISH_LANGUAGE", false))

        tab.findViewById<View>(R.id.clPrivacyPolicy)!!.tap(); idle()
        assertEquals(NTDViewPrivacyPolicyActivity::class.java.name, opened().component!!.className)

        tab.findViewById<View>(R.id.clShare)!!.tap(); idle()
        // Sharing goes through a chooser, which carries the real send intent as its EXTRA_INTENT.
        val chooser = opened()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The untyped getParcelableExtra is deprecated from API 33, so the warning is silenced.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // Only the fixed prefix of the store address is checked, so the package id appended to it
        // does not matter here.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://play.google.com/store/apps/details?id="))
    }

    @Test
    fun theRowsShowTheSavedChoicesEachTimeTheTabComesBack() {
        // Saved before the screen is built, so the first display already shows French.
        AppUtils.putStringPref(app, "preference_selected_language", app.getString(R.string.french))
        val tab = settingsTab()
        // Kept across the resumes below. The same TextView is updated in place, so the tab
        // refreshes its rows on resume rather than being rebuilt.
        val time = tab.findViewById<TextView>(R.id.tvAutoCallTime)!!
        assertEquals(app.getString(R.string.french), tab.findViewById<TextView>(R.id.tvLanguage)!!.text.toString())
        // No end time saved yet: 30 seconds.
        assertEquals("30 " + app.getString(R.string.seconds), time.text.toString())

        // Back from the auto-end screen with 5 minutes chosen.
        AppUtils.putIntPref(app, "AUTO_CALL_TIME", 300)
        // Pausing and resuming re-runs the tab's resume path, which reads AUTO_CALL_TIME again:
        // 300 seconds is shown as 5 minutes.
        screen.pause().resume(); idle()
        assertEquals("5 " + app.getString(R.string.minute), time.text.toString())
        // 60 seconds is shown as 1 minute, not as 60 seconds.
        AppUtils.putIntPref(app, "AUTO_CALL_TIME", 60)
        screen.pause().resume(); idle()
        assertEquals("1 " + app.getString(R.string.minute), time.text.toString())
        // A value the screen never offers reads as 10 seconds.
        AppUtils.putIntPref(app, "AUTO_CALL_TIME", 45)
        screen.pause().resume(); idle()
        assertEquals("10 " + app.getString(R.string.seconds), time.text.toString())
    }

    @Test
    fun rateRowRecordsARatingAndThenHides() {
        val tab = settingsTab()
        val rate = tab.findViewById<View>(R.id.clRate)!!
        // The row shows while RATED is unset.
        assertEquals(View.VISIBLE, rate.visibility)

        // "No, later" just closes the dialog.
        rate.tap(); idle()
        var dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tvNoLater)!!.performClick(); idle()
        assertFalse(dialog.isShowing)
        assertEquals(View.VISIBLE, rate.visibility)
        // Closing with No, later leaves RATED unset, so the row is still offered.
        assertFalse(AppUtils.getBooleanPref(app, "RATED", false))

        rate.tap(); idle()
        dialog = ShadowDialog.getLatestDialog()
        // Four stars are set on the dialog's bar before pressing rate.
        dialog.findViewById<RatingBar>(R.id.rbRate)!!.rating = 4f
        dialog.findViewById<View>(R.id.tvRate)!!.performClick(); idle()
        assertFalse(dialog.isShowing)
        assertTrue(AppUtils.getBooleanPref(app, "RATED", false))
        assertEquals(app.getString(R.string.thanks_for_rating), ShadowToast.getTextOfLatestToast())
        // The row is hidden at once on the open tab, without a resume.
        assertEquals(View.GONE, rate.visibility)

        // Rated, the row stays hidden on the next start.
        assertEquals(View.GONE, settingsTab().findViewById<View>(R.id.clRate)!!.visibility)
    }
}
