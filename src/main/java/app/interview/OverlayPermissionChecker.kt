/*
 * Performs the two permission checks as stateless helpers that work from any Context.
 */
package app.interview

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.core.content.ContextCompat

/**
 * The two permission checks the permission sheet makes: draw over other apps, and the camera.
 */
object OverlayPermissionChecker {
    /**
     * Overlay access is a special permission granted in system settings, so it is read with
     * Settings.canDrawOverlays and not with checkSelfPermission.
     */
    fun hasOverlayPermission(context: Context): Boolean = Settings.canDrawOverlays(context)

    /**
     * True only when the camera runtime permission is currently granted.
     */
    fun hasCameraPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
}
