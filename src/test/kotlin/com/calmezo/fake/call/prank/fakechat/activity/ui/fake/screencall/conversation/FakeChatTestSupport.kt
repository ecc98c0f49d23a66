/*
 * Shared helpers for the fake chat tests. A ContentProvider serves a small generated picture for
 * any uri, so the picker can be answered with a real image. awaitWorkers joins the plain worker
 * threads a screen starts to decode pictures and then runs the main looper, so results posted from
 * them have landed before assertions. chatTestSetUp and chatTestTearDown must bracket each test:
 * they switch the default time zone and clear global state held in a static field and a service
 * flag. The assert helpers replay whole flows, such as a celebrity question and call or the
 * back-press rating prompt, against the shared prefs and AppCache.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation

import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cache.AppCache
import app.interview.InterviewQuestions
import app.util.AppUtils
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.NTDViewMyConversationAutoActivity.SampleMessage
import com.calmezo.fake.call.prank.fakechat.service.NTDServiceFakeVideoAfter30sService
import com.makeramen.roundedimageview.RoundedDrawable
import model.Conversation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import rating.dialog.RatingDialog
import java.io.File
import java.io.FileOutputStream
import java.util.TimeZone

// Shared by the fake chat tests (five chat screens and their set-up screens).

/** Stands in for the documents the system picker returns: every uri opens a 40x30 red PNG. */
class TestPictures : ContentProvider() {
    /**
     * Returning true marks the provider as loaded; it keeps no data to set up.
     */
    override fun onCreate() = true
    /**
     * Every call writes a new temp file holding a 40 by 30 PNG filled red, whatever the uri. The
     * file is opened read-only and removed when the JVM exits.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = File.createTempFile("picture", ".png").apply { deleteOnExit() }
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }
    override fun getType(uri: Uri) = "image/png"
    /**
     * Only openFile and getType carry data. Queries return no cursor and writes change nothing.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

/** Registers [TestPictures] and gives the uri of one picture in it. */
fun pictureUri(name: String = "avatar.png"): Uri {
    // Registers the provider under the test.pictures authority on every call. The name only
    // changes the uri, never the picture served.
    Robolectric.buildContentProvider(TestPictures::class.java).create("test.pictures")
    return Uri.parse("content://test.pictures/$name")
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Runs [action], waits for the plain threads it starts (the screens decode pictures on one and post
 * the result to the main thread), then runs the main looper.
 */
fun <T> awaitWorkers(action: () -> T): T {
    // Threads are taken as a set before and after the action. Only new threads whose names start
    // with "Thread-", the default for unnamed ones, are joined, each for up to 10 s. Threads named
    // otherwise are not waited for.
    val before = Thread.getAllStackTraces().keys
    val result = action()
    (Thread.getAllStackTraces().keys - before).filter { it.name.startsWith("Thread-") }.forEach { it.join(10_000) }
    idle()
    return result
}

/** Answers the document picker the screen has just opened with [uri]. */
fun answerPicker(activity: Activity, uri: Uri) {
    // Checks that the last start-for-result was a document picker. It throws if the screen opened
    // nothing.
    val request = shadowOf(activity).nextStartedActivityForResult
    assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
    // Reading this entry keeps the picker from being seen as the next started activity by later
    // checks.
    shadowOf(activity).nextStartedActivity // the same start, in the list of all started activities
    // The result is delivered inside awaitWorkers, because the screen decodes the picked picture
    // on a worker thread and posts it back.
    awaitWorkers { shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri)) }
}

/** The intent AppUtils.launchActivity starts [screen] with: [extras], or an empty bundle. */
fun launchIntent(screen: Class<out Activity>, extras: Bundle? = null): Intent =
    Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras ?: Bundle())

/**
 * Setup happens inside awaitWorkers, so pictures the screen decodes on creation are already shown
 * when the activity is returned.
 */
fun <T : Activity> start(screen: Class<T>, intent: Intent): T =
    awaitWorkers { Robolectric.buildActivity(screen, intent).setup().get() }

