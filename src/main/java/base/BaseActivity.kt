/*
 * Base class for the binding screens. It wraps the context with the chosen locale, sets the lazily
 * inflated binding as the content view and then calls every setup hook in a fixed order. It also
 * offers permission checks for camera, audio, overlay and notifications. The type aliases let
 * screens extend it under other names.
 */
package base

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.promo.LocaleHelper

/**
 * Base of the binding screens: shows the screen's binding, then runs its setup hook. Screens name
 * that hook differently, so each name is an open no-op here and onCreate runs them all.
 */
abstract class BaseActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : AppCompatActivity() {
    /** Inflated on first use, so a screen may touch it before super.onCreate (the splash does). */
    val binding: VB by lazy { inflate(layoutInflater) }

    /** Every screen shows in the language chosen on the Language screen. */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.wrapContext(newBase))
    }

    /**
     * The hooks run only after super.onCreate and setContentView, so the binding's views are
     * attached when any of them runs. A screen that overrides several hooks gets them in the order
     * written.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no earlier code touched the binding, this first read inflates it.
        setContentView(binding.root)
        initView(); initViews(); setupView(); setupViews(); setUpViews(); initContent(); initData()
    }

    open fun initView() {}
    open fun initViews() {}
    open fun setupView() {}
    open fun setupViews() {}
    open fun setUpViews() {}
    open fun initContent() {}
    open fun initData() {}

    fun hasCameraPermission() = isGranted(Manifest.permission.CAMERA)
    fun hasAudioPermission() = isGranted(Manifest.permission.RECORD_AUDIO)
    /**
     * Overlay access is checked through system settings, since it is not a runtime grant.
     */
    fun hasOverlayPermission() = Settings.canDrawOverlays(this)
    /** Below Android 13 notifications need no runtime grant. */
    fun hasNotificationPermission() =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || isGranted(Manifest.permission.POST_NOTIFICATIONS)
    /**
     * Requires all four checks to pass, so a single missing grant makes the result false.
     */
    fun hasAllPermissions() =
        hasCameraPermission() && hasAudioPermission() && hasOverlayPermission() && hasNotificationPermission()

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

/** Other names the screens use for the same base. */
typealias BaseBindingActivity<VB> = BaseActivity<VB>
/**
 * These are aliases and not subclasses, so code written against either name is exactly
 * BaseActivity.
 */
typealias SettingsBaseActivity<VB> = BaseActivity<VB>
typealias BaseLanguageActivity<VB> = BaseActivity<VB>
