/*
 * Runs the Instagram-styled chat from its setup screen. That screen takes an avatar, a name and a
 * username, saves them under FAKE_CONVERSATION and finishes as it starts the chat. Messages go in
 * with tvSent or the mic, each followed by a side choice, loSend or loReceive. The rows are then
 * checked by view type, text and picture width. In celebrity mode the setup screen arrives
 * prefilled, and the chat's suggestions, message list and video button are handed to the shared
 * celebrity check.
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
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeInstagramActivity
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
class NTDViewMyConversationInstagramActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = chatTestSetUp()

    @After
    fun tearDown() = chatTestTearDown()

    @Test
    fun theSetUpOpensTheChatWhereATextAPictureWithACaptionAndAVoiceGoIn() {
        val picture = pictureUri()
        val setUp = start(NTDViewFakeInstagramActivity::class.java, launchIntent(NTDViewFakeInstagramActivity::class.java))
        setUp.view<View>(R.id.ivPic).tap()
        answerPicker(setUp, picture)
        setUp.view<EditText>(R.id.edtName).setText("Anna")
        setUp.view<EditText>(R.id.edtUsername).setText("anna.b")
        setUp.view<View>(R.id.tvSend).tap()

        // The setup screen finishes itself as soon as the chat is started.
        assertTrue(setUp.isFinishing)
        assertEquals(picture.toString(), AppCache.getConversation("FAKE_CONVERSATION")!!.avatar)
        val chat = start(NTDViewMyConversationInstagramActivity::class.java, shadowOf(app).nextStartedActivity)
        assertEquals("Anna", chat.view<TextView>(R.id.tvName).text.toString())
        assertEquals("anna.b", chat.view<TextView>(R.id.tvUsername).text.toString())
        // The chosen picture shows as the header's ivProfile.
        assertEquals(480, shownWidth(chat.view(R.id.ivProfile)))

        // A picture is picked and then removed on ivAlbum; the text row's hidden ivSent below
        // shows it did not go out with "Hello".
        pickThenRemovePicture(chat, R.id.ivAlbum)
        chat.view<EditText>(R.id.edtMessage).setText("Hello")
        chat.view<View>(R.id.tvSent).tap()
        chat.view<View>(R.id.loSend).tap()
        chat.view<View>(R.id.ivAlbum).tap()
        answerPicker(chat, picture)
        chat.view<EditText>(R.id.edtMessage).setText("Look")
        chat.view<View>(R.id.tvSent).tap()
        // After a captioned picture, the side is chosen with loReceive, so "Look" and the picture
        // share one RECEIVED row.
        chat.view<View>(R.id.loReceive).tap()
        chat.view<View>(R.id.ivMic).tap()
        // A zero-length voice is still filed as a row, and 0 s formats as "00:00".
        assertEquals("00:00", answerVoiceDialog(0, R.id.loSend))

        val list = chat.view<RecyclerView>(R.id.rcvMessage)
        val (text, image, voice) = rows(list)
        assertEquals(listOf(SENT, RECEIVED, SENT), (0..2).map { list.adapter!!.getItemViewType(it) })
        assertEquals("Hello", text.child<TextView>(R.id.tvMessage).text.toString())
        assertFalse(text.child<View>(R.id.ivSent).isShown)
        // The picture row carries its caption in tvMessage, shown beside the picture.
        assertEquals("Look", image.child<TextView>(R.id.tvMessage).text.toString())
        assertTrue(image.child<View>(R.id.tvMessage).isShown)
        assertEquals(40, shownWidth(image.child<ImageView>(R.id.ivSent)))
        assertTrue(voice.child<View>(R.id.ctlRecord).isShown)
        assertEquals("00:00", voice.child<TextView>(R.id.tvDuration).text.toString())

        // Calls are for celebrity chats only.
        chat.view<View>(R.id.ivTopCall).tap()
        assertEquals(app.getString(R.string.this_function_is_available), ShadowToast.getTextOfLatestToast())
        assertTrue(AppCache.getVideoList("LIST_FAKE_VIDEO").isEmpty())
    }

    @Test
    fun aCelebrityChatAnswersTheSuggestedQuestionsAndItsCallButtonSchedulesTheCelebritysVideoCall() {
        val setUp = start(NTDViewFakeInstagramActivity::class.java,
            launchIntent(NTDViewFakeInstagramActivity::class.java, famousExtras("Ariana Grande")))
        // In celebrity mode, famousExtras prefills the username field as well as the name.
        assertEquals("arianagrande", setUp.view<EditText>(R.id.edtUsername).text.toString())
        editPrefilledName(setUp)
        setUp.view<View>(R.id.tvSend).tap()
        val chat = start(NTDViewMyConversationInstagramActivity::class.java, shadowOf(app).nextStartedActivity)

        assertCelebrityChat(chat, "Ariana Grande", InterviewQuestions.getSingerQuestions(app), 0,
            R.id.rvSuggestion, R.id.rcvMessage, R.id.ivTopVideoCall)
    }

    @Test
    fun backAsksForARatingOnTheFirstThirdAndFifthBack() {
        storeConversation()
        // The chat is launched without the setup screen, so storeConversation provides the
        // conversation first; the launch is passed as a lambda for the rating helper to run.
        assertBackAsksForARating {
            start(NTDViewMyConversationInstagramActivity::class.java, launchIntent(NTDViewMyConversationInstagramActivity::class.java))
        }
    }
}
