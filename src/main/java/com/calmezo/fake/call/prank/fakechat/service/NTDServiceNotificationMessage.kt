/*
 * Runs as a foreground service that checks three boolean preferences every ten seconds on the main
 * thread. When the first two are false and the third is true, it slides a message banner over
 * other apps. The banner shows a randomly picked person and a canned greeting. The main-looper
 * handler drives both the repeating check and the three-second auto-dismiss. binding and
 * overlayShown are shared by onDestroy, the tap handler, the timed removal and the next check to
 * know whether a view is attached. Tapping the banner removes it, stores a conversation for that
 * person in the app cache and opens the automatic conversation screen in a new task.
 */
package com.calmezo.fake.call.prank.fakechat.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.app.NotificationCompat
import model.Celebrity
import com.bumptech.glide.Glide
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.NTDViewMyConversationAutoActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.main.NTDViewMainActivity
import model.Conversation as FakeConversation
import app.binding.OverlayBinding
import app.interview.InterviewQuestions
import app.promo.LocaleHelper
import app.cache.AppCache as AppPrefsHolder
import app.util.AppUtils
import kotlin.random.Random

class NTDServiceNotificationMessage : Service() {
    /**
     * Holds the most recently added overlay and stays non-null after that view is removed, so
     * overlayShown, not a null check, tells whether the view is still attached.
     */
    private var binding: OverlayBinding? = null
    private lateinit var handler: Handler
    /**
     * Replaced on each addOverlayView before the content is bound; the tap handler reads it later,
     * so a tap uses whichever person the latest overlay picked.
     */
    private lateinit var randomPersonFamous: Celebrity
    /**
     * Guards each removeView call so the same view is never removed twice; it is set true right
     * after addView and false at each removal.
     */
    private var overlayShown = false

    override fun onBind(intent: Intent?): IBinder? = null

    override fun attachBaseContext(newBase: Context) {
        // getString calls in this service, including the channel-free strings and greetings,
        // resolve through the context returned by LocaleHelper.wrap.
        super.attachBaseContext(LocaleHelper.wrap(newBase))
    }

    override fun onCreate() {
        super.onCreate()
        // Both the periodic check and the timed removal post to this main-looper handler, so the
        // overlay is added and removed on the same thread that created it.
        handler = Handler(Looper.getMainLooper())
        startForegroundNotification()
        startPeriodicCheck()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null clears every pending runnable on this handler, which stops the repeating
        // check and any scheduled removal together.
        handler.removeCallbacksAndMessages(null)
        if (binding != null && overlayShown) {
            val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.removeView(binding?.root)
            overlayShown = false
        }
    }

    private fun startForegroundNotification() {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26; on older versions the channel id given to
        // the builder is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID, "Notification Message", NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = "Channel for notification messages"
            notificationManager.createNotificationChannel(channel)
        }

        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(getString(R.string.app_name))
            .setContentText("Your message")
            .setSmallIcon(R.drawable.ic_notify)
            .setContentIntent(createContentIntent())
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .build()

