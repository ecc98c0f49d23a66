/*
 * App-wide helpers used from many screens: starting activities with extras, logging analytics
 * events, reading and writing preferences, changing view visibility, hiding the keyboard, checking
 * network and service state, debouncing clicks and shaking views. Every getter and putter goes to
 * the store SharedPrefsProvider hands back, so a long written under TURN_ON_OFF_RESUME_15S with
 * putLongPref is what isResumeExpired reads. logEvent calls isNetworkConnected first and skips the
 * event when it returns false. The only state is lastClickTime, shared by all debounced listeners.
 * The later block holds alternate names that forward to the main helpers.
 */
package app.util

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import preferences.SharedPrefsProvider

import com.google.firebase.analytics.FirebaseAnalytics
import com.makeramen.roundedimageview.RoundedImageView

import java.util.Calendar

object AppUtils {

    /**
     * Starts the activity class through the given context with the bundle's contents as extras.
     */
    fun launchActivity(context: Context, activity: Class<*>, bundle: Bundle? = null) {
        var bundleData = bundle
        // Only a null bundle is swapped for an empty one, so putExtras always receives a value; a
        // given bundle is used as is.
        bundleData?.let {} ?: run { bundleData = Bundle() }
        val intent = Intent(context, activity)
        intent.putExtras(bundleData!!)
        context.startActivity(intent)
    }

    // The avatar screen's name for launchActivity.
    fun openActivity(context: Context, activity: Class<*>) = launchActivity(context, activity)

    /**
     * key serves as both the event name and the one parameter name. For example, key screen_open
     * with data chat logs event screen_open carrying screen_open=chat. When offline, the call is
     * skipped entirely.
     */
    fun logEvent(context: Context, key: String, data: String) {
        if (isNetworkConnected(context)) {
            val bundle = Bundle()
            bundle.putString(key, data)
            val logger = FirebaseAnalytics.getInstance(context)
            logger.logEvent(key, bundle)
        }
    }

    /**
     * Each getter returns default when the key is absent, while a key stored under another type
     * makes SharedPreferences throw ClassCastException.
     */
    fun getIntPref(context: Context, pref: String, default: Int): Int {
        val sharedPref = SharedPrefsProvider.getPreferences(context)
        return sharedPref.getInt(pref, default)
    }

    fun getLongPref(context: Context, pref: String, default: Long): Long {
        val sharedPref = SharedPrefsProvider.getPreferences(context)
        return sharedPref.getLong(pref, default)
    }

    /**
     * Nullable to match SharedPreferences.getString.
     */
    fun getStringPref(context: Context, pref: String, default: String): String? {
        val sharedPref = SharedPrefsProvider.getPreferences(context)
        return sharedPref.getString(pref, default)
    }

    fun getBooleanPref(context: Context, pref: String, default: Boolean): Boolean {
        val sharedPref = SharedPrefsProvider.getPreferences(context)
        return sharedPref.getBoolean(pref, default)
    }

    fun hideView(view: View) {
        try {
            view.visibility = View.GONE
        } catch (e: Exception) {
            view.visibility = View.GONE
        }
    }

    /**
     * Uses the window token of the currently focused view; with nothing focused the token passed
     * is null.
     */
    fun hideKeyboard(activity: Activity) {

        val imm: InputMethodManager =
            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        var view: View? = activity.currentFocus
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * INVISIBLE keeps the view's layout space, unlike the GONE set by hideView.
     */
    fun makeInvisible(view: View) {
        try {
            view.visibility = View.INVISIBLE
        } catch (e: Exception) {
            view.visibility = View.GONE
        }
    }

    /**
     * Matches by fully qualified class name against the entries ActivityManager returns, with
     * MAX_VALUE asking for all of them. Since API 26 that list holds only this app's own services.
     */
    fun isServiceRunning(serviceClass: Class<*>, context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service: ActivityManager.RunningServiceInfo in
        manager.getRunningServices(Integer.MAX_VALUE))
            if (serviceClass.name == service.service.className) return true
        return false
    }

