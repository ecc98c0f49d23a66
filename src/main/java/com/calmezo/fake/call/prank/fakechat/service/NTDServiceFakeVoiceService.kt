/*
 * Runs a started foreground service that checks the stored list of scheduled fake voice calls once
 * per second and opens the voice call screen for a due entry. onCreate registers a local receiver
 * for TAG_FAKE_VOICE, builds the launch intent and creates the notification channels.
 * onStartCommand then schedules the timer and posts the ongoing notification. On each tick the due
 * entry is saved under FAKE_VOICE, the screen is launched and the entry is removed from
 * LIST_FAKE_VOICE. callHandled is set after a launch and cleared by the receiver, which keeps
 * calls from opening on top of each other.
 */
package com.calmezo.fake.call.prank.fakechat.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.cache.AppCache
import app.model.VoiceModel
import app.promo.NotificationHelper
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.NTDViewMyVoiceCallActivity
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class NTDServiceFakeVoiceService : Service() {
    companion object {
        /**
         * Shared by every instance and readable through isRunning. It is set true in
         * onStartCommand and false in onDestroy or on an answer or decline. Clearing it leaves the
         * service and its timer running.
         */
        private var running = false

        fun isRunning(): Boolean {
            return running
        }

        fun setRunning(running: Boolean) {
            Companion.running = running
        }
    }

    private lateinit var timer: Timer
    private var pendingCall: VoiceModel? = null
    /**
     * hh is a 12-hour clock with aaa as the AM/PM marker. A single s prints seconds below ten as
     * one digit, for example 9:05:7 PM.
     */
    private val dateFormatPattern = "yyyy MMM dd hh:mm:s aaa"
    private lateinit var simpleFormat: SimpleDateFormat

    /**
     * Reads the ACTION_FAKE_VOICE extra. Answer, decline and deny share one branch that clears
     * callHandled so the next due entry can open. Other values are ignored.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.getStringExtra("ACTION_FAKE_VOICE")
            when (action) {
                "ACTION_FAKE_VOICE_ANSWER", "ACTION_FAKE_VOICE_DECLINE", "ACTION_FAKE_VOICE_DENY" -> {
                    callHandled = false
                    setRunning(false)
                }
                else -> {}
            }
        }
    }

    private lateinit var fullScreenIntent: Intent
    /**
     * Read and written on the timer thread and cleared on the main thread by the receiver.
     */
    private var callHandled = false

    // Starts the call screen once for a scheduled call whose time has come
    private fun checkScheduledCalls() {
        // The comparison uses <=, so an entry due at 09:10:00 is skipped by a tick at 09:09:59 and
        // matches on the tick at 09:10:00 or any later one.
        for (voiceCallModel: VoiceModel in AppCache.getVoiceCallList("LIST_FAKE_VOICE").filterNotNull()) {
            // A call is due from its time on, so a tick that comes late (the timer drifts, and it
            // stands still while the device sleeps) still starts it.
            if (voiceCallModel.timeSchedule <= System.currentTimeMillis()) {
                // After one launch, callHandled blocks every later match until the receiver resets
                // it. An entry skipped this way stays stored and is started after that.
                if (!callHandled) {
                    // Stored before the screen starts, so the value is already in AppCache when
                    // the activity launches.
                    AppCache.putVoiceModel("FAKE_VOICE", voiceCallModel)
                    // After onCreate the intent is always set, so no null check is needed here.
                    startActivity(fullScreenIntent)
                    removeScheduledCall(voiceCallModel)
                    // Set only after the launch and removal, so a second due entry in this same
                    // loop is skipped.
                    callHandled = true
                }
            }
        }
    }

    /**
     * Creates the channel named in buildNotification. It must exist on API 26 and later before
     * startForeground posts the notification.
     */
    private fun createForegroundServiceChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel(
                "ForegroundServiceChannel",
                "Foreground Service Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val manager = getSystemService(
                NotificationManager::class.java
            )
            manager?.createNotificationChannel(serviceChannel)
        }
    }

    private fun buildNotification(): Notification {
        // The notification opens the voice call screen when tapped, and its immutable
        // PendingIntent adds no extras.
        val intent = Intent(this, NTDViewMyVoiceCallActivity::class.java)
        val pendingIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        return NotificationCompat.Builder(this, "ForegroundServiceChannel")
            .setContentTitle(
                getString(R.string.app_name)
            )
            .setContentText(getString(R.string.next_call_upcoming))
            .setSmallIcon(R.drawable.ic_notify)
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .build()
    }

    private fun removeScheduledCall(voiceCallModel: VoiceModel) {
        // Re-reads the stored list, drops the first element equal to the given one and writes the
        // list back. The logged size is taken before the removal.
        val lstScheduleVoice: MutableList<VoiceModel> =
            AppCache.getVoiceCallList("LIST_FAKE_VOICE").filterNotNull().toMutableList()
        Log.d("iiiiiilstScheduleSize", lstScheduleVoice.size.toString())
        lstScheduleVoice.remove(voiceCallModel)
        AppCache.putVoiceCallList("LIST_FAKE_VOICE", lstScheduleVoice)
    }

    override fun onCreate() {
        super.onCreate()
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(receiver, IntentFilter("TAG_FAKE_VOICE"))
        pendingCall = AppCache.getVoiceModel("FAKE_VOICE")
        simpleFormat = SimpleDateFormat(dateFormatPattern, Locale.getDefault())
        timer = Timer()
        // NEW_TASK lets a service start the activity. CLEAR_TOP reuses an instance already in the
        // task and closes the activities above it.
        fullScreenIntent = Intent(this, NTDViewMyVoiceCallActivity::class.java)
        fullScreenIntent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            NotificationHelper.createNotificationChannel(this, NotificationManager.IMPORTANCE_HIGH, "2");
        createForegroundServiceChannel()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("2tdp", "Stop service fake voice call")
        running = false
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        // purge removes cancelled tasks and cancel stops the timer thread, so checkScheduledCalls
        // does not run after destruction.
        timer.purge()
        timer.cancel()
        // true also removes the ongoing notification.
        stopForeground(true)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("2tdp", "Start service fake voice call")
        running = true
        // Checks the schedule once per second
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    checkScheduledCalls()
                }
            }, 0, 1000
        )
        // Posts the notification with id 1 on the channel created in onCreate.
        startForeground(1, buildNotification())
        // START_STICKY lets the system restart the service after it is killed and call this with a
        // null intent, which is never read here.
        return START_STICKY
    }

    /**
     * Returning null means clients cannot bind to this service, only start it.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
