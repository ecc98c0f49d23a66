/*
 * Shows a full-screen fake incoming voice call for the stored call in one of six layouts chosen by
 * the THEME preference, and adds it to the saved call history. initViews reads the call, picks the
 * layout, fills in names and avatars, wires the listeners and appends a history entry; applyTheme
 * either rings or, for callType 1, goes straight to the in-call view. Answering stops the
 * ringtone, broadcasts an answer action on TAG_FAKE_VOICE and starts callTimer, whose ticks can
 * end the call on their own. Declining broadcasts a decline action, stops
 * NTDServiceFakeVoiceService and finishes. The call-with-other panel ends the call, and
 * tvCallWithOther then queues a new call to a random person through the service.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import base.BaseActivity

import app.widget.CountdownTimer

import model.Celebrity

import com.bumptech.glide.Glide

import com.calmezo.fake.call.prank.fakechat.R
import app.binding.MyVoiceCallBinding as ActivityMyVoiceCallBinding
import com.calmezo.fake.call.prank.fakechat.service.NTDServiceFakeVoiceService

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import app.interview.AdConfig
import app.promo.InterstitialAdHolder
import app.promo.BitmapLoader
import app.interview.InterviewQuestions

import app.callhistory.HistoryFragment

import app.model.VoiceModel as FakeVoiceCall

import app.cache.AppCache

import app.util.AppUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer

import kotlin.random.Random

/**
 * Every user action ends in one of three ways: an answer broadcast plus an in-call view, a decline
 * broadcast plus stopping the service, or the loOption panel. CALLING_CALLING is cleared on each
 * decline path and again in onDestroy.
 */
class NTDViewMyVoiceCallActivity : BaseActivity<ActivityMyVoiceCallBinding>(ActivityMyVoiceCallBinding::inflate) {
    /**
     * Read once in initViews from AppCache key FAKE_VOICE; may be null, in which case the ringtone
     * still plays but no names or avatars are filled in.
     */
    private var currentCall: FakeVoiceCall? = null
    private var audioManager: AudioManager? = null
    private var timer: Timer? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Difference between the answer button's x and the finger's rawX at press, so the button keeps
     * its place under the finger while dragged.
     */
    private var touchOffsetX = 0f
    /**
     * Stays 0 until a drag move is accepted, then becomes 2; on release, 0 means the gesture was a
     * tap.
     */
    private var touchStateX = 0
    /**
     * Shared by both swipe handlers as the last accepted coordinate: rawX in handleAnswerSwipe,
     * which resets it on each press, and rawY in handleDeclineSwipe, which does not reset it on
     * press.
     */
    private var lastTouchY = 5000.0
    /**
     * Set only by pickRandomPerson near the end of initViews; the call-with-other methods and
     * acceptCall read it, and they can only run from listeners after initViews has returned.
     */
    private lateinit var randomPersonFamous: Celebrity
    /**
     * Replaced wholesale by loadHistory with the parsed stored list, then grown by one entry in
     * initViews.
     */
    private var listHistory: MutableList<HistoryFragment.HistoryItem> = ArrayList()
    /**
     * Same role as touchOffsetX, but on the y axis for the WhatsApp answer button.
     */
    private var touchOffsetY = 0f
    /**
     * Same meaning as touchStateX (0 = tap so far, 2 = dragged) for handleDeclineSwipe.
     */
    private var touchStateY = 0

    /**
     * Compared against the ios15, ios17, samsung, realme, messenger and whatsapp string resources
     * in applyTheme; any other value falls back to the ios15 layout.
     */
    private var theme = ""
    /**
     * True only when onStop found callTimer running, so onRestart restarts it just for calls that
     * were already answered.
     */
    private var timerStoppedByStop = false

    /**
     * Shared by every layout's in-call view. The show*Call methods start it; the showCallWithOther
     * methods and onStop stop it, and onRestart starts it again when onStop stopped it. Each tick
     * writes the same text to all five duration labels, whether or not they are visible.
     */
    private val callTimer = CountdownTimer(true, object : CountdownTimer.TickListener {
        override fun onTick(duration: Array<String>) {
            // Each label reads element 2, a colon, then element 1 of the tick array.
            binding.tvDurationIos15.text = duration[2] + ":" + duration[1]
            binding.tvDurationIos17.text = duration[2] + ":" + duration[1]
            binding.tvDurationSamsung.text = duration[2] + ":" + duration[1]
            binding.tvDurationMessenger.text = duration[2] + ":" + duration[1]
            binding.tvDurationWhatsapp.text = duration[2] + ":" + duration[1]

            // With the default AUTO_CALL_TIME of 30, the call is auto-declined on the tick where
            // duration[1] reaches 30; the second check below is skipped because 30 is under 60.
            if (duration[1].toInt() >= AppUtils.getIntPref(
                    this@NTDViewMyVoiceCallActivity,
                    "AUTO_CALL_TIME",
                    30
                )
            ) {
                // Auto-end runs the same steps as a decline button, except that CALLING_CALLING is
                // left to onDestroy to clear.
                val intent = Intent()
                intent.action = "TAG_FAKE_VOICE"
                intent.putExtra(
                    "ACTION_FAKE_VOICE",
                    "ACTION_FAKE_VOICE_DECLINE"
                )
                LocalBroadcastManager.getInstance(this@NTDViewMyVoiceCallActivity).sendBroadcast(intent)
                val serviceIntent = Intent(
                    this@NTDViewMyVoiceCallActivity,
                    NTDServiceFakeVoiceService::class.java
                )
                stopService(serviceIntent)
                closeActivity()
            }
            // Used only for settings of 60 or more: with 90, duration[2] is compared with 90 / 60
            // = 1 (integer division), so the call ends once duration[2] reaches 1; duration[1] is
            // still checked against 90 above.
            if (AppUtils.getIntPref(
                    this@NTDViewMyVoiceCallActivity,
                    "AUTO_CALL_TIME",
                    30
                ) >= 60 && duration[2].toInt() >= (AppUtils.getIntPref(
                    this@NTDViewMyVoiceCallActivity,
                    "AUTO_CALL_TIME",
                    30
                ) / 60)
            ) {
                val intent = Intent()
                intent.action = "TAG_FAKE_VOICE"
                intent.putExtra(
                    "ACTION_FAKE_VOICE",
                    "ACTION_FAKE_VOICE_DECLINE"
                )
                LocalBroadcastManager.getInstance(this@NTDViewMyVoiceCallActivity).sendBroadcast(intent)
                val serviceIntent = Intent(
                    this@NTDViewMyVoiceCallActivity,
                    NTDServiceFakeVoiceService::class.java
                )
                stopService(serviceIntent)
                closeActivity()
            }
        }

    })

