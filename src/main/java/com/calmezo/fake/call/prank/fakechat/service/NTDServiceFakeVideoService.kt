/*
 * Runs a started foreground service that checks a stored list of scheduled fake video calls once
 * per second and opens the video call screen for one whose time has passed. onCreate registers a
 * local broadcast receiver, builds the launch intent and creates the notification channels, so it
 * must run before onStartCommand starts the timer and posts the ongoing notification. Each tick
 * reads the list from AppCache on the timer thread, stores the due entry under FAKE_VIDEO,
 * launches the screen and removes the entry from the list. The callHandled flag is set by a launch
 * and cleared by the receiver, so only one call opens at a time.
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
import app.model.VideoModel
import app.promo.NotificationHelper
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.NTDViewMyVideoCallActivity
import java.util.Timer
import java.util.TimerTask

class NTDServiceFakeVideoService : Service() {
    companion object {
        /**
         * One flag shared by every instance. It is set true in onStartCommand and false in
         * onDestroy, and also false when the receiver sees an answer or decline. Clearing it does
         * not stop the service or its timer.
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
    private var pendingCall: VideoModel? = null

    /**
     * Receives local broadcasts with action TAG_FAKE_VIDEO, where the extra ACTION_FAKE_VIDEO
     * names what happened. Answer, decline and deny all clear callHandled, so the next tick may
     * open another due call. Any other value, or a missing extra, does nothing.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.getStringExtra("ACTION_FAKE_VIDEO")
            when (action) {
                "ACTION_FAKE_VIDEO_ANSWER" -> {
                    callHandled = false
                    setRunning(false)
                }
                "ACTION_FAKE_VIDEO_DECLINE", "ACTION_FAKE_VIDEO_DENY" -> {
                    callHandled = false
                    setRunning(false)
                }
                else -> {}
            }
        }
    }

    private var fullScreenIntent: Intent? = null
    @Volatile
    private var callHandled = false

    // Starts the call screen for every scheduled call whose time has come
    private fun checkScheduledCalls() {
        // The list is read fresh on every tick. Example: with entries due at 10:00 and 10:01 and a
        // tick at 10:02, the first entry opens and the second stays stored for a later tick.
        for (lstScheduleVideo in AppCache.getVideoList("LIST_FAKE_VIDEO").filterNotNull()) {
            // A call is due from its time on, so a tick that comes late (the timer drifts, and it
            // stands still while the device sleeps) still starts it.
            // Only one call is shown at a time; the rest wait until it is answered or declined.
            if (!callHandled && lstScheduleVideo.getTimeSchedule() <= System.currentTimeMillis()) {
                // Set before startActivity so that later entries in this same loop are skipped.
                callHandled = true
                AppCache.putVideoModel("FAKE_VIDEO", lstScheduleVideo)
                // The intent is only null before onCreate runs. In that case the entry is still
                // stored and removed, but no screen opens.
                if (fullScreenIntent != null) {
                    startActivity(fullScreenIntent)
                }
                // Dropping the entry from the stored list stops it from matching again once
                // callHandled is reset.
                removeScheduledCall(lstScheduleVideo)
            }
        }
    }


    /**
     * On API 26 and later a notification must name an existing channel. This creates the channel
     * that buildNotification uses.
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
        // Tapping the ongoing notification opens the video call screen with an intent that carries
        // no extras.
        val intent = Intent(this, NTDViewMyVideoCallActivity::class.java)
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

    private fun removeScheduledCall(voiceCallModel: VideoModel) {
        // Reads the list again instead of reusing the loop's copy, then drops the first element
        // equal to the given one. If no element is equal, the list is saved unchanged.
        val lstScheduleVoice: MutableList<VideoModel> = AppCache.getVideoList("LIST_FAKE_VIDEO").filterNotNull().toMutableList()
        lstScheduleVoice.remove(voiceCallModel)
        AppCache.putVideoList("LIST_FAKE_VIDEO", lstScheduleVoice)
    }

    override fun onCreate() {
        super.onCreate()
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(receiver, IntentFilter("TAG_FAKE_VIDEO"))
        pendingCall = AppCache.getVideoModel("FAKE_VIDEO")
        timer = Timer()
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context. CLEAR_TOP
        // brings an existing instance to the front and closes the activities above it.
        fullScreenIntent = Intent(applicationContext, NTDViewMyVideoCallActivity::class.java)
            .addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            NotificationHelper.createNotificationChannel(this, NotificationManager.IMPORTANCE_HIGH, "1");
        createForegroundServiceChannel()
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        running = false
        // cancel ends the timer thread so no tick runs after the service is gone.
        timer.purge()
        timer.cancel()
        // Passing true also removes the ongoing notification.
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
        startForeground(1, buildNotification())
        // START_STICKY makes the system recreate the service after it is killed and call this
        // method again with a null intent, which is why intent is nullable and never read.
        return START_STICKY
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
