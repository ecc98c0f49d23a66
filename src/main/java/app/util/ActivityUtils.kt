/*
 * Stateless helpers that an AppCompatActivity calls to build a document-picker intent, place
 * itself over the lock screen, raise the soft keyboard, show a positioned toast and keep read
 * access to a picked URI. The picker intent asks for persistable read grants. A URI returned from
 * that picker can then be passed, with the result's flags, to persistUriPermission so read access
 * outlasts a restart. Each method works only through the activity or context handed in and keeps
 * nothing between calls.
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
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

object ActivityUtils {

    /**
     * Create an intent for opening documents using the SAF framework
     */
    fun createOpenDocumentIntent(types: Array<String>, multipleFiles: Boolean): Intent {
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits the picker to documents that can be
        // opened as streams.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)

            if (types.isNotEmpty()) {
                putExtra(Intent.EXTRA_MIME_TYPES, types)
                type = types[0]
            } else type = "*/*"

            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multipleFiles)
            // The persistable and read flags are what later lets persistUriPermission take a
            // lasting grant on the returned URI.
            addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        return  intent
    }

    /**
     * Set the system bar colours; unless immersive, show this activity on top of the lock screen
     * and wake the screen
     */
    fun showOnLockScreen(activity: AppCompatActivity,
    context: Context,
        immersive: Boolean,
        statusBarColor: Int,
        navigationBarColor: Int) {

        val defDecor = activity.window.decorView
        activity.window.statusBarColor = statusBarColor
        activity.window.navigationBarColor = navigationBarColor

        // Immersive mode hides the navigation bar, lays content behind the bars and keeps them
        // hidden until the user swipes. It leaves lock-screen and screen-on state alone.
        if (immersive) {
            defDecor.systemUiVisibility = (View.SYSTEM_UI_FLAG_VISIBLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)

        } else {
            // The lock-screen flags are OR-ed into this same value on older releases, so one
            // addFlags call below covers both branches.
            var flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS

            val km = activity.applicationContext
                ?.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

            // From API 27 these activity methods take over from the window flags in the else
            // branch. requestDismissKeyguard asks the system to dismiss the keyguard, with null
            // meaning no callback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                activity.setShowWhenLocked(true)
                activity.setTurnScreenOn(true)
                km.requestDismissKeyguard(activity, null)
            } else {
                // Before API 27 the same effect comes only from window flags, which here also keep
                // the screen on while this window is shown.
                flags = flags or
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            }

            activity.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

            activity.window.addFlags(flags)
            // Replaces the colours set at the top with a nearly transparent navigation bar (alpha
            // 1 of 255) and a fully transparent status bar.
            activity.window.navigationBarColor =
                Color.parseColor("#01ffffff")

            activity.window.statusBarColor = Color.TRANSPARENT

            // The full wake lock lights the screen, and acquire with a 5000 ms timeout releases it
            // by itself after five seconds.
            val screenLock = (context
                .getSystemService(Context.POWER_SERVICE) as PowerManager).newWakeLock(
                PowerManager.FULL_WAKE_LOCK,
                "tag"
            )
            screenLock.acquire(5000L)
        }

    }

    /**
     * Focus editText and show the input keyboard for it
     */
    fun showKeyboard(activity: AppCompatActivity, editText: EditText) {
        // showSoftInput acts on the focused view, so focus is requested first.
        editText.requestFocus()
        val keyboard = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        keyboard.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Creates and displays a Toast message
     */
    fun showToast(activity: AppCompatActivity, msg: String, gravity: Int) {
        val toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT)
        // Zero offsets place the toast exactly at the given gravity.
        toast.setGravity(gravity, 0, 0)
        toast.show()
    }

    /**
     * Persist URI permission for further usage after activity restart
     */
    fun persistUriPermission(activity: AppCompatActivity, uri: Uri, takeFlags: Int) {
        activity.grantUriPermission(
            activity.packageName,
            uri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        // Masks the caller's flags down to the read bit, so read|write becomes read only and any
        // write flag is never persisted.
        val takeFlags: Int = takeFlags
            .and(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.contentResolver.takePersistableUriPermission(uri, takeFlags)
    }


}