    /**
     * Ends the call without closing the screen: the timer stops, the layout is swapped for
     * loOption, a decline is broadcast and the service is stopped. From loOption the user can
     * leave through tvEndCall or queue a new call through tvCallWithOther.
     */
    private fun showCallWithOtherIos15(view: View) {
        callTimer.stop()
        AppUtils.hideView(binding.loIos15)
        AppUtils.showView(binding.loOption)
        // Label is the call_with_other string, two spaces, then the random person's name.
        binding.tvCallWithOther.text =
            StringBuilder().append(getString(R.string.call_with_other)).append("  ").append(
                randomPersonFamous.name
            ).toString()
        // The broadcast goes out before the service is stopped, so local receivers get the decline
        // while the service still exists.
        val intent = Intent()
        intent.action = "TAG_FAKE_VOICE"
        intent.putExtra(
            "ACTION_FAKE_VOICE",
            "ACTION_FAKE_VOICE_DECLINE"
        )
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        val serviceIntent = Intent(
            this@NTDViewMyVoiceCallActivity,
            NTDServiceFakeVoiceService::class.java
        )
        stopService(serviceIntent)
    }

    /**
     * Same steps as showCallWithOtherIos15, hiding loIos17 instead.
     */
    private fun showCallWithOtherIos17(view: View) {
        callTimer.stop()
        AppUtils.hideView(binding.loIos17)
        AppUtils.showView(binding.loOption)
        binding.tvCallWithOther.text =
            StringBuilder().append(getString(R.string.call_with_other)).append("  ").append(
                randomPersonFamous.name
            ).toString()

        val intent = Intent()
        intent.action = "TAG_FAKE_VOICE"
        intent.putExtra(
            "ACTION_FAKE_VOICE",
            "ACTION_FAKE_VOICE_DECLINE"
        )
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        val serviceIntent = Intent(
            this@NTDViewMyVoiceCallActivity,
            NTDServiceFakeVoiceService::class.java
        )
        stopService(serviceIntent)
    }

    /**
     * Same steps as showCallWithOtherIos15, hiding loSamsung instead.
     */
    private fun showCallWithOtherSamsung(view: View) {
        callTimer.stop()
        AppUtils.hideView(binding.loSamsung)
        AppUtils.showView(binding.loOption)
        binding.tvCallWithOther.text =
            StringBuilder().append(getString(R.string.call_with_other)).append("  ").append(
                randomPersonFamous.name
            ).toString()

        val intent = Intent()
        intent.action = "TAG_FAKE_VOICE"
        intent.putExtra(
            "ACTION_FAKE_VOICE",
            "ACTION_FAKE_VOICE_DECLINE"
        )
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        val serviceIntent = Intent(
            this@NTDViewMyVoiceCallActivity,
            NTDServiceFakeVoiceService::class.java
        )
        stopService(serviceIntent)
    }

    /**
     * Same steps as showCallWithOtherIos15, hiding loRealme instead.
     */
    private fun showCallWithOtherRealme(view: View) {
        callTimer.stop()
        AppUtils.hideView(binding.loRealme)
        AppUtils.showView(binding.loOption)
        binding.tvCallWithOther.text =
            StringBuilder().append(getString(R.string.call_with_other)).append("  ").append(
                randomPersonFamous.name
            ).toString()

        val intent = Intent()
        intent.action = "TAG_FAKE_VOICE"
        intent.putExtra(
            "ACTION_FAKE_VOICE",
            "ACTION_FAKE_VOICE_DECLINE"
        )
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        val serviceIntent = Intent(
            this@NTDViewMyVoiceCallActivity,
            NTDServiceFakeVoiceService::class.java
        )
        stopService(serviceIntent)
    }

    /**
     * Same steps as showCallWithOtherIos15, hiding loMessager instead.
     */
    private fun showCallWithOtherMessenger(view: View) {
        callTimer.stop()
        AppUtils.hideView(binding.loMessager)
        AppUtils.showView(binding.loOption)
        binding.tvCallWithOther.text =
            StringBuilder().append(getString(R.string.call_with_other)).append("  ").append(
                randomPersonFamous.name
            ).toString()

        val intent = Intent()
        intent.action = "TAG_FAKE_VOICE"
        intent.putExtra(
            "ACTION_FAKE_VOICE",
            "ACTION_FAKE_VOICE_DECLINE"
        )
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        val serviceIntent = Intent(
            this@NTDViewMyVoiceCallActivity,
            NTDServiceFakeVoiceService::class.java
        )
        stopService(serviceIntent)
    }

