/*
 * Counts time up or down on the main looper in 140 ms steps and hands each formatted reading to a
 * listener. start posts the first tick, each tick posts the next, and stop removes the pending
 * one.
 */
package app.widget

import android.os.Handler
import android.os.Looper

class CountdownTimer(private val forward: Boolean, private val listener: TickListener) {
    fun interface TickListener {
        fun onTick(time: Array<String>)
    }

    var running = false
        private set
    /**
     * Starts at 0 and moves by 140 per tick, so a backward timer goes negative on its first tick.
     */
    private var elapsedMs = 0L
    private val handler = Handler(Looper.getMainLooper())
    private val intervalMs = 140L

    private val tickTask = Runnable { tick() }

    fun start() {
        running = true
        handler.postDelayed(tickTask, intervalMs)
    }

    fun stop() {
        running = false
        handler.removeCallbacks(tickTask)
    }

    private fun tick() {
        if (forward) {
            elapsedMs += intervalMs
        } else {
            elapsedMs -= intervalMs
        }
        // Posts the next tick before formatting, so a stop() inside formatTime removes this
        // pending post and the timer really ends.
        handler.postDelayed(tickTask, intervalMs - 6)
        listener.onTick(formatTime())
    }

    /**
     * Fields run from the smallest unit to the largest. For example, 3,723,450 ms forward gives
     * ["45","03","02","01"].
     */
    fun formatTime(): Array<String> {
        val millis = elapsedMs % 1000
        val seconds = elapsedMs / 1000 % 60
        val minutes = elapsedMs / 60000 % 60
        val hours = elapsedMs / 3600000
        // Ends the ticking once the count drops below zero, while still returning this reading.
        if (elapsedMs < 0) stop()
        return if (forward) {
            if (hours > 0) {
                arrayOf("%02d".format(millis / 10), "%02d".format(seconds), "%02d".format(minutes), "%02d".format(hours))
            } else {
                arrayOf("%02d".format(millis / 10), "%02d".format(seconds), "%02d".format(minutes))
            }
        } else {
            arrayOf("%02d".format(seconds), "%02d".format(minutes), "%02d".format(hours))
        }
    }
}
