/*
 * Checks that the voice-call service, once started, takes only calls whose time has passed off
 * LIST_FAKE_VOICE. It must store the taken call under FAKE_VOICE and start the voice call screen
 * with FLAG_ACTIVITY_NEW_TASK. Since nothing here drives the service's checks, the test spins on
 * the list size until a check has run, and destroys the service in finally.
 */
package com.calmezo.fake.call.prank.fakechat.service

import android.content.Intent
import app.cache.AppCache
import app.model.VoiceModel
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.NTDViewMyVoiceCallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NTDServiceFakeVoiceServiceTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun startsOnlyTheCallWhoseTimeHasComeAndKeepsTheOthers() {
        val now = System.currentTimeMillis()
        val later = VoiceModel("Ben", "content://media/external/images/8", now + 60_000, 0)
        // Due a few seconds ago: a check that comes late still starts it.
        val due = VoiceModel("Anna", "content://media/external/images/7", now - 3_000, 1)
        AppCache.putVoiceCallList("LIST_FAKE_VOICE", listOf(later, due))

        val service = Robolectric.buildService(NTDServiceFakeVoiceService::class.java).create().startCommand(0, 1)
        try {
            // The checks run on the service's timer thread, the first one at once: wait (at most
            // 5 s) for it to take the due call off the list.
            val deadline = System.nanoTime() + 5_000_000_000
            // Ends when the list no longer holds both calls or the deadline passes; on timeout the
            // next assertion fails with both calls still listed.
            while (AppCache.getVoiceCallList("LIST_FAKE_VOICE").size == 2 && System.nanoTime() < deadline) {
                Thread.onSpinWait()
            }
            assertEquals(listOf(later), AppCache.getVoiceCallList("LIST_FAKE_VOICE"))
            assertEquals(due, AppCache.getVoiceModel("FAKE_VOICE"))
            val started: Intent = shadowOf(app).nextStartedActivity
            assertEquals(NTDViewMyVoiceCallActivity::class.java.name, started.component!!.className)
            // Starting an activity from a service's context needs a new task, so the flag must be
            // set.
            assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
            assertTrue(NTDServiceFakeVoiceService.isRunning())
        } finally {
            // Runs even when an assertion above fails.
            service.destroy()
        }
    }
}