/** The extras NTDViewFakeMessageActivity passes on after a celebrity was picked in the message list. */
fun famousExtras(name: String): Bundle {
    // first throws if no celebrity has that name. The extras copy its avatar, video, name and time
    // as strings.
    val celebrity = InterviewQuestions.getCallListNoAds(RuntimeEnvironment.getApplication()).first { it.name == name }
    return Bundle().apply {
        putBoolean("NORMAL_OR_FAMOUS", true)
        putString("STR_IMAGE_PERSON_FAMOUS", celebrity.avatar)
        putString("STR_VIDEO_PERSON_FAMOUS", celebrity.video)
        putString("STR_NAME_PERSON_FAMOUS", celebrity.name)
        putString("STR_TIME_PERSON_FAMOUS", celebrity.time)
    }
}

/**
 * The cast is unchecked, so asking for the wrong view type throws ClassCastException at the
 * caller's use, not here.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> Activity.view(id: Int): T = findViewById<View>(id)!! as T

fun <T : View> View.child(id: Int): T = findViewById<T>(id)!!

fun <T : View> Dialog.child(id: Int): T = findViewById<T>(id)!!

/**
 * Idles after the click, so anything the click posts to the main looper has run when tap returns.
 */
fun View.tap() { performClick(); idle() }

/** The rows of [list], each laid out by its adapter. */
fun rows(list: RecyclerView): List<View> = (0 until list.adapter!!.itemCount).map {
    list.scrollToPosition(it)
    idle()
    list.findViewHolderForAdapterPosition(it)!!.itemView
}

/** The adapters' row types: 0 for a message I sent, 1 for one the contact sent. */
const val SENT = 0
const val RECEIVED = 1

/** The text of view [id] in each row of [list]. */
fun texts(list: RecyclerView, id: Int): List<String> = rows(list).map { it.child<TextView>(id).text.toString() }

/** The width of the bitmap [image] shows, or 0 when it shows no decoded picture. */
fun shownWidth(image: ImageView): Int = when (val drawable = image.drawable) {
    is BitmapDrawable -> drawable.bitmap.width
    is RoundedDrawable -> drawable.sourceBitmap.width
    else -> 0
}

/**
 * Holds the zone to restore, overwritten by each chatTestSetUp.
 */
private var zoneBefore: TimeZone = TimeZone.getDefault()

/**
 * Every chat test runs in a half-hour zone, as on phones in India (voice lengths must not move by
 * its offset), with no celebrity call counting down and no debounced click (AppUtils keeps the time
 * of the last one for all views) left over from an earlier test.
 */
fun chatTestSetUp() {
    // Saved before the change so chatTestTearDown can restore it. Skipping teardown leaves the
    // half-hour zone for later tests.
    zoneBefore = TimeZone.getDefault()
    TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
    NTDServiceFakeVideoAfter30sService.setRunning(false)
    // lastClickTime is static in AppUtils, so it is zeroed through reflection with a null
    // receiver.
    AppUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
}

fun chatTestTearDown() = TimeZone.setDefault(zoneBefore)

/** Sets the voice length in the open delay dialog, answers it with [button] and gives the length it showed. */
fun answerVoiceDialog(seconds: Int, button: Int): String {
    // Uses the dialog shown most recently. The bar's maximum must be 90, and a seconds value over
    // 90 gets clamped by the SeekBar.
    val dialog = ShadowDialog.getLatestDialog()
    val bar = dialog.child<SeekBar>(R.id.sbDuration)
    assertEquals(90, bar.max)
    bar.progress = seconds
    // Read after setting the progress and before the tap, which may close the dialog.
    val shown = dialog.child<TextView>(R.id.tvDuration).text.toString()
    dialog.child<View>(button).tap()
    return shown
}

/** Changes the celebrity's pre-filled name in a celebrity set-up [setUp], as a user may; the chat stays the celebrity's. */
fun editPrefilledName(setUp: Activity) = setUp.view<EditText>(R.id.edtName).append(" edited")

/** Picks a picture in [chat] with [pickId], then takes it off with the preview's X: the next message must go out without it. */
fun pickThenRemovePicture(chat: Activity, pickId: Int) {
    // The picker is answered through awaitWorkers, so the preview holds the decoded picture before
    // the X removes it.
    chat.view<View>(pickId).tap()
    answerPicker(chat, pictureUri())
    chat.view<View>(R.id.ivDelPicPre).tap()
}

