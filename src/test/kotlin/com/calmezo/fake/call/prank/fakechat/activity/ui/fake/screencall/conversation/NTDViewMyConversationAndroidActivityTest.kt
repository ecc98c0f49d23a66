/*
 * Exercises the Android-messages styled chat from its setup screen, which must get a name and, at
 * least in celebrity mode, a contact before it starts the chat. The setup screen is opened with
 * the extras the hub sends: NORMAL_OR_FAMOUS false by default, or famousExtras for a celebrity.
 * Every message in the chat is a send or mic tap followed by a side choice, loSend or loReceive.
 * Rows are read by view type and by layout id: messageText on sent text rows and tvMessage on
 * received ones. A tapped suggestion is posted with its answer and leaves the suggestion list.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cache.AppCache
import app.interview.InterviewQuestions
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeAndroidMessageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NTDViewMyConversationAndroidActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = chatTestSetUp()

    @After
    fun tearDown() = chatTestTearDown()

    // As the message hub opens it: NORMAL_OR_FAMOUS, and the celebrity's strings in famous mode.
    private fun setUpScreen(extras: Bundle = Bundle().apply { putBoolean("NORMAL_OR_FAMOUS", false) }) =
        start(NTDViewFakeAndroidMessageActivity::class.java, launchIntent(NTDViewFakeAndroidMessageActivity::class.java, extras))

    @Test
    fun theSetUpOpensTheChatWhereATextAPictureWithACaptionAndAVoiceGoIn() {
        val picture = pictureUri()
        val setUp = setUpScreen()
        setUp.view<View>(R.id.ivPic).tap()
        answerPicker(setUp, picture)
        setUp.view<EditText>(R.id.edtName).setText("Mom")
        setUp.view<EditText>(R.id.edtContact).setText("0123 456")
        setUp.view<View>(R.id.tvSend).tap()

        assertEquals(picture.toString(), AppCache.getConversation("FAKE_CONVERSATION")!!.avatar)
        val chat = start(NTDViewMyConversationAndroidActivity::class.java, shadowOf(app).nextStartedActivity)
        assertEquals("Mom", chat.view<TextView>(R.id.tvName).text.toString())
        // The contact typed on the setup screen comes through as the chat's phone-number line.
        assertEquals("0123 456", chat.view<TextView>(R.id.tvPhoneNumber).text.toString())

        // The rows have their own ivSent (the picture), so the bar's send button is looked up in the bar.
        val sendButton = chat.view<View>(R.id.ctlBot).child<View>(R.id.ivSent)
        // A picture is picked and then removed on ivAlbum before "Hello"; the text row's hidden
        // imageView below shows the removed picture was not sent.
        pickThenRemovePicture(chat, R.id.ivAlbum)
        chat.view<EditText>(R.id.edtMessage).setText("Hello")
        sendButton.tap()
        chat.view<View>(R.id.loSend).tap()
        chat.view<View>(R.id.ivAlbum).tap()
        answerPicker(chat, picture)
        chat.view<EditText>(R.id.edtMessage).setText("Look")
        sendButton.tap()
        // A caption plus a picture still leads to the side choice: cvTypeSend is up, and loReceive
        // files the pair as one RECEIVED row.
        assertTrue(chat.view<View>(R.id.cvTypeSend).isShown)
        chat.view<View>(R.id.loReceive).tap()
        chat.view<View>(R.id.ivMicAndroid).tap()
        // 45 s of voice reads as 0 min 45 s, so "00:45", the same string the voice row's
        // durationText must show.
        assertEquals("00:45", answerVoiceDialog(45, R.id.loSend))

        val list = chat.view<RecyclerView>(R.id.rcvMessage)
        val (text, image, voice) = rows(list)
        assertEquals(listOf(SENT, RECEIVED, SENT), (0..2).map { list.adapter!!.getItemViewType(it) })
        assertEquals("Hello", text.child<TextView>(R.id.messageText).text.toString())
        assertFalse(text.child<View>(R.id.imageView).isShown)
        // A picture with a caption is a TYPE_MESSAGE_TEXT_IMAGE message: its row shows both.
        assertTrue(image.child<View>(R.id.tvMessage).isShown)
        assertEquals("Look", image.child<TextView>(R.id.tvMessage).text.toString())
        assertEquals(40, shownWidth(image.child<ImageView>(R.id.ivSent)))
        assertTrue(voice.child<View>(R.id.recordLayout).isShown)
        assertEquals("00:45", voice.child<TextView>(R.id.durationText).text.toString())

        // Calls are for celebrity chats only.
        chat.view<View>(R.id.ivTopCall).tap()
        assertEquals(app.getString(R.string.this_function_is_available), ShadowToast.getTextOfLatestToast())
        assertTrue(AppCache.getVideoList("LIST_FAKE_VIDEO").isEmpty())
    }

    @Test
    fun aCelebrityChatNeedsAContactThenAnswersTheSuggestedQuestionsAndSchedulesTheCelebritysCall() {
        val setUp = setUpScreen(famousExtras("Rose"))
        assertEquals("Rose", setUp.view<EditText>(R.id.edtName).text.toString())
        editPrefilledName(setUp)
        setUp.view<View>(R.id.tvSend).tap()
        // With the contact left empty, the send tap starts nothing, so nextStartedActivity is
        // null; typing "10" is then enough for the chat to start.
        assertNull(shadowOf(app).nextStartedActivity)
        setUp.view<EditText>(R.id.edtContact).setText("10")
        setUp.view<View>(R.id.tvSend).tap()
        val chat = start(NTDViewMyConversationAndroidActivity::class.java, shadowOf(app).nextStartedActivity)

        val questions = InterviewQuestions.getGroupQuestions(app)
        val suggestions = chat.view<RecyclerView>(R.id.rvFamous)
        // Position 1, not 0, is tapped, so the rows below prove the tapped item was posted rather
        // than the head of the list; the list then shrinks by one.
        suggestions.findViewHolderForAdapterPosition(1)!!.itemView.tap()
        assertEquals(questions.size - 1, suggestions.adapter!!.itemCount)
        // The question comes in as a sent-style row (messageText) and its answer as a
        // received-style one (tvMessage), in that order.
        val (question, answer) = rows(chat.view(R.id.rcvMessage))
        assertEquals(questions[1].question, question.child<TextView>(R.id.messageText).text.toString())
        assertEquals(questions[1].answer, answer.child<TextView>(R.id.tvMessage).text.toString())

        chat.view<View>(R.id.ivTopCall).tap()
        assertCelebrityCallScheduled("Rose")
    }

    @Test
    fun backAsksForARatingOnTheFirstThirdAndFifthBack() {
        storeConversation()
        assertBackAsksForARating {
            // The chat starts without the setup screen here, so the conversation is stored first.
            // The launch goes in as a lambda so the rating helper chooses when to open the chat.
            start(NTDViewMyConversationAndroidActivity::class.java, launchIntent(NTDViewMyConversationAndroidActivity::class.java))
        }
    }
}
