/*
 * Drives the History tab of the main screen under Robolectric. Call entries are written as one
 * JSON array into the LIST_HISTORY preference, the tab is opened through the bottom menu, and the
 * RecyclerView rows are read. The tests cover the order of the rows, the word and icon picked for
 * each kind and direction of call, and the clear dialog. In that dialog Cancel and Close leave the
 * preference untouched, while Confirm empties it. Every test marks the home guide done before the
 * screen starts so the guide does not run, and it turns the app's 30-second check off afterwards.
 */
package app.callhistory

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cache.AppCache
import app.interview.InterviewQuestions
import app.util.AppUtils
import com.calmezo.fake.call.prank.fakechat.NTDOtherMyApp
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.shownWidth
import com.calmezo.fake.call.prank.fakechat.activity.ui.main.NTDViewMainActivity
import com.google.gson.Gson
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HistoryFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Advances shadow time by one second and runs every main-looper task due in it, so posted work
     * such as binds and dialog dismissal has finished before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Stores the calls as the call screens do: each appends its entry to LIST_HISTORY. */
    private fun storeCalls(vararg calls: HistoryFragment.HistoryItem) =
        AppUtils.putStringPref(app, "LIST_HISTORY", Gson().toJson(calls.toList()))

    /** The History tab, reached through the bottom menu. */
    private fun historyTab(): View {
        // setup() takes the activity through create, start and resume, and the idle after it lets
        // the tab fragments attach before the menu is tapped.
        val main = Robolectric.buildActivity(NTDViewMainActivity::class.java).setup().get()
        idle()
        // The tap brings up the History tab, whose fragment is then found through its tag f1.
        main.binding.bottomMenu.findViewById<View>(R.id.btnHistory)!!.performClick(); idle()
        return main.supportFragmentManager.findFragmentByTag("f1")!!.requireView()
    }

    private fun rows(tab: View): List<View> {
        val list = tab.findViewById<RecyclerView>(R.id.recyclerView)!!
        // findViewHolderForAdapterPosition returns only laid-out holders, so this expects every
        // stored entry to fit on screen, and the !! fails the test otherwise.
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id)!!.text.toString()

    @Before
    fun setUp() {
        AppCache.appCache(app)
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
    fun listsTheStoredCallsNewestFirst() {
        // Takes a real avatar address from the built-in celebrity list so that the row has a
        // picture to load.
        val lisa = InterviewQuestions.getCallListNoAds(app).first { it.name == "Lisa" }
        // The entry stored last, which also has the later time, is the one expected in row 0.
        storeCalls(
            HistoryFragment.HistoryItem("", "Messi", "01/02 10:00 AM", "0", "incoming"),
            HistoryFragment.History(lisa.avatar, "Lisa", "01/02 11:00 AM", "1", "video"),
        )
        val tab = historyTab()
        val rows = rows(tab)
        assertEquals(2, rows.size)
        assertEquals("Lisa", text(rows[0], R.id.tvName))
        // The celebrity's picture, an android.resource:// address, is read on a worker thread and shown 1080 px wide.
        val avatar = rows[0].findViewById<ImageView>(R.id.ivAvatar)!!
        // Polls for up to five seconds of wall time, sleeping 20 ms and draining the main looper
        // each round, because the picture is decoded off the main thread and appears only after
        // its result is run on the looper.
        val deadline = System.nanoTime() + 5_000_000_000
        while (shownWidth(avatar) != 1080 && System.nanoTime() < deadline) { Thread.sleep(20); idle() }
        assertEquals(1080, shownWidth(avatar))
        assertEquals("01/02 11:00 AM", text(rows[0], R.id.tvTime))
        assertEquals(app.getString(R.string.video_call), text(rows[0], R.id.tvCallType))
        assertEquals("Messi", text(rows[1], R.id.tvName))
        assertEquals(app.getString(R.string._incoming_call), text(rows[1], R.id.tvCallType))
        // loSample shows only when the list is empty, so it must be hidden once any row exists.
        assertEquals(View.GONE, tab.findViewById<View>(R.id.loSample)!!.visibility)
    }

    @Test
    fun theWordAndIconFollowTheKindAndDirectionOfTheCall() {
        // Each name spells out its case, the fourth field is the direction (0 incoming, 1 calling)
        // and the fifth is the kind.
        storeCalls(
            HistoryFragment.HistoryItem("", "video, incoming", "t", "0", "video"),
            HistoryFragment.HistoryItem("", "video, calling", "t", "1", "video"),
            HistoryFragment.HistoryItem("", "voice, incoming", "t", "0", "incoming"),
            HistoryFragment.HistoryItem("", "voice, calling", "t", "1", "incoming"),
        )
        // Only an outgoing video call gets the video_call word. An incoming video call shares the
        // incoming word with voice calls yet keeps the video icon, so the word and the icon are
        // chosen separately.
        val expected = mapOf(
            "voice, calling" to (R.string.calling to R.drawable.ic_calling),
            "voice, incoming" to (R.string._incoming_call to R.drawable.ic_incoming_call),
            "video, calling" to (R.string.video_call to R.drawable.ic_video_call),
            "video, incoming" to (R.string._incoming_call to R.drawable.ic_video_call),
        )
        for (row in rows(historyTab())) {
            val (word, icon) = expected.getValue(text(row, R.id.tvName))
            // The row's name is passed as the failure message, so a failing assertion says which
            // case broke.
            assertEquals(text(row, R.id.tvName), app.getString(word), text(row, R.id.tvCallType))
            val drawn = row.findViewById<ImageView>(R.id.ivCallIcon)!!.drawable
            // createdFromResId gives the resource the shadow drawable came from, so icons are
            // compared by resource and not by pixels.
            assertEquals(text(row, R.id.tvName), icon, shadowOf(drawn).createdFromResId)
        }
    }

    @Test
    fun theClearDialogEmptiesTheHistoryOnlyOnDelete() {
        storeCalls(
            HistoryFragment.HistoryItem("", "Messi", "t1", "0", "incoming"),
            HistoryFragment.HistoryItem("", "Lisa", "t2", "1", "video"),
        )
        val tab = historyTab()
        val clear = tab.findViewById<View>(R.id.ivDelete)!!
        // The stored JSON is captured before any dialog opens, so each Cancel or Close round can
        // be checked for an unchanged string.
        val stored = AppUtils.getStringPref(app, "LIST_HISTORY", "")

        // Cancel and Close keep everything.
        for (button in listOf(R.id.btnCancel, R.id.btnDismiss)) {
            clear.performClick(); idle()
            val dialog = ShadowDialog.getLatestDialog() as Dialog
            assertTrue(dialog.isShowing)
            dialog.findViewById<View>(button)!!.performClick(); idle()
            assertFalse(dialog.isShowing)
            assertEquals(stored, AppUtils.getStringPref(app, "LIST_HISTORY", ""))
            assertEquals(2, rows(tab).size)
        }

        clear.performClick(); idle()
        // A fresh tap on the delete icon opens the dialog again, this time for the Confirm path.
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        dialog.findViewById<View>(R.id.btnConfirm)!!.performClick(); idle()
        assertFalse(dialog.isShowing)
        // Confirm stores an empty JSON array instead of removing the key, so the value read back
        // is exactly [].
        assertEquals("[]", AppUtils.getStringPref(app, "LIST_HISTORY", ""))
        assertEquals(0, rows(tab).size)
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.loSample)!!.visibility)
        assertEquals(app.getString(R.string.delete_successfully), ShadowToast.getTextOfLatestToast())
    }
}
