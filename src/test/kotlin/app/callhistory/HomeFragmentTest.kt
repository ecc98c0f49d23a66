/*
 * Exercises the Home tab of the main screen under Robolectric. Each tap is captured as the next
 * started intent and checked for its target screen and extras. Offline, the message entries fall
 * back to the plain hub. A celebrity in the strip opens the hub in celebrity mode with that
 * celebrity's name, time and video, and the first-run guide is walked to its end. Tests set
 * LOAD_GUIDE_FIRST_HOME before the screen starts to skip the guide, except the guide test itself.
 * tearDown resets the celebrity interstitial flag and the 30-second check, so later tests start
 * from their defaults.
 */
package app.callhistory

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cache.AppCache
import app.interview.AdConfig
import app.util.AppUtils
import com.calmezo.fake.call.prank.fakechat.NTDOtherMyApp
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeAndroidMessageActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeInstagramActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeIphoneMessageActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeMessageActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeMessengerActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeSkypeActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeTelegramActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeTiktokActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeTwitterActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeWhatsAppActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.famous_person.NTDViewListCallPersonFamousActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.famous_person.NTDViewListMessagePersonFamousActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.famous_person.NTDViewListVideoPersonFamousActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.main.NTDViewMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class HomeFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Advances shadow time by one second and runs the main-looper tasks due in it, so posted work
     * has finished before the next step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The Home tab as the main screen shows it. */
    private fun home(): Pair<NTDViewMainActivity, View> {
        // The Home fragment, tagged f0, is in place right after start, so no menu tap is needed to
        // reach it.
        val main = Robolectric.buildActivity(NTDViewMainActivity::class.java).setup().get()
        idle()
        return main to main.supportFragmentManager.findFragmentByTag("f0")!!.requireView()
    }

    /**
     * nextStartedActivity removes the intent from the shadow's queue, so consecutive taps each
     * return only their own intent, and the !! fails if a tap started nothing.
     */
    private fun tap(main: NTDViewMainActivity, view: View): Intent {
        view.performClick(); idle()
        return shadowOf(main).nextStartedActivity!!
    }

    @Before
    fun setUp() {
        AppCache.appCache(app)
    }

    /** Also turns off the app's 30-second call check that the main screen turned on (see NTDViewMainActivityTest). */
    @After
    fun tearDown() {
        (app as NTDOtherMyApp).setRunEnabled30s(false)
        // This flag is a shared static that the strip test turns on, so it is put back here to
        // keep it from reaching other tests in the same JVM.
        AdConfig.isLoadInterCelebrities = false
    }

    @Test
    fun eachTileOpensItsScreen() {
        // Set before the screen is built, because the Home tab reads it at start to decide whether
        // the guide overlay blocks the tiles.
        AppUtils.putBooleanPref(app, "LOAD_GUIDE_FIRST_HOME", true)
        val (main, home) = home()
        // Maps each tile id to the screen class its tap must start.
        val tiles = mapOf(
            R.id.cvVideoCall to NTDViewListVideoPersonFamousActivity::class.java,
            R.id.ctlPhone to NTDViewListCallPersonFamousActivity::class.java,
            R.id.ctlMess to NTDViewListMessagePersonFamousActivity::class.java,
            R.id.loMessage to NTDViewFakeMessengerActivity::class.java,
            R.id.loWhatsapp to NTDViewFakeWhatsAppActivity::class.java,
            R.id.loIos to NTDViewFakeIphoneMessageActivity::class.java,
            R.id.loAndroid to NTDViewFakeAndroidMessageActivity::class.java,
            R.id.loTelegram to NTDViewFakeTelegramActivity::class.java,
            R.id.loInstagram to NTDViewFakeInstagramActivity::class.java,
            R.id.loTikTok to NTDViewFakeTiktokActivity::class.java,
            R.id.loTwitter to NTDViewFakeTwitterActivity::class.java,
            R.id.loSkype to NTDViewFakeSkypeActivity::class.java,
        )
        for ((id, screen) in tiles) {
            val opened = tap(main, home.findViewById(id)!!)
            // The tile's resource entry name is the failure message, naming the tile whose target
            // was wrong.
            assertEquals(app.resources.getResourceEntryName(id), screen.name, opened.component!!.className)
        }
        // "View all" opens the whole list of celebrities.
        val viewAll = tap(main, home.findViewById(R.id.tvViewAll)!!)
        // View all shares its target class with the celebrity message tile, so the VIEW_ALL_LIST
        // extra is what this test checks on top of it.
        assertEquals(NTDViewListMessagePersonFamousActivity::class.java.name, viewAll.component!!.className)
        assertTrue(viewAll.getBooleanExtra("VIEW_ALL_LIST", false))
        // "Fake message" opens the hub for a chat with anyone.
        val hub = tap(main, home.findViewById(R.id.txt_fake_mess)!!)
        assertEquals(NTDViewFakeMessageActivity::class.java.name, hub.component!!.className)
        // NORMAL_OR_FAMOUS is read with a default of true, so the assertion passes only if the hub
        // was explicitly given false.
        assertFalse(hub.getBooleanExtra("NORMAL_OR_FAMOUS", true))
    }

    @Test
    fun offlineTheMessageTileAndViewAllOpenThePlainHub() {
        AppUtils.putBooleanPref(app, "LOAD_GUIDE_FIRST_HOME", true)
        // Clearing the active network info makes the device read as offline before the Home tab is
        // built.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val (main, home) = home()
        // Online, these two open the celebrity message list, but offline both are expected to
        // start the plain hub with celebrity mode off.
        for (id in listOf(R.id.ctlMess, R.id.tvViewAll)) {
            val opened = tap(main, home.findViewById(id)!!)
            assertEquals(NTDViewFakeMessageActivity::class.java.name, opened.component!!.className)
            assertFalse(opened.getBooleanExtra("NORMAL_OR_FAMOUS", true))
        }
    }

    @Test
    fun aCelebrityOfTheStripOpensTheHubWithThatCelebrity() {
        AppUtils.putBooleanPref(app, "LOAD_GUIDE_FIRST_HOME", true)
        // As the remote config turns on, the celebrity interstitial's slot (the stand-in shows
        // nothing and moves on).
        AdConfig.isLoadInterCelebrities = true
        val (main, home) = home()
        val strip = home.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Position 0 must already be laid out, and it is expected to hold the celebrity whose time
        // is 00:40.
        val first = strip.findViewHolderForAdapterPosition(0)!!.itemView
        val opened = tap(main, first)
        assertEquals(NTDViewFakeMessageActivity::class.java.name, opened.component!!.className)
        // Read with a default of false here, so only an explicit true passes.
        assertTrue(opened.getBooleanExtra("NORMAL_OR_FAMOUS", false))
        assertEquals("Aika", opened.getStringExtra("STR_NAME_PERSON_FAMOUS"))
        assertEquals("00:40", opened.getStringExtra("STR_TIME_PERSON_FAMOUS"))
        // Only checks that a video address was passed, not its value.
        assertTrue(opened.getStringExtra("STR_VIDEO_PERSON_FAMOUS")!!.isNotEmpty())
    }

    @Test
    fun withNoAdShownAStripCelebrityStillOpensTheHubInCelebrityMode() {
        AppUtils.putBooleanPref(app, "LOAD_GUIDE_FIRST_HOME", true)
        val (main, home) = home()
        val strip = home.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The same tap as in the test above, this time without turning the interstitial flag on
        // first.
        val opened = tap(main, strip.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(opened.getBooleanExtra("NORMAL_OR_FAMOUS", false))
        assertEquals("Aika", opened.getStringExtra("STR_NAME_PERSON_FAMOUS"))

        // The composer picked in the hub is pre-filled with the celebrity.
        val hub = Robolectric.buildActivity(NTDViewFakeMessageActivity::class.java, opened).setup().get()
        // Choosing the loMessenger entry starts the composer, and the intent it started is used to
        // build that composer next.
        hub.binding.loMessenger.performClick(); idle()
        val composer = Robolectric.buildActivity(NTDViewFakeMessengerActivity::class.java, shadowOf(hub).nextStartedActivity).setup().get()
        // edtName holding the name shows that the celebrity was passed on from the hub to the
        // composer.
        assertEquals("Aika", composer.binding.edtName.text.toString())
    }

    @Test
    fun theFirstRunGuideWalksSixStepsThenStaysDone() {
        // No pref is set here, so the guide runs: the overlay shows and the tiles stay disabled
        // until the guide ends.
        val (main, home) = home()
        val overlay = home.findViewById<View>(R.id.shadowGuide1)!!
        val tile = home.findViewById<View>(R.id.loMessage)!!
        assertEquals(View.VISIBLE, overlay.visibility)
        assertFalse(tile.isEnabled)

        // The guide opens on the Home tab's parts, taps 1 to 3 go on among them, taps 4 and 5 point
        // at the History and Settings tabs (the guide's own copy of the menu), tap 6 ends it.
        repeat(4) { overlay.performClick(); idle() }
        assertEquals(View.VISIBLE, main.binding.guideBottomMenu.visibility)
        assertEquals(View.GONE, main.binding.bottomMenu.visibility)
        assertEquals(View.VISIBLE, main.binding.tvGuideHome1.visibility)
        overlay.performClick(); idle()
        assertEquals(View.VISIBLE, main.binding.tvGuideHome2.visibility)
        // The pref still reads false after tap 5, so leaving mid-guide would bring the guide back
        // on the next start.
        assertFalse(AppUtils.getBooleanPref(app, "LOAD_GUIDE_FIRST_HOME", false))

        overlay.performClick(); idle()
        // Only the sixth tap records the guide as done and restores the normal menu.
        assertTrue(AppUtils.getBooleanPref(app, "LOAD_GUIDE_FIRST_HOME", false))
        assertEquals(View.GONE, overlay.visibility)
        assertTrue(tile.isEnabled)
        assertEquals(View.VISIBLE, main.binding.bottomMenu.visibility)
        assertEquals(View.GONE, main.binding.guideBottomMenu.visibility)

        // The next start skips it.
        val (_, again) = home()
        assertEquals(View.GONE, again.findViewById<View>(R.id.shadowGuide1)!!.visibility)
        assertTrue(again.findViewById<View>(R.id.loMessage)!!.isEnabled)
    }
}