/** The chat a set-up screen saves before it opens a chat screen. */
fun storeConversation() {
    // Stored under FAKE_CONVERSATION. pictureUri also registers the provider so the avatar can be
    // opened.
    AppCache.putConversation("FAKE_CONVERSATION", Conversation().apply { name = "Anna"; username = "anna"; avatar = pictureUri().toString() })
}

/**
 * In a celebrity [chat]: tapping suggested question [pick] takes it off the suggestions and adds it
 * with the celebrity's answer to the messages; then the call button schedules the celebrity's call.
 */
fun assertCelebrityChat(chat: Activity, celebrity: String, questions: List<SampleMessage>, pick: Int,
                        suggestionsId: Int, messagesId: Int, callId: Int) {
    // A tap on a suggestion must leave one fewer suggestion and a message list of exactly the
    // question and then the answer. Any other message already there fails the check.
    val suggestions = chat.view<RecyclerView>(suggestionsId)
    rows(suggestions)[pick].tap()
    assertEquals(questions.size - 1, suggestions.adapter!!.itemCount)
    assertEquals(listOf(questions[pick].question, questions[pick].answer), texts(chat.view(messagesId), R.id.tvMessage))

    chat.view<View>(callId).tap()
    assertCelebrityCallScheduled(celebrity)
}

/** The celebrity call a chat's call button stores, with the celebrity's video, and the service that rings it. */
fun assertCelebrityCallScheduled(name: String) {
    // single requires exactly one stored video call, and nextStartedService takes one entry off
    // the service queue.
    val app = RuntimeEnvironment.getApplication()
    val celebrity = InterviewQuestions.getCallListNoAds(app).first { it.name == name }
    val call = AppCache.getVideoList("LIST_FAKE_VIDEO").single()!!
    assertEquals(listOf(celebrity.name, celebrity.avatar, celebrity.video), listOf(call.name, call.uriImage, call.uriVideo))
    assertTrue(AppUtils.getBooleanPref(app, "CALLING_CALLING", false))
    assertEquals(NTDServiceFakeVideoAfter30sService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
}

/**
 * Back on a chat screen opened by [open]: while unrated the rating dialog shows when the back count
 * (1 at first) is 1, 3 or 5; "later" counts on and closes the screen, a back at any other count
 * counts on and closes it, a 1-4 star rating thanks the user and ends the asking.
 */
fun assertBackAsksForARating(open: () -> Activity) {
    // COUNT_BACK_MESS reads as 1 when unset. Back at 1 shows the dialog and "later" makes it 2.
    // Back at 2 closes with no new dialog, making 3. Back at 3 shows a new dialog and a 3-star
    // rating thanks the user. After that rating, back closes with no dialog.
    val app = RuntimeEnvironment.getApplication()
    val first = open()
    first.onBackPressed(); idle()
    val asked = ShadowDialog.getLatestDialog() as RatingDialog
    assertTrue(asked.isShowing && !first.isFinishing)
    asked.child<View>(R.id.tvNoLater).tap()
    assertTrue(first.isFinishing)
    assertEquals(2, AppUtils.getIntPref(app, "COUNT_BACK_MESS", 1))

    val second = open()
    second.onBackPressed(); idle()
    assertTrue(second.isFinishing)
    // The latest dialog is still the first one, so this back showed none.
    assertSame(asked, ShadowDialog.getLatestDialog())
    assertEquals(3, AppUtils.getIntPref(app, "COUNT_BACK_MESS", 1))

    val third = open()
    third.onBackPressed(); idle()
    val rating = ShadowDialog.getLatestDialog() as RatingDialog
    assertNotSame(asked, rating)
    rating.child<RatingBar>(R.id.rbRate).rating = 3f
    rating.child<View>(R.id.tvRate).tap()
    assertEquals(app.getString(R.string.thanks_for_rating), ShadowToast.getTextOfLatestToast())
    assertTrue(third.isFinishing)

    val fourth = open()
    fourth.onBackPressed(); idle()
    assertTrue(fourth.isFinishing)
    assertSame(rating, ShadowDialog.getLatestDialog())
}
