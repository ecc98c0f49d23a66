/*
 * Runs the same setup-to-chat flow as the other chat-style tests, against this layout's view ids.
 * A plain setup stores the name and avatar in AppCache and finishes. The chat then receives a
 * text, a captioned picture and a voice clip, each on the side chosen by the panel tapped after
 * sending. The celebrity test hands the chat to assertCelebrityChat with the striker question set.
 * The back test counts rating prompts on a chat opened from a stored conversation. chatTestSetUp
 * and chatTestTearDown bracket each test, so AppCache and the started-activity queue do not leak
 * between tests.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cache.AppCache
import app.interview.InterviewQuestions
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeTelegramActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NTDViewMyConversationTelegramActivityTest {

    /**
     * The tests read started intents, toasts and strings from this application object.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = chatTestSetUp()

    @After
    fun tearDown() = chatTestTearDown()

    @Test
    fun theSetUpOpensTheChatWhereATextAPictureWithACaptionAndAVoiceGoIn() {
        val picture = pictureUri()
        val setUp = start(NTDViewFakeTelegramActivity::class.java, launchIntent(NTDViewFakeTelegramActivity::class.java))
        setUp.view<View>(R.id.ivPic).tap()
        answerPicker(setUp, picture)
        setUp.view<EditText>(R.id.edtName).setText("Anna")
        setUp.view<View>(R.id.tvSend).tap()

        // Sending from setup closes the setup screen, so back from the chat does not return to it.
        assertTrue(setUp.isFinishing)
        assertEquals(picture.toString(), AppCache.getConversation("FAKE_CONVERSATION")!!.avatar)
        // The chat is started from the intent that setup fired, popped off the application's
        // queue.
        val chat = start(NTDViewMyConversationTelegramActivity::class.java, shadowOf(app).nextStartedActivity)
        assertEquals("Anna", chat.view<TextView>(R.id.tvName).text.toString())
        assertEquals(480, shownWidth(chat.view(R.id.ivProfile)))

        // Picking and then removing a picture here proves the "Hello" text row goes out with
        // ivSent hidden.
        pickThenRemovePicture(chat, R.id.ivAlbum)
        chat.view<EditText>(R.id.edtMessage).setText("Hello")
        // ivSent is the bar's send button on this layout. loSend then files the message as SENT,
        // and loReceive files the next one as RECEIVED.
        chat.view<View>(R.id.ivSent).tap()
        chat.view<View>(R.id.loSend).tap()
        chat.view<View>(R.id.ivAlbum).tap()
        answerPicker(chat, picture)
        chat.view<EditText>(R.id.edtMessage).setText("Look")
        chat.view<View>(R.id.ivSent).tap()
        chat.view<View>(R.id.loReceive).tap()
        chat.view<View>(R.id.ivMicTelegram).tap()
        // 90 seconds are shown as "01:30", which is one minute and thirty seconds. loSend makes
        // the third row SENT.
        assertEquals("01:30", answerVoiceDialog(90, R.id.loSend))

        val list = chat.view<RecyclerView>(R.id.rcvMessage)
        // Three rows come back in the order they were sent: the text, the picture and the voice
        // clip.
        val (text, image, voice) = rows(list)
        assertEquals(listOf(SENT, RECEIVED, SENT), (0..2).map { list.adapter!!.getItemViewType(it) })
        assertEquals("Hello", text.child<TextView>(R.id.tvMessage).text.toString())
        assertFalse(text.child<View>(R.id.ivSent).isShown)
        assertEquals("Look", image.child<TextView>(R.id.tvMessage).text.toString())
        assertTrue(image.child<View>(R.id.tvMessage).isShown)
        // The captioned picture keeps both its text and its 40-wide image in one row.
        assertEquals(40, shownWidth(image.child<ImageView>(R.id.ivSent)))
        assertTrue(voice.child<View>(R.id.ctlRecord).isShown)
        assertEquals("01:30", voice.child<TextView>(R.id.tvDuration).text.toString())

        // Calls are for celebrity chats only.
        chat.view<View>(R.id.ivTopCall).tap()
        assertEquals(app.getString(R.string.this_function_is_available), ShadowToast.getTextOfLatestToast())
        // No video call is queued when the chat is not a celebrity chat.
        assertTrue(AppCache.getVideoList("LIST_FAKE_VIDEO").isEmpty())
    }

    @Test
    fun aCelebrityChatAnswersTheSuggestedQuestionsAndItsCallButtonSchedulesTheCelebritysVideoCall() {
        val setUp = start(NTDViewFakeTelegramActivity::class.java,
            launchIntent(NTDViewFakeTelegramActivity::class.java, famousExtras("Cristiano Ronaldo")))
        assertEquals("Cristiano Ronaldo", setUp.view<EditText>(R.id.edtName).text.toString())
        // The prefilled name is edited before sending; the chat is still checked against the
        // prefilled celebrity name.
        editPrefilledName(setUp)
        setUp.view<View>(R.id.tvSend).tap()
        val chat = start(NTDViewMyConversationTelegramActivity::class.java, shadowOf(app).nextStartedActivity)

        // This chat uses the striker question set and the rvSuggestion, rcvMessage and ivTopCall
        // ids.
        assertCelebrityChat(chat, "Cristiano Ronaldo", InterviewQuestions.getStrikerQuestions(app), 1,
            R.id.rvSuggestion, R.id.rcvMessage, R.id.ivTopCall)
    }

    @Test
    fun backAsksForARatingOnTheFirstThirdAndFifthBack() {
        // The stored conversation lets the chat start on its own intent, without going through
        // setup.
        storeConversation()
        assertBackAsksForARating {
            start(NTDViewMyConversationTelegramActivity::class.java, launchIntent(NTDViewMyConversationTelegramActivity::class.java))
        }
    }
}
