/*
 * Offers two names for the same connectivity check, so that callers using either name get
 * AppUtils.isNetworkConnected.
 */
package app.promo

import android.content.Context
import app.util.AppUtils

/**
 * The network check under the names several screens call; both are AppUtils.isNetworkConnected.
 */
object NetworkChecker {
    fun isNetworkAvailable(context: Context): Boolean = AppUtils.isNetworkConnected(context)
    fun isConnected(context: Context): Boolean = AppUtils.isNetworkConnected(context)
}
