/*
 * Drives the Messenger-style chat through Robolectric, starting from its setup screen. The setup
 * screen saves a picked avatar and a name under FAKE_CONVERSATION, and the chat is then started
 * from the intent that screen fired. Inside the chat, each message goes in with two taps: a send
 * or record control, then a side choice. The adapter's view types show which side every row took.
 * chatTestSetUp and chatTestTearDown run around every test.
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
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeMessengerActivity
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
class NTDViewMyConversationActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = chatTestSetUp()

    @After
    fun tearDown() = chatTestTearDown()

    @Test
    fun theSetUpOpensTheChatWhereATextAPictureAndAVoiceGoIn() {
        val picture = pictureUri()
        val setUp = start(NTDViewFakeMessengerActivity::class.java, launchIntent(NTDViewFakeMessengerActivity::class.java))
        setUp.view<View>(R.id.ivPic).tap()
        answerPicker(setUp, picture)
        setUp.view<EditText>(R.id.edtName).setText("Anna")
        setUp.view<View>(R.id.tvSend).tap()

        // The avatar is kept as the picked URI's string form. It is checked before the chat opens,
        // so a failure here points at the setup screen rather than the chat.
        assertEquals(picture.toString(), AppCache.getConversation("FAKE_CONVERSATION")!!.avatar)
        // nextStartedActivity hands over, and consumes, the intent the setup screen fired, so the
        // chat sees exactly the extras the setup screen put in it.
        val chat = start(NTDViewMyConversationActivity::class.java, shadowOf(app).nextStartedActivity)
        assertEquals("Anna", chat.view<TextView>(R.id.tvName).text.toString())
        assertEquals(480, shownWidth(chat.view(R.id.ivAvatarSmall)))

        // A picture is picked and then removed before "Hello" is typed; the hidden imgMessage on
        // the text row below shows it did not go out with the text.
        pickThenRemovePicture(chat, R.id.ivPickImage)
        chat.view<EditText>(R.id.edtMessage).setText("Hello")
        chat.view<View>(R.id.ivLikeOrSend).tap()
        chat.view<View>(R.id.btnSendOption).tap()
        chat.view<View>(R.id.ivPickImage).tap()
        answerPicker(chat, picture)
        chat.view<View>(R.id.ivLikeOrSend).tap()
        chat.view<View>(R.id.btnReceiveOption).tap()
        chat.view<View>(R.id.ivSendIcon).tap()
        // The dialog's value is read as seconds and shown as mm:ss: 75 s is 1 min 15 s, hence
        // "01:15", which the voice row must repeat.
        assertEquals("01:15", answerVoiceDialog(75, R.id.loReceive))

        val list = chat.view<RecyclerView>(R.id.rvMessage)
        val (text, image, voice) = rows(list)
        // Row order follows the taps: btnSendOption made "Hello" SENT, and btnReceiveOption made
        // the picture and the voice RECEIVED.
        assertEquals(listOf(SENT, RECEIVED, RECEIVED), (0..2).map { list.adapter!!.getItemViewType(it) })
        assertEquals("Hello", text.child<TextView>(R.id.tvMessage).text.toString())
        assertFalse(text.child<View>(R.id.imgMessage).isShown)
        assertEquals(40, shownWidth(image.child<ImageView>(R.id.imgMessage)))
        assertTrue(voice.child<View>(R.id.layoutVoice).isShown)
        assertEquals("01:15", voice.child<TextView>(R.id.tvVoiceTime).text.toString())

        // Calls are for celebrity chats only.
        chat.view<View>(R.id.btnCall).tap()
        assertEquals(app.getString(R.string.this_function_is_available), ShadowToast.getTextOfLatestToast())
        assertTrue(AppCache.getVideoList("LIST_FAKE_VIDEO").isEmpty())
    }

    @Test
    fun aCelebrityChatAnswersTheSuggestedQuestionsAndItsCallButtonSchedulesTheCelebritysVideoCall() {
        val setUp = start(NTDViewFakeMessengerActivity::class.java,
            launchIntent(NTDViewFakeMessengerActivity::class.java, famousExtras("Messi")))
        assertEquals("Messi", setUp.view<EditText>(R.id.edtName).text.toString())
        editPrefilledName(setUp)
        setUp.view<View>(R.id.tvSend).tap()
        val chat = start(NTDViewMyConversationActivity::class.java, shadowOf(app).nextStartedActivity)
        assertEquals("Messi edited", chat.view<TextView>(R.id.tvName).text.toString())

        assertCelebrityChat(chat, "Messi", InterviewQuestions.getFootballerQuestions(app), 2,
            R.id.rvFamousReplies, R.id.rvMessage, R.id.btnCall)
    }

    @Test
    fun backAsksForARatingOnTheFirstThirdAndFifthBack() {
        storeConversation()
        // The chat is launched directly here, so storeConversation stands in for the save the
        // setup screen would otherwise make.
        assertBackAsksForARating { start(NTDViewMyConversationActivity::class.java, launchIntent(NTDViewMyConversationActivity::class.java)) }
    }
}
