/*
 * Drives the setup screen and then the conversation screen under Robolectric for one chat style.
 * The first test checks three things: the name and picture entered in setup are stored in AppCache
 * under "FAKE_CONVERSATION" and shown in the chat header; texts, captioned pictures and voice
 * clips land in the message list as sent or received rows; and the call button does nothing
 * outside celebrity chats. chatTestSetUp and chatTestTearDown give each test fresh state. The chat
 * activity is started with the exact intent the setup screen fired, so it sees only what setup
 * passed or stored.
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
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeSkypeActivity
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
class NTDViewMyConversationSkypeActivityTest {

    /**
     * The application is where launched intents, toasts and string resources are read from.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = chatTestSetUp()

    @After
    fun tearDown() = chatTestTearDown()

    @Test
    fun theSetUpOpensTheChatWhereATextAPictureWithACaptionAndAVoiceGoIn() {
        val picture = pictureUri()
        // This is launched with no extras, so the setup runs in plain, non-celebrity mode.
        val setUp = start(NTDViewFakeSkypeActivity::class.java, launchIntent(NTDViewFakeSkypeActivity::class.java))
        setUp.view<View>(R.id.ivPic).tap()
        answerPicker(setUp, picture)
        setUp.view<EditText>(R.id.edtName).setText("Anna")
        setUp.view<View>(R.id.tvSend).tap()

        assertEquals(picture.toString(), AppCache.getConversation("FAKE_CONVERSATION")!!.avatar)
        // nextStartedActivity pops the intent that setup fired, so it is read once and handed
        // straight to the chat.
        val chat = start(NTDViewMyConversationSkypeActivity::class.java, shadowOf(app).nextStartedActivity)
        assertEquals("Anna", chat.view<TextView>(R.id.tvName).text.toString())
        // Every chat header avatar in these tests is expected to draw at this same width.
        assertEquals(480, shownWidth(chat.view(R.id.ivAvatar)))

        // A picture is picked and then removed first, so the text sent next must carry no picture;
        // row 0 below checks exactly that with ivSent hidden.
        pickThenRemovePicture(chat, R.id.btnAddPhoto)
        chat.view<EditText>(R.id.etMessage).setText("Hello")
        chat.view<View>(R.id.ivLike).tap()
        // The panel tapped after the send button decides the side: btnSendPanel gives row 0 as
        // SENT and btnReceivePanel gives row 1 as RECEIVED.
        chat.view<View>(R.id.btnSendPanel).tap()
        chat.view<View>(R.id.btnAddPhoto).tap()
        answerPicker(chat, picture)
        chat.view<EditText>(R.id.etMessage).setText("Look")
        chat.view<View>(R.id.ivLike).tap()
        chat.view<View>(R.id.btnReceivePanel).tap()
        chat.view<View>(R.id.btnCall).tap()
        // The dialog's 45 seconds come back formatted as minutes and seconds, "00:45". Choosing
        // loSend makes the voice row SENT.
        assertEquals("00:45", answerVoiceDialog(45, R.id.loSend))

        val list = chat.view<RecyclerView>(R.id.rvMessages)
        // Rows are destructured in insertion order, so the list must already hold all three
        // messages.
        val (text, image, voice) = rows(list)
        assertEquals(listOf(SENT, RECEIVED, SENT), (0..2).map { list.adapter!!.getItemViewType(it) })
        assertEquals("Hello", text.child<TextView>(R.id.tvMessage).text.toString())
        assertFalse(text.child<View>(R.id.ivSent).isShown)
        assertEquals("Look", image.child<TextView>(R.id.tvMessage).text.toString())
        assertTrue(image.child<View>(R.id.tvMessage).isShown)
        assertTrue(image.child<TextView>(R.id.tvNameTime).text.startsWith("Anna, "))
        // The picture in a message row is checked at 40 wide, against 480 for the header avatar.
        assertEquals(40, shownWidth(image.child<ImageView>(R.id.ivSent)))
        assertTrue(voice.child<View>(R.id.ctlRecord).isShown)
        assertEquals("00:45", voice.child<TextView>(R.id.tvDuration).text.toString())

        // Calls are for celebrity chats only.
        chat.view<View>(R.id.btnSendCall).tap()
        assertEquals(app.getString(R.string.this_function_is_available), ShadowToast.getTextOfLatestToast())
        // The refused call schedules nothing, so the LIST_FAKE_VIDEO list stays empty.
        assertTrue(AppCache.getVideoList("LIST_FAKE_VIDEO").isEmpty())
    }

    @Test
    fun aCelebrityChatAnswersTheSuggestedQuestionsAndItsCallButtonSchedulesTheCelebritysVideoCall() {
        // Celebrity extras prefill the setup fields, which the next line checks through the name.
        val setUp = start(NTDViewFakeSkypeActivity::class.java,
            launchIntent(NTDViewFakeSkypeActivity::class.java, famousExtras("Lisa")))
        assertEquals("Lisa", setUp.view<EditText>(R.id.edtName).text.toString())
        editPrefilledName(setUp)
        setUp.view<View>(R.id.tvSend).tap()
        val chat = start(NTDViewMyConversationSkypeActivity::class.java, shadowOf(app).nextStartedActivity)

        // The chat is checked against the group question set, the suggestion list, the message
        // list and the call button ids of this layout.
        assertCelebrityChat(chat, "Lisa", InterviewQuestions.getGroupQuestions(app), 3,
            R.id.rvSuggestions, R.id.rvMessages, R.id.btnReceiveCall)
    }

    @Test
    fun backAsksForARatingOnTheFirstThirdAndFifthBack() {
        // A conversation is stored up front so the chat can open directly, without the setup
        // screen.
        storeConversation()
        // The lambda starts a new chat screen for each back press being counted.
        assertBackAsksForARating {
            start(NTDViewMyConversationSkypeActivity::class.java, launchIntent(NTDViewMyConversationSkypeActivity::class.java))
        }
    }
}
