/*
 * Runs a permission screen where the user grants camera plus microphone, draw-over-other-apps and
 * notification access, and each grant is shown as a checked or unchecked switch icon. Click
 * handlers pick the native-ad unit text and flag for the next ad load, then start the system
 * request. Results come back through onRequestPermissionsResult or onActivityResult, which redraw
 * the icons and the continue-button labels. The nativeAds container is filled by loadFirstNativeAd
 * from setupViews and by loadNativeAd from onResume, and is hidden while a system prompt or the
 * settings dialog is up. A main-thread runnable posted in onCreate checks that container every
 * second to pick which continue button is visible, and onDestroy stops it.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.main.NTDViewMainActivity
import app.binding.PermissionBinding as ActivityPermissionBinding
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.NetworkStatusHelper
import extensions.hideView
import extensions.isNetworkConnected
import extensions.onClick
import extensions.openActivity
import extensions.putBooleanPref
import extensions.setDrawableBackground
import extensions.showView
import app.interview.AdConfig
import app.interview.AdGate
import base.BaseActivity
import com.nlbn.ads.callback.AdLoadCallback

class NTDViewPermissionActivity : BaseActivity<ActivityPermissionBinding>(
    ActivityPermissionBinding::inflate
) {

    /**
     * Gate read only by loadNativeAd; each click handler copies in the AdConfig flag for its
     * permission, and every load outcome resets it to the first-screen flag.
     */
    private var isNativeLoaded = false
    /**
     * Ad unit string passed to loadNativeAd; click handlers set a per-permission value, and every
     * load attempt resets it to native_permission.
     */
    private var nativeText = ""
    /**
     * Assigned only by the first-load callback and cleared on failure or close; onResume treats
     * null as a reason to load again.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Both dialog fields are lateinit and are assigned only in showPermissionSettingsDialog, so
     * nothing else may touch them before that method has run.
     */
    private lateinit var dialogBuilder: AlertDialog.Builder
    private lateinit var alertDialog: AlertDialog

    /**
     * Main-looper handler that drives switchButtonsRunnable, so its view changes run on the UI
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Shows the upper continue button while the native ad is visible, the lower one otherwise.
    private val switchButtonsRunnable = object : Runnable {
        override fun run() {
            if (binding.nativeAds.visibility == View.VISIBLE) {
                binding.tvGo.showView()
                binding.tvGo2.hideView()
            } else {
                binding.tvGo.hideView()
                binding.tvGo2.showView()
            }
            // Re-posts itself, so the check repeats every 1000 ms until onDestroy removes the
            // callback; for example, an ad that appears late switches the buttons within about a
            // second.
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * Asks for notification access first, then wires the click handlers, then starts the first ad
     * load; the API annotation is required because setupClickListeners reaches
     * requestNotificationPermissionSwitch.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun setupViews() {
        requestNotificationPermission()
        setupClickListeners()
        loadFirstNativeAd()
    }

    private fun requestNotificationPermission() {
        // Skipped for premium users; it uses request code 1444, so its answer is handled by the
        // same branch as the notification switch.
        if (!AdManager.getInstance().isPremium && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1444)
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun setupClickListeners() {
        // Tapping the camera row first asks for camera access and, once that is granted, asks for
        // the microphone on a later tap.
        binding.layoutCamera.setOnClickListener {
            nativeText = getString(R.string.native_permission_camera)
            isNativeLoaded = AdConfig.isLoadNativePermissionCamera
            requestCameraPermission()
        }

        // Forwards to the row so that the switch and the row run the same handler and set the same
        // ad state.
        binding.switchCamera.setOnClickListener {
            binding.layoutCamera.performClick()
        }

        // The overlay switch has no separate row and handles its own taps.
        binding.switchDrawOverlay.setOnClickListener {
            nativeText = getString(R.string.native_permission_overlay)
            isNativeLoaded = AdConfig.isLoadNativePermissionOverlay
            requestOverlayPermission()
        }

        binding.layoutNotification.setOnClickListener {
            nativeText = getString(R.string.native_permission_notify)
            isNativeLoaded = AdConfig.isLoadNativePermissionNotify
            requestNotificationPermissionSwitch()
        }

        binding.switchNotification.setOnClickListener {
            binding.layoutNotification.performClick()
        }

        // Both continue buttons store PERMISSION as true, open the main screen and finish this
        // one, so Back does not return here.
        binding.tvGo.onClick(1000) {
            putBooleanPref(this@NTDViewPermissionActivity, "PERMISSION", true)
            openActivity(this@NTDViewPermissionActivity, NTDViewMainActivity::class.java)
            finish()
        }

        binding.tvGo2.onClick(500) {
            putBooleanPref(this@NTDViewPermissionActivity, "PERMISSION", true)
            openActivity(this@NTDViewPermissionActivity, NTDViewMainActivity::class.java)
            finish()
        }
    }

    /**
     * Recomputes every icon from the current grants. The camera switch counts as checked only when
     * both camera and microphone are granted.
     */
    private fun updateSwitchIcons() {
        if (hasCameraPermission() && hasAudioPermission()) {
            binding.switchCamera.setDrawableBackground(R.drawable.ic_checked_permission)
        } else {
            binding.switchCamera.setDrawableBackground(R.drawable.ic_no_checked_permission)
        }
        if (hasOverlayPermission()) {
            binding.switchDrawOverlay.setDrawableBackground(R.drawable.ic_checked_permission)
        } else {
            binding.switchDrawOverlay.setDrawableBackground(R.drawable.ic_no_checked_permission)
        }
        if (hasNotificationPermission()) {
            binding.switchNotification.setDrawableBackground(R.drawable.ic_checked_permission)
        } else {
            binding.switchNotification.setDrawableBackground(R.drawable.ic_no_checked_permission)
        }
    }

    private fun setDialogFullscreen(dialog: Dialog) {
        // If the dialog has no window yet, the ?. chain skips the flag assignment and nothing
        // changes.
        dialog.window?.decorView?.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        )
    }

    /**
     * Loads only when the ad gate allows it, the network is up, the first-screen flag is on and
     * the user is premium. In every other case, and on failure or an exception, the container is
     * emptied and hidden. Every branch resets nativeText and isNativeLoaded to the generic
     * first-screen values.
     */
    private fun loadFirstNativeAd() {
        if (AdGate.isAllowed(this) &&
            NetworkStatusHelper.getInstance(this).isConnected &&
            AdConfig.isLoadNativePermissionFirst &&
            AdManager.getInstance().isPremium
        ) {
            try {
                AdManager.getInstance().loadNativeAd(
                    this, getString(R.string.native_permission_first),
                    object : AdLoadCallback() {
                        override fun onAdLoaded(nativeAd: NativeAd) {
                            this@NTDViewPermissionActivity.nativeAd = nativeAd
                            // Premium users get the full-size layout and others the regular one;
                            // the same choice is repeated in loadNativeAd.
                            val layoutId = if (AdManager.getInstance().isPremium) {
                                R.layout.native_ads_home_full
                            } else {
                                R.layout.native_ads_home
                            }
                            val adView = LayoutInflater.from(this@NTDViewPermissionActivity)
                                .inflate(layoutId, null) as NativeAdView
                            // The container is emptied before the add, so it never holds more than
                            // one ad view.
                            binding.nativeAds.removeAllViews()
                            binding.nativeAds.addView(adView)
                            AdManager.getInstance().populateNativeAdView(nativeAd, adView)
                            nativeText = getString(R.string.native_permission)
                            isNativeLoaded = AdConfig.isLoadNativePermissionFirst
                            binding.nativeAds.showView()
                        }

                        override fun onAdFailed() {
                            binding.nativeAds.removeAllViews()
                            binding.nativeAds.hideView()
                            nativeAd = null
                            nativeText = getString(R.string.native_permission)
                            isNativeLoaded = AdConfig.isLoadNativePermissionFirst
                        }

                        // Clearing the held ad makes the next onResume load a fresh one.
                        override fun onAdClosed() {
                            super.onAdClosed()
                            nativeAd = null
                        }
                    })
            } catch (e: Exception) {
                binding.nativeAds.removeAllViews()
                binding.nativeAds.hideView()
                nativeText = getString(R.string.native_permission)
                isNativeLoaded = AdConfig.isLoadNativePermissionFirst
            }
        } else {
            binding.nativeAds.removeAllViews()
            binding.nativeAds.hideView()
            nativeText = getString(R.string.native_permission)
            isNativeLoaded = AdConfig.isLoadNativePermissionFirst
        }
    }

    /**
     * Shows the container up front, then loads using whatever nativeText and isNativeLoaded the
     * last click handler or reset left behind. Unlike the first load, it does not store the ad in
     * nativeAd.
     */
    private fun loadNativeAd() {
        binding.nativeAds.showView()
        if (NetworkStatusHelper.getInstance(this).isConnected &&
            AdGate.isAllowed(this) &&
            isNativeLoaded
        ) {
            try {
                AdManager.getInstance().loadNativeAd(
                    this, nativeText,
                    object : AdLoadCallback() {
                        override fun onAdLoaded(nativeAd: NativeAd) {
                            val layoutId = if (AdManager.getInstance().isPremium) {
                                R.layout.native_ads_home_full
                            } else {
                                R.layout.native_ads_home
                            }
                            val adView = LayoutInflater.from(this@NTDViewPermissionActivity)
                                .inflate(layoutId, null) as NativeAdView
                            binding.nativeAds.removeAllViews()
                            binding.nativeAds.addView(adView)
                            AdManager.getInstance().populateNativeAdView(nativeAd, adView)
                            nativeText = getString(R.string.native_permission)
                            // Resetting here means the permission-specific ad unit is used for one
                            // load only, and later loads fall back to the generic unit.
                            isNativeLoaded = AdConfig.isLoadNativePermissionFirst
                        }

                        override fun onAdFailed() {
                            binding.nativeAds.removeAllViews()
                            binding.nativeAds.hideView()
                            nativeText = getString(R.string.native_permission)
                            isNativeLoaded = AdConfig.isLoadNativePermissionFirst
                        }
                    })
            } catch (e: Exception) {
                binding.nativeAds.removeAllViews()
                binding.nativeAds.hideView()
                nativeText = getString(R.string.native_permission)
                isNativeLoaded = AdConfig.isLoadNativePermissionFirst
            }
        } else {
            binding.nativeAds.removeAllViews()
            binding.nativeAds.hideView()
            nativeText = getString(R.string.native_permission)
            isNativeLoaded = AdConfig.isLoadNativePermissionFirst
        }
    }

    /**
     * Requests go one at a time: camera with code 1111, then microphone with code 1333 only once
     * camera is granted. For example, with neither granted, the first tap asks for camera and a
     * second tap asks for microphone. The icon is set to unchecked right away because the result
     * arrives asynchronously.
     */
    private fun requestCameraPermission() {
        if (!hasCameraPermission()) {
            // The ad container is hidden so the system prompt appears over a screen with no ad.
            binding.nativeAds.hideView()
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
            binding.switchCamera.setDrawableBackground(R.drawable.ic_no_checked_permission)
        } else if (!hasAudioPermission()) {
            binding.nativeAds.hideView()
            requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 1333)
            binding.switchCamera.setDrawableBackground(R.drawable.ic_no_checked_permission)
        } else {
            binding.switchCamera.setDrawableBackground(R.drawable.ic_checked_permission)
        }
    }

    private fun requestOverlayPermission() {
        if (!hasOverlayPermission()) {
            // Overlay access is granted on a system settings screen, not through a runtime prompt,
            // so the outcome is read in onActivityResult under code 1555.
            val intent = Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            startActivityForResult(intent, 1555)
            binding.switchDrawOverlay.setDrawableBackground(R.drawable.ic_no_checked_permission)
        } else {
            binding.switchDrawOverlay.setDrawableBackground(R.drawable.ic_checked_permission)
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun requestNotificationPermissionSwitch() {
        if (!hasNotificationPermission()) {
            binding.nativeAds.hideView()
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1444)
            binding.switchNotification.setDrawableBackground(R.drawable.ic_no_checked_permission)
        } else {
            binding.switchNotification.setDrawableBackground(R.drawable.ic_checked_permission)
        }
    }

    /**
     * With every permission granted, both buttons read continue. Otherwise premium users see skip
     * and other users see continue_without_permission.
     */
    private fun updateContinueButtons() {
        if (AdManager.getInstance().isPremium) {
            if (hasAllPermissions()) {
                binding.tvGo.text = getString(R.string._continue)
                binding.tvGo2.text = getString(R.string._continue)
            } else {
                binding.tvGo.text = getString(R.string.skip)
                binding.tvGo2.text = getString(R.string.skip)
            }
        } else {
            if (hasAllPermissions()) {
                binding.tvGo.text = getString(R.string._continue)
                binding.tvGo2.text = getString(R.string._continue)
            } else {
                binding.tvGo.text = getString(R.string.continue_without_permission)
                binding.tvGo2.text = getString(R.string.continue_without_permission)
            }
        }
    }

    /**
     * Builds a non-cancelable dialog whose positive button opens this app's details page in system
     * settings, which is built from a package URI. Dismissing the dialog shows the ad container
     * again.
     */
    private fun showPermissionSettingsDialog() {
        dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setTitle(R.string.go_to_setting)
        dialogBuilder.setMessage(R.string.please_grant_all_permissions)
        dialogBuilder.setCancelable(false)
        dialogBuilder.setPositiveButton(R.string.go_to_setting) { _, _ ->
            val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)
            // Reads alertDialog, which is assigned by create below; this works because the click
            // can only happen after the dialog is shown.
            setDialogFullscreen(alertDialog)
            alertDialog.dismiss()
        }
        alertDialog = dialogBuilder.create()
        alertDialog.setOnDismissListener {
            binding.nativeAds.showView()
        }
        // Hides the ad container 100 ms after the call, while the dialog is on screen; the dismiss
        // listener undoes this.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.nativeAds.hideView()
        }, 100)
        setDialogFullscreen(alertDialog)
        alertDialog.show()
    }

    /**
     * The overlay settings screen returns no grant result, so the permission is checked again
     * directly with canDrawOverlays.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1555) {
            if (!android.provider.Settings.canDrawOverlays(this)) {
                binding.switchDrawOverlay.setDrawableBackground(R.drawable.ic_no_checked_permission)
            } else {
                binding.switchDrawOverlay.setDrawableBackground(R.drawable.ic_checked_permission)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both lines run before super.onCreate. The post does not run the runnable inline; it runs
        // on a later turn of the main loop.
        putBooleanPref(this, "IS_START_HOME_SCREEN", false)
        handler.post(switchButtonsRunnable)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this removal the self-posting runnable would keep running and keep a reference
        // to the finished activity.
        handler.removeCallbacks(switchButtonsRunnable)
    }

    /**
     * The three codes share one pattern. An empty grantResults, as when a request is cancelled,
     * leaves the icons unchanged. A denial with no rationale to show opens the settings dialog.
     * Exceptions are swallowed, and the button labels are refreshed in every case.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1111 -> {
                try {
                    if (grantResults.isNotEmpty()) {
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            // After a camera grant the icon stays unchecked until the microphone
                            // is also granted through code 1333.
                            if (hasCameraPermission() && hasAudioPermission()) {
                                binding.switchCamera.setDrawableBackground(R.drawable.ic_checked_permission)
                            } else {
                                binding.switchCamera.setDrawableBackground(R.drawable.ic_no_checked_permission)
                            }
                        } else {
                            val permission = permissions[0]
                            // A denied permission for which no rationale is offered is treated as
                            // blocked, so the user is sent toward system settings instead.
                            if (!shouldShowRequestPermissionRationale(permission)) {
                                showPermissionSettingsDialog()
                            }
                            binding.switchCamera.setDrawableBackground(R.drawable.ic_no_checked_permission)
                        }
                    }
                } catch (_: Exception) {
                }
                updateContinueButtons()
            }

            1333 -> {
                try {
                    if (grantResults.isNotEmpty()) {
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            if (hasCameraPermission() && hasAudioPermission()) {
                                binding.switchCamera.setDrawableBackground(R.drawable.ic_checked_permission)
                            } else {
                                binding.switchCamera.setDrawableBackground(R.drawable.ic_no_checked_permission)
                            }
                        } else {
                            val permission = permissions[0]
                            if (!shouldShowRequestPermissionRationale(permission)) {
                                showPermissionSettingsDialog()
                            }
                            binding.switchCamera.setDrawableBackground(R.drawable.ic_no_checked_permission)
                        }
                    }
                } catch (_: Exception) {
                }
                updateContinueButtons()
            }

            1444 -> {
                try {
                    if (grantResults.isNotEmpty()) {
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            // Only the first entry is read, because this request always asks for a
                            // single permission.
                            binding.switchNotification.setDrawableBackground(R.drawable.ic_checked_permission)
                        } else {
                            val permission = permissions[0]
                            if (!shouldShowRequestPermissionRationale(permission)) {
                                showPermissionSettingsDialog()
                            }
                            binding.switchNotification.setDrawableBackground(R.drawable.ic_no_checked_permission)
                        }
                    }
                } catch (_: Exception) {
                }
                updateContinueButtons()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // A premium user with no held ad triggers a new load. Otherwise the container is simply
        // shown again, which covers its hiding before a system prompt. The second branch checks
        // connectivity through two helpers.
        if (AdManager.getInstance().isPremium && nativeAd == null) {
            loadNativeAd()
        } else if (isNetworkConnected(this) &&
            NetworkStatusHelper.getInstance(this).isConnected &&
            AdConfig.isLoadNativePermissionFirst &&
            AdManager.getInstance().isPremium
        ) {
            binding.nativeAds.showView()
        }

        // Labels and icons are refreshed on every resume because permissions may have changed in
        // system settings while this screen was in the background.
        updateContinueButtons()
        updateSwitchIcons()

        // The content text is the app name plus one of two suffix strings, chosen by the API-level
        // check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S_V2) {
            binding.tvContent.text = getString(R.string.app_name) + " " + getString(R.string.content_permission_plus_33)
        } else {
            binding.tvContent.text = getString(R.string.app_name) + " " + getString(R.string.content_permission)
        }
    }
}
