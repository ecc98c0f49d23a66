/*
 * Shows a fake incoming video call in one of three layouts chosen by the saved theme, plays the
 * saved ringtone, and reports answer or decline to NTDServiceFakeVideoService as
 * LocalBroadcastManager intents with the action TAG_FAKE_VIDEO. initView must run first: it loads
 * the stored FakeVideoItem, binds its name and images, wires the buttons, shows a layout and picks
 * a random Celebrity that ending a call later offers as the next caller. Answering stops the
 * ringtone, loops the video, starts callTimer and puts NTDViewCameraFragment on the back stack.
 * callTimer, decline and back close the screen, while the end-call buttons switch to an options
 * layout instead. onResume writes one history entry per instance, and onStop pauses the timer and
 * marks the service as not running.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall

import androidx.localbroadcastmanager.content.LocalBroadcastManager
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
import base.BaseActivity
import model.Celebrity
import com.bumptech.glide.Glide
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.service.NTDServiceFakeVideoService
import com.calmezo.fake.call.prank.fakechat.service.NTDServiceFakeVoiceService
import com.calmezo.fake.call.prank.fakechat.viewcustom.frontcamera2.fragment.NTDViewCameraFragment
import com.google.gson.Gson
import app.binding.VideoCallBinding as ActivityMyVideoCallBinding
import app.interview.AdConfig
import app.interview.AdGate
import app.promo.InterstitialAdHolder
import app.promo.BitmapLoader
import app.interview.InterviewQuestions
import app.callhistory.HistoryFragment
import app.model.VideoModel as FakeVideoItem
import app.cache.AppCache as AppPrefsHolder
import app.widget.CountdownTimer as CallTimer
import app.util.AppUtils
import app.util.AppUtils.setDebouncedClickListener
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.Timer

class NTDViewMyVideoCallActivity : BaseActivity<ActivityMyVideoCallBinding>(ActivityMyVideoCallBinding::inflate) {

    /**
     * Upper limit for the raw Y of an accepted drag move. Each accepted move lowers it to the
     * finger's position, so the answer button only travels upward. ACTION_DOWN never resets it, so
     * a later drag cannot go below the highest point already reached.
     */
    private var maxDragY = 5000.0
    /**
     * Set to 0 on ACTION_DOWN and to 2 once an ACTION_MOVE is accepted; ACTION_UP uses it to tell
     * a tap from a drag.
     */
    private var dragState = 0
    /**
     * Loaded from AppPrefsHolder in initView. When it is null, the names and images stay unset and
     * no video plays, while the call-with-other action dereferences it with !! and needs it
     * non-null.
     */
    private var fakeVideo: FakeVideoItem? = null
    /**
     * Difference between the button's y and the finger's raw Y at ACTION_DOWN, added back on each
     * move so the button keeps its place under the finger.
     */
    private var dragOffsetY = 0f
    /**
     * Set by pickRandomPerson during initView and read only from click handlers, which run after
     * it.
     */
    private lateinit var famousPerson: Celebrity
    /**
     * Compared with theme string resources in applyTheme; read in initView with the ios15 string
     * as the default.
     */
    private var theme = ""
    /**
     * Created by playRingtone and stopped and released by stopRingtone.
     */
    private var ringtonePlayer: MediaPlayer? = null
    private lateinit var audioManager: AudioManager
    /**
     * In-memory copy of the LIST_HISTORY preference, replaced by loadHistory before each append.
     */
    private var listHistory: MutableList<HistoryFragment.History> = ArrayList()
    /**
     * Guards onResume so that this instance adds a single history entry.
     */
    private var historyAdded = false
    /**
     * Set in onStop from callTimer.running and read by onRestart to decide whether to restart the
     * timer.
     */
    private var timerStoppedByStop = false
    private var timer: Timer? = null

    // Ends the call once the configured auto call time has been reached
    private val callTimer = CallTimer(true) { time ->
        if (time[1].toInt() >= AppUtils.getIntPref(this, "AUTO_CALL_TIME", 30)) {
            // Compares the element at index 1 of the timer value with AUTO_CALL_TIME (default 30);
            // once it reaches that value, decline is broadcast, the service is stopped and the
            // screen is finished.
            val mIntent = Intent()
            mIntent.action = "TAG_FAKE_VIDEO"
            mIntent.putExtra(
                "ACTION_FAKE_VIDEO",
                "ACTION_FAKE_VIDEO_DECLINE"
            )
            LocalBroadcastManager.getInstance(this).sendBroadcast(mIntent)
            stopService(Intent(this, NTDServiceFakeVideoService::class.java))
            finishCall()
        }
        // This second check applies only to settings of 60 and above and compares the element at
        // index 2 with the setting divided by 60 in integer arithmetic. A setting of 90 gives 1,
        // so the call ends once that element reaches 1. Both checks run on each tick.
        if (AppUtils.getIntPref(
                this,
                "AUTO_CALL_TIME",
                30
            ) >= 60 && time[2].toInt() >= (AppUtils.getIntPref(
                this,
                "AUTO_CALL_TIME",
                30
            ) / 60)
        ) {
            val mIntent = Intent()
            mIntent.action = "TAG_FAKE_VIDEO"
            mIntent.putExtra(
                "ACTION_FAKE_VIDEO",
                "ACTION_FAKE_VIDEO_DECLINE"
            )
            LocalBroadcastManager.getInstance(this).sendBroadcast(mIntent)
            stopService(Intent(this, NTDServiceFakeVideoService::class.java))
            finishCall()
        }
    }


    override fun initView() {
        // Read before bindFakeVideo, which depends on it.
        fakeVideo = AppPrefsHolder.getFakeVideo(this, "FAKE_VIDEO")

        theme = AppPrefsHolder.getTheme(this, "THEME", getString(R.string.ios15)).toString()
        timer = Timer()
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // The celebrities interstitial is loaded ahead only when none is held, the device is
        // online and the config allows it; canShowInterstitial later requires it to be loaded.
        if (InterstitialAdHolder.getCelebritiesAd() == null && AppUtils.isNetworkConnected(this) && AdConfig.isLoadInterCelebrities) {
            InterstitialAdHolder.loadCelebritiesAd(this)
        }

        // Data is bound and listeners are wired before applyTheme, which also starts the ringtone.
        // pickRandomPerson can run last because famousPerson is needed only once a button is
        // pressed.
        bindFakeVideo()
        setupClickListeners()
        applyTheme()
        pickRandomPerson()


    }

    private fun pickRandomPerson() {
        // Random.nextInt(size) picks an index from 0 up to size minus 1. An empty list makes
        // nextInt throw IllegalArgumentException, so the list must hold at least one Celebrity.
        val list = InterviewQuestions.getCallListNoAdsAlt(this)
        famousPerson = list[kotlin.random.Random.Default.nextInt(list.size)]
    }

    private fun applyTheme() {
        // Every branch starts the ringtone. Only the messenger and whatsapp themes change the
        // layout; ios15, ios17, samsung, realme and any unmatched value all show loIos15.
        if (theme == getString(R.string.ios15)) {
            AppUtils.setVisible(binding.loIos15)
            AppUtils.hideView(binding.loMessage)
            AppUtils.hideView(binding.loWhatsapp)
            playRingtone()
        } else if (theme == getString(R.string.ios17)) {
            AppUtils.setVisible(binding.loIos15)
            AppUtils.hideView(binding.loMessage)
            AppUtils.hideView(binding.loWhatsapp)
            playRingtone()
        } else if (theme == getString(R.string.samsung)) {
            AppUtils.setVisible(binding.loIos15)
            AppUtils.hideView(binding.loMessage)
            AppUtils.hideView(binding.loWhatsapp)
            playRingtone()
        } else if (theme == getString(R.string.realme)) {
            AppUtils.setVisible(binding.loIos15)
            AppUtils.hideView(binding.loMessage)
            AppUtils.hideView(binding.loWhatsapp)
            playRingtone()
        } else if (theme == getString(R.string.messenger)) {
            AppUtils.hideView(binding.loIos15)
            AppUtils.setVisible(binding.loMessage)
            AppUtils.hideView(binding.loWhatsapp)
            playRingtone()
        } else if (theme == getString(R.string.whatsapp)) {
            AppUtils.hideView(binding.loIos15)
            AppUtils.hideView(binding.loMessage)
            AppUtils.setVisible(binding.loWhatsapp)
            playRingtone()
        } else {
            AppUtils.setVisible(binding.loIos15)
            AppUtils.hideView(binding.loMessage)
            AppUtils.hideView(binding.loWhatsapp)
            playRingtone()
        }
    }

    private fun playRingtone() {
        try {
            // The RINGTONE preference (default ringtone1) names a raw resource, and getIdentifier
            // returns 0 for an unknown name. A failed create either yields null, which the safe
            // call skips, or throws into the empty catch, so the call stays silent.
            ringtonePlayer = MediaPlayer.create(
                this,
                resources.getIdentifier(
                    AppUtils.getStringPref(
                        this,
                        "RINGTONE",
                        "ringtone1"
                    ), "raw", packageName
                )
            )
            ringtonePlayer?.start()
        } catch (_: Exception) {

        }
    }

    private fun bindFakeVideo() {

        // The name views of all three layouts are filled, so whichever one applyTheme shows is
        // ready.
        fakeVideo?.let { video ->
            binding.tvName.text = video.title()
            binding.tvNameIos15.text = video.title()
            binding.tvNameMessage.text = video.title()
            binding.tvNameWhatsApp.text = video.title()

            // Only type 0 gets a decoded background; the Glide avatars below load for every type.
            if (video.type() == 0) {
                // Decode the image off the main thread, then show it scaled to 1080px wide
                Thread {
                    val bitmap = BitmapLoader.loadThumbnail(this, Uri.parse(fakeVideo?.imageUrl()))
                    if (bitmap != null) {
                        Handler(Looper.getMainLooper()).post {
                            // Width is fixed at 1080 and height keeps the aspect ratio through
                            // integer math: a 720x1280 bitmap becomes 1080 by 1280*1080/720 =
                            // 1920. Each of the three views gets its own scaled copy.
                            binding.ivBackgroundIos15.setImageBitmap(
                                Bitmap.createScaledBitmap(bitmap, 1080, bitmap.height * 1080 / bitmap.width, false)
                            )
                            binding.ivBackgroundMessage.setImageBitmap(
                                Bitmap.createScaledBitmap(bitmap, 1080, bitmap.height * 1080 / bitmap.width, false)
                            )
                            binding.ivBackgroundWhatsApp.setImageBitmap(
                                Bitmap.createScaledBitmap(bitmap, 1080, bitmap.height * 1080 / bitmap.width, false)
                            )
                        }
                    }
                }.start()

            }
            Glide.with(applicationContext).load(fakeVideo?.imageUrl()).into(binding.ivAvatarMessage)
            Glide.with(applicationContext).load(fakeVideo?.imageUrl()).into(binding.ivAvatarWhatsApp)

        }


    }

    /**
     * Every listener is debounced by 1000 ms. The three layouts repeat one pattern: decline
     * broadcasts decline, stops the service and finishes; answer broadcasts answer and starts that
     * layout's call; end-call stops the timer and swaps to loOption without finishing.
     */
    private fun setupClickListeners() {
        // Decline sends the decline intent through LocalBroadcastManager, stops the video service, then closes the
        // screen.
        binding.btnDeclineIos15.setDebouncedClickListener(1000L) {
            val mIntent = Intent()
            mIntent.action = "TAG_FAKE_VIDEO"
            mIntent.putExtra(
                "ACTION_FAKE_VIDEO",
                "ACTION_FAKE_VIDEO_DECLINE"
            )
            LocalBroadcastManager.getInstance(this@NTDViewMyVideoCallActivity).sendBroadcast(mIntent)
            stopService(Intent(this@NTDViewMyVideoCallActivity, NTDServiceFakeVideoService::class.java))
            finishCall()
        }

        // Ending an answered call keeps the activity open. The timer stops, the options layout
        // offers famousPerson, and popBackStack removes the camera fragment that callIos15Video
        // added.
        binding.vEndCallIos15.setDebouncedClickListener(1000L) {
            callTimer.stop()
            AppUtils.hideView(binding.loIos15)
            AppUtils.hideView(binding.vFrontCamIos15)
            AppUtils.setVisible(binding.loOption)
            binding.tvCallWithOther.text = getString(R.string.call_with_other) + " " + famousPerson.name()
            if (binding.videoIos15.isPlaying) binding.videoIos15.stopPlayback()
            supportFragmentManager.popBackStack()
            val mIntent = Intent()
            mIntent.action = "TAG_FAKE_VIDEO"
            mIntent.putExtra(
                "ACTION_FAKE_VIDEO",
                "ACTION_FAKE_VIDEO_DECLINE"
            )
            LocalBroadcastManager.getInstance(this@NTDViewMyVideoCallActivity).sendBroadcast(mIntent)
            stopService(Intent(this@NTDViewMyVideoCallActivity, NTDServiceFakeVideoService::class.java))
        }

        // The answer broadcast goes out before the layout switches. Unlike decline, this handler
        // does not stop the service.
        binding.btnAnswerIos15.setDebouncedClickListener(1000L) {
            val mIntent = Intent()
            mIntent.action = "TAG_FAKE_VIDEO"
            mIntent.putExtra(
                "ACTION_FAKE_VIDEO",
                "ACTION_FAKE_VIDEO_ANSWER"
            )
            LocalBroadcastManager.getInstance(this@NTDViewMyVideoCallActivity).sendBroadcast(mIntent)
            callIos15Video()
        }

        binding.btnDeclineMessage.setDebouncedClickListener(1000L) {
            val mIntent = Intent()
            mIntent.action = "TAG_FAKE_VIDEO"
            mIntent.putExtra(
                "ACTION_FAKE_VIDEO",
                "ACTION_FAKE_VIDEO_DECLINE"
            )
            LocalBroadcastManager.getInstance(this@NTDViewMyVideoCallActivity).sendBroadcast(mIntent)
            stopService(Intent(this@NTDViewMyVideoCallActivity, NTDServiceFakeVideoService::class.java))
            finishCall()
        }

        binding.vEndCallMessage.setDebouncedClickListener(1000L) {
            callTimer.stop()
            AppUtils.hideView(binding.loMessage)
            AppUtils.hideView(binding.vFrontCamMessage)
            AppUtils.setVisible(binding.loOption)
            binding.tvCallWithOther.text = getString(R.string.call_with_other) + " " + famousPerson.name()
            if (binding.videoMessage.isPlaying) binding.videoMessage.stopPlayback()
            supportFragmentManager.popBackStack()

            val mIntent = Intent()
            mIntent.action = "TAG_FAKE_VIDEO"
            mIntent.putExtra(
                "ACTION_FAKE_VIDEO",
                "ACTION_FAKE_VIDEO_DECLINE"
            )
            LocalBroadcastManager.getInstance(this@NTDViewMyVideoCallActivity).sendBroadcast(mIntent)
            stopService(Intent(this@NTDViewMyVideoCallActivity, NTDServiceFakeVideoService::class.java))
        }

        binding.btnAnswerMessage.setDebouncedClickListener(1000L) {
            val mIntent = Intent()
            mIntent.action = "TAG_FAKE_VIDEO"
            mIntent.putExtra(
                "ACTION_FAKE_VIDEO",
                "ACTION_FAKE_VIDEO_ANSWER"
            )
            LocalBroadcastManager.getInstance(this@NTDViewMyVideoCallActivity).sendBroadcast(mIntent)
            callMessageVideo()
        }

        binding.btnDeclineWhatsApp.setDebouncedClickListener(1000L) {
            val mIntent = Intent()
            mIntent.action = "TAG_FAKE_VIDEO"
            mIntent.putExtra(
                "ACTION_FAKE_VIDEO",
                "ACTION_FAKE_VIDEO_DECLINE"
            )
            LocalBroadcastManager.getInstance(this@NTDViewMyVideoCallActivity).sendBroadcast(mIntent)
            stopService(Intent(this@NTDViewMyVideoCallActivity, NTDServiceFakeVideoService::class.java))
            finishCall()
        }

        binding.vEndCallWhatsApp.setDebouncedClickListener(1000L) {
            callTimer.stop()
            AppUtils.hideView(binding.loWhatsapp)
            AppUtils.hideView(binding.vFrontCamWhatsApp)
            AppUtils.setVisible(binding.loOption)
            binding.tvCallWithOther.text = getString(R.string.call_with_other) + " " + famousPerson.name()
            if (binding.videoWhatsApp.isPlaying) binding.videoWhatsApp.stopPlayback()
            supportFragmentManager.popBackStack()

            val mIntent = Intent()
            mIntent.action = "TAG_FAKE_VIDEO"
            mIntent.putExtra(
                "ACTION_FAKE_VIDEO",
                "ACTION_FAKE_VIDEO_DECLINE"
            )
            LocalBroadcastManager.getInstance(this@NTDViewMyVideoCallActivity).sendBroadcast(mIntent)
            stopService(Intent(this@NTDViewMyVideoCallActivity, NTDServiceFakeVideoService::class.java))
        }

        binding.btnAnswerWhatsApp.setDebouncedClickListener(1000L) {
            val mIntent = Intent()
            mIntent.action = "TAG_FAKE_VIDEO"
            mIntent.putExtra(
                "ACTION_FAKE_VIDEO",
                "ACTION_FAKE_VIDEO_ANSWER"
            )
            LocalBroadcastManager.getInstance(this@NTDViewMyVideoCallActivity).sendBroadcast(mIntent)
            callWhatsAppVideo()
        }

        // This touch listener returns true for down, move and up on the button, so the click
        // listener above is reached only through performClick on a tap in onSwipeTouch.
        binding.btnAnswerWhatsApp.setOnTouchListener { view, event -> onSwipeTouch(this, view, event) }

        // Controls with no real behaviour all route here through performClick and show the same
        // illustrative-only toast.
        binding.ivIllustrative.setDebouncedClickListener(1000L) {
            Toast.makeText(
                this@NTDViewMyVideoCallActivity,
                getString(R.string.this_function_is_intended_for_illustrative),
                Toast.LENGTH_SHORT
            ).show()
        }
        binding.tvRemind.setDebouncedClickListener(1000L) { binding.ivIllustrative.performClick() }
        binding.ivRemind.setDebouncedClickListener(1000L) { binding.ivIllustrative.performClick() }
        binding.tvMessage.setDebouncedClickListener(1000L) { binding.ivIllustrative.performClick() }
        binding.ivAddCall.setDebouncedClickListener(1000L) { binding.ivIllustrative.performClick() }
        binding.ivSpeaker.setDebouncedClickListener(1000L) { binding.ivIllustrative.performClick() }
        binding.ivMute.setDebouncedClickListener(1000L) { binding.ivIllustrative.performClick() }
        binding.tvReply.setDebouncedClickListener(1000L) { binding.ivIllustrative.performClick() }
        binding.ivFlipCamera.setDebouncedClickListener(1000L) { binding.ivIllustrative.performClick() }
        binding.ivMuteMessage.setDebouncedClickListener(1000L) { binding.ivIllustrative.performClick() }
        binding.ivKeypad.setDebouncedClickListener(1000L) { binding.ivIllustrative.performClick() }
        binding.ivEffects.setDebouncedClickListener(1000L) { binding.ivIllustrative.performClick() }
        binding.ivSpeakerMessage.setDebouncedClickListener(1000L) { binding.ivIllustrative.performClick() }
        // Skip only finishes the screen; it sends no broadcast and does not stop the service.
        binding.tvSkip.setDebouncedClickListener(1000L) { finish() }
        // Both branches do the same work, either inside the ad's callback or at once. The loaded
        // fakeVideo is rewritten in place as a type-0 call from famousPerson due 1000 ms from now,
        // appended to LIST_FAKE_VIDEO, the video service is started if it is not running, and the
        // screen finishes.
        binding.tvCallWithOther.setDebouncedClickListener(1000L) {
            if (canShowInterstitial()) {
                InterstitialAdHolder.showCelebritiesAd(this@NTDViewMyVideoCallActivity) {
                    fakeVideo?.apply {
                        setType(0)
                        setTime(System.currentTimeMillis() + 1000)
                        setTitle(famousPerson.name())
                        setImageUrl(famousPerson.imageUrl())
                        setVideoUrl(famousPerson.videoUrl())
                    }
                    val list = AppPrefsHolder.getList(
                        "LIST_FAKE_VIDEO"
                    )
                    // If no fake video was loaded, the apply above is skipped and fakeVideo!!
                    // throws NullPointerException here.
                    list.add(fakeVideo!!)
                    AppPrefsHolder.setList(
                        "LIST_FAKE_VIDEO",
                        list
                    )
                    // The video service is started only when NTDServiceFakeVideoService reports it
                    // is not running. On Q and later it is started as a foreground service.
                    if (!NTDServiceFakeVideoService.isRunning()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            startForegroundService(
                                Intent(
                                    this@NTDViewMyVideoCallActivity,
                                    NTDServiceFakeVideoService::class.java
                                )
                            )
                        } else {
                            startService(
                                Intent(
                                    this@NTDViewMyVideoCallActivity,
                                    NTDServiceFakeVideoService::class.java
                                )
                            )
                        }
                    }
                    finish()
                }
            } else {
                fakeVideo?.apply {
                    setType(0)
                    setTime(System.currentTimeMillis() + 1000)
                    setTitle(famousPerson.name())
                    setImageUrl(famousPerson.imageUrl())
                    setVideoUrl(famousPerson.videoUrl())
                }
                val list = AppPrefsHolder.getList(
                    "LIST_FAKE_VIDEO"
                )
                list.add(fakeVideo!!)
                AppPrefsHolder.setList("LIST_FAKE_VIDEO", list)
                if (!NTDServiceFakeVideoService.isRunning()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        startForegroundService(
                            Intent(
                                this@NTDViewMyVideoCallActivity,
                                NTDServiceFakeVideoService::class.java
                            )
                        )
                    } else {
                        startService(
                            Intent(
                                this@NTDViewMyVideoCallActivity,
                                NTDServiceFakeVideoService::class.java
                            )
                        )
                    }
                }
                finish()
            }

        }
    }

    /**
     * Shows loIos15 again, because vEndCallIos15 hides it, then swaps the incoming panel for the
     * calling panel and starts callTimer, which can end the call on its own.
     */
    private fun callIos15Video() {
        stopRingtone()

        AppUtils.setVisible(binding.loIos15)
        AppUtils.hideView(binding.loIncomingVideoIos15)
        AppUtils.setVisible(binding.loCallingVideoIos15)
        callTimer.start()

        // The prepared listener is set before setVideoURI, so looping is on from the first
        // playback. A null videoUrl leaves the video view empty while the timer still runs.
        binding.videoIos15.setOnPreparedListener { mp ->
            mp.isLooping = true
        }

        fakeVideo?.let { video ->
            if (video.videoUrl() != null) {
                binding.videoIos15.setVideoURI(Uri.parse(video.videoUrl()))
                binding.videoIos15.start()
            }
        }

        // replace combined with addToBackStack lets the end-call handlers remove the camera
        // fragment with popBackStack.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, NTDViewCameraFragment.newInstance())
            .addToBackStack(null)
            .commit()
    }

    /**
     * Does the same steps as callIos15Video for the messenger views, but without showing the root
     * layout again.
     */
    private fun callMessageVideo() {
        stopRingtone()

        AppUtils.hideView(binding.loIncomingVideoMessage)
        AppUtils.setVisible(binding.loCallingVideoMessage)
        callTimer.start()

        binding.videoMessage.setOnPreparedListener { mp ->
            mp.isLooping = true
        }

        fakeVideo?.let { video ->
            if (video.videoUrl() != null) {
                binding.videoMessage.setVideoURI(Uri.parse(video.videoUrl()))
                binding.videoMessage.start()
            }
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.container, NTDViewCameraFragment.newInstance())
            .addToBackStack(null)
            .commit()
    }

    /**
     * Does the same steps for the WhatsApp views; it is reached from the answer click and from a
     * finished drag in onSwipeTouch.
     */
    private fun callWhatsAppVideo() {
        stopRingtone()

        AppUtils.hideView(binding.loIncomingVideoWhatsApp)
        AppUtils.setVisible(binding.loCallingVideoWhatsApp)
        callTimer.start()

        binding.videoWhatsApp.setOnPreparedListener { mp ->
            mp.isLooping = true
        }

        fakeVideo?.let { video ->
            if (video.videoUrl() != null) {
                binding.videoWhatsApp.setVideoURI(Uri.parse(video.videoUrl()))
                binding.videoWhatsApp.start()
            }
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.container, NTDViewCameraFragment.newInstance())
            .addToBackStack(null)
            .commit()
    }

    /**
     * Shared exit for the call flows; it only finishes the activity.
     */
    private fun finishCall() {
        finish()
    }

    /**
     * Called after answering, from onStop and from onSwipeTouch, so it can run on a player that is
     * already released; the catch absorbs any exception thrown then.
     */
    private fun stopRingtone() {
        try {
            if (ringtonePlayer != null) {
                ringtonePlayer!!.stop()
                ringtonePlayer!!.release()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * HH is the 24-hour field and a adds the AM/PM marker, so 14:05 formats as 14:05 PM in an
     * English locale.
     */
    private fun formatTime(): String {
        return SimpleDateFormat("HH:mm a", Locale.getDefault()).format(Date())
    }

    /**
     * Day comes before month, so 7 March gives 07/03; onResume combines the two formats as 07/03
     * 14:05 PM.
     */
    private fun formatDate(): String {
        return SimpleDateFormat("dd/MM", Locale.getDefault()).format(Date())
    }

    override fun onBackPressed() {
        // Back declines the call as the decline buttons do, so the service is free for the next call.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("TAG_FAKE_VIDEO").putExtra("ACTION_FAKE_VIDEO", "ACTION_FAKE_VIDEO_DECLINE"))
        stopService(Intent(this, NTDServiceFakeVideoService::class.java))
        super.onBackPressed()
        finishCall()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.putBooleanPref(this, "CALLING_CALLING", false)
    }

    /**
     * CALLING_CALLING is set to true on each resume and back to false in onStop and onDestroy.
     */
    override fun onResume() {
        super.onResume()
        AppUtils.putBooleanPref(this, "CALLING_CALLING", true)
        // One entry per call shown: a later resume of the same screen adds none. Reloading first
        // means the new entry is appended to the stored list, not to the in-memory copy.
        if (historyAdded) return
        historyAdded = true
        loadHistory()
        // With no fakeVideo, the entry gets an empty image and title, and the type field becomes
        // the text null because toString is called on a null Int. The last field marks the entry
        // as a video call.
        listHistory.add(
            HistoryFragment.History(
                fakeVideo?.imageUrl() ?: "",
                fakeVideo?.title() ?: "",
                formatDate() + " " + formatTime(),
                fakeVideo?.type().toString(),
                "video"
            )
        )
        // The whole list is written back as one JSON string under the key that loadHistory reads.
        val json = Gson().toJson(listHistory)
        AppUtils.putStringPref(this, "LIST_HISTORY", json)
    }

    override fun onRestart() {
        super.onRestart()
        // The timer restarts only if onStop found it running, so an unanswered call does not start
        // counting.
        if (timerStoppedByStop) callTimer.start()
    }

    override fun onStop() {
        // This runs on every stop, including a switch to another app. The toast appears and the
        // ringtone ends even if the screen comes back later.
        AppUtils.putBooleanPref(this, "CALLING_CALLING", false)
        Toast.makeText(this, getString(R.string.call_ended), Toast.LENGTH_SHORT).show()
        super.onStop()
        stopRingtone()
        // An answered call's timer goes on when the screen comes back.
        timerStoppedByStop = callTimer.running
        callTimer.stop()
        // Marks the video service as not running, which lets the call-with-other action start it
        // again.
        NTDServiceFakeVideoService.setRunning(false)
    }

    private fun loadHistory() {
        // The list is cleared first, so an empty or unreadable preference yields an empty list
        // rather than stale entries. HistoryTypeToken supplies the ArrayList type that Gson needs.
        listHistory.clear()
        val type: Type = HistoryTypeToken().type
        try {
            val json = AppUtils.getStringPref(
                this,
                "LIST_HISTORY",
                ""
            )
            // A successful parse replaces the list object; if parsing throws, the cleared list is
            // kept.
            if (json != null && json.isNotEmpty()) listHistory = Gson().fromJson(json, type)
        } catch (_: Exception) {
        }
    }

    /**
     * All four conditions must hold: AdGate allows it, the config enables the celebrities
     * interstitial, isResumeExpired returns true, and an ad is already loaded.
     */
    private fun canShowInterstitial(): Boolean {
        val canShow = AdGate.isAllowed(this) &&
                AdConfig.isLoadInterCelebrities &&
                AppUtils.isResumeExpired(this) && InterstitialAdHolder.getCelebritiesAd() != null
        return canShow
    }

    // Drag handling for the WhatsApp answer button; releasing it answers the call
    private fun onSwipeTouch(activity: NTDViewMyVideoCallActivity, view: View, event: MotionEvent): Boolean {
        // Down, move and up return true and are consumed; any other action, such as cancel,
        // returns false.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Saving the offset keeps the grab point. A button at y 1900 touched at raw Y 2000
                // stores -100, so moving the finger to 1800 places the button at 1700.
                activity.dragOffsetY = view.y - event.rawY
                activity.dragState = 0
            }

            MotionEvent.ACTION_UP -> {
                // If no move was accepted, the touch counts as a tap and fires the click listener,
                // which answers; the answer below is for a drag.
                if (activity.dragState == 0) {
                    view.performClick()
                    return true
                }
                // A completed drag answers no matter how far it went; a single accepted move is
                // enough.
                val mIntent = Intent()
                mIntent.action = "TAG_FAKE_VIDEO"
                mIntent.putExtra(
                    "ACTION_FAKE_VIDEO",
                    "ACTION_FAKE_VIDEO_ANSWER"
                )
                LocalBroadcastManager.getInstance(activity).sendBroadcast(mIntent)
                activity.stopRingtone()
                activity.callWhatsAppVideo()
            }

            MotionEvent.ACTION_MOVE -> {
                val height = activity.resources.displayMetrics.heightPixels
                val py = activity.binding.btnAnswerWhatsApp.y.toDouble()

                // A move is accepted only when raw Y lies between 1600 and the current maxDragY.
                // Starting from maxDragY 5000, a move to 1800 is accepted and lowers the limit to
                // 1800. A later move back to 1900 is then rejected, and so is a move to 1500.
                if (event.rawY <= activity.maxDragY && event.rawY >= 1600.0f) {
                    activity.maxDragY = event.rawY.toDouble()
                    view.y = event.rawY + activity.dragOffsetY
                    activity.dragState = 2
                }
            }
            else -> return false
        }
        return true
    }
}
