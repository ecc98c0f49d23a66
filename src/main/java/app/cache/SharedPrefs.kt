/*
 * Thin wrapper that reads and writes one private preferences file, reopening it through the stored
 * Context on every call. Writes use apply, so they reach memory at once and disk in the
 * background, and a later read on the same file sees them. It also keeps a back-home counter under
 * its own key.
 */
package app.cache

import android.content.Context

/**
 * Constructs the SharedPrefs using app context.
 * @param context App context
 */
class SharedPrefs(private val context: Context) {
    private val prefFileName = "MY_SHARED_PREFERENCE"
    private val ratedKey = "RATED"

    fun putBoolean(key: String?, value: Boolean) {
        val editor = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE)
            .edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun putString(key: String?, value: String?) {
        val editor = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE)
            .edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun putInt(key: String?, value: Int) {
        val editor = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE)
            .edit()
        editor.putInt(key, value)
        editor.apply()
    }

    fun getString(key: String?, default: String?): String? {
        return context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE)
            .getString(key, default)
    }

    fun getInt(key: String?, default: Int): Int {
        return context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE)
            .getInt(key, default)
    }

    /**
     * Read-then-write, not atomic: a stored 4 becomes 5, and an absent key starts from 0, so the
     * first call stores 1.
     */
    fun incrementBackHomeCount() {
        var count = getBackHomeCount()
        putInt("count_back_home", ++count)
    }

    fun getBackHomeCount(): Int {
        return getInt("count_back_home", 0)
    }
}
