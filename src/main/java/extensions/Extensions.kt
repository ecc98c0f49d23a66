/*
 * Thin wrappers, each passing its arguments straight to the matching AppUtils helper and returning
 * that helper's result, so all behaviour lives in AppUtils.
 */
package extensions

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import app.util.AppUtils
import app.util.AppUtils.setDebouncedClickListener

/*
 * The extension-style names the permission screen calls; each one forwards to app.util.AppUtils.
 */

fun View.showView() = AppUtils.showView(this)

fun View.hideView() = AppUtils.hideView(this)

/**
 * debounceMs is widened to Long for the helper, and block runs without the clicked view, which the
 * wrapping lambda drops.
 */
fun View.onClick(debounceMs: Int, block: () -> Unit) = setDebouncedClickListener(debounceMs.toLong()) { block() }

fun View.setDrawableBackground(@DrawableRes drawable: Int) = AppUtils.setDrawableBackground(this, drawable)

fun putBooleanPref(context: Context, key: String, value: Boolean) = AppUtils.putBooleanPref(context, key, value)

fun openActivity(context: Context, activity: Class<*>) = AppUtils.launchActivity(context, activity)

fun isNetworkConnected(context: Context): Boolean = AppUtils.isNetworkConnected(context)
