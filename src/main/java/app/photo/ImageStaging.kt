package app.photo

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.internal.l0_2
import java.io.File
import java.io.FileNotFoundException
import graph.GraphException
import graph.GraphRequest
import graph.GraphSession
import graph.HttpMethod

object ImageStaging {
    /**
     * Builds a POST request to me/staging_resources that uploads the image as a PNG attachment.
     * File Uris are staged through [stageFile]; any Uri that is neither a file nor a content Uri is rejected.
     * @param session  the session the request is made for
     * @param imageUri  the file or content Uri pointing to the content of the image to stage
     * @param callback  a callback that will be called when the staging request has completed
     * @return a Request that is ready to execute
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun stageImage(
        session: GraphSession?, imageUri: Uri,
        callback: GraphRequest.Callback?
    ): GraphRequest {
        // A Uri whose path is null never takes the file branch, even if the first check accepts
        // it; it goes to the second check or to the exception.
        val path = imageUri.path
        if (l0_2.b0(imageUri) && path != null) {
            return stageFile(
                session, File(path),
                callback
            )
        } else if (l0_2.Y(imageUri)) {
            val attachment = GraphRequest.Attachment(imageUri, "image/png")
            // Both branches build the same one-entry bundle under "file", so the two routes differ
            // only in what the attachment wraps.
            val parameters = Bundle(1)
            parameters.putParcelable("file", attachment)
            return GraphRequest(session, "me/staging_resources", parameters, HttpMethod.POST, callback)
        }
        // Reached when neither check accepts the Uri; this is a GraphException, not the declared
        // FileNotFoundException.
        throw GraphException("The image Uri must be either a file:// or content:// Uri")
    }

    /**
     * Builds a POST request to me/staging_resources that uploads the file, opened read-only,
     * as a PNG attachment.
     * @param session  the session the request is made for
     * @param file  the file to stage
     * @param callback  a callback that will be called when the staging request has completed
     * @return a Request that is ready to execute
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun stageFile(session: GraphSession?, file: File, callback: GraphRequest.Callback?): GraphRequest {
        // Throws FileNotFoundException before any request is built if the file cannot be opened.
        // The descriptor is handed to the attachment open and is never closed in this method.
        val descriptor = ParcelFileDescriptor.open(
            file,
            ParcelFileDescriptor.MODE_READ_ONLY
        )
        val attachment = GraphRequest.Attachment(descriptor, "image/png")
        val parameters = Bundle(1)
        parameters.putParcelable("file", attachment)
        return GraphRequest(session, "me/staging_resources", parameters, HttpMethod.POST, callback)
    }
}
