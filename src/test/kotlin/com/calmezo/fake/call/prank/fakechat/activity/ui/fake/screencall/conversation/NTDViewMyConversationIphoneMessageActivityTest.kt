/*
 * Runs the iPhone-Messages styled chat from its setup screen, which refuses to send until an
 * avatar is picked and then saves it with the name under FAKE_CONVERSATION. In the chat, ivSend or
 * the mic is followed by a side choice: btnSend or btnReceive, or loSend in the voice dialog. The
 * tvDateTime day line stays hidden until the first message. The celebrity test opens Capybara,
 * whose suggestions come from the model question set, and checks that btnSendIcon schedules the
 * call.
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
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeIphoneMessageActivity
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
class NTDViewMyConversationIphoneMessageActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = chatTestSetUp()

    @After
    fun tearDown() = chatTestTearDown()

    // As the message hub opens it: NORMAL_OR_FAMOUS, and the celebrity's strings in famous mode.
    private fun setUpScreen(extras: Bundle = Bundle().apply { putBoolean("NORMAL_OR_FAMOUS", false) }) =
        start(NTDViewFakeIphoneMessageActivity::class.java, launchIntent(NTDViewFakeIphoneMessageActivity::class.java, extras))

    @Test
    fun theSetUpOpensTheChatWhereATextAPictureWithACaptionAndAVoiceGoIn() {
        val picture = pictureUri()
        val setUp = setUpScreen()
        setUp.view<EditText>(R.id.edtName).setText("Kim")
        setUp.view<View>(R.id.tvSend).tap()
        // A name alone is not enough: sending without an avatar raises the please_select_avatar
        // toast.
        assertEquals(app.getString(R.string.please_select_avatar), ShadowToast.getTextOfLatestToast())
        setUp.view<View>(R.id.ivPic).tap()
        answerPicker(setUp, picture)
        // Once a picture is answered, the same send goes through and saves it as the avatar.
        setUp.view<View>(R.id.tvSend).tap()

        assertEquals(picture.toString(), AppCache.getConversation("FAKE_CONVERSATION")!!.avatar)
        val chat = start(NTDViewMyConversationIphoneMessageActivity::class.java, shadowOf(app).nextStartedActivity)
        assertEquals("Kim", chat.view<TextView>(R.id.tvName).text.toString())
        // The day line shows from the first message on.
        assertFalse(chat.view<View>(R.id.tvDateTime).isShown)

        chat.view<EditText>(R.id.edtMessage).setText("Hello")
        chat.view<View>(R.id.ivSend).tap()
        // btnSend files "Hello" as the SENT first row.
        chat.view<View>(R.id.btnSend).tap()
        chat.view<View>(R.id.btnPickImage).tap()
        answerPicker(chat, picture)
        chat.view<EditText>(R.id.edtMessage).setText("Look")
        chat.view<View>(R.id.ivSend).tap()
        // btnReceive files the captioned picture as one RECEIVED row.
        chat.view<View>(R.id.btnReceive).tap()
        chat.view<View>(R.id.ivMic).tap()
        // 30 s formats as "00:30", which the voice row's tvDuration must repeat.
        assertEquals("00:30", answerVoiceDialog(30, R.id.loSend))

        // With three messages in, the day line is now shown.
        assertTrue(chat.view<View>(R.id.tvDateTime).isShown)
        val list = chat.view<RecyclerView>(R.id.rvMessages)
        val (text, image, voice) = rows(list)
        assertEquals(listOf(SENT, RECEIVED, SENT), (0..2).map { list.adapter!!.getItemViewType(it) })
        assertEquals("Hello", text.child<TextView>(R.id.tvMessage).text.toString())
        // A picture with a caption is a TYPE_MESSAGE_TEXT_IMAGE message: its row shows both.
        assertTrue(image.child<View>(R.id.tvMessage).isShown)
        assertEquals("Look", image.child<TextView>(R.id.tvMessage).text.toString())
        assertEquals(40, shownWidth(image.child<ImageView>(R.id.ivSent)))
        assertTrue(voice.child<View>(R.id.ctlRecord).isShown)
        assertEquals("00:30", voice.child<TextView>(R.id.tvDuration).text.toString())
    }

    @Test
    fun aCelebrityWithoutQuestionsOfItsOwnGetsTheGeneralOnesAndItsCallButtonSchedulesTheCall() {
        // famousExtras("Capybara") puts the setup screen in celebrity mode, and the prefilled name
        // is edited before sending.
        val setUp = setUpScreen(famousExtras("Capybara"))
        editPrefilledName(setUp)
        setUp.view<View>(R.id.tvSend).tap()
        val chat = start(NTDViewMyConversationIphoneMessageActivity::class.java, shadowOf(app).nextStartedActivity)

        val questions = InterviewQuestions.getModelQuestions(app)
        val suggestions = chat.view<RecyclerView>(R.id.rvSuggestions)
        // The tapped question and its answer both land in rvMessages, read from tvMessage, and the
        // tapped item leaves the suggestions.
        suggestions.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        assertEquals(questions.size - 1, suggestions.adapter!!.itemCount)
        assertEquals(listOf(questions[0].question, questions[0].answer), texts(chat.view(R.id.rvMessages), R.id.tvMessage))

        // The video button rings the same way as the call button.
        chat.view<View>(R.id.btnSendIcon).tap()
        assertCelebrityCallScheduled("Capybara")
    }

    @Test
    fun backAsksForARatingOnTheFirstThirdAndFifthBack() {
        // The chat is launched without the setup screen, so storeConversation provides the
        // conversation the chat reads.
        storeConversation()
        assertBackAsksForARating {
            start(NTDViewMyConversationIphoneMessageActivity::class.java, launchIntent(NTDViewMyConversationIphoneMessageActivity::class.java))
        }
    }
}
