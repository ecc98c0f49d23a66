/*
 * Gives the video call tests control over the wall-clock parts. tap clears the debounce stamp.
 * startHoldingTick swaps the service's Timer for one that keeps the scheduled task.
 * runWhenFirstCallIsDue makes the first stored call due and then runs that task.
 */
package com.calmezo.fake.call.prank.fakechat

import android.app.Service
import android.view.View
import app.cache.AppCache
import app.util.AppUtils
import org.robolectric.android.controller.ServiceController
import java.util.Timer
import java.util.TimerTask

/*
 * Shared by the video call tests. Two things in the app run on the real wall clock, which a test
 * cannot move: the debounced click listeners (one timestamp for the whole app, 1 s) and the video
 * services' schedule check (a java.util.Timer thread comparing System.currentTimeMillis()).
 */

/** A user's tap on a debounced view: the previous tap is taken as long past. */
fun tap(view: View) {
    AppUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    view.performClick()
}

/**
 * Starts the service with its once-a-second check held instead of run on the Timer thread, and
 * returns that check so the test runs it on its own thread.
 */
fun <S : Service> ServiceController<S>.startHoldingTick(): TimerTask {
    var tick: TimerTask? = null
    val field = get().javaClass.getDeclaredField("timer").apply { isAccessible = true }
    (field.get(get()) as Timer).cancel()
    field.set(get(), object : Timer() {
        // Only this overload is caught: the task is kept and nothing is scheduled.
        override fun schedule(task: TimerTask, delay: Long, period: Long) {
            tick = task
        }
    })
    startCommand(0, 1)
    // Fails here if starting the service did not schedule through that overload.
    return tick!!
}

/** Runs the check once the first stored call is due (its time is moved to now, standing for the wait). */
fun TimerTask.runWhenFirstCallIsDue() {
    val calls = AppCache.getVideoList("LIST_FAKE_VIDEO").filterNotNull()
    val first = calls.firstOrNull() ?: return
    // Only the first call's time changes. The others keep their order and times.
    AppCache.putVideoList("LIST_FAKE_VIDEO", listOf(first.copy(timeSchedule = System.currentTimeMillis())) + calls.drop(1))
    run()
}
