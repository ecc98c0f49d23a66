/*
 * Shows the front camera's preview on a TextureView created in code. When the texture becomes
 * available, the first front-facing camera is opened, rotated and started. When the texture is
 * destroyed, or opening fails, the camera is released.
 */
package com.calmezo.fake.call.prank.fakechat.viewcustom.frontcamera2.fragment

import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.Bundle
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Front-camera preview shown in R.id.container once a fake video call is answered. Uses the
 * framework camera API; with no front camera, no permission or a camera that fails to open, the
 * view stays empty.
 */
@Suppress("DEPRECATION")
class NTDViewCameraFragment : Fragment(), TextureView.SurfaceTextureListener {
    /**
     * Null until the first front camera opens, and set back to null on release.
     */
    private var camera: Camera? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return TextureView(requireContext()).also { it.surfaceTextureListener = this }
    }

    /**
     * Runs only once the view is attached and its texture is ready, so the preview never starts
     * before there is a surface.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        try {
            val info = Camera.CameraInfo()
            // Only the first front-facing camera is used; with none, the loop ends without opening
            // anything.
            for (id in 0 until Camera.getNumberOfCameras()) {
                Camera.getCameraInfo(id, info)
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    camera = Camera.open(id)
                    // The call screens are portrait; the front camera's image is mirrored.
                    camera?.setDisplayOrientation((360 - info.orientation % 360) % 360)
                    camera?.setPreviewTexture(surface)
                    camera?.startPreview()
                    break
                }
            }
        } catch (_: Exception) {
            releaseCamera()
        }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        releaseCamera()
        // Returning true lets the TextureView release the texture itself after the camera has
        // stopped using it.
        return true
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    private fun releaseCamera() {
        try {
            camera?.stopPreview()
            camera?.release()
        } catch (_: Exception) {
        }
        // Cleared even if stop or release threw, so a later release call does nothing.
        camera = null
    }

    companion object {
        /**
         * Takes no arguments, so the new fragment carries no state.
         */
        fun newInstance(): NTDViewCameraFragment = NTDViewCameraFragment()
    }
}
