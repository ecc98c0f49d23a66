/*
 * Opens a fixed policy address in whichever app handles ACTION_VIEW, and shows a centered toast
 * from a string resource when no activity can take it.
 */
package app.promo

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import com.calmezo.fake.call.prank.fakechat.R

object PolicyOpener {
    private fun openUrl(context: Context, url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // Only the exact uppercase text HTTPS is lowered; mixed case such as Https is left
            // unchanged.
            intent.data = Uri.parse(url.replace("HTTPS", "https"))
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            NotificationHelper.showToast(context, context.getString(R.string.no_browser), Gravity.CENTER)
        }
    }

    fun openPrivacyPolicy(context: Context) {
        openUrl(context, "https://policy.example/policy.html")
    }
}
