/*
 * Tests a chat style with texts and voice clips but no picture button. Setup stores the avatar and
 * finishes itself, then the chat opens from the intent that setup fired. In the chat, the mic
 * button is used both to send a text, together with tvSend, and to open the voice dialog.
 * Non-celebrity chats refuse the video call button and queue nothing. In celebrity mode the pop
 * star question set is checked through the shared assertCelebrityChat.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cache.AppCache
import app.interview.InterviewQuestions
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeWhatsAppActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NTDViewMyConversationWhatsAppActivityTest {

    /**
     * The application object is used for intents, toasts and strings.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = chatTestSetUp()

    @After
    fun tearDown() = chatTestTearDown()

    @Test
    fun theSetUpOpensTheChatWhereATextAndAVoiceGoIn() {
        val picture = pictureUri()
        val setUp = start(NTDViewFakeWhatsAppActivity::class.java, launchIntent(NTDViewFakeWhatsAppActivity::class.java))
        setUp.view<View>(R.id.ivPic).tap()
        answerPicker(setUp, picture)
        setUp.view<EditText>(R.id.edtName).setText("Anna")
        setUp.view<View>(R.id.tvSend).tap()

        // The setup screen finishes once it has launched the chat.
        assertTrue(setUp.isFinishing)
        assertEquals(picture.toString(), AppCache.getConversation("FAKE_CONVERSATION")!!.avatar)
        val chat = start(NTDViewMyConversationWhatsAppActivity::class.java, shadowOf(app).nextStartedActivity)
        assertEquals("Anna", chat.view<TextView>(R.id.tvName).text.toString())
        assertEquals(480, shownWidth(chat.view(R.id.ivProfile)))

        chat.view<EditText>(R.id.edtMessage).setText("Hello")
        // With text typed, ivMicro and then tvSend post the text as the first, SENT, row.
        chat.view<View>(R.id.ivMicro).tap()
        chat.view<View>(R.id.tvSend).tap()
        // The second ivMicro tap is followed by the voice dialog answered on the next line.
        chat.view<View>(R.id.ivMicro).tap()
        // 75 seconds are shown as "01:15", and loReceive files the clip as RECEIVED.
        assertEquals("01:15", answerVoiceDialog(75, R.id.loReceive))

        val list = chat.view<RecyclerView>(R.id.rcvMessage)
        val (text, voice) = rows(list)
        assertEquals(listOf(SENT, RECEIVED), (0..1).map { list.adapter!!.getItemViewType(it) })
        assertEquals("Hello", text.child<TextView>(R.id.tvMessage).text.toString())
        assertTrue(voice.child<View>(R.id.ctlRecord).isShown)
        assertEquals("01:15", voice.child<TextView>(R.id.tvDuration).text.toString())

        // Calls are for celebrity chats only.
        chat.view<View>(R.id.ivVideoCall).tap()
        assertEquals(app.getString(R.string.this_function_is_available), ShadowToast.getTextOfLatestToast())
        // The refused call leaves the LIST_FAKE_VIDEO list empty.
        assertTrue(AppCache.getVideoList("LIST_FAKE_VIDEO").isEmpty())
    }

    @Test
    fun aCelebrityChatAnswersTheSuggestedQuestionsAndItsCallButtonSchedulesTheCelebritysVideoCall() {
        val setUp = start(NTDViewFakeWhatsAppActivity::class.java,
            launchIntent(NTDViewFakeWhatsAppActivity::class.java, famousExtras("Taylor Swift")))
        assertEquals("Taylor Swift", setUp.view<EditText>(R.id.edtName).text.toString())
        editPrefilledName(setUp)
        setUp.view<View>(R.id.tvSend).tap()
        val chat = start(NTDViewMyConversationWhatsAppActivity::class.java, shadowOf(app).nextStartedActivity)

        // This style uses the pop star question set and the rcvFamous, rcvMessage and ivVideoCall
        // ids.
        assertCelebrityChat(chat, "Taylor Swift", InterviewQuestions.getPopStarQuestions(app), 0,
            R.id.rcvFamous, R.id.rcvMessage, R.id.ivVideoCall)
    }

    @Test
    fun backAsksForARatingOnTheFirstThirdAndFifthBack() {
        // A stored conversation lets the chat open on its own intent.
        storeConversation()
        assertBackAsksForARating {
            start(NTDViewMyConversationWhatsAppActivity::class.java, launchIntent(NTDViewMyConversationWhatsAppActivity::class.java))
        }
    }
}
