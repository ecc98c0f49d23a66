/*
 * A foreground service that fires scheduled celebrity calls. onStartCommand marks the service
 * running, starts a one-second timer and posts the ongoing notification. On each tick it reads
 * LIST_FAKE_VIDEO from AppCache; for each entry that is due, it stores the entry as FAKE_VIDEO,
 * opens the call screen and removes the entry from the list. A local broadcast reporting answer,
 * decline or deny clears the running flag, and onDestroy unregisters the receiver and stops the
 * timer.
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
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.cache.AppCache
import app.model.VideoModel
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.NTDViewMyVideoCallAfter30sActivity
import java.util.Timer
import java.util.TimerTask

/**
 * Foreground service for the automatic celebrity call: checks LIST_FAKE_VIDEO every second and
 * opens NTDViewMyVideoCallAfter30sActivity when an entry's time comes.
 */
class NTDServiceFakeVideoAfter30sService : Service() {
    companion object {
        // Callers read and write it as a property (isRunning = false) and call isRunning().
        @get:JvmName("isRunningFlag") @set:JvmName("setRunningFlag")
        var isRunning = false

        /**
         * A Boolean property named isRunning would by default get the JVM accessors isRunning()
         * and setRunning(Boolean), which clash with these two functions. The JvmName renames above
         * let both forms exist.
         */
        fun isRunning(): Boolean {
            return isRunning
        }

        fun setRunning(running: Boolean) {
            isRunning = running
        }
    }

    /**
     * The timer runs its tasks on its own thread, so checkScheduledCalls never runs on the main
     * thread.
     */
    private lateinit var timer: Timer
    /**
     * Built once in onCreate. NEW_TASK is needed because it is started from a service, and
     * CLEAR_TOP brings an existing call screen to the front instead of stacking another.
     */
    private lateinit var fullScreenIntent: Intent

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra or any other action leaves the flag unchanged. The service and its
            // timer keep running either way.
            when (intent.getStringExtra("ACTION_FAKE_VIDEO")) {
                "ACTION_FAKE_VIDEO_ANSWER", "ACTION_FAKE_VIDEO_DECLINE", "ACTION_FAKE_VIDEO_DENY" -> setRunning(false)
                else -> {}
            }
        }
    }

    // Starts the call screen for every scheduled call whose time has come
    private fun checkScheduledCalls() {
        // The list is read fresh from the cache on every tick, and null entries are skipped.
        for (videoModel in AppCache.getVideoList("LIST_FAKE_VIDEO").filterNotNull()) {
            // timeSchedule is compared with epoch milliseconds, so an entry already in the past
            // fires on the next tick. An entry set 30 s ahead fires within about a second after
            // that.
            if (videoModel.timeSchedule <= System.currentTimeMillis()) {
                AppCache.putVideoModel("FAKE_VIDEO", videoModel)
                startActivity(fullScreenIntent)
                // Removing the entry keeps the next tick from starting the same call again.
                removeScheduledCall(videoModel)
            }
        }
    }

    private fun createForegroundServiceChannel() {
        // Channels exist only from API 26 on. Creating a channel with the same id again has no
        // effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel(
                "ForegroundServiceChannel",
                "Foreground Service Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(serviceChannel)
        }
    }

    private fun buildNotification(): Notification {
        val intent = Intent(this, NTDViewMyVideoCallAfter30sActivity::class.java)
        val pendingIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        return NotificationCompat.Builder(this, "ForegroundServiceChannel")
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.next_call_upcoming))
            .setSmallIcon(R.drawable.ic_notify)
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .build()
    }

    private fun removeScheduledCall(videoModel: VideoModel) {
        val list: MutableList<VideoModel> = AppCache.getVideoList("LIST_FAKE_VIDEO").filterNotNull().toMutableList()
        // remove drops the first element that equals the model by equals, and the shorter list is
        // written back.
        list.remove(videoModel)
        AppCache.putVideoList("LIST_FAKE_VIDEO", list)
    }

    override fun onCreate() {
        super.onCreate()
        // Registered here and unregistered in onDestroy, so it receives broadcasts only while the
        // service exists.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(receiver, IntentFilter("TAG_FAKE_VIDEO"))
        timer = Timer()
        fullScreenIntent = Intent(applicationContext, NTDViewMyVideoCallAfter30sActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        createForegroundServiceChannel()
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        isRunning = false
        // cancel ends the timer thread. A task that is already running finishes its current tick.
        timer.purge()
        timer.cancel()
        // Passing true also removes the ongoing notification.
        stopForeground(true)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        isRunning = true
        // The first check runs at once, and the next ones follow every 1000 ms.
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    checkScheduledCalls()
                }
            }, 0, 1000
        )
        // Promotes the service with notification id 1, which a service started in the foreground
        // must do promptly from API 26 on.
        startForeground(1, buildNotification())
        // After a kill the system recreates the service and calls this again with a null intent,
        // which this method does not read.
        return START_STICKY
    }

    /**
     * Returns null, so no component can bind to the service.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
