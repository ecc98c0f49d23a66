/*
 * Drives the theme picker the way the voice setup screen opens it, and follows a chosen skin to
 * where it is used. openFromSetup taps the theme row on a real setup activity and takes the intent
 * that tap started. It checks that the intent asks for the call variant and builds the picker from
 * that same intent. It returns both controllers so the tests can move either one through its
 * lifecycle. The first test traces a saved choice through the shared preference, the setup
 * screen's resume and the voice call screen's layout, and the second shows that leaving without
 * done keeps the earlier value.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake

import android.content.Intent
import android.os.Looper
import android.view.View
import app.cache.AppCache
import app.model.VoiceModel
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.tap
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.NTDViewMyVoiceCallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class NTDViewChooseThemesActivityTest {

    /**
     * The Robolectric application; AppCache preferences and the shadow's started-activity queue
     * are both read through it.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs every task posted to the main looper, such as adapter updates after setup, so list
     * children exist before they are tapped.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the picker the way the voice setup screen does. */
    private fun openFromSetup(): Pair<ActivityController<NTDViewFakeVoiceActivity>, ActivityController<NTDViewChooseThemesActivity>> {
        val setup = Robolectric.buildActivity(NTDViewFakeVoiceActivity::class.java).setup()
        tap(setup.get().binding.clTheme)
        // nextStartedActivity pops one intent off the queue, so this returns exactly the intent
        // the theme row started.
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals("CALL", intent.getStringExtra("VIDEO_OR_CALL"))
        // Built from the captured intent so the picker receives the extras exactly as the setup
        // screen sent them.
        val picker = Robolectric.buildActivity(NTDViewChooseThemesActivity::class.java, intent).setup()
        idle()
        return setup to picker
    }

    @Test
    fun themeSavedInThePickerGivesTheCallScreenItsSkin() {
        val (setup, pickerShown) = openFromSetup()
        val picker = pickerShown.get()
        // Index 2 among the laid-out rows; the preference must then hold the skin string asserted
        // two lines down.
        tap(picker.binding.rvTheme.getChildAt(2))
        tap(picker.binding.btnDone)
        assertTrue(picker.isFinishing)
        assertEquals(app.getString(R.string.samsung), AppCache.getDefaultPref(app, "THEME", ""))

        // Pausing and resuming makes the setup screen read the preference again; without it the
        // label would still show the theme from before the picker.
        setup.pause().resume()
        assertEquals(app.getString(R.string.samsung), setup.get().binding.tvTheme.text.toString())

        // The call screen takes its caller from the cached voice model, so one must be stored
        // before the screen is built.
        AppCache.putVoiceModel("FAKE_VOICE", VoiceModel("Anna", "content://media/external/images/7", 0L, 0))
        val call = Robolectric.buildActivity(NTDViewMyVoiceCallActivity::class.java).setup().get()
        // Exactly one skin layout may show: this one visible and the five others gone.
        assertEquals(View.VISIBLE, call.binding.loSamsung.visibility)
        listOf(call.binding.loIos15, call.binding.loIos17, call.binding.loRealme, call.binding.loMessager,
            call.binding.loWhatsapp).forEach { assertEquals(View.GONE, it.visibility) }
        assertEquals("Anna", call.binding.tvNameSamsung.text.toString())
    }

    @Test
    fun appTabOffersAppSkinsAndOnlyDoneSavesTheChoice() {
        // Seeds an earlier choice so the test can tell whether leaving the picker changed it.
        AppCache.putDefaultPref(app, "THEME", app.getString(R.string.ios17))
        val (_, pickerShown) = openFromSetup()
        val picker = pickerShown.get()
        tap(picker.binding.rlApp)
        idle()
        // The App tab swaps the list to two skins.
        assertEquals(2, picker.binding.rvTheme.adapter!!.itemCount)

        tap(picker.binding.rvTheme.getChildAt(1))
        // Back from another app, the marked App tab still lists the app skins.
        pickerShown.pause().stop().restart().start().resume()
        idle()
        assertEquals(2, picker.binding.rvTheme.adapter!!.itemCount)
        // Back rather than done: the picker still finishes, but the preference must keep the value
        // seeded at the start.
        tap(picker.binding.ivBack)

        assertTrue(picker.isFinishing)
        assertEquals(app.getString(R.string.ios17), AppCache.getDefaultPref(app, "THEME", ""))
    }
}
