package com.facebook.internal

import android.content.Context
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import crashguard.CrashGuard
import sdk.AppContextHolder

/**
 * Both entry points share the flag "is_referrer_updated" in the preferences file
 * "com.facebook.sdk.appEventPreferences", which stops repeat lookups once set.
 */
object y_2 {
    
    /**
     * Receives the referrer only when it contains "fb" or "facebook". It is not called when the
     * lookup fails or the referrer does not match.
     */
    interface a_2 {
        fun a(referrer: String)
    }
    
    /**
     * Checks if the install referrer has been updated.
     */
    private fun b(): Boolean =
        AppContextHolder.getContext()
            .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
            .getBoolean("is_referrer_updated", false)
    
    /**
     * Connects to the Install Referrer client from Google Play.
     */
    private fun c(callback: a_2) {
        val referrerClient = InstallReferrerClient.newBuilder(AppContextHolder.getContext()).build()
        
        val installReferrerListener = b(referrerClient, callback)
        
        try {
            // The result arrives later in the listener. If the connection fails to start, the
            // error is swallowed and the callback never fires.
            referrerClient.startConnection(installReferrerListener)
        } catch (e: Exception) {
            // Ignore any errors
        }
    }
    
    /**
     * Fetches the install referrer from Google Play unless it has already been marked as updated.
     */
    @JvmStatic
    fun d(callback: a_2) {
        // Skip if the referrer has already been marked as updated
        if (!b()) {
            c(callback)
        }
    }
    
    /**
     * Marks that the referrer has been updated.
     */
    private fun e() {
        AppContextHolder.getContext()
            .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("is_referrer_updated", true)
            .apply()
    }
    
    /**
     * Listens for install referrer responses from Google Play.
     */
    private class b(
        private val referrerClient: InstallReferrerClient,
        private val callback: a_2
    ) : InstallReferrerStateListener {
        
        override fun onInstallReferrerServiceDisconnected() {
            // No action needed on disconnect
        }
        
        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            if (CrashGuard.isCrashing(this)) {
                return
            }
            
            try {
                // Response codes other than OK and FEATURE_NOT_SUPPORTED leave the flag unset, so
                // a later d() call connects again.
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        // Get referrer response from Google Play
                        val response: ReferrerDetails = try {
                            referrerClient.installReferrer
                        } catch (e: RemoteException) {
                            // Returning here skips both e() and endConnection(), so the next d()
                            // call retries.
                            return
                        }
                        
                        // Acquire install referrer tokens from the response
                        val referrerToken = response.installReferrer
                        
                        // Only process referrer if it's for Facebook
                        if (referrerToken != null && 
                            (referrerToken.contains("fb") || referrerToken.contains("facebook"))) {
                            callback.a(referrerToken)
                        }
                        
                        // The flag is set after every OK response, including a null or
                        // non-matching referrer, so this install is never queried again.
                        e()
                    }
                    
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        // An unsupported referrer service is also recorded as done, so later d()
                        // calls do not retry.
                        e()
                    }
                }
                
                try {
                    referrerClient.endConnection()
                } catch (e: Exception) {
                    // Ignore errors when ending the connection
                }
            } catch (throwable: Throwable) {
                CrashGuard.handleThrowable(throwable, this)
            }
        }
    }
}
