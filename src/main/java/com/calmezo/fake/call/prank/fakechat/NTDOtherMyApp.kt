/*
 * Application class that sets up the ad SDK and, while any app screen is visible, polls every 2
 * seconds on the main thread to decide when to start a fake celebrity video call. The poll does
 * nothing until runEnabled30s is set. It then clears the flags, waits 30 seconds and checks four
 * stored flags. If all pass it starts the call service; if any fails it re-arms itself for another
 * wait. Ad callbacks keep the IS_SHOWING_INTER flag that this check reads up to date.
 */
package com.calmezo.fake.call.prank.fakechat

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import app.interview.InterviewQuestions
import app.util.AppUtils
import com.calmezo.fake.call.prank.fakechat.activity.ui.NTDViewPermissionActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.NTDViewSplashActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.NTDViewMyVideoCallActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.NTDViewMyVoiceCallActivity
import com.calmezo.fake.call.prank.fakechat.service.NTDServiceFakeVideoAfter30sService
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.AdTracker
import com.nlbn.ads.util.AdsManager
import model.Celebrity
import com.nlbn.ads.callback.AdCallback
import app.di.BaseHiltApplication
import app.model.VideoModel as FakeVideoItem
import app.cache.AppCache
import java.util.Calendar
import kotlin.random.Random

class NTDOtherMyApp : BaseHiltApplication() {
    private var loopCount = 0
    override fun isTestMode(): Boolean = false

    override fun isAdsEnabled(): Boolean = true

    override fun isDebugEnabled(): Boolean = true

    override fun getAdsKey(): String = "YOUR_APP_TOKEN"

    override fun getPrivacyPolicyUrl(): String = ""

    override fun getTestDeviceIds(): List<String>? = null

    override fun getOpenAllTitle(): String = getString(R.string.open_all)

