/*
 * Checks the celebrity video list the same way as the message list: it builds the activity with no
 * extras, binds a row by scrolling and idling the main looper, and taps it. Each tap reads the
 * next started activity off the application shadow. A celebrity tile must start the video set-up
 * screen with NORMAL_OR_FAMOUS true and the celebrity's strings. The blank tile at position 0 must
 * start it in normal mode. A reward-marked tile must open its call even though no ad can be shown.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.famous_person

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeVideoActivity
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
class NTDViewListVideoPersonFamousActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    // Started as HomeFragment.openVideoCelebrities starts it: no extras.
    private fun start() = Robolectric.buildActivity(
        NTDViewListVideoPersonFamousActivity::class.java,
        Intent(app, NTDViewListVideoPersonFamousActivity::class.java)
    ).setup().get()

    /**
     * Idling the main looper lets the layout requested by scrollToPosition run, so the holder
     * exists; a position with no bound holder makes the !! throw.
     */
    private fun tile(activity: NTDViewListVideoPersonFamousActivity, position: Int): View {
        val list = activity.binding.recyclerView
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Each call takes one intent off the started-activity queue, so two taps in one test read two
     * separate starts.
     */
    private fun tap(activity: NTDViewListVideoPersonFamousActivity, position: Int): Intent {
        tile(activity, position).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun showsTheCelebritiesAndATapSetsUpThatCelebritysVideoCall() {
        val activity = start()
        // Position 0 holds the blank tile, so celebrity tiles start at position 1 of this list.
        assertEquals("Cristiano Ronaldo", tile(activity, 6).findViewById<TextView>(R.id.tvAvatar)!!.text.toString())

        val next = tap(activity, 6)
        assertEquals(NTDViewFakeVideoActivity::class.java.name, next.component!!.className)
        val extras = next.extras!!
        assertTrue(extras.getBoolean("NORMAL_OR_FAMOUS"))
        assertEquals("Cristiano Ronaldo", extras.getString("STR_NAME_PERSON_FAMOUS"))
        // The image and video are passed as android.resource uris built on the app's own package
        // name.
        assertEquals("android.resource://${app.packageName}/2131886091", extras.getString("STR_IMAGE_PERSON_FAMOUS"))
        assertEquals("android.resource://${app.packageName}/2131886092", extras.getString("STR_VIDEO_PERSON_FAMOUS"))
        assertEquals("00:27", extras.getString("STR_TIME_PERSON_FAMOUS"))
    }

    @Test
    fun theBlankTileOpensTheNormalSetUp() {
        val next = tap(start(), 0)
        assertEquals(NTDViewFakeVideoActivity::class.java.name, next.component!!.className)
        // The default of true makes a missing NORMAL_OR_FAMOUS extra fail the check instead of
        // passing as false.
        assertFalse(next.extras!!.getBoolean("NORMAL_OR_FAMOUS", true))
    }

    @Test
    fun aRewardTileWithNoAdToShowStillOpensItsVideoCall() {
        val activity = start()
        // The reward icon is visible, yet the tap below must still start the call screen, because
        // no ad is available here.
        assertTrue(tile(activity, 5).findViewById<View>(R.id.ivReward)!!.isVisible)

        val next = tap(activity, 5)
        assertEquals(NTDViewFakeVideoActivity::class.java.name, next.component!!.className)
        assertEquals("Ariana Grande", next.extras!!.getString("STR_NAME_PERSON_FAMOUS"))
    }
}
