/*
 * Tests the language picker in its two roles, told apart by stored preferences. When
 * IS_FROM_SPLASH is set, Next stays off until a language is picked; it then saves the choice and
 * opens onboarding in that language. When a language is already saved, the screen acts as a
 * settings page: back is shown, Next is on, and Next returns to the main screen. The row helper
 * scrolls the list to each position in turn, because a RecyclerView only binds the rows it lays
 * out.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.language

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.main.NTDViewMainActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.onboarding.NTDViewOnBoardingActivity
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class NTDViewLanguageActivityTest {
    /**
     * Preferences and the started-activity queue are read through this application object.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Scrolls the list to the row showing the given name and returns it. */
    private fun row(list: RecyclerView, name: String): View = (0 until list.adapter!!.itemCount).firstNotNullOf {
        // Each position is scrolled into view and the looper idled, so the row is bound before it
        // is searched.
        list.scrollToPosition(it)
        shadowOf(Looper.getMainLooper()).idle()
        // A row is returned only if its tvName matches the name. firstNotNullOf throws if no row
        // matches.
        list.findViewHolderForAdapterPosition(it)!!.itemView.takeIf { row -> row.findViewById<TextView>(R.id.tvName)?.text == name }
    }

    @Test
    fun fromSplashNextWaitsForAPickThenSavesItAndOpensOnboardingInThatLanguage() {
        // This flag makes the screen act as the first-run picker.
        AppUtils.putBooleanPref(app, "IS_FROM_SPLASH", true)
        val activity = Robolectric.buildActivity(NTDViewLanguageActivity::class.java).setup().get()
        // Before any pick, Next is disabled.
        assertFalse(activity.binding.btnNext.isEnabled)

        row(activity.binding.rvLanguage, "French").performClick()
        assertTrue(activity.binding.btnNext.isEnabled)
        tap(activity.binding.btnNext)

        // The English display name is what gets saved, not a locale code.
        assertEquals("French", AppUtils.getStringPref(app, "preference_selected_language", ""))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(NTDViewOnBoardingActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
        // Onboarding is built from the very intent that was fired, so it applies the saved
        // language.
        val onboarding = Robolectric.buildActivity(NTDViewOnBoardingActivity::class.java, next).setup().get()
        // The saved "French" turns into the locale language "fr" on the onboarding screen.
        assertEquals("fr", onboarding.resources.configuration.locales[0].language)
    }

    /** The phone's language is suggested in the fourth row; the two Chinese rows keep their scripts when redrawn. */
    @Test
    @Config(qualifiers = "pt-rBR")
    fun aBrazilianPhoneIsOfferedBrazilianPortugueseAndChineseRowsKeepTheirScripts() {
        // The qualifiers give the device a Brazilian Portuguese locale, which the list suggests.
        val list = Robolectric.buildActivity(NTDViewLanguageActivity::class.java).setup().get().binding.rvLanguage
        val native = { row: View -> row.findViewById<TextView>(R.id.tvNativeName)!!.text.toString() }
        // Position 3 is the fourth row, where the device's language is suggested.
        assertEquals("(Português) Brasil", native(list.findViewHolderForAdapterPosition(3)!!.itemView))

        row(list, "Chinese").performClick()
        // The looper is idled so the click's redraw finishes before the native name is read again.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("中文（简体）", native(row(list, "Chinese")))
    }

    @Test
    fun fromSettingsNextIsOnAndReturnsToMain() {
        // A saved language, with no splash flag, means the screen was opened from settings.
        AppUtils.putStringPref(app, "preference_selected_language", "German")
        val activity = Robolectric.buildActivity(NTDViewLanguageActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.binding.ivBack.visibility)
        assertTrue(activity.binding.btnNext.isEnabled)

        tap(activity.binding.btnNext)

        assertEquals("German", AppUtils.getStringPref(app, "preference_selected_language", ""))
        // Only the main screen is launched, and no onboarding.
        assertEquals(listOf(NTDViewMainActivity::class.java.name), startedScreens())
        assertTrue(activity.isFinishing)
    }
}
