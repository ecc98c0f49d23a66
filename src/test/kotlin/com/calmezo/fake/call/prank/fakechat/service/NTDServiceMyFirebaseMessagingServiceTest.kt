/*
 * Checks that the app's manifest routes the com.google.firebase.MESSAGING_EVENT action to this
 * service and no other. It then calls onMessageReceived and onNewToken directly and expects debug
 * logs under the SERVICE tag to contain the sender, the data pair and the token.
 */
package com.calmezo.fake.call.prank.fakechat.service

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class NTDServiceMyFirebaseMessagingServiceTest {

    @Test
    fun firebaseMessagesAndNewTokensReachTheService() {
        val app = RuntimeEnvironment.getApplication()
        // Firebase delivers through the MESSAGING_EVENT action, which the manifest routes here.
        val routed = app.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0
        )
        // Exactly one matching service is required, so a second handler for the action breaks
        // this.
        assertEquals(listOf(NTDServiceMyFirebaseMessagingService::class.java.name), routed.map { it.serviceInfo.name })

        val service = Robolectric.buildService(NTDServiceMyFirebaseMessagingService::class.java).create().get()
        // Built from a raw Bundle: the from key becomes the sender and the other string keys the
        // data map, hence promo=hello in the log.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "sender-1")
            putString("promo", "hello")
        }))
        service.onNewToken("token-1")
        val logged = ShadowLog.getLogsForTag("SERVICE").filter { it.type == Log.DEBUG }.map { it.msg }
        assertTrue(logged.toString(), logged.any { it.contains("sender-1") })
        assertTrue(logged.toString(), logged.any { it.contains("promo=hello") })
        assertTrue(logged.toString(), logged.any { it.contains("token-1") })
    }
}