    /**
     * Same steps as showCallWithOtherIos15, hiding loWhatsapp instead.
     */
    private fun showCallWithOtherWhatsapp(view: View) {
        callTimer.stop()
        AppUtils.hideView(binding.loWhatsapp)
        AppUtils.showView(binding.loOption)
        binding.tvCallWithOther.text =
            StringBuilder().append(getString(R.string.call_with_other)).append("  ").append(
                randomPersonFamous.name
            ).toString()

        val intent = Intent()
        intent.action = "TAG_FAKE_VOICE"
        intent.putExtra(
            "ACTION_FAKE_VOICE",
            "ACTION_FAKE_VOICE_DECLINE"
        )
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        val serviceIntent = Intent(
            this@NTDViewMyVoiceCallActivity,
            NTDServiceFakeVoiceService::class.java
        )
        stopService(serviceIntent)
    }

    /**
     * This click handler and the other click* handlers below all route to btnIllustrative, whose
     * listener shows the illustrative-only toast.
     */
    private fun clickTvHold(view: View) {
        binding.btnIllustrative.performClick()
    }

    private fun clickImgMessage(view: View) {
        binding.btnIllustrative.performClick()
    }

    private fun clickBtnKeypad(view: View) {
        binding.btnIllustrative.performClick()
    }

    private fun clickTvRecord(view: View) {
        binding.btnIllustrative.performClick()
    }

    private fun clickIvRemind(view: View) {
        binding.btnIllustrative.performClick()
    }

    private fun clickImgRecord(view: View) {
        binding.btnIllustrative.performClick()
    }

    private fun clickImgAddCall(view: View) {
        binding.btnIllustrative.performClick()
    }

    private fun clickIvSpeaker(view: View) {
        binding.btnIllustrative.performClick()
    }

    /**
     * Reached from the loOption panel; the decline was already broadcast and the service stopped
     * when that panel was shown, so only the flag and finish remain.
     */
    private fun endCallFromMenu(view: View) {
        AppUtils.putBooleanPref(this, "CALLING_CALLING", false)
        finish()
    }

