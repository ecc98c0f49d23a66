/*
 * Checks the screen that chooses after how long a fake call ends by itself. The helpers read the
 * RecyclerView rows by adapter position, count a row as chosen when its background was inflated
 * from bg_choose_call_end, and clear AppUtils' debounce before pressing Save. A tap on a row must
 * move the mark, and Save must store the marked option in seconds under AUTO_CALL_TIME and finish
 * the screen; with 300 already stored, the last row starts marked and Save keeps 300.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.settings

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cache.AppCache
import app.util.AppUtils
import com.calmezo.fake.call.prank.fakechat.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NTDViewAutoCallEndActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * One second of looper time lets posted layout and adapter work finish before rows are read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun open(): NTDViewAutoCallEndActivity =
        Robolectric.buildActivity(NTDViewAutoCallEndActivity::class.java).setup().get().also { idle() }

    private fun row(screen: NTDViewAutoCallEndActivity, position: Int): View =
        screen.findViewById<RecyclerView>(R.id.rvTime)!!.findViewHolderForAdapterPosition(position)!!.itemView

    private fun chosen(screen: NTDViewAutoCallEndActivity) = (0 until 4).filter {
        shadowOf(row(screen, it).background).createdFromResId == R.drawable.bg_choose_call_end
    }

    /**
     * Clicks a view with AppUtils' debounced listener as a user does after a pause: the debounce
     * keeps one wall-clock time for the whole app, which the looper's clock does not move, so it
     * is cleared first.
     */
    private fun View.tap() {
        // lastClickTime is static, hence the null receiver; at 0 any current time looks long past
        // the last click.
        AppUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        performClick()
    }

    /**
     * -1 as default tells a key never written apart from any saved time.
     */
    private fun saved() = AppUtils.getIntPref(app, "AUTO_CALL_TIME", -1)

    @Before
    fun setUp() {
        AppCache.appCache(app)
    }

    @Test
    fun savesTheChosenTime() {
        val screen = open()
        val labels = (0 until 4).map { row(screen, it).findViewById<TextView>(R.id.tvCallEndTime)!!.text.toString() }
        assertEquals(listOf("10 seconds", "30 seconds", "1 minute", "5 minute"), labels)
        // Nothing saved yet: 30 seconds is marked.
        assertEquals(listOf(1), chosen(screen))

        row(screen, 2).performClick(); idle()
        assertEquals(listOf(2), chosen(screen))
        screen.findViewById<View>(R.id.btnSave)!!.tap(); idle()
        // Row 2 reads 1 minute and 60 is stored, so the value is in seconds.
        assertEquals(60, saved())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun saveWithoutATapKeepsTheSavedTime() {
        AppUtils.putIntPref(app, "AUTO_CALL_TIME", 300)
        val screen = open()
        // 300 seconds maps back to the 5 minute row, index 3.
        assertEquals(listOf(3), chosen(screen))
        screen.findViewById<View>(R.id.btnSave)!!.tap(); idle()
        assertEquals(300, saved())
    }
}
