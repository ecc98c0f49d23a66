package app.upload

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.internal.Utility
import u3.a_2
import u3.e0_2
import u3.k0_2
import u3.n_2
import java.io.File
import java.io.FileNotFoundException

object PhotoStaging {

    /**
     * Creates a request that uploads an image to "me/staging_resources",
     * using the given access token.
     *
     * @param accessToken access token for the request
     * @param imageUri    URI for the file, either a file:// or a content:// Uri
     * @param callback    the callback to be called after the request has been executed
     * @return the created request.
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun newUploadRequest(
        accessToken: a_2?,
        imageUri: Uri,
        callback: e0_2.b_2?,
    ): e0_2 {
        val imagePath = imageUri.path
        if (Utility.isFileUri(imageUri) && null != imagePath) {
            return newFileUploadRequest(
                accessToken,
                File(imagePath),
                callback
            )
        }
        if (Utility.isContentUri(imageUri)) {
            // The content Uri is sent as is, declared as "image/png" whatever the real image type.
            val parcelFile = e0_2.g_2(imageUri, "image/png")
            val params: Bundle = Bundle(1)
            params.putParcelable("file", parcelFile)
            return e0_2(
                accessToken,
                "me/staging_resources",
                params,
                k0_2.POST,
                callback
            )
        } else {
            throw n_2("The image Uri must be either a file:// or content:// Uri")
        }
    }

    /**
     * Creates a request that uploads a local image file to "me/staging_resources",
     * using the given access token.
     *
     * @param accessToken access token for the request
     * @param file        local image file
     * @param callback    the callback to be called after the request has been executed
     * @return the created request.
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun newFileUploadRequest(
        accessToken: a_2?,
        file: File?,
        callback: e0_2.b_2?,
    ): e0_2 {
        // Opening fails with FileNotFoundException when the file is missing or unreadable, which
        // is why both methods declare it.
        val descriptor: ParcelFileDescriptor =
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val parcelFile = e0_2.g_2(descriptor, "image/png")
        val params: Bundle = Bundle(1)
        params.putParcelable("file", parcelFile)
        return e0_2(
            accessToken,
            "me/staging_resources",
            params,
            k0_2.POST,
            callback
        )
    }
}
