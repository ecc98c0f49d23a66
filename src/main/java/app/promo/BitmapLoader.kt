package app.promo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

object BitmapLoader {

    /**
     * Returns null when the uri is null, the file can't be opened or decoding fails. Those
     * exceptions are caught and printed.
     */
    fun loadBitmap(context: Context, photoUri: Uri?): Bitmap? {
        var image: Bitmap? = null
        try {
            // A stream reads picked content:// pictures and the celebrities' android.resource://
            // ones alike; a resource packed in the app has no file descriptor of its own.
            image = context.contentResolver.openInputStream(photoUri!!)!!.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return image
    }

    // Other forms the screens call: BitmapLoader.instance.loadBitmap(..), BitmapLoader.load(..).
    val instance get() = this
    fun load(context: Context, photoUri: Uri?): Bitmap? = loadBitmap(context, photoUri)
    // The video call screen's name.
    fun loadThumbnail(context: Context, photoUri: Uri?): Bitmap? = loadBitmap(context, photoUri)
}
