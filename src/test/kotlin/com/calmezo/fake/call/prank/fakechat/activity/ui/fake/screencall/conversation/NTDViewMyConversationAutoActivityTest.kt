/*
 * Tests the chat the overlay service opens for a celebrity. It starts straight from a conversation
 * saved under FAKE_CONVERSATION with NORMAL_OR_FAMOUS true, instead of from a setup screen. Time
 * moves when the test idles Robolectric's main looper. That is how the reply to a tapped question
 * is seen first empty and then, 3 s after the tap, filled in. The last test pairs the chat with
 * the notification service and counts overlay windows: none while the chat is in front, and one
 * after it is stopped.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cache.AppCache
import app.interview.InterviewQuestions
import app.util.AppUtils
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.service.NTDServiceNotificationMessage
import model.Conversation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowView
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NTDViewMyConversationAutoActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = chatTestSetUp()

    @After
    fun tearDown() = chatTestTearDown()

    /**
     * Moves the main looper's clock forward by millis and runs every task that falls due in that
     * span; the chat's typing pauses elapse through it.
     */
    private fun pass(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    // As the overlay service opens it: the celebrity saved under FAKE_CONVERSATION, NORMAL_OR_FAMOUS=true.
    private fun chatIntent(name: String): Intent {
        // The avatar is that of the first getCallListNoAds entry with this exact name, so any name
        // outside that list makes first throw NoSuchElementException.
        AppCache.putConversation("FAKE_CONVERSATION", Conversation().apply {
            this.name = name
            avatar = InterviewQuestions.getCallListNoAds(app).first { it.name == name }.avatar
            type = 0
        })
        // FLAG_ACTIVITY_NEW_TASK matches a start from a service, where Android requires it because
        // there is no calling activity's task to join.
        return Intent(app, NTDViewMyConversationAutoActivity::class.java)
            .putExtra("NORMAL_OR_FAMOUS", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    private fun openChat(name: String) = start(NTDViewMyConversationAutoActivity::class.java, chatIntent(name))

    @Test
    fun theChatListsASentMessageAndAReceivedOneAfterItsTypingPause() {
        val chat = openChat("Messi")
        assertEquals("Messi", chat.view<TextView>(R.id.tvName).text.toString())
        assertFalse(chat.view<View>(R.id.imgVerified).isShown)

        chat.view<EditText>(R.id.edtMessage).setText("Hello")
        chat.view<View>(R.id.imgLike).tap()
        chat.view<View>(R.id.btnTypeSend).tap()
        chat.view<EditText>(R.id.edtMessage).setText("Hi there")
        chat.view<View>(R.id.imgLike).tap()
        chat.view<View>(R.id.btnTypeReceive).tap()
        // Three idle seconds let any reply posted for later run before the list is read.
        pass(3_000)

        val list = chat.view<RecyclerView>(R.id.rvConversation)
        assertEquals(listOf(SENT, RECEIVED), (0..1).map { list.adapter!!.getItemViewType(it) })
        assertEquals(listOf("Hello", "Hi there"), texts(list, R.id.tvMessage))
    }

    @Test
    fun aTappedQuestionIsAnsweredAfterATypingPause() {
        val chat = openChat("Santa Clause")
        val questions = InterviewQuestions.getSantaClauseMessages(app)
        val suggestions = chat.view<RecyclerView>(R.id.rvSuggestion)
        val tapped = SystemClock.uptimeMillis()
        suggestions.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        assertEquals(questions.size - 1, suggestions.adapter!!.itemCount)

        // The reply's row is there at once, empty (the typing dots), and gets its text 3 s after the tap.
        val list = chat.view<RecyclerView>(R.id.rvConversation)
        assertEquals(listOf(questions[0].question, ""), texts(list, R.id.tvMessage))
        // Waits are measured from the tap, not from now. For example, a tap at 1 000 with now at 1
        // 040 gives pass(2 860), landing 2.9 s after the tap, when the reply is still empty.
        pass(tapped + 2_900 - SystemClock.uptimeMillis())
        assertEquals("", texts(list, R.id.tvMessage)[1])
        pass(tapped + 3_000 - SystemClock.uptimeMillis())
        assertEquals(listOf(questions[0].question, questions[0].answer), texts(list, R.id.tvMessage))
    }

    @Test
    fun theCallButtonSchedulesTheCelebritysVideoCall() {
        openChat("Santa Clause").view<View>(R.id.btnFakeCall).tap()
        assertCelebrityCallScheduled("Santa Clause")
    }

    @Test
    fun noCelebrityMessageSlidesInWhileThisChatIsInFront() {
        AppUtils.putBooleanPref(app, "LOAD_GUIDE_FIRST_HOME", true)
        ShadowSettings.setCanDrawOverlays(true)
        // Robolectric's stand-in for view animations can't animate a window's root view.
        ShadowView.setUseRealViewAnimations(true)
        val overlays = { (shadowOf(app.getSystemService(WindowManager::class.java)) as ShadowWindowManagerImpl).views
            .count { (it.layoutParams as WindowManager.LayoutParams).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY } }
        // buildActivity keeps the controller, so the chat can be paused and stopped later instead
        // of only started.
        val chat = Robolectric.buildActivity(NTDViewMyConversationAutoActivity::class.java, chatIntent("Messi")).setup()
        Robolectric.buildService(NTDServiceNotificationMessage::class.java).create()

        pass(10_000)
        assertEquals(0, overlays())
        // Once the chat leaves the front, the next 10 s bring up one overlay window from the
        // service.
        chat.pause().stop()
        pass(10_000)
        assertEquals(1, overlays())
    }
}