    override fun onCreate() {
        super.onCreate()
        // The cache is set up before ads and polling, since startFakeVideoCall reads and writes
        // AppCache lists.
        AppCache.appCache(applicationContext)
        setupAds()
        // ON_START arrives when the first activity starts and ON_STOP after the last one stops, so
        // polling runs only while the app is visible.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }

    private fun setupAds() {
        AdsManager.getInstance().apply {
            listOf(
                NTDViewSplashActivity::class.java,
                NTDViewPermissionActivity::class.java,
                NTDViewMyVideoCallActivity::class.java,
                NTDViewMyVoiceCallActivity::class.java
            ).forEach { addScreen(it) }
            setTitle(getString(R.string.open_all))
            setCallback(object : AdCallback() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    if (!AdManager.getInstance().isPremium) {
                        // The close time is recorded in epoch milliseconds, and only for
                        // non-premium users.
                        AppUtils.putLongPref(
                            applicationContext,
                            "TURN_ON_OFF_RESUME_15S",
                            Calendar.getInstance().timeInMillis
                        )
                    }
                    // Cleared on close so that checkHomeScreenState may start a fake call again.
                    AppUtils.putBooleanPref(applicationContext, "IS_SHOWING_INTER", false)
                }

                override fun onAdShown() {
                    super.onAdShown()
                    AppUtils.putBooleanPref(applicationContext, "IS_SHOWING_INTER", true)
                }
            })
        }
    }

    private val handler = Handler(Looper.getMainLooper())
    private val intervalMs = 2000L
    private val delay30sMs = 30000L
    /**
     * Works with runEnabled30s to keep only one 30-second check pending, because the tick clears
     * both flags before posting.
     */
    var enabled = true
    /**
     * False at start, so nothing is scheduled until setRunEnabled30s(true) is called or a failed
     * check re-arms it.
     */
    private var runEnabled30s = false

    fun setRunEnabled30s(runEnabled30s: Boolean) {
        this.runEnabled30s = runEnabled30s
    }

    fun isRunEnabled30s(): Boolean = runEnabled30s

    private val lifecycleObserver =
        LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    startPeriodicCheck()
                }

                Lifecycle.Event.ON_STOP -> {
                    stopPeriodicCheck()
                }

                else -> {}
            }
        }

    private fun pickRandomPerson() {
        val list =
            InterviewQuestions
                .getCallListNoAds(this)
        // Random.nextInt(size) yields 0 to size-1, and an empty list makes it throw
        // IllegalArgumentException.
        randomPersonFamous = list[Random.nextInt(list.size)]
    }

    /**
     * Set only by pickRandomPerson, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var randomPersonFamous: Celebrity

    private fun startFakeVideoCall() {
        val fakeVideo = FakeVideoItem()
        pickRandomPerson()

        fakeVideo.type = 0
        // The call is scheduled one second ahead; for example, a current time of 1,000,000 ms
        // gives 1,001,000.
        fakeVideo.timeSchedule = System.currentTimeMillis() + 1000L
        fakeVideo.name = randomPersonFamous.name
        fakeVideo.uriImage = randomPersonFamous.avatar
        fakeVideo.uriVideo = randomPersonFamous.video
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForegroundService(Intent(this, NTDServiceFakeVideoAfter30sService::class.java))
            } else {
                startService(Intent(this, NTDServiceFakeVideoAfter30sService::class.java))
            }
        } catch (ignored: Exception) {
        }
        // Nulls are dropped from the cached list before the new entry is appended and written
        // back.
        val list = AppCache.getVideoList("LIST_FAKE_VIDEO").filterNotNull().toMutableList()
        list.add(fakeVideo)
        AppCache.putVideoList("LIST_FAKE_VIDEO", list)
        // Marks a call in progress, and while this stays true checkHomeScreenState takes the
        // re-arm branch.
        AppUtils.putBooleanPref(this, "CALLING_CALLING", true)
        // The second start is attempted only if the service reports it is not running after the
        // list update, and start exceptions are swallowed in both attempts.
        if (!NTDServiceFakeVideoAfter30sService.isRunning()) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startForegroundService(Intent(this, NTDServiceFakeVideoAfter30sService::class.java))
                } else {
                    startService(Intent(this, NTDServiceFakeVideoAfter30sService::class.java))
                }
            } catch (ignored: Exception) {
            }
        }
    }

    private fun checkHomeScreenState() {
        Log.d("iiiiii", AppUtils.getBooleanPref(this, "IS_START_HOME_SCREEN", false).toString())
        Log.d("iiiiii", AppUtils.getBooleanPref(this, "CALLING_CALLING", false).toString())
        Log.d("iiiiii", AppUtils.getBooleanPref(this, "LOAD_GUIDE_FIRST_HOME", false).toString())
        Log.d("iiiiii", AppUtils.getBooleanPref(this, "IS_SHOWING_INTER", false).toString())
        // A call starts only if all four conditions hold: home shown, no call, guide loaded and no
        // interstitial. runEnabled30s then stays false, so polling idles until re-armed.
        if (AppUtils.getBooleanPref(this, "IS_START_HOME_SCREEN", false) &&
            !AppUtils.getBooleanPref(this, "CALLING_CALLING", false) &&
            AppUtils.getBooleanPref(this, "LOAD_GUIDE_FIRST_HOME", false) &&
            !AppUtils.getBooleanPref(this, "IS_SHOWING_INTER", false)
        ) {
            startFakeVideoCall()
            enabled = true
        } else {
            // If any condition fails, both flags are re-armed, so the next 2-second tick schedules
            // another check, which retries about every 30 to 32 seconds.
            enabled = true
            runEnabled30s = true
        }
    }

    private fun startPeriodicCheck() {
        // Posts at once; the runnable then reschedules itself.
        handler.post(periodicRunnable)
    }

    private fun stopPeriodicCheck() {
        handler.removeCallbacks(periodicRunnable)
    }

    private val periodicRunnable =
        object : Runnable {
            override fun run() {
                // Counts ticks since the last completed check and is only logged.
                val count = loopCount++
                Log.i("iiiiiicount", count.toString())
                Log.i("iiiiiiisRunEnable30s", runEnabled30s.toString())
                Log.i("iiiiiiisEnable", enabled.toString())
                // cập nhật mỗi 2 giây
                if (runEnabled30s && enabled) {
                    // Both flags are cleared before posting, so ticks during the 30-second wait
                    // queue no more checks.
                    enabled = false
                    runEnabled30s = false
                    handler.postDelayed({
                        checkHomeScreenState()
                        Log.i("iiiiii", "run2")
                        loopCount = 0
                    }, delay30sMs)
                }

                // Re-posts every 2000 ms until stopPeriodicCheck or onTerminate removes it.
                handler.postDelayed(this, intervalMs)
            }
        }

    override fun onTerminate() {
        super.onTerminate()
        handler.removeCallbacks(periodicRunnable)
    }

    override fun trackRevenue(
        revenue: Double,
        currencyCode: String?,
    ) {
        // Reports 80% of the revenue, so 1.50 becomes 1.20 in the same currency.
        AdTracker.getInstance().logRevenue(
            "YOUR_EVENT_TOKEN",
            revenue * 0.8,
            currencyCode,
        )
    }
}