        startForeground(1, notification)
    }

    private fun createContentIntent(): PendingIntent {
        val intent = Intent(this, NTDViewMainActivity::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse the same
        // PendingIntent; FLAG_IMMUTABLE is required for apps targeting API 31 and above.
        return PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun startPeriodicCheck() {
        // The runnable reposts itself after each run, so checks repeat every 10 s until onDestroy
        // clears the handler; the first check happens 10 s after creation, not immediately.
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (checkPreferenceConditions()) {
                    addOverlayView()
                }
                handler.postDelayed(this, CHECK_INTERVAL_MS.toLong())
            }
        }, CHECK_INTERVAL_MS.toLong())
    }

    private fun checkPreferenceConditions(): Boolean {
        Log.d("iiiiii",AppUtils.getBooleanPref(this, "CALLING_CALLING",false).toString())
        Log.d("iiiiii",AppUtils.getBooleanPref(this, "IS_START_MESSAGE_AUTO",false).toString())
        Log.d("iiiiii",AppUtils.getBooleanPref(this, "LOAD_GUIDE_FIRST_HOME",false).toString())
        // True only when CALLING_CALLING and IS_START_MESSAGE_AUTO are false and
        // LOAD_GUIDE_FIRST_HOME is true. All three default to false, so with none of the keys
        // saved, nothing is shown.
        return !AppUtils.getBooleanPref(this, "CALLING_CALLING",false) &&
                !AppUtils.getBooleanPref(this, "IS_START_MESSAGE_AUTO",false) &&
                AppUtils.getBooleanPref(this, "LOAD_GUIDE_FIRST_HOME",false)
    }

    private fun addOverlayView() {
        // Drawing over other apps needs the user's grant; without it nothing is shown.
        if (!Settings.canDrawOverlays(this)) return
        val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        // A new person is drawn independently for each banner, so two banners in a row can show
        // the same person.
        randomPersonFamous = pickRandomPerson()


        // Removing a banner that is still attached keeps at most one overlay on screen at a time.
        if (binding != null && overlayShown) {
            windowManager.removeView(binding?.root)
            overlayShown = false
        }

        // Inflate the overlay layout
        val overlay = OverlayBinding.inflate(LayoutInflater.from(this))
        bindOverlayContent(overlay)

        // Handle touch event
        overlay.root.setOnClickListener {
            onOverlayClicked(windowManager)
        }

        // Add view to window manager
        windowManager.addView(overlay.root, createLayoutParams())
        // overlayShown and binding are set only after addView returns. binding must be assigned
        // before animateOverlayIn, because the animation is started on binding.root.
        overlayShown = true
        binding = overlay
        animateOverlayIn()
        scheduleOverlayRemoval(windowManager)
    }

    private fun createLayoutParams(): WindowManager.LayoutParams {
        val params =
            WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT
            )
        params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        return params
    }

    private fun pickRandomPerson(): Celebrity {
        val list = InterviewQuestions.getCallListNoAdsAlt(this)
        // Random.nextInt(size) yields 0 to size-1, so a list of 5 gives an index from 0 to 4; an
        // empty list makes nextInt throw IllegalArgumentException.
        return list[Random.nextInt(list.size)]
    }

    private fun bindOverlayContent(overlay: OverlayBinding) {
        // Glide loads the image asynchronously, so the avatar can appear after the banner is
        // already on screen.
        Glide.with(this).load(randomPersonFamous.imageUrl).into(overlay.avatar)
        overlay.name.text = randomPersonFamous.name
        overlay.message.text = getReplyText(randomPersonFamous.name)
    }


    private fun onOverlayClicked(windowManager: WindowManager) {
        if (this.overlayShown) {
            windowManager.removeView(binding?.root)
            overlayShown = false
        }

        // The conversation is handed over through AppPrefsHolder under FAKE_CONVERSATION rather
        // than as an intent extra, and it is stored before the activity starts.
        val fakeConversation = FakeConversation()
        fakeConversation.state = 0
        fakeConversation.name = randomPersonFamous.name
        fakeConversation.avatar = randomPersonFamous.imageUrl
        AppPrefsHolder.putObject("FAKE_CONVERSATION", fakeConversation)

        val intent2 = Intent(this, NTDViewMyConversationAutoActivity::class.java)
        intent2.putExtra("NORMAL_OR_FAMOUS", true)
        // A service has no activity task of its own, so starting an activity from here needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent2)
    }

    private fun animateOverlayIn() {
        val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.slide_down)
        binding?.root?.startAnimation(animation)
    }

    private fun scheduleOverlayRemoval(windowManager: WindowManager) {
        // Runs 3 s after the banner is added and removes whatever binding holds at that moment.
        // The overlayShown check skips the removal when a tap already dismissed the banner.
        handler.postDelayed({
            if (this.overlayShown) {
                windowManager.removeView(binding?.root)
                overlayShown = false
            }
        }, OVERLAY_DURATION_MS.toLong())
    }

    private fun getReplyText(personName: String): String {
        // Looks up the greeting by exact name match; any name not in the map, including one that
        // differs only in case or spelling, gets the generic greeting. The map is rebuilt on every
        // call.
        return mapOf(
            "Aika" to getString(R.string.how_s_your_world_been_lately),
            "Akari Niimura" to getString(R.string.what_have_you_been_up_to_these_days),
            "Masako Rina" to getString(R.string.how_s_the_past_week_been_for_you),
            "Yui Hatano" to getString(R.string.any_exciting_updates_from_you_lately),
            "Ariana Grande" to getString(R.string.how_have_you_been_holding_up),
            "Cristiano Ronaldo" to getString(R.string.hi_how_have_you_been_lately),
            "Messi" to getString(R.string.hey_how_s_everything_going_with_you),
            "Lisa" to getString(R.string.how_have_things_been_for_you_recently),
            "Rose" to getString(R.string.how_s_life_treating_you_these_days),
            "Santa Clause" to getString(R.string.what_s_been_keeping_you_busy_lately),
            "Taylor Swift" to getString(R.string.how_s_everything_going_on_your_end),
            "Snow White" to getString(R.string.is_everything_going_well_with_you_these_days),
            "Batman" to getString(R.string.what_s_up_with_you_lately),
            "Cinderella" to getString(R.string.how_are_things_on_your_side),
            "Minion" to getString(R.string.how_s_everything_been_shaping_up_for_you)
        )[personName] ?: getString(R.string.hi_there_what_s_been_new_with_you_lately)
    }

    companion object {
        private const val OVERLAY_DURATION_MS = 3000
        private const val CHECK_INTERVAL_MS = 10000
        private const val CHANNEL_ID = "fake_channel"
    }
}
