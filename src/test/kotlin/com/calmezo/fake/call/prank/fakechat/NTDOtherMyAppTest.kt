/*
 * Runs the main screen under Robolectric with the process lifecycle working, moves the looper
 * clock in whole seconds, and reads the result from three places: the cached LIST_FAKE_VIDEO
 * calls, the CALLING_CALLING flag and the services the app started. Before each test the lifecycle
 * provider is created and every observer but this app's is removed. After each test, Home is torn
 * down so the shared lifecycle stops. The tests hold the check to its timing: nothing at 29 s, one
 * call by 32 s, and no repeat once a call is placed. A set flag delays the call to the next check.
 */
package com.calmezo.fake.call.prank.fakechat

import android.os.Looper
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import app.cache.AppCache
import app.interview.InterviewQuestions
import app.util.AppUtils
import com.calmezo.fake.call.prank.fakechat.activity.ui.main.NTDViewMainActivity
import com.calmezo.fake.call.prank.fakechat.service.NTDServiceFakeVideoAfter30sService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The app's 30-second check on Home that places an automatic celebrity call. */
@RunWith(RobolectricTestRunner::class)
class NTDOtherMyAppTest {
    private val app = RuntimeEnvironment.getApplication()

    private lateinit var home: ActivityController<NTDViewMainActivity>

    /**
     * The manifest's ProcessLifecycleOwnerInitializer, which a device creates before the app and
     * Robolectric only on first use: without it the app never hears ON_START.
     */
    @Before
    fun createTheLifecycleProvider() {
        // Must run before Home is built so that the screen's start reaches the process lifecycle.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        onlyThisAppListens()
    }

    /**
     * The process lifecycle is one object per JVM, and each earlier test's app left its observer
     * on it; a device has one app. Only this test's app keeps listening.
     */
    private fun onlyThisAppListens() {
        val registry = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // The app's own observer, read from its private field, is the one entry spared.
        val mine = NTDOtherMyApp::class.java.getDeclaredField("lifecycleObserver")
            .apply { isAccessible = true }.get(app)
        @Suppress("UNCHECKED_CAST")
        val observers = LifecycleRegistry::class.java.getDeclaredField("mObserverMap")
            .apply { isAccessible = true }.get(registry) as Iterable<Map.Entry<LifecycleObserver, Any>>
        // map builds a separate list of keys first, so removing observers does not change the
        // registry's map while it is being walked.
        observers.map { it.key }.filter { it !== mine }.forEach { registry.removeObserver(it) }
    }

    /** Home closed, so the process lifecycle (one per JVM) is stopped again for the next test. */
    @After
    fun closeHome() {
        // Stopping Home sends ON_STOP to the process lifecycle. ProcessLifecycleOwner posts it
        // after a short delay, which the one second of idling lets run.
        home.pause().stop().destroy()
        idle(1)
    }

    /** Home shown, its guide done, no interstitial up; callFlagged says whether a call is flagged. */
    private fun openHome(callFlagged: Boolean) {
        AppUtils.putBooleanPref(app, "LOAD_GUIDE_FIRST_HOME", true)
        AppUtils.putBooleanPref(app, "CALLING_CALLING", callFlagged)
        home = Robolectric.buildActivity(NTDViewMainActivity::class.java).setup()
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Drains Robolectric's queue of started services and counts only the 30-second call service.
     * Other services are taken off the queue too, so a second call sees only starts made since.
     */
    private fun callServiceStarts(): Int {
        var starts = 0
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return starts
            // component is null for an implicit intent, which then never matches.
            if (intent.component?.className == NTDServiceFakeVideoAfter30sService::class.java.name) starts++
        }
    }

    private fun scheduledCalls() = AppCache.getVideoList("LIST_FAKE_VIDEO").filterNotNull()

    @Test
    fun homePlacesACelebrityCallAfterThirtySeconds() {
        openHome(callFlagged = false)
        // At 29 s the check has not fired, so no call is stored.
        idle(29)
        assertTrue(scheduledCalls().isEmpty())

        // At 32 s the check has fired once and stored exactly one call.
        idle(3)
        val calls = scheduledCalls()
        assertEquals(1, calls.size)
        // single fails unless exactly one celebrity in the list has the stored name, so the avatar
        // and video are compared with that entry.
        val celebrity = InterviewQuestions.getCallListNoAds(app).single { it.name == calls[0].name }
        assertEquals(celebrity.avatar, calls[0].uriImage)
        assertEquals(celebrity.video, calls[0].uriVideo)
        assertTrue(AppUtils.getBooleanPref(app, "CALLING_CALLING", false))
        assertTrue(callServiceStarts() > 0)

        // After a call is placed no further check is armed: no second call follows.
        AppUtils.putBooleanPref(app, "CALLING_CALLING", false)
        // 64 s covers two more 30 s periods.
        idle(64)
        assertEquals(1, scheduledCalls().size)
    }

    @Test
    fun aFlaggedCallBlocksTheCallUntilTheFlagClears() {
        openHome(callFlagged = true)
        // At 32 s the first check has run, but the flag blocked it.
        idle(32)
        assertTrue(scheduledCalls().isEmpty())
        assertEquals(0, callServiceStarts())

        // The failed check re-arms itself, so the next check, 30 s on, places the call.
        AppUtils.putBooleanPref(app, "CALLING_CALLING", false)
        // 34 more seconds, 66 s in all, pass the second check at 60 s.
        idle(34)
        assertEquals(1, scheduledCalls().size)
    }
}