    /**
     * Needs a current default network with readable capabilities. It counts as connected for
     * Wi-Fi, cellular, Ethernet or Bluetooth transport, and returns false for any other transport.
     * It checks transport only, not whether the internet is reachable.
     */
    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork ?: return false

        return connectivityManager.getNetworkCapabilities(activeNetwork)
            ?.run {
                when {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
                    else -> false
                }
            } ?: false
    }

    /**
     * True once more than 15 seconds have passed since the stored time. For example, stored 100000
     * with now 115001 gives true, but now 115000 gives false. With no stored value the base is 0,
     * so the result is true.
     */
    fun isResumeExpired(context: Context): Boolean {
        val timeStamp15s = 15 * 1000;
        val offStamp = AppUtils.getLongPref(
            context, "TURN_ON_OFF_RESUME_15S", 0
        )
        try {
            val currentStamp = Calendar.getInstance().timeInMillis;
            return (currentStamp > offStamp + timeStamp15s)
        } catch (e: Exception) {
            return true
        }
    }

    // Runs onClick on this view, ignoring clicks that come within delayMillis of the last accepted one
    fun <T : View> T.setDebouncedClickListener(delayMillis: Long, onClick: T.() -> Unit) {
        // Every click is routed through handleDebouncedClick with this view as the receiver.
        setOnClickListener { handleDebouncedClick(delayMillis, onClick, this) }
    }

    // The same, for callers that pass the view first: AppUtils.setDebouncedClickListener(view, ms) { }
    @JvmName("setDebouncedClickListenerOf")
    fun <T : View> setDebouncedClickListener(view: T, delayMillis: Long, onClick: T.() -> Unit) =
        view.setDebouncedClickListener(delayMillis, onClick)

    /**
     * A delay of zero or less runs onClick every time and leaves lastClickTime untouched.
     * Otherwise, with delay 500 and lastClickTime 1000, a click at 1400 is dropped and one at 1501
     * runs and restamps. The stamp is global, so a click accepted on one view also blocks other
     * debounced views for their own delay.
     */
    private fun <T : View> handleDebouncedClick(delayMillis: Long, onClick: T.() -> Unit, view: T) {

        if (delayMillis <= 0) {
            view.onClick()
        } else if (System.currentTimeMillis() - lastClickTime > delayMillis) {
            // Stamped after the handler, so a handler that forwards to another debounced view
            // (performClick) is not swallowed by its own click.
            view.onClick()
            lastClickTime = System.currentTimeMillis();
        }
    }

    /**
     * Starts at 0, so the first debounced click passes unless delayMillis exceeds the current
     * epoch time.
     */
    private var lastClickTime = 0L

    fun setDrawableBackground(view: View, drawable: Int) {
        // If the drawable resolves to null, the view is left without a background.
        val cDrawable: Drawable? = ContextCompat.getDrawable(view.context, drawable)
        view.background = cDrawable
    }

    /**
     * apply updates the in-memory store at once and writes to disk in the background, so a getter
     * called right after sees the new value.
     */
    fun putIntPref(context: Context, pref: String, number: Int) {
        val sharedPref = SharedPrefsProvider.getPreferences(context)
        val sharedPrefEditor: SharedPreferences.Editor = sharedPref.edit()
        sharedPrefEditor.putInt(pref, number)
        sharedPrefEditor.apply()
    }

    fun putLongPref(context: Context, pref: String, number: Long) {
        val sharedPref = SharedPrefsProvider.getPreferences(context)
        val sharedPrefEditor: SharedPreferences.Editor = sharedPref.edit()
        sharedPrefEditor.putLong(pref, number)
        sharedPrefEditor.apply()
    }

    fun putStringPref(context: Context, pref: String, value: String) {
        val sharedPref = SharedPrefsProvider.getPreferences(context)
        val sharedPrefEditor: SharedPreferences.Editor = sharedPref.edit()
        sharedPrefEditor.putString(pref, value)
        sharedPrefEditor.apply()
    }

    fun putBooleanPref(context: Context, pref: String, value: Boolean) {
        val sharedPref = SharedPrefsProvider.getPreferences(context)
        val sharedPrefEditor: SharedPreferences.Editor = sharedPref.edit()
        sharedPrefEditor.putBoolean(pref, value)
        sharedPrefEditor.apply()
    }

    /**
     * Slides the view along translationX through offsets in pixels that shrink from 15 to 3 and
     * settle at 0. The 11 values make 10 steps sharing duration evenly, so 500 ms gives 50 ms per
     * step. The shake helpers below repeat this for other view types.
     */
    fun shakeImageView(view: ImageView, duration: Long) {
        ObjectAnimator.ofFloat(
            view,
            "translationX",
            0f,
            15f,
            -15f,
            15f,
            -15f,
            10f,
            -10f,
            3f,
            -3f,
            0f
        )
            .setDuration(duration)
            .start()
    }

    fun shakeTextView(view: TextView, duration: Long) {
        ObjectAnimator.ofFloat(
            view,
            "translationX",
            0f,
            15f,
            -15f,
            15f,
            -15f,
            10f,
            -10f,
            3f,
            -3f,
            0f
        )
            .setDuration(duration)
            .start()
    }

    fun shakeAppCompatTextView(view: AppCompatTextView, duration: Long) {
        ObjectAnimator.ofFloat(
            view,
            "translationX",
            0f,
            15f,
            -15f,
            15f,
            -15f,
            10f,
            -10f,
            3f,
            -3f,
            0f
        )
            .setDuration(duration)
            .start()
    }

    fun shakeCardView(view: CardView, duration: Long) {
        ObjectAnimator.ofFloat(
            view,
            "translationX",
            0f,
            15f,
            -15f,
            15f,
            -15f,
            10f,
            -10f,
            3f,
            -3f,
            0f
        )
            .setDuration(duration)
            .start()
    }

    fun shakeConstraintLayout(view: ConstraintLayout, duration: Long) {
        ObjectAnimator.ofFloat(
            view,
            "translationX",
            0f,
            15f,
            -15f,
            15f,
            -15f,
            10f,
            -10f,
            3f,
            -3f,
            0f
        )
            .setDuration(duration)
            .start()
    }

    fun shakeRoundedImageView(view: RoundedImageView, duration: Long) {
        ObjectAnimator.ofFloat(
            view,
            "translationX",
            0f,
            15f,
            -15f,
            15f,
            -15f,
            10f,
            -10f,
            3f,
            -3f,
            0f
        )
            .setDuration(duration)
            .start()
    }

    // Other names the chat screens call.
    fun setGone(view: View) = hideView(view)
    fun setVisible(view: View) = showView(view)
    @JvmName("setGoneOf")
    fun View.setGone() = hideView(this)
    /**
     * A null bundle is again replaced by an empty one inside launchActivity.
     */
    fun startActivityWithExtras(context: Context, activity: Class<*>, bundle: Bundle?) = launchActivity(context, activity, bundle)
    // The video call screens' names: onClick(view, ms) { } and setInvisible(view).
    fun <T : View> onClick(view: T, delayMillis: Long, onClick: T.() -> Unit) = view.setDebouncedClickListener(delayMillis, onClick)
    fun setInvisible(view: View) = makeInvisible(view)
    // The bottom menu's icons are nullable fields.
    @JvmName("shakeImageViewOrNull")
    fun shakeImageView(view: ImageView?, duration: Long) { if (view != null) shakeImageView(view, duration) }

    /**
     * VISIBLE restores both drawing and layout space.
     */
    fun showView(view: View) {
        try {
            view.visibility = View.VISIBLE
        } catch (e: Exception) {
            view.visibility = View.GONE
        }
    }
}
