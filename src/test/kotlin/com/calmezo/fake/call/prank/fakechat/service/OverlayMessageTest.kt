/*
 * Checks the service that lays celebrity messages over other apps. passSeconds moves the main
 * looper's clock, and overlays() lists windows of type TYPE_APPLICATION_OVERLAY held by
 * Robolectric's window manager. setUp initializes AppCache, turns on real view animations, marks
 * the home guide done and grants overlay drawing, so each test starts where messages may show;
 * tearDown turns the animations back off for later tests. The first test expects the first message
 * at exactly ten seconds, and a tap to remove it and open the auto-reply chat for that celebrity.
 * The second takes away one condition at a time and expects no message until all hold again.
 */
package com.calmezo.fake.call.prank.fakechat.service

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.cache.AppCache
import app.interview.InterviewQuestions
import app.util.AppUtils
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.NTDViewMyConversationAutoActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.main.NTDViewMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** The celebrity messages that the main screen's service lays over other apps. */
@RunWith(RobolectricTestRunner::class)
class OverlayMessageTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun passSeconds(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * The window manager records every view added to it; only those with overlay-type layout
     * params are counted.
     */
    private fun overlays() = (shadowOf(app.getSystemService(WindowManager::class.java)) as ShadowWindowManagerImpl).views
        .filter { (it.layoutParams as WindowManager.LayoutParams).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY }

    @Before
    fun setUp() {
        AppCache.appCache(app)
        // Robolectric's own view-animation runner can't start an animation on a window's root
        // view (it takes the root's parent for a view); the framework's animation code runs instead.
        ShadowView.setUseRealViewAnimations(true)
        // True means the home guide is finished, one of the conditions the second test removes.
        AppUtils.putBooleanPref(app, "LOAD_GUIDE_FIRST_HOME", true)
        ShadowSettings.setCanDrawOverlays(true)
    }

    @After
    fun tearDown() {
        ShadowView.setUseRealViewAnimations(false)
    }

    @Test
    fun withTheGrantEveryTenSecondsACelebrityWritesAndATapOpensTheAutoReplyChat() {
        val service = Robolectric.buildService(NTDServiceNotificationMessage::class.java).create().get()
        // It runs in the foreground; its notification opens the main screen.
        val notification = shadowOf(service).lastForegroundNotification!!
        assertEquals(NTDViewMainActivity::class.java.name,
            shadowOf(notification.contentIntent).savedIntent.component!!.className)

        // Nine seconds give none and one more gives one, pinning the first message at ten seconds.
        passSeconds(9)
        assertEquals(0, overlays().size)
        passSeconds(1)
        val overlay = overlays().single()
        val name = overlay.findViewById<TextView>(R.id.name)!!.text.toString()
        // single fails unless exactly one entry of the no-ads celebrity list carries the shown
        // name, so names in that list must stay unique.
        val celebrity = InterviewQuestions.getCallListNoAdsAlt(app).single { it.name == name }
        assertTrue(overlay.findViewById<TextView>(R.id.message)!!.text.isNotBlank())

        overlay.performClick()
        // The tap on the overlay's root view must also remove its window.
        assertEquals(0, overlays().size)
        val chat: Intent = shadowOf(app).nextStartedActivity!!
        assertEquals(NTDViewMyConversationAutoActivity::class.java.name, chat.component!!.className)
        assertTrue(chat.getBooleanExtra("NORMAL_OR_FAMOUS", false))
        assertTrue(chat.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // The chosen celebrity's name and avatar must be saved under FAKE_CONVERSATION, not only
        // passed through the intent.
        val conversation = AppCache.getConversation("FAKE_CONVERSATION")!!
        assertEquals(name, conversation.name)
        assertEquals(celebrity.avatar, conversation.avatar)

        // The chat opens with that celebrity.
        val screen = Robolectric.buildActivity(NTDViewMyConversationAutoActivity::class.java, chat).setup().get()
        passSeconds(1)
        assertEquals(name, screen.findViewById<TextView>(R.id.tvName)!!.text.toString())
    }

    @Test
    fun noMessageWithoutTheGrantDuringACallOrBeforeTheHomeGuideIsDone() {
        AppUtils.putBooleanPref(app, "LOAD_GUIDE_FIRST_HOME", false)
        val service = Robolectric.buildService(NTDServiceNotificationMessage::class.java).create()
        // Guide not done: ten seconds, one full interval, bring no window.
        passSeconds(10)
        assertEquals(0, overlays().size)

        AppUtils.putBooleanPref(app, "LOAD_GUIDE_FIRST_HOME", true)
        // Overlay grant withdrawn with the guide done: still none.
        ShadowSettings.setCanDrawOverlays(false)
        passSeconds(10)
        assertEquals(0, overlays().size)

        ShadowSettings.setCanDrawOverlays(true)
        // CALLING_CALLING set to true means a call is under way, and no message may show during
        // it.
        AppUtils.putBooleanPref(app, "CALLING_CALLING", true)
        passSeconds(10)
        assertEquals(0, overlays().size)

        // The checks go on every ten seconds: once the call ends a message comes.
        AppUtils.putBooleanPref(app, "CALLING_CALLING", false)
        passSeconds(10)
        // Exactly one window after this interval, not one for each check that was blocked before.
        assertEquals(1, overlays().size)

        // Stopping the service (the main screen does on leaving) takes it away, and none follow.
        service.destroy()
        assertEquals(0, overlays().size)
        // Twenty seconds span two intervals, so a timer still running after destroy would show a
        // window.
        passSeconds(20)
        assertEquals(0, overlays().size)
    }
}
