/*
 * Drives the celebrity message list under Robolectric and checks what its tiles show and which
 * intent a tap starts. It starts the list with VIEW_ALL_LIST false or true. The helpers chain in a
 * fixed order: start builds and sets up the activity, tile scrolls the RecyclerView to a position
 * and idles the main looper so that row is bound, and tap clicks the row and reads the next intent
 * the application started. With VIEW_ALL_LIST false an add-new tile leads the list and opens the
 * hub in normal mode. With it true, only celebrity tiles are listed.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.famous_person

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeMessageActivity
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
class NTDViewListMessagePersonFamousActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    // Started as HomeFragment starts it: VIEW_ALL_LIST false from the message button, true from "view all".
    private fun start(viewAll: Boolean) = Robolectric.buildActivity(
        NTDViewListMessagePersonFamousActivity::class.java,
        Intent(app, NTDViewListMessagePersonFamousActivity::class.java).putExtra("VIEW_ALL_LIST", viewAll)
    ).setup().get()

    /**
     * Scrolling only requests a layout, and idling the main looper runs it, so
     * findViewHolderForAdapterPosition can find the bound holder. A position at or past the
     * adapter's item count has no holder, and the !! then throws.
     */
    private fun tile(activity: NTDViewListMessagePersonFamousActivity, position: Int): View {
        val list = activity.binding.recyclerView
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Every tile, the add-new one included, is expected to carry a tvAvatar text. A row without it
     * makes the !! throw.
     */
    private fun name(tile: View) = tile.findViewById<TextView>(R.id.tvAvatar)!!.text.toString()

    /**
     * nextStartedActivity takes the intent off the application shadow's queue, so each tap reads
     * exactly one start. A click that starts nothing gives null, and the callers' !! then fail.
     */
    private fun tap(activity: NTDViewListMessagePersonFamousActivity, position: Int): Intent {
        tile(activity, position).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun fromTheMessageButtonATapOpensTheHubForThatCelebrity() {
        val activity = start(viewAll = false)
        // The add-new tile takes position 0, so each celebrity sits one place later than in the
        // view-all list (position 1 here, position 0 there).
        assertEquals(app.getString(R.string.add_new), name(tile(activity, 0)))
        assertEquals("Aika", name(tile(activity, 1)))

        val next = tap(activity, 1)
        assertEquals(NTDViewFakeMessageActivity::class.java.name, next.component!!.className)
        val extras = next.extras!!
        // The hub gets the celebrity's name, image and video uris and call time as string extras,
        // with NORMAL_OR_FAMOUS true to pick the celebrity mode.
        assertTrue(extras.getBoolean("NORMAL_OR_FAMOUS"))
        assertEquals("Aika", extras.getString("STR_NAME_PERSON_FAMOUS"))
        assertEquals("android.resource://${app.packageName}/2131886080", extras.getString("STR_IMAGE_PERSON_FAMOUS"))
        assertEquals("android.resource://${app.packageName}/2131886081", extras.getString("STR_VIDEO_PERSON_FAMOUS"))
        assertEquals("00:40", extras.getString("STR_TIME_PERSON_FAMOUS"))
    }

    @Test
    fun theBlankTileOpensTheHubInNormalMode() {
        val next = tap(start(viewAll = false), 0)
        assertEquals(NTDViewFakeMessageActivity::class.java.name, next.component!!.className)
        // The default of true means a missing extra fails this check instead of passing on
        // getBoolean's usual false.
        assertFalse(next.extras!!.getBoolean("NORMAL_OR_FAMOUS", true))
    }

    @Test
    fun viewAllShowsTheCelebritiesWithoutTheBlankTile() {
        val activity = start(viewAll = true)
        // With view-all, the item count equals the number of celebrity tiles, with no add-new tile
        // added.
        assertEquals(23, activity.binding.recyclerView.adapter!!.itemCount)
        assertEquals("Aika", name(tile(activity, 0)))
        assertEquals("Messi", tap(activity, 6).extras!!.getString("STR_NAME_PERSON_FAMOUS"))
    }

    @Test
    fun aRewardTileWithNoAdToShowStillOpensTheHub() {
        val activity = start(viewAll = true)
        // This tile is marked with the reward icon. The tap must still start the hub directly,
        // because no ad is loaded in the test.
        assertTrue(tile(activity, 2).findViewById<View>(R.id.ivReward)!!.isVisible)

        val next = tap(activity, 2)
        assertEquals(NTDViewFakeMessageActivity::class.java.name, next.component!!.className)
        assertEquals("Capybara", next.extras!!.getString("STR_NAME_PERSON_FAMOUS"))
    }
}
