/*
 * Groups notification and toast helpers in one singleton. A notification channel is registered
 * with the system on Android O and later, using the app's channel name and description strings.
 * Toasts are shown briefly at a chosen gravity, and setEnabled stores a flag in the singleton's
 * shared state.
 */
package app.promo

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.widget.Toast
import com.calmezo.fake.call.prank.fakechat.R

object NotificationHelper {

    private val slideInRightAnim by lazy { R.anim.slide_in_right }
    private val slideOutLeftAnim by lazy { R.anim.slide_out_left }
    private val slideInLeftSmallAnim by lazy { R.anim.slide_in_left_small }
    private val slideOutRightAnim by lazy { R.anim.slide_out_right }

    private var enabled = false


    fun createNotificationChannel(context: Context, importance: Int, channelId: String) {

        // Notification channels exist only from API 26, so on earlier versions this call does
        // nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        val description = context.getString(R.string.channel_description)
        val name = context.getString(R.string.channel_name)

        val channel = NotificationChannel(channelId, name, importance).apply {
            this.description = description
        }

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Registering an id that already exists updates its name and description instead of adding
        // a second channel.
        notificationManager.createNotificationChannel(channel)

    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    // The video setup screen reaches it as NotificationHelper.instance.
    val instance get() = this


    fun showToast(context: Context, s: String?, gravity: Int) {
        val toast = Toast.makeText(context, s, Toast.LENGTH_SHORT)
        // Both offsets are zero, so the toast sits exactly where the gravity places it.
        toast.setGravity(gravity, 0, 0)
        toast.show()
    }

}
