/*
 * Lets an ad load or show only while AppUtils reports a network connection.
 */
package app.interview

import android.content.Context
import app.util.AppUtils

/**
 * The network gate that every ad load and show checks next to the consent check.
 */
object AdGate {
    fun isAllowed(context: Context): Boolean = AppUtils.isNetworkConnected(context)
}
