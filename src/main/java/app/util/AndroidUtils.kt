/*
 * Gathers Android UI helpers: an open-document picker intent, window setup for either immersive
 * fullscreen or showing over the lock screen, a positioned toast, and persisting read access to a
 * picked uri. The AndroidUtils object and the top-level functions at the end only forward calls,
 * either to helpers here or to AppUtils and ActivityUtils, so screens importing different names
 * reach the same code. configureWindow checks the API level at runtime and picks activity methods
 * or window flags to match.
 */
package app.util

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

fun createOpenDocumentIntent(types: Array<String>, allowMultiple: Boolean): Intent {
    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
        addCategory(Intent.CATEGORY_OPENABLE)
        if (types.isNotEmpty()) putExtra(Intent.EXTRA_MIME_TYPES, types)
        type = types.getOrElse(0) { "*/*" }
        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
        addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    return intent
}

/**
 * The colors passed in only last in fullscreen mode, because the other branch overwrites both bar
 * colors after this.
 */
fun AppCompatActivity.configureWindow(context: Context, fullscreen: Boolean, statusBarColor: Int, navigationBarColor: Int) {
    val decorView = window.decorView

    window.statusBarColor = statusBarColor
    window.navigationBarColor = navigationBarColor

    when {
        fullscreen -> {
            // Lays content out behind the bars and hides the navigation bar; sticky immersive lets
            // a swipe show the bars briefly before they hide again.
            @Suppress("Deprecation")
            decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            )
        }
        else -> {
            // This starts as no-limits only and gains the lock-screen flags only below API 27,
            // where the activity methods used in the branch below are not available.
            var flagTurnScreenOn = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            val kManager = applicationContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setShowWhenLocked(true)
                setTurnScreenOn(true)
                // A null callback means the outcome of the keyguard dismissal is not reported
                // back.
                kManager.requestDismissKeyguard(this, null)
            } else {
                flagTurnScreenOn = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
            }

            @Suppress("Deprecation")
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        )
            // On API 27 and later this adds only FLAG_LAYOUT_NO_LIMITS, since the activity methods
            // above cover showing over the lock screen.
            window.addFlags(flagTurnScreenOn)

            window.navigationBarColor = Color.parseColor("#01ffffff")
            window.statusBarColor = Color.TRANSPARENT

            // This uses the context parameter's power service, not the activity's; the lock is
            // held only in this local variable.
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            @Suppress("DEPRECATION")
            val wakeLock = powerManager.newWakeLock(
                PowerManager.FULL_WAKE_LOCK,
                "tag"
            )

            //acquire the wake lock
            wakeLock.acquire(5000)
        }
    }
}

/**
 * Shows a short toast with the given gravity
 */
fun AppCompatActivity.showToast(msg: String, gravity: Int) {
    @Suppress("DEPRECATION") val toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT)
    // Zero x and y offsets place the toast exactly at the given gravity.
    toast.setGravity(gravity, 0, 0)
    toast.show()
}

/** Grants this app read access to the uri and persists the read part of the given mode flags */
fun AppCompatActivity.takePersistableUriPermission(uri: Uri, modeFlags: Int) {
    grantUriPermission(
        packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION
    )
    // Masking keeps only the read bit, so READ|WRITE modeFlags persist read access alone and flags
    // without the read bit mask to 0.
    contentResolver.takePersistableUriPermission(
        uri, modeFlags and Intent.FLAG_GRANT_READ_URI_PERMISSION
    )
}

/** Object form of the helpers above, as several screens call them. */
object AndroidUtils {
    /**
     * The fully qualified name is needed because this member has the same name and would otherwise
     * call itself.
     */
    fun createOpenDocumentIntent(types: Array<String>, allowMultiple: Boolean) = app.util.createOpenDocumentIntent(types, allowMultiple)
    /**
     * Called as an extension on the activity, this resolves to the top-level helper rather than
     * back to this member.
     */
    fun takePersistableUriPermission(activity: AppCompatActivity, uri: Uri, modeFlags: Int) = activity.takePersistableUriPermission(uri, modeFlags)
    fun showToast(activity: AppCompatActivity, msg: String, gravity: Int) = activity.showToast(msg, gravity)
}

// Top-level forms of AppUtils / ActivityUtils members that some screens import.
fun getBooleanPref(context: Context, pref: String, default: Boolean) = AppUtils.getBooleanPref(context, pref, default)
/**
 * These only rename calls; what they do lives in AppUtils and ActivityUtils.
 */
fun putBooleanPref(context: Context, pref: String, value: Boolean) = AppUtils.putBooleanPref(context, pref, value)
fun getIntPref(context: Context, pref: String, default: Int) = AppUtils.getIntPref(context, pref, default)
fun putIntPref(context: Context, pref: String, number: Int) = AppUtils.putIntPref(context, pref, number)
fun hideKeyboard(activity: android.app.Activity) = AppUtils.hideKeyboard(activity)
fun isResumeExpired(context: Context) = AppUtils.isResumeExpired(context)
fun persistUriPermission(activity: AppCompatActivity, uri: Uri, takeFlags: Int) = ActivityUtils.persistUriPermission(activity, uri, takeFlags)
/**
 * Both this and launchActivity below reach AppUtils.launchActivity, so the two names behave alike.
 */
fun startActivityWithExtras(context: Context, activity: Class<*>, bundle: android.os.Bundle?) = AppUtils.launchActivity(context, activity, bundle)
/**
 * setGone, hide, hideView and gone all call AppUtils.hideView, while show, showView, visible and
 * setVisible all call AppUtils.showView.
 */
fun View.setGone() = AppUtils.hideView(this)
fun View.hide() = AppUtils.hideView(this)
fun View.show() = AppUtils.showView(this)
fun View.hideView() = AppUtils.hideView(this)
fun View.showView() = AppUtils.showView(this)
fun launchActivity(context: Context, activity: Class<*>, bundle: android.os.Bundle?) = AppUtils.launchActivity(context, activity, bundle)

/** CallEndAdapter's name for AppUtils.setDrawableBackground. */
fun View.setBackgroundDrawableRes(drawable: Int) = AppUtils.setDrawableBackground(this, drawable)

/** The theme screen's and ThemeAdapter's names for AppUtils.hideView / showView / setDebouncedClickListener. */
fun View.gone() = AppUtils.hideView(this)
fun View.visible() = AppUtils.showView(this)
fun View.setVisible() = AppUtils.showView(this)
/**
 * with(AppUtils) makes AppUtils an implicit receiver, so setDebouncedClickListener resolves
 * against it while the view T stays in scope as the outer receiver.
 */
fun <T : View> T.onClick(delayMillis: Long, onClick: T.() -> Unit) = with(AppUtils) { setDebouncedClickListener(delayMillis, onClick) }
