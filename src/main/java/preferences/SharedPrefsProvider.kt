/*
 * Hands out the single private preferences file the app's pref helpers share.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The preferences file behind AppUtils' pref helpers: the same file that app.cache.SharedPrefs
 * writes, so a key set through one is read through the other.
 */
object SharedPrefsProvider {
    private const val PREF_FILE_NAME = "MY_SHARED_PREFERENCE"

    /**
     * Android gives back one shared instance per file name within a process, so calling this each
     * time costs no new file.
     */
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)
}