    /**
     * Bound to tvCallWithOther. It stores currentCall, rewritten with the random person's name and
     * avatar, in LIST_FAKE_VOICE and ensures the service is running. When an interstitial is
     * available, the whole step waits for InterstitialAdHolder to run the callback; otherwise it runs at
     * once. currentCall must be non-null here, or the !! throws.
     */
    private fun acceptCall(view: View) {
        // Both branches run identical steps; they differ only in whether the steps wait for the ad
        // callback.
        if (canShowInterstitial()) {
            InterstitialAdHolder.showCelebritiesAd(this) {
                currentCall?.let {
                    it.callType = 0
                    // The queued call is timestamped one second (1000 ms) ahead of now, with
                    // callType 0 so it starts as a ringing call, not as an in-call screen.
                    it.time = System.currentTimeMillis() + 1000
                    it.name = randomPersonFamous.name
                    it.avatar = randomPersonFamous.avatar
                }
                // Null entries from the cache are dropped before appending, so the rewritten list
                // never carries them forward.
                val list = AppCache.getVoiceCallList("LIST_FAKE_VOICE").filterNotNull().toMutableList()
                list.add(currentCall!!)
                AppCache.putVoiceCallList("LIST_FAKE_VOICE", list)
                if (!NTDServiceFakeVoiceService.isRunning()) {
                    // On API 29 and up the service is started with startForegroundService, which
                    // obliges it to call startForeground promptly; older versions use a plain
                    // startService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        startForegroundService(
                            Intent(
                                this,
                                NTDServiceFakeVoiceService::class.java
                            )
                        )
                    } else {
                        startService(Intent(this, NTDServiceFakeVoiceService::class.java))
                    }
                }
                // finish runs inside the ad callback, so the screen stays open until the ad flow
                // hands control back.
                finish()
            }
        } else {
            currentCall?.let {
                it.callType = 0
                it.time = System.currentTimeMillis() + 1000
                it.name = randomPersonFamous.name
                it.avatar = randomPersonFamous.avatar
            }
            val list = AppCache.getVoiceCallList("LIST_FAKE_VOICE").filterNotNull().toMutableList()
            list.add(currentCall!!)
            AppCache.putVoiceCallList("LIST_FAKE_VOICE", list)
            if (!NTDServiceFakeVoiceService.isRunning()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForegroundService(
                        Intent(
                            this,
                            NTDServiceFakeVoiceService::class.java
                        )
                    )
                } else {
                    startService(Intent(this, NTDServiceFakeVoiceService::class.java))
                }
            }
            finish()
        }
    }


    /**
     * Drag-to-answer for the loIos15 layout. The button may move only rightward, within the slide
     * track. Any release answers the call, whether the finger was dragged or just tapped.
     */
    private fun handleAnswerSwipe(view: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // lastTouchY is reset to the press point on the next line, so each new drag starts
                // fresh.
                touchOffsetX = view!!.x - event.rawX
                touchStateX = 0
                // The slide starts from the press point (the initial 5000 would refuse every move).
                lastTouchY = event.rawX.toDouble()
            }

            MotionEvent.ACTION_MOVE -> {
                // Example: a 1080 px wide screen and a 900 px track give buttonWidth (1080 - 900)
                // / 2 = 90 and centerPos 1080 - 90 - 45 = 945, so the button follows the finger
                // only while rawX stays between 0 and 945.
                val width = resources.displayMetrics.widthPixels
                val buttonWidth = (width - binding.bgSlideIos15.width) / 2
                val centerPos = (width - buttonWidth - buttonWidth / 2).toDouble()
                // rawX must also be at least the last accepted value, so moving left is ignored
                // rather than dragging the button back.
                if (event.rawX >= 0 && event.rawX <= centerPos && event.rawX >= lastTouchY) {
                    lastTouchY = event.rawX.toDouble()
                    view!!.x = event.rawX + touchOffsetX
                    touchStateX = 2
                }
            }

            // The answer is sent however far the button travelled; a tap with no accepted move
            // also fires performClick, which keeps the tap visible to accessibility services.
            MotionEvent.ACTION_UP -> {
                if (touchStateX == 0) {
                    view!!.performClick()
                }
                // Other touch actions, including ACTION_CANCEL, fall to the else branch, return
                // false and do not answer.
                val intent = Intent()
                intent.action = "TAG_FAKE_VOICE"
                intent.putExtra(
                    "ACTION_FAKE_VOICE",
                    "ACTION_FAKE_VOICE_ANSWER"
                )
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                stopRingtone()
                showIos15Call()
            }

            else -> return false
        }
        return true
    }

    /**
     * Each show*Call method makes its layout visible, swaps the incoming panel for the in-call
     * panel and starts callTimer, which starts the auto-end countdown.
     */
    private fun showIos15Call() {
        AppUtils.showView(binding.loIos15)
        AppUtils.showView(binding.loCallIos15)
        AppUtils.hideView(binding.loIncomingIos15)
        callTimer.start()
    }


    private fun showIos17Call() {
        AppUtils.showView(binding.loIos17)
        AppUtils.showView(binding.loCallIos17)
        AppUtils.hideView(binding.loIncomingIos17)
        callTimer.start()
    }

    /**
     * InterviewQuestions.getCallListNoAds must return a non-empty list: Random.nextInt(0) throws
     * IllegalArgumentException.
     */
    private fun pickRandomPerson() {
        val people = InterviewQuestions.getCallListNoAds(this)
        randomPersonFamous = people[Random.nextInt(people.size)]
    }

    private fun showMessengerCall() {
        AppUtils.showView(binding.loMessager)
        AppUtils.showView(binding.loCallMessager)
        AppUtils.hideView(binding.loIncomingMessager)
        callTimer.start()
    }

    /**
     * Shows exactly one of the six layout roots and hides the other five. Then, for callType 1, it
     * skips the incoming screen and starts the in-call view and timer; for any other value, or
     * when currentCall is null, it plays the ringtone and waits for the user.
     */
    private fun applyTheme() {
        if (theme == getString(R.string.ios15)) {
            AppUtils.showView(binding.loIos15)
            AppUtils.hideView(binding.loIos17)
            AppUtils.hideView(binding.loSamsung)
            AppUtils.hideView(binding.loRealme)
            AppUtils.hideView(binding.loMessager)
            AppUtils.hideView(binding.loWhatsapp)
            // Comparing through ?. makes a null currentCall count as "not 1", so it rings.
            if (currentCall?.callType == 1) {
                showIos15Call()
            } else {
                playRingtone()
            }
        } else if (theme == getString(R.string.ios17)) {
            AppUtils.hideView(binding.loIos15)
            AppUtils.showView(binding.loIos17)
            AppUtils.hideView(binding.loSamsung)
            AppUtils.hideView(binding.loRealme)
            AppUtils.hideView(binding.loMessager)
            AppUtils.hideView(binding.loWhatsapp)
            if (currentCall?.callType == 1) {
                showIos17Call()
            } else {
                playRingtone()
            }
        } else if (theme == getString(R.string.samsung)) {
            AppUtils.hideView(binding.loIos15)
            AppUtils.hideView(binding.loIos17)
            AppUtils.showView(binding.loSamsung)
            AppUtils.hideView(binding.loRealme)
            AppUtils.hideView(binding.loMessager)
            AppUtils.hideView(binding.loWhatsapp)
            if (currentCall?.callType == 1) {
                showSamsungCall()
            } else {
                playRingtone()
            }
        } else if (theme == getString(R.string.realme)) {
            AppUtils.hideView(binding.loIos15)
            AppUtils.hideView(binding.loIos17)
            AppUtils.hideView(binding.loSamsung)
            AppUtils.showView(binding.loRealme)
            AppUtils.hideView(binding.loMessager)
            AppUtils.hideView(binding.loWhatsapp)
            if (currentCall?.callType == 1) {
                showRealmeCall()
            } else {
                playRingtone()
            }
        } else if (theme == getString(R.string.messenger)) {
            AppUtils.hideView(binding.loIos15)
            AppUtils.hideView(binding.loIos17)
            AppUtils.hideView(binding.loSamsung)
            AppUtils.hideView(binding.loRealme)
            AppUtils.showView(binding.loMessager)
            AppUtils.hideView(binding.loWhatsapp)
            if (currentCall?.callType == 1) {
                showMessengerCall()
            } else {
                playRingtone()
            }
        } else if (theme == getString(R.string.whatsapp)) {
            AppUtils.hideView(binding.loIos15)
            AppUtils.hideView(binding.loIos17)
            AppUtils.hideView(binding.loSamsung)
            AppUtils.hideView(binding.loRealme)
            AppUtils.hideView(binding.loMessager)
            AppUtils.showView(binding.loWhatsapp)
            if (currentCall?.callType == 1) {
                showWhatsappCall()
            } else {
                playRingtone()
            }
        } else {
            // Any unrecognised theme string behaves exactly like the ios15 branch.
            AppUtils.showView(binding.loIos15)
            AppUtils.hideView(binding.loIos17)
            AppUtils.hideView(binding.loSamsung)
            AppUtils.hideView(binding.loRealme)
            AppUtils.hideView(binding.loMessager)
            AppUtils.hideView(binding.loWhatsapp)
            if (currentCall?.callType == 1) {
                showIos15Call()
            } else {
                playRingtone()
            }
        }
    }

    /**
     * Like the other show*Call methods it starts callTimer, so the auto-end check runs for this
     * layout too (it has no duration label of its own).
     */
    private fun showRealmeCall() {
        AppUtils.showView(binding.loRealme)
        AppUtils.showView(binding.loCallRealme)
        AppUtils.hideView(binding.loIncomingRealme)
        callTimer.start()
    }

    /**
     * The ringtone is looked up by name: RINGTONE (default ringtone1) is resolved to a raw
     * resource id. An unknown name gives id 0, MediaPlayer.create returns null, and the !! throw
     * lands in the catch, so the call is silent rather than crashing.
     */
    private fun playRingtone() {
        try {
            mediaPlayer = MediaPlayer.create(
                this,
                resources.getIdentifier(
                    AppUtils.getStringPref(this, "RINGTONE", "ringtone1"),
                    "raw",
                    packageName
                )
            )
            // Started only for ringing calls; stopRingtone releases it on answer and on onStop.
            mediaPlayer!!.start()
        } catch (ignored: Exception) {
        }
    }

    private fun showSamsungCall() {
        AppUtils.showView(binding.loSamsung)
        AppUtils.showView(binding.loCallSamsung)
        AppUtils.hideView(binding.loIncomingSamsung)
        callTimer.start()
    }

    /**
     * Fills every layout's avatar and name views at once, so whichever layout applyTheme showed is
     * already populated. Nothing happens when currentCall is null.
     */
    private fun loadCallerAvatars() {
        if (currentCall != null) {
            // Only avatars whose string contains firebasestorage go straight to Glide here; other
            // strings are parsed as a Uri and passed to BitmapLoader.
            val isAvatarDownload = currentCall?.avatar?.contains("firebasestorage") == true
            if (isAvatarDownload) {
                Glide.with(applicationContext).load(currentCall!!.avatar).into(binding.imgAvatarRealme)
                Glide.with(applicationContext).load(currentCall!!.avatar).into(binding.imgAvatarMessenger)
                Glide.with(applicationContext).load(currentCall!!.avatar).into(binding.imgAvatarIos15)
                Glide.with(applicationContext).load(currentCall!!.avatar).into(binding.imgAvatarIos17)
                Glide.with(applicationContext).load(currentCall!!.avatar).into(binding.imgAvatarSamsung)
                Glide.with(applicationContext).load(currentCall!!.avatar).into(binding.imgAvatarWhatsapp)
            } else {
                BitmapLoader.load(this, Uri.parse(currentCall!!.avatar))
            }
            // After that branch, all eight avatar views, including the two in-call ones, are
            // loaded with Glide for either kind of avatar; any exception is swallowed so a bad
            // avatar cannot stop the names being set.
            try {
                Glide.with(applicationContext).load(currentCall!!.avatar).into(binding.imgAvatarRealme)
                Glide.with(applicationContext).load(currentCall!!.avatar).into(binding.imgAvatarMessenger)
                Glide.with(applicationContext).load(currentCall!!.avatar).into(binding.imgAvatarIos15)
                Glide.with(applicationContext).load(currentCall!!.avatar).into(binding.imgAvatarIos17)
                Glide.with(applicationContext).load(currentCall!!.avatar).into(binding.imgAvatarSamsung)
                Glide.with(applicationContext).load(currentCall!!.avatar).into(binding.imgAvatarWhatsapp)
                Glide.with(applicationContext).load(currentCall!!.avatar).into(binding.imgAvatarCallMessenger)
                Glide.with(applicationContext).load(currentCall!!.avatar).into(binding.imgAvatarCallWhatsapp)
            } catch (ignored: Exception) {
            }

            // Names go to both the incoming and in-call labels of every layout, plus tvCallerName
            // on the loOption panel.
            binding.tvNameIos15Call.text = currentCall!!.name
            binding.tvNameIos17.text = currentCall!!.name
            binding.tvNameWhatsapp.text = currentCall!!.name
            binding.tvNameSamsung.text = currentCall!!.name
            binding.tvNameMessenger.text = currentCall!!.name
            binding.tvNameRealme.text = currentCall!!.name
            binding.tvNameWhatsappCall.text = currentCall!!.name
            binding.tvNameIos15.text = currentCall!!.name
            binding.tvCallerName.text = currentCall!!.name
        }
    }

    private fun showWhatsappCall() {
        AppUtils.showView(binding.loWhatsapp)
        AppUtils.showView(binding.loCallWhatsapp)
        AppUtils.hideView(binding.loIncomingWhatsapp)
        callTimer.start()
    }

    /**
     * All four conditions must hold: a network connection, the AdConfig celebrities flag,
     * AppUtils.isResumeExpired, and an ad already loaded in InterstitialAdHolder.
     */
    private fun canShowInterstitial(): Boolean {
        if (AppUtils.isNetworkConnected(this)) {
            if (AdConfig.isLoadInterCelebrities && AppUtils.isResumeExpired(this) && InterstitialAdHolder.getCelebritiesAd() != null) {
                return true
            }
        }
        return false
    }

    /**
     * Day and month only, for example 07/03; joined with formatTime in the history entry.
     */
    private fun formatDate(): String {
        val sdf = SimpleDateFormat("dd/MM", Locale.getDefault())
        val date = Date()
        return sdf.format(date)
    }

    /**
     * mediaPlayer keeps its reference after release, so a second call, such as onStop after an
     * answer, calls stop on a released player and ends in the catch.
     */
    private fun stopRingtone() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer!!.stop()
                mediaPlayer!!.release()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Must run after the binding exists; initViews calls it after applyTheme and
     * loadCallerAvatars, so no handler can fire while the views are still being filled.
     */
    private fun bindClickListeners() {
        binding.imgDeclineIos15.setOnClickListener { view ->
            declineIos15(view)
        }
        binding.imgCallOtherIos15.setOnClickListener { view ->
            showCallWithOtherIos15(view)
        }
        // Two answer controls use touch listeners instead of clicks (this one and
        // btnAnswerWhatsapp), because they answer through a drag gesture.
        binding.btnAnswerIos15.setOnTouchListener { view, event ->
            handleAnswerSwipe(view, event)
        }
        binding.imgDeclineIos17.setOnClickListener { view ->
            declineIos17(view)
        }
        binding.imgCallOtherIos17.setOnClickListener { view ->
            showCallWithOtherIos17(view)
        }
        binding.btnAnswerIos17.setOnClickListener { view ->
            answerIos17(view)
        }
        binding.imgDeclineSamsung.setOnClickListener { view ->
            declineSamsung(view)
        }
        binding.viewCallOtherSamsung.setOnClickListener { view ->
            showCallWithOtherSamsung(view)
        }
        binding.btnAnswerSamsung.setOnClickListener { view ->
            answerSamsung(view)
        }
        binding.imgDeclineRealme.setOnClickListener { view ->
            declineRealme(view)
        }
        binding.viewCallOtherRealme.setOnClickListener { view ->
            showCallWithOtherRealme(view)
        }
        binding.btnAnswerRealme.setOnClickListener { view ->
            answerRealme(view)
        }
        binding.imgDeclineMessenger.setOnClickListener { view ->
            declineMessenger(view)
        }
        binding.viewCallOtherMessenger.setOnClickListener { view ->
            showCallWithOtherMessenger(view)
        }
        binding.btnAnswerMessenger.setOnClickListener { view ->
            answerMessenger(view)
        }
        binding.imgDeclineWhatsapp.setOnClickListener { view ->
            declineWhatsapp(view)
        }
        binding.viewCallOtherWhatsapp.setOnClickListener { view ->
            showCallWithOtherWhatsapp(view)
        }
        // btnAnswerWhatsapp is the only control wired to handleDeclineSwipe; that handler sends an
        // answer broadcast on release.
        binding.btnAnswerWhatsapp.setOnTouchListener { view, event ->
            handleDeclineSwipe(view, event)
        }
        // Target of every performClick in the click* handlers, so the toast text is defined in one
        // place.
        binding.btnIllustrative.setOnClickListener { view ->
            showIllustrativeToast(view)
        }
        binding.tvKeypad.setOnClickListener { view ->
            clickTvKeypad(view)
        }
        binding.ivAddCall.setOnClickListener { view ->
            clickIvAddCall(view)
        }
        binding.tvAddCall.setOnClickListener { view ->
            clickTvAddCall(view)
        }
        binding.imgContacts.setOnClickListener { view ->
            clickImgContacts(view)
        }
        binding.imgFaceTime.setOnClickListener { view ->
            clickImgFaceTime(view)
        }
        binding.btnMute.setOnClickListener { view ->
            clickBtnMute(view)
        }
        binding.tvMute.setOnClickListener { view ->
            clickTvMute(view)
        }
        binding.ivBluetooth.setOnClickListener { view ->
            clickIvBluetooth(view)
        }
        binding.tvContacts.setOnClickListener { view ->
            clickTvContacts(view)
        }
        binding.imgHold.setOnClickListener { view ->
            clickImgHold(view)
        }
        binding.imgKeypad.setOnClickListener { view ->
            clickImgKeypad(view)
        }
        binding.imgMute.setOnClickListener { view ->
            clickImgMute(view)
        }
        binding.btnSpeaker.setOnClickListener { view ->
            clickBtnSpeaker(view)
        }
        binding.tvSpeaker.setOnClickListener { view ->
            clickTvSpeaker(view)
        }
        binding.ivVideo.setOnClickListener { view ->
            clickIvVideo(view)
        }
        binding.tvHold.setOnClickListener { view ->
            clickTvHold(view)
        }
        binding.imgMessage.setOnClickListener { view ->
            clickImgMessage(view)
        }
        binding.btnKeypad.setOnClickListener { view ->
            clickBtnKeypad(view)
        }
        binding.tvRecord.setOnClickListener { view ->
            clickTvRecord(view)
        }
        binding.ivRemind.setOnClickListener { view ->
            clickIvRemind(view)
        }
        binding.imgRecord.setOnClickListener { view ->
            clickImgRecord(view)
        }
        binding.imgAddCall.setOnClickListener { view ->
            clickImgAddCall(view)
        }
        binding.ivSpeaker.setOnClickListener { view ->
            clickIvSpeaker(view)
        }
        // tvEndCall and tvCallWithOther belong to the loOption panel shown by the
        // showCallWithOther methods.
        binding.tvEndCall.setOnClickListener { view ->
            endCallFromMenu(view)
        }
        // Leads to acceptCall, which queues a new call to randomPersonFamous.
        binding.tvCallWithOther.setOnClickListener { view ->
            acceptCall(view)
        }
    }

    /**
     * Each decline* method runs the same four steps: decline broadcast, stop service, finish,
     * clear CALLING_CALLING.
     */
    private fun declineIos17(view: View) {
        val intent = Intent()
        intent.action = "TAG_FAKE_VOICE"
        intent.putExtra(
            "ACTION_FAKE_VOICE",
            "ACTION_FAKE_VOICE_DECLINE"
        )
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        val serviceIntent = Intent(
            this@NTDViewMyVoiceCallActivity,
            NTDServiceFakeVoiceService::class.java
        )
        stopService(serviceIntent)
        closeActivity()
        // finish only schedules the activity's end, so this preference write after closeActivity
        // still runs.
        AppUtils.putBooleanPref(this, "CALLING_CALLING", false)
    }

    /**
     * Every exit path that closes the screen funnels through here; onDestroy then clears
     * CALLING_CALLING.
     */
    private fun closeActivity() {
        finish()
    }

    private fun declineSamsung(view: View) {
        val intent = Intent()
        intent.action = "TAG_FAKE_VOICE"
        intent.putExtra(
            "ACTION_FAKE_VOICE",
            "ACTION_FAKE_VOICE_DECLINE"
        )
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        val serviceIntent = Intent(
            this@NTDViewMyVoiceCallActivity,
            NTDServiceFakeVoiceService::class.java
        )
        stopService(serviceIntent)
        closeActivity()
        AppUtils.putBooleanPref(this, "CALLING_CALLING", false)
    }

    /**
     * Each answer* method broadcasts the answer action, stops the ringtone and switches its layout
     * to the in-call view, which starts callTimer.
     */
    private fun answerIos17(view: View) {
        val intent = Intent()
        intent.action = "TAG_FAKE_VOICE"
        intent.putExtra(
            "ACTION_FAKE_VOICE",
            "ACTION_FAKE_VOICE_ANSWER"
        )
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        stopRingtone()
        showIos17Call()
    }

    private fun answerSamsung(view: View) {
        val intent = Intent()
        intent.action = "TAG_FAKE_VOICE"
        intent.putExtra(
            "ACTION_FAKE_VOICE",
            "ACTION_FAKE_VOICE_ANSWER"
        )
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        stopRingtone()
        showSamsungCall()
    }

    private fun declineRealme(view: View) {
        val intent = Intent()
        intent.action = "TAG_FAKE_VOICE"
        intent.putExtra(
            "ACTION_FAKE_VOICE",
            "ACTION_FAKE_VOICE_DECLINE"
        )
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        val serviceIntent = Intent(
            this@NTDViewMyVoiceCallActivity,
            NTDServiceFakeVoiceService::class.java
        )
        stopService(serviceIntent)
        closeActivity()
        AppUtils.putBooleanPref(this, "CALLING_CALLING", false)
    }

    private fun answerRealme(view: View) {
        val intent = Intent()
        intent.action = "TAG_FAKE_VOICE"
        intent.putExtra(
            "ACTION_FAKE_VOICE",
            "ACTION_FAKE_VOICE_ANSWER"
        )
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        stopRingtone()
        showRealmeCall()
    }

    private fun declineMessenger(view: View) {
        val intent = Intent()
        intent.action = "TAG_FAKE_VOICE"
        intent.putExtra(
            "ACTION_FAKE_VOICE",
            "ACTION_FAKE_VOICE_DECLINE"
        )
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        val serviceIntent = Intent(
            this@NTDViewMyVoiceCallActivity,
            NTDServiceFakeVoiceService::class.java
        )
        stopService(serviceIntent)
        closeActivity()
        AppUtils.putBooleanPref(this, "CALLING_CALLING", false)
    }

    private fun answerMessenger(view: View) {
        val intent = Intent()
        intent.action = "TAG_FAKE_VOICE"
        intent.putExtra(
            "ACTION_FAKE_VOICE",
            "ACTION_FAKE_VOICE_ANSWER"
        )
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        stopRingtone()
        showMessengerCall()
    }

    private fun declineWhatsapp(view: View) {
        val intent = Intent()
        intent.action = "TAG_FAKE_VOICE"
        intent.putExtra(
            "ACTION_FAKE_VOICE",
            "ACTION_FAKE_VOICE_DECLINE"
        )
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        val serviceIntent = Intent(
            this@NTDViewMyVoiceCallActivity,
            NTDServiceFakeVoiceService::class.java
        )
        stopService(serviceIntent)
        closeActivity()
        AppUtils.putBooleanPref(this, "CALLING_CALLING", false)
    }

    /**
     * Drag-up gesture for the WhatsApp answer button. The button follows the finger only upward
     * and only while rawY is at least 1600. Any release sends an answer and shows the WhatsApp
     * in-call view.
     */
    private fun handleDeclineSwipe(view: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // lastTouchY is not reset here, so it still holds the last accepted y of an
                // earlier drag, or 5000.0 on the first one.
                touchOffsetY = view!!.y - event.rawY
                touchStateY = 0
            }

            MotionEvent.ACTION_MOVE -> {
                val height = resources.displayMetrics.heightPixels
                val buttonHeight = binding.btnAnswerWhatsapp.y.toDouble()
                val centerPos = 1600.0f
                // rawY must not exceed the last accepted value, so only upward movement is taken;
                // y grows downward on screen.
                if (event.rawY <= lastTouchY && event.rawY >= centerPos) {
                    lastTouchY = event.rawY.toDouble()
                    view!!.y = event.rawY + touchOffsetY
                    touchStateY = 2
                }
            }

            // As in handleAnswerSwipe, a tap with no accepted move also fires performClick, and
            // any release answers regardless of the distance dragged.
            MotionEvent.ACTION_UP -> {
                if (touchStateY == 0) {
                    view!!.performClick()
                }
                val intent = Intent()
                intent.action = "TAG_FAKE_VOICE"
                intent.putExtra(
                    "ACTION_FAKE_VOICE",
                    "ACTION_FAKE_VOICE_ANSWER"
                )
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                stopRingtone()
                showWhatsappCall()
            }

            else -> return false
        }
        return true
    }

    /**
     * Shared feedback for controls that have no real behaviour on this screen.
     */
    private fun showIllustrativeToast(view: View) {
        Toast.makeText(
            this,
            getString(R.string.this_function_is_intended_for_illustrative),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun declineIos15(view: View) {
        val intent = Intent()
        intent.action = "TAG_FAKE_VOICE"
        intent.putExtra(
            "ACTION_FAKE_VOICE",
            "ACTION_FAKE_VOICE_DECLINE"
        )
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        val serviceIntent = Intent(
            this@NTDViewMyVoiceCallActivity,
            NTDServiceFakeVoiceService::class.java
        )
        stopService(serviceIntent)
        closeActivity()
        AppUtils.putBooleanPref(this, "CALLING_CALLING", false)
    }

    /**
     * Like the other click* handlers, this routes through btnIllustrative to the illustrative-only
     * toast.
     */
    private fun clickTvKeypad(view: View) {
        binding.btnIllustrative.performClick()
    }

    private fun clickIvAddCall(view: View) {
        binding.btnIllustrative.performClick()
    }

    private fun clickTvAddCall(view: View) {
        binding.btnIllustrative.performClick()
    }

    private fun clickImgContacts(view: View) {
        binding.btnIllustrative.performClick()
    }

    private fun clickImgFaceTime(view: View) {
        binding.btnIllustrative.performClick()
    }

    private fun clickBtnMute(view: View) {
        binding.btnIllustrative.performClick()
    }

    private fun clickTvMute(view: View) {
        binding.btnIllustrative.performClick()
    }

    private fun clickIvBluetooth(view: View) {
        binding.btnIllustrative.performClick()
    }

    private fun clickTvContacts(view: View) {
        binding.btnIllustrative.performClick()
    }

    private fun clickImgHold(view: View) {
        binding.btnIllustrative.performClick()
    }

    private fun clickImgKeypad(view: View) {
        binding.btnIllustrative.performClick()
    }

    private fun clickImgMute(view: View) {
        binding.btnIllustrative.performClick()
    }

    private fun clickBtnSpeaker(view: View) {
        binding.btnIllustrative.performClick()
    }

    private fun clickTvSpeaker(view: View) {
        binding.btnIllustrative.performClick()
    }

    private fun clickIvVideo(view: View) {
        binding.btnIllustrative.performClick()
    }

    /**
     * The order matters: currentCall and theme must be set before applyTheme reads them, and
     * pickRandomPerson must run before any call-with-other action.
     */
    override fun initViews() {
        // May return null; everything below uses ?. or checks for null, except acceptCall's !!.
        currentCall = AppCache.getVoiceModel("FAKE_VOICE")
        // Falls back to the ios15 string when no THEME is stored, which selects the ios15 branch
        // in applyTheme.
        theme = AppCache.getDefaultPref(this, "THEME", getString(R.string.ios15)).toString()
        timer = Timer()
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // The interstitial is preloaded here so canShowInterstitial can find it later when
        // tvCallWithOther is tapped; nothing is loaded offline or when one is already held.
        if (InterstitialAdHolder.getCelebritiesAd() == null && AppUtils.isNetworkConnected(this)) {
            if (AdConfig.isLoadInterCelebrities) {
                InterstitialAdHolder.loadCelebritiesAd(this)
            }
        }
        // Starts either the ringtone or callTimer, so the screen is already live before the
        // avatars load.
        applyTheme()
        loadCallerAvatars()
        bindClickListeners()
        pickRandomPerson()
        // One entry per call shown, so coming back from the background does not record the call
        // again. loadHistory runs first, so the entry is added to the stored list rather
        // than replacing it.
        loadHistory()
        // With no current call the avatar and name become empty strings and
        // currentCall?.callType.toString() gives the text null. The time field reads like 07/03
        // 14:05 PM.
        listHistory.add(
            HistoryFragment.HistoryItem(
                currentCall?.avatar ?: "",
                currentCall?.name ?: "",
                formatDate() + " " + formatTime(),
                currentCall?.callType.toString(),
                "incoming"
            )
        )
        // The whole list is serialized and rewritten for each call.
        val listString = Gson().toJson(listHistory)
        AppUtils.putStringPref(this, "LIST_HISTORY", listString)
    }

    /**
     * Leaves through the same steps as a decline button; CALLING_CALLING is cleared later in
     * onDestroy.
     */
    override fun onBackPressed() {
        // Back declines the call as the decline buttons do, so the service is free for the next call.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("TAG_FAKE_VOICE").putExtra("ACTION_FAKE_VOICE", "ACTION_FAKE_VOICE_DECLINE"))
        stopService(Intent(this, NTDServiceFakeVoiceService::class.java))
        // super.onBackPressed normally finishes the activity already; closeActivity then calls
        // finish again.
        super.onBackPressed()
        closeActivity()
    }

    /**
     * Clears CALLING_CALLING on every exit, including auto-end and back, which do not clear it
     * themselves.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppUtils.putBooleanPref(this, "CALLING_CALLING", false)
    }

    /**
     * onRestart runs only when the activity comes back from stopped, the same case in which onStop
     * set timerStoppedByStop.
     */
    override fun onRestart() {
        super.onRestart()
        if (timerStoppedByStop) callTimer.start()
    }

    /**
     * The activity keeps running after onStop, so the ringtone and timer must be stopped here or
     * they would continue off screen.
     */
    override fun onStop() {
        // Shown on every stop, including when the user only switches away and later returns.
        Toast.makeText(this, getString(R.string.call_ended), Toast.LENGTH_SHORT).show()
        super.onStop()
        stopRingtone()
        // An answered call's timer goes on when the screen comes back.
        timerStoppedByStop = callTimer.running
        callTimer.stop()

    }

    /**
     * Clears the list first so that a failed or empty read leaves it empty rather than
     * half-filled; a successful read replaces it with the parsed list.
     */
    private fun loadHistory() {
        listHistory.clear()
        // A TypeToken keeps the element type, which generics erase at runtime, so Gson builds
        // HistoryItem objects rather than maps.
        val type = object : TypeToken<ArrayList<HistoryFragment.HistoryItem>>() {}.type
        try {
            val listString = AppUtils.getStringPref(this, "LIST_HISTORY", "")
            if (listString != null && listString.isNotEmpty()) {
                // Any JSON parse error goes to the catch, leaving the cleared list in place.
                listHistory = Gson().fromJson(listString, type)
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Hour from 00 to 23 followed by the locale's AM/PM marker, for example 14:05 PM.
     */
    private fun formatTime(): String {
        val sdf = SimpleDateFormat("HH:mm a", Locale.getDefault())
        val date = Date()
        return sdf.format(date)
    }
}
