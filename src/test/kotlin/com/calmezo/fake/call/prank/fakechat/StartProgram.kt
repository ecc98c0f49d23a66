/*
 * Walks the app from its launcher screen through each screen it starts by itself. Each screen is
 * built under Robolectric, the main looper runs second by second until a new activity is started,
 * and a PNG of the screen is saved. The walk ends when no screen is started within the wait, when
 * the next intent names no component, or after eight screens.
 */
package com.calmezo.fake.call.prank.fakechat

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The program's start in its host, Robolectric: the manifest's launcher activity under the
 * manifest's Application class, with the main looper let run so that screens move on as they do
 * for a user. Prints each activity shown and writes its picture to target/screens/. Not a test
 * (its name keeps it out of the default test run): `mvn -B test -Dtest=StartProgram`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val screens = File("target/screens").apply { mkdirs() }
        var step = 0
        // Eight screens at most, so a loop between screens cannot run forever.
        while (intent != null && step < 8) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            var next: Intent? = null
            var waited = 0
            // Up to 35 one-second steps, long enough for the splash screen's 30 s fallback to
            // fire.
            while (next == null && waited < 35) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                next = shadowOf(app).nextStartedActivity
                waited++
            }
            step++
            println("Shown: ${type.simpleName}")
            // Named by step and class, such as 1-NTDViewSplashActivity.png.
            picture(activity, File(screens, "$step-${type.simpleName}.png"))
            // An intent with no component, such as a chooser, ends the walk.
            intent = next?.takeIf { it.component != null }
        }
        println(if (intent == null) "Waiting for the user." else "Stopped after $step screens.")
    }

    private fun picture(activity: Activity, file: File) {
        val view = activity.window.decorView
        // Bitmap.createBitmap rejects a zero width or height, so a screen not yet laid out is
        // skipped.
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 has no effect.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
