/*
 * Shows a simulated incoming video call and plays out the answered call. setupView reads the
 * stored fake caller and the theme, prepares ads, picks a random celebrity, fills the views and
 * starts a ringtone. onResume adds one entry to the call history. Answer, decline and end-call
 * actions broadcast "TAG_FAKE_VIDEO" intents through LocalBroadcastManager and start or stop the
 * after-30s service. While a call is answered, durationTimer runs until the "AUTO_CALL_TIME"
 * preference is reached. The lifecycle methods pause and resume that timer and toggle the
 * "CALLING_CALLING" flag and the app's 30s run switch.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import android.widget.VideoView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import base.BaseActivity
import app.widget.CountdownTimer as CallTimer
import model.Celebrity
import com.bumptech.glide.Glide
import com.calmezo.fake.call.prank.fakechat.NTDOtherMyApp
import com.calmezo.fake.call.prank.fakechat.R
import app.binding.VideoCallBinding as ActivityMyVideoCallAfter30sBinding
import com.calmezo.fake.call.prank.fakechat.service.NTDServiceFakeVideoAfter30sService
import com.calmezo.fake.call.prank.fakechat.service.NTDServiceFakeVoiceService
import com.calmezo.fake.call.prank.fakechat.viewcustom.frontcamera2.fragment.NTDViewCameraFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.NetworkStatusHelper
import app.interview.AdConfig
import app.interview.AdGate
import app.promo.InterstitialAdHolder
import app.promo.BitmapLoader
import app.interview.InterviewQuestions
import app.callhistory.HistoryFragment
import app.model.VideoModel as FakeVideoItem
import app.cache.AppCache as AppPrefsHolder
import app.util.AppUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.Timer
import kotlin.random.Random

class NTDViewMyVideoCallAfter30sActivity : BaseActivity<ActivityMyVideoCallAfter30sBinding>(ActivityMyVideoCallAfter30sBinding::inflate) {
    /**
     * Loaded from the "FAKE_VIDEO" item in setupView; may stay null, and every reader except
     * startFakeVideoCallFlow checks for that.
     */
    private var fakeVideo: FakeVideoItem? = null
    private var theme: String = ""
    private var timer: Timer? = null
    /**
     * Becomes 2 once a MOVE event has actually moved the WhatsApp answer button and is reset to 0
     * on each DOWN, so UP can tell a tap from a drag.
     */
    private var dragState = 0
    /**
     * Gap between the view's y and the finger's raw y at DOWN, added back on each MOVE so the
     * button keeps its position under the finger.
     */
    private var dragOffset = 0f
    /**
     * Lowest raw y a MOVE may still reach; each accepted MOVE lowers it to that y, so the button
     * can only travel upwards. It is never reset, so a later drag cannot go below the highest
     * point already reached.
     */
    private var maxY = 5000.0
    private var audioManager: AudioManager? = null
    private var mediaPlayer: MediaPlayer? = null
    private var listHistory: kotlin.collections.MutableList<HistoryFragment.History> =
        kotlin.collections.ArrayList<HistoryFragment.History>()
    /**
     * Guards onResume so the history write happens once per activity instance.
     */
    private var historyAdded = false
    /**
     * Set in onStop when the call timer was running, so onRestart knows whether to start it again.
     */
    private var timerStoppedByStop = false
    private lateinit var randomPersonFamous: Celebrity
    /**
     * Read in onDestroy; cleared before the "call with other" flow so destroying this screen does
     * not switch the app's 30s run back on.
     */
    private var runServiceOnDestroy = true

    // Ends the call once the configured auto call time has been reached.
    private val durationTimer = CallTimer(
        true,
        object : CallTimer.TickListener {
            // The limit is read from preferences on every tick, default 30. For 30 only the first
            // check applies and fires once duration[1] reaches 30; the second check needs a limit
            // of 60 or more.
            override fun onTick(duration: Array<String>) {
                val totalSeconds = AppUtils.getIntPref(this@NTDViewMyVideoCallAfter30sActivity, "AUTO_CALL_TIME", 30)
                if (duration[1].toInt() >= totalSeconds) {
                    val broadcast = LocalBroadcastManager.getInstance(this@NTDViewMyVideoCallAfter30sActivity)
                    val intent = Intent()
                    intent.action = "TAG_FAKE_VIDEO"
                    intent.putExtra("ACTION_FAKE_VIDEO", "ACTION_FAKE_VIDEO_DECLINE")
                    broadcast.sendBroadcast(intent)

                    val serviceIntent = Intent(this@NTDViewMyVideoCallAfter30sActivity, NTDServiceFakeVideoAfter30sService::class.java)
                    stopService(serviceIntent)
                    finish()
                }
                // For a limit of 120 this compares duration[2] with 120 / 60 = 2. Both branches
                // send the same decline broadcast, stop the service and finish.
                val totalMinutes = AppUtils.getIntPref(this@NTDViewMyVideoCallAfter30sActivity, "AUTO_CALL_TIME", 30)
                if (totalMinutes >= 60 && duration[2].toInt() >= (totalMinutes / 60)) {
                    val broadcast = LocalBroadcastManager.getInstance(this@NTDViewMyVideoCallAfter30sActivity)
                    val intent = Intent()
                    intent.action = "TAG_FAKE_VIDEO"
                    intent.putExtra("ACTION_FAKE_VIDEO", "ACTION_FAKE_VIDEO_DECLINE")
                    broadcast.sendBroadcast(intent)
                    val serviceIntent = Intent(this@NTDViewMyVideoCallAfter30sActivity, NTDServiceFakeVideoAfter30sService::class.java)
                    stopService(serviceIntent)
                    finish()
                }
            }
        }
    )

    /**
     * Runs the steps in this order: the fake video and the theme must be loaded before
     * setupVideoInfo and updateTheme read them, and pickRandomPerson must run before any end-call
     * click can read randomPersonFamous.
     */
    override fun setupView() {
        val dataStore = AppPrefsHolder.dataStore
        fakeVideo = dataStore.getItem(this@NTDViewMyVideoCallAfter30sActivity, "FAKE_VIDEO")
        theme = dataStore.getString(
            this@NTDViewMyVideoCallAfter30sActivity,
            "THEME",
            getString(R.string.ios15)
        ).toString()
        timer = Timer()
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The celebrity ad is loaded only when none is cached, the network is up and the config
        // enables it.
        if (InterstitialAdHolder.getCelebritiesAd() == null && AppUtils.isNetworkConnected(this) && AdConfig.isLoadInterCelebrities) {
            InterstitialAdHolder.loadCelebritiesAd(this)
        }
        preloadInterstitial()
        pickRandomPerson()
        setupVideoInfo()
        setupClicks()
        // Starts the ringtone as a side effect, so ringing begins as soon as the view is set up.
        updateTheme()
    }

    override fun onResume() {
        super.onResume()
        // Disables the app's 30s run while this screen is in front and marks the call as showing;
        // both are reset in onStop and onDestroy.
        val app = applicationContext as? NTDOtherMyApp
        app?.setRunEnabled30s(false)
        AppUtils.putBooleanPref(this, "CALLING_CALLING", true)
        // One entry per call shown, so coming back to this screen records no other history item.
        if (historyAdded) return
        historyAdded = true
        // Reloads the stored list first, so the new entry is appended to the saved history instead
        // of replacing it.
        loadHistory()
        listHistory.add(
            HistoryFragment.History(
                fakeVideo?.avatar ?: "",
                fakeVideo?.name ?: "",
                currentDate() + " " + currentTime(),
                fakeVideo?.type.toString(),
                "video"
            )
        )
        // The whole list is stored again as one JSON string under "LIST_HISTORY".
        val json = Gson().toJson(listHistory)
        AppUtils.putStringPref(this, "LIST_HISTORY", json)
    }

    /**
     * Empties the list, then swaps in the parsed stored list when the JSON is non-empty. If
     * parsing throws, the list stays empty and onResume then saves only the new entry.
     */
    private fun loadHistory() {
        listHistory.clear()
        val type = object : TypeToken<ArrayList<HistoryFragment.History>>() {
        }.getType()
        try {
            val json = AppUtils.getStringPref(this, "LIST_HISTORY", "")
            if (json?.isNotEmpty() == true) {
                listHistory = Gson().fromJson<kotlin.collections.MutableList<HistoryFragment.History>>(json, type)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * An empty celebrity list makes Random.nextInt throw here, since its bound must be positive.
     */
    private fun pickRandomPerson() {
        val celebrities = InterviewQuestions.getCelebrities(this)
        randomPersonFamous = celebrities[Random.nextInt(celebrities.size)]
    }

    /**
     * Exactly one of the three layouts is left visible. The iOS 15, iOS 17, Samsung and Realme
     * themes, and any unknown theme, use the iOS layout. Every branch starts the ringtone.
     */
    private fun updateTheme() {
        when (theme) {
            getString(R.string.ios15), getString(R.string.ios17), getString(R.string.samsung), getString(R.string.realme) -> {
                AppUtils.setVisible(binding.loIos15)
                AppUtils.hideView(binding.loMessage)
                AppUtils.hideView(binding.loWhatsapp)
                playRingtone()
            }

            getString(R.string.messenger) -> {
                AppUtils.hideView(binding.loIos15)
                AppUtils.setVisible(binding.loMessage)
                AppUtils.hideView(binding.loWhatsapp)
                playRingtone()
            }

            getString(R.string.whatsapp) -> {
                AppUtils.hideView(binding.loIos15)
                AppUtils.hideView(binding.loMessage)
                AppUtils.setVisible(binding.loWhatsapp)
                playRingtone()
            }

            else -> {
                AppUtils.setVisible(binding.loIos15)
                AppUtils.hideView(binding.loMessage)
                AppUtils.hideView(binding.loWhatsapp)
                playRingtone()
            }
        }
    }

    /**
     * Loads the call-auto interstitial ahead of time, only when it is enabled, the network is
     * connected, AdGate allows it, isPremium is true and no ad is cached yet.
     */
    private fun preloadInterstitial() {
        if (AdConfig.isLoadInterCallAuto && NetworkStatusHelper.getInstance(this).isConnected && AdGate.isAllowed(this) && AdManager.getInstance().isPremium) {
            if (InterstitialAdHolder.getCallAutoAd() == null) {
                InterstitialAdHolder.loadCallAutoAd(this)
            }
        }
    }

    /**
     * Returns early when no fake video was stored, leaving the layouts with their default texts
     * and images.
     */
    private fun setupVideoInfo() {
        val fakeVideo1 = fakeVideo ?: return
        binding.let { binding ->
            binding.tvNameIos15.text = fakeVideo1.name
            binding.tvNameMessage.text = fakeVideo1.name
            binding.tvNameVideo.text = fakeVideo1.name
            binding.tvNameWhatsApp.text = fakeVideo1.name
            if (fakeVideo1.type == 0) {
                // Only type 0 gets the avatar as a full-screen background. It is decoded on a
                // plain thread so the main thread is not blocked.
                Thread { loadBitmapToViews(this@NTDViewMyVideoCallAfter30sActivity) }.start()
            }
            // Glide loads the avatar into the two round avatar views for every type.
            Glide.with(applicationContext).load(fakeVideo?.avatar).into(binding.ivAvatarMessage)
            Glide.with(applicationContext).load(fakeVideo?.avatar).into(binding.ivAvatarWhatsApp)
        }
    }

    /**
     * Runs off the main thread; a null bitmap from BitmapLoader ends it silently, otherwise the
     * views are updated by a post to the main looper.
     */
    private fun loadBitmapToViews(activity: NTDViewMyVideoCallAfter30sActivity) {
        // IO: tải Bitmap ở background
        val src = BitmapLoader.load(activity, Uri.parse(fakeVideo?.avatar)) ?: return
        // Main: cập nhật UI
        Handler(Looper.getMainLooper()).post {
            applyBitmapToViews(activity, src)
        }
    }

    /**
     * Scales the bitmap to a fixed width of 1080 and keeps the aspect ratio. For example, a 720 by
     * 1280 source becomes 1080 by 1920, since 1280 * 1080 / 720 = 1920. Each of the three
     * backgrounds gets its own scaled copy.
     */
    private fun applyBitmapToViews(activity: NTDViewMyVideoCallAfter30sActivity, src: Bitmap) {
        val targetWidth = 1080
        val scaledWidth = targetWidth
        val scaledHeight = src.height * targetWidth / src.width

        activity.binding.bgIos15.setImageBitmap(Bitmap.createScaledBitmap(src, scaledWidth, scaledHeight, false))
        activity.binding.bgMessage.setImageBitmap(Bitmap.createScaledBitmap(src, scaledWidth, scaledHeight, false))
        activity.binding.bgWhatsApp.setImageBitmap(Bitmap.createScaledBitmap(src, scaledWidth, scaledHeight, false))
    }

    /**
     * Wires every button. A plain tap on the WhatsApp answer icon reaches the click handler from
     * setupIconClicks through handleTouch's performClick; a drag answers directly.
     */
    private fun setupClicks() {
        setupIconClicks()
        setupDeclineClicks()
        setupVideoCards()
        binding.ivAcceptWhatsApp.setOnTouchListener { v, event ->
            handleTouch(
                this@NTDViewMyVideoCallAfter30sActivity,
                v,
                event
            )
        }
        val debounceMs = 1000L
        // Decorative buttons forward their click to ivDemoFeature, so each of them shows the same
        // "illustrative" toast, with a 1000 ms debounce.
        val applyDebounce: (View) -> Unit = {
            AppUtils.onClick(it, debounceMs) { binding.ivDemoFeature.performClick() }
        }
        AppUtils.onClick(binding.ivDemoFeature, 1000L) {
            Toast.makeText(
                this@NTDViewMyVideoCallAfter30sActivity,
                getString(R.string.this_function_is_intended_for_illustrative),
                Toast.LENGTH_SHORT
            ).show()
        }
        val views: Array<View> = arrayOf<View>(
            binding.tvRemindMeIos15, binding.ivMessageIos15, binding.tvMessageIos15, binding.ivDeclineVideoIos15,
            binding.ivBackVideoIos15, binding.ivAlarmMessage, binding.tvRemindMeMessage, binding.ivBackVideoMessage,
            binding.ivDeclineVideoMessage, binding.ivConvertWhatsapp, binding.ivBackVideoWhatsApp,
            binding.ivDeclineVideoWhatsApp
        )
        for (currentView in views) {
            applyDebounce(currentView)
        }
        // Skip closes the screen without sending any broadcast.
        AppUtils.onClick(binding.tvSkip, 1000) { finish() }
        // Shown after an end call. It clears runServiceOnDestroy first, then queues a call from
        // the random celebrity, after the celebrity ad when one can be shown.
        AppUtils.onClick(binding.tvCallWithOther, 1000) {
            setRunEnabled(false)
            if (canShowCelebrityAd()) {
                InterstitialAdHolder.showCelebritiesAd(this@NTDViewMyVideoCallAfter30sActivity) {
                    startFakeVideoCallFlow(this@NTDViewMyVideoCallAfter30sActivity)
                }
            } else {
                startFakeVideoCallFlow(this@NTDViewMyVideoCallAfter30sActivity)
            }
        }
    }

    /**
     * The three answer icons share one handler that differs only in the layout-specific answer
     * action. The answer broadcast is sent before the action, either right away or in the ad's
     * callback.
     */
    private fun setupIconClicks() {
        val clickActions = mapOf(
            binding.ivAcceptIos15 to ::actionAnswerIos15,
            binding.ivAcceptMessage to ::actionAnswerMessage,
            binding.ivAcceptWhatsApp to ::actionAnswerWhatsApp
        )

        for ((icon, action) in clickActions) {
            AppUtils.onClick(icon, 1000) {
                // When an ad is shown, the answer waits for the ad's callback; otherwise it runs
                // right away.
                if (shouldShowInterstitial()) {
                    InterstitialAdHolder.showCallAutoAd(this@NTDViewMyVideoCallAfter30sActivity) {
                        sendFakeVideoAction("ACTION_FAKE_VIDEO_ANSWER")
                        action()
                    }
                } else {
                    sendFakeVideoAction("ACTION_FAKE_VIDEO_ANSWER")
                    action()
                }
            }
        }
    }

    /**
     * Declining sends the decline broadcast, stops the after-30s service and closes the screen,
     * after the interstitial when one is ready.
     */
    private fun setupDeclineClicks() {
        listOf(binding.ivDeclineIos15, binding.ivDeclineMessage, binding.ivDeclineWhatsApp).forEach { view ->
            AppUtils.onClick(view, 1000) {
                if (shouldShowInterstitial()) {
                    InterstitialAdHolder.showCallAutoAd(this@NTDViewMyVideoCallAfter30sActivity) {
                        sendFakeVideoAction("ACTION_FAKE_VIDEO_DECLINE")
                        stopFakeVideoService()
                        finish()
                    }
                } else {
                    sendFakeVideoAction("ACTION_FAKE_VIDEO_DECLINE")
                    stopFakeVideoService()
                    finish()
                }
            }
        }
    }

    /**
     * Each end-call view is paired with its layout's VideoView. Ending stops the timer, the video
     * and the camera fragment, tells listeners the call was declined, and then shows the option
     * panel instead of finishing.
     */
    private fun setupVideoCards() {
        listOf(
            Triple(binding.viewEndCallIos15, binding.videoViewIos15, binding.loIos15),
            Triple(binding.viewEndCallMessage, binding.videoViewMessage, binding.loMessage),
            Triple(binding.viewEndCallWhatsApp, binding.videoViewWhatsApp, binding.loWhatsapp)
        ).forEach { (endCallView, video, layout) ->
            AppUtils.onClick(endCallView, 1000) {
                durationTimer.stop()
                stopVideo(video, layout)
                sendFakeVideoAction("ACTION_FAKE_VIDEO_DECLINE")
                stopFakeVideoService()
                AppUtils.setVisible(binding.loOption)
                // The button text joins the call_with_other string and the celebrity picked in
                // setupView.
                binding.tvCallWithOther.text = getString(R.string.call_with_other) + " " + randomPersonFamous.name
            }
        }
    }

    /**
     * Same gates as preloadInterstitial, plus AppUtils.isResumeExpired and an ad that has already
     * loaded; only then is showCallAutoAd used.
     */
    private fun shouldShowInterstitial(): Boolean {
        return AdConfig.isLoadInterCallAuto &&
                NetworkStatusHelper.getInstance(this).isConnected &&
                AdGate.isAllowed(this) &&
                AdManager.getInstance().isPremium &&
                AppUtils.isResumeExpired(this) && InterstitialAdHolder.getCallAutoAd() != null
    }

    /**
     * True only when the celebrity ad is loaded and both the network and the config checks pass.
     */
    private fun canShowCelebrityAd(): Boolean {
        return AppUtils.isNetworkConnected(this) && AdConfig.isLoadInterCelebrities && AppUtils.isResumeExpired(this) && InterstitialAdHolder.getCelebritiesAd() != null
    }

    private fun stopFakeVideoService() {
        stopService(Intent(this, NTDServiceFakeVideoAfter30sService::class.java))
    }

    private fun setRunEnabled(enabled: Boolean) {
        runServiceOnDestroy = enabled
    }

    /**
     * Turns the current fake video into a celebrity call due one second from now and appends it to
     * "LIST_FAKE_VIDEO". This needs fakeVideo to be non-null, since the !! on the append throws
     * otherwise.
     */
    private fun startFakeVideoCallFlow(activity: NTDViewMyVideoCallAfter30sActivity) {
        // The object is changed in place, so the same instance is also the one added to the stored
        // list.
        fakeVideo.apply {
            this?.type = 0
            this?.time = System.currentTimeMillis() + 1000
            this?.name = randomPersonFamous.name
            this?.avatar = randomPersonFamous.avatar
            this?.video = randomPersonFamous.video
        }

        val dataStore = AppPrefsHolder.dataStore
        val list = dataStore.getList("LIST_FAKE_VIDEO")
        list.add(fakeVideo!!)
        dataStore.setList("LIST_FAKE_VIDEO", list)

        // The service is started only when it is not already running. On Q and above it is
        // started as a foreground service.
        if (!NTDServiceFakeVideoAfter30sService.isRunning) {
            val intent = Intent(activity, NTDServiceFakeVideoAfter30sService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activity.startForegroundService(intent)
            } else {
                activity.startService(intent)
            }
        }
    }

    // Dragging the answer button upwards moves it; releasing it answers the call.
    private fun handleTouch(
        activity: NTDViewMyVideoCallAfter30sActivity,
        v: View,
        event: MotionEvent
    ): Boolean {
        // Returning true for DOWN, MOVE and UP keeps this listener receiving the rest of the
        // gesture; other actions return false.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // For example, with the view at y 1900 and the finger at raw y 2000, the offset is
                // -100.
                dragOffset = v.y - event.rawY
                dragState = 0
                return true
            }

            MotionEvent.ACTION_UP -> {
                // dragState stays 0 when no accepted move happened, so a plain tap counts as a
                // click, which answers; releasing after a drag answers below.
                if (dragState == 0) v.performClick()
                if (dragState == 0) return true
                // A released drag answers through the WhatsApp layout only, because this listener
                // is attached only to ivAcceptWhatsApp.
                if (activity.shouldShowInterstitial()) {
                    InterstitialAdHolder.showCallAutoAd(activity) {
                        val broadcast = LocalBroadcastManager.getInstance(activity)
                        val intent = Intent()
                        intent.action = "TAG_FAKE_VIDEO"
                        intent.putExtra("ACTION_FAKE_VIDEO", "ACTION_FAKE_VIDEO_ANSWER")
                        broadcast.sendBroadcast(intent)
                        activity.releaseRingtone()
                        activity.actionAnswerWhatsApp()
                    }
                } else {
                    val broadcast = LocalBroadcastManager.getInstance(activity)
                    val intent = Intent()
                    intent.action = "TAG_FAKE_VIDEO"
                    intent.putExtra("ACTION_FAKE_VIDEO", "ACTION_FAKE_VIDEO_ANSWER")
                    broadcast.sendBroadcast(intent)
                    activity.releaseRingtone()
                    activity.actionAnswerWhatsApp()
                }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // Moves are accepted only between raw y 1600 and the current maxY. Continuing the
                // earlier example, a move to 1800 places the view at 1700 and sets maxY to 1800,
                // so a later move to 1850 is ignored.
                if (event.rawY <= maxY && event.rawY >= 1600f) {
                    maxY = event.rawY.toDouble()
                    v.y = (event.rawY + dragOffset)
                    dragState = 2
                }
                return true
            }

            else -> return false
        }
    }

    /**
     * Popping the back stack removes the camera fragment that the answer actions added with
     * addToBackStack.
     */
    private fun stopVideo(video: VideoView, layout: View) {
        if (video.isPlaying) video.stopPlayback()
        supportFragmentManager.popBackStack()
    }

    private fun sendFakeVideoAction(action: String) {
        val broadcast = LocalBroadcastManager.getInstance(this)
        val intent = Intent()
        intent.action = "TAG_FAKE_VIDEO"
        intent.putExtra("ACTION_FAKE_VIDEO", action)
        broadcast.sendBroadcast(intent)
    }

    /**
     * Only the iOS variant also forces loIos15 visible. Each answer action releases the ringtone,
     * swaps the incoming panel for the calling panel, starts durationTimer and loops the caller's
     * video.
     */
    private fun actionAnswerIos15() {
        releaseRingtone()
        AppUtils.setVisible(binding.loIos15)
        AppUtils.hideView(binding.loIncomingVideoIos15)
        AppUtils.setVisible(binding.loCallingVideoIos15)
        durationTimer.start()
        binding.videoViewIos15.apply {
            setOnPreparedListener { mp: MediaPlayer? -> mp?.isLooping = true }
            // Without a video URI the VideoView is left empty, but the timer and the camera
            // fragment still start.
            if (fakeVideo != null && fakeVideo?.video != null) {
                setVideoURI(Uri.parse(fakeVideo?.video))
                start()
            }
        }
        // Puts the front-camera preview into R.id.container; the back-stack entry is what
        // stopVideo pops.
        supportFragmentManager.beginTransaction().replace(R.id.container, NTDViewCameraFragment.newInstance())
            .addToBackStack(null).commit()
    }

    private fun actionAnswerMessage() {
        releaseRingtone()
        AppUtils.hideView(binding.loIncomingVideoMessage)
        AppUtils.setVisible(binding.loCallingVideoMessage)
        durationTimer.start()
        binding.videoViewMessage.apply {
            setOnPreparedListener { mp: MediaPlayer? -> mp?.isLooping = true }
            if (fakeVideo != null && fakeVideo?.video != null) {
                setVideoURI(Uri.parse(fakeVideo?.video))
                start()
            }
        }
        supportFragmentManager.beginTransaction().replace(R.id.container, NTDViewCameraFragment.newInstance())
            .addToBackStack(null).commit()
    }

    /**
     * Also reached from handleTouch after a drag, where the ringtone has already been released
     * once.
     */
    private fun actionAnswerWhatsApp() {
        releaseRingtone()
        AppUtils.hideView(binding.loIncomingVideoWhatsApp)
        AppUtils.setVisible(binding.loCallingVideoWhatsApp)
        durationTimer.start()
        binding.videoViewWhatsApp.apply {
            setOnPreparedListener { mp: MediaPlayer? -> mp?.isLooping = true }
            if (fakeVideo != null && fakeVideo?.video != null) {
                setVideoURI(Uri.parse(fakeVideo?.video))
                start()
            }
        }
        supportFragmentManager.beginTransaction().replace(R.id.container, NTDViewCameraFragment.newInstance())
            .addToBackStack(null).commit()
    }

    /**
     * Resolves the ringtone named in the "RINGTONE" preference, default "ringtone1", as a raw
     * resource by name. Any exception is swallowed, so a missing resource leaves the call silent.
     */
    private fun playRingtone() {
        try {
            val ringtoneName = AppUtils.getStringPref(this, "RINGTONE", "ringtone1")
            val resId = resources.getIdentifier(ringtoneName, "raw", packageName)
            mediaPlayer = MediaPlayer.create(this, resId)
            mediaPlayer?.start()
        } catch (e: Exception) {
        }
    }

    /**
     * mediaPlayer is not set to null after release, so a second call reaches the released player;
     * the catch absorbs what that throws.
     */
    private fun releaseRingtone() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer!!.stop()
                mediaPlayer!!.release()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Day and month only; the history entry joins this with currentTime, separated by a space.
     */
    private fun currentDate(): String {
        val sdf = SimpleDateFormat("dd/MM", Locale.getDefault())
        return sdf.format(Date())
    }

    private fun currentTime(): String {
        val sdf = SimpleDateFormat("HH:mm a", Locale.getDefault())
        return sdf.format(Date())
    }

    /**
     * Left empty, so the back button does nothing; the call can only be left through the skip,
     * decline or end-call buttons.
     */
    override fun onBackPressed() {
    }

    /**
     * Restarts the timer only for a call that was running when onStop paused it.
     */
    override fun onRestart() {
        super.onRestart()
        if (timerStoppedByStop) durationTimer.start()
    }

    /**
     * Clears the calling flag and the ringtone, then pauses the call timer.
     */
    override fun onStop() {
        AppUtils.putBooleanPref(this, "CALLING_CALLING", false)
        super.onStop()
        releaseRingtone()
        // An answered call's timer goes on when the screen comes back.
        timerStoppedByStop = durationTimer.running
        durationTimer.stop()
        // Marks the service as not running, so a later startFakeVideoCallFlow will start it again.
        NTDServiceFakeVideoAfter30sService.isRunning = false
    }

    /**
     * Switches the app's 30s run back on only when the app reports enabled and the "call with
     * other" flow has not cleared runServiceOnDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppUtils.putBooleanPref(this, "CALLING_CALLING", false)
        val app = applicationContext as? NTDOtherMyApp
        if (app?.enabled == true && runServiceOnDestroy) {
            val app = applicationContext as? NTDOtherMyApp
            app?.setRunEnabled30s(true)
        }
    }
}
