/*
 * Opens the celebrity list with no extras and checks its tiles and the set-up intents they start.
 * tile scrolls the list to a position and idles the main looper so the holder is bound before the
 * lookup. tap clicks that holder and pops the one intent the click started. Position 0 is the
 * blank tile that opens the normal set-up. Later positions carry a celebrity's name, picture,
 * video and time into famous mode, and a tile showing the reward icon still opens its call when no
 * ad is shown.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.famous_person

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeVoiceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NTDViewListCallPersonFamousActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    // Started as HomeFragment.openCallCelebrities starts it: no extras.
    private fun start() = Robolectric.buildActivity(
        NTDViewListCallPersonFamousActivity::class.java,
        Intent(app, NTDViewListCallPersonFamousActivity::class.java)
    ).setup().get()

    /**
     * scrollToPosition only requests a layout; the idle runs it, so
     * findViewHolderForAdapterPosition finds a bound holder instead of null.
     */
    private fun tile(activity: NTDViewListCallPersonFamousActivity, position: Int): RecyclerView.ViewHolder {
        val list = activity.binding.recyclerView
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!
    }

    private fun tap(activity: NTDViewListCallPersonFamousActivity, position: Int): Intent {
        // The second idle lets any work the click posted run before the started intent is read.
        tile(activity, position).itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun showsTheCelebritiesAndATapSetsUpThatCelebritysCall() {
        val activity = start()
        val aika = tile(activity, 1).itemView
        assertEquals("Aika", aika.findViewById<TextView>(R.id.tvAvatar)!!.text.toString())
        // The count includes the blank tile at position 0.
        assertEquals(24, activity.binding.recyclerView.adapter!!.itemCount)

        val next = tap(activity, 1)
        assertEquals(NTDViewFakeVoiceActivity::class.java.name, next.component!!.className)
        val extras = next.extras!!
        // The celebrity tile switches the set-up into famous mode.
        assertTrue(extras.getBoolean("NORMAL_OR_FAMOUS"))
        assertEquals("Aika", extras.getString("STR_NAME_PERSON_FAMOUS"))
        // Picture and video are app resource URIs built from the package name, passed as strings.
        assertEquals("android.resource://${app.packageName}/2131886080", extras.getString("STR_IMAGE_PERSON_FAMOUS"))
        assertEquals("android.resource://${app.packageName}/2131886081", extras.getString("STR_VIDEO_PERSON_FAMOUS"))
        assertEquals("00:40", extras.getString("STR_TIME_PERSON_FAMOUS"))
    }

    @Test
    fun theBlankTileOpensTheNormalSetUp() {
        val activity = start()
        val blank = tile(activity, 0).itemView
        assertEquals(app.getString(R.string.add_new), blank.findViewById<TextView>(R.id.tvAvatar)!!.text.toString())

        val next = tap(activity, 0)
        assertEquals(NTDViewFakeVoiceActivity::class.java.name, next.component!!.className)
        // The default true means only an explicit false passes, so a missing flag fails.
        assertFalse(next.extras!!.getBoolean("NORMAL_OR_FAMOUS", true))
    }

    @Test
    fun aRewardTileWithNoAdToShowStillOpensItsCall() {
        val activity = start()
        // Position 2 shows the reward icon.
        assertTrue(tile(activity, 2).itemView.findViewById<android.view.View>(R.id.ivReward)!!.isVisible)

        val next = tap(activity, 2)
        assertEquals(NTDViewFakeVoiceActivity::class.java.name, next.component!!.className)
        // The intent still carries that tile's name, so the call opens without an ad.
        assertEquals("Labubu", next.extras!!.getString("STR_NAME_PERSON_FAMOUS"))
    }
}
