/*
 * Stores app settings and JSON-serialized models in shared preferences through a process-wide
 * facade on the companion object. Callers first run appCache(context), which replaces the single
 * AppCache and gives it a SharedPrefs. Every other key-value method then reaches that SharedPrefs
 * through instance(). Models are turned into JSON text with Gson on write and parsed back on read,
 * with org.json checking the shape first. getDefaultPref and putDefaultPref instead use the
 * default preferences of the given Context and need no setup.
 */
package app.cache

import android.content.Context
import android.preference.PreferenceManager
import com.google.gson.Gson
import model.Conversation
import app.model.VideoModel
import app.model.VoiceModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AppCache {

    /**
     * Null until appCache runs; the !! accessors throw on null and the ?. writers skip the write.
     */
    private var prefs: SharedPrefs? = null

    companion object {
        // Hold 1 instance handle
        private var sInstance: AppCache? = null
        /**
         * Lazily creates an AppCache when none exists, but such an instance has no prefs, so it
         * serves only after appCache has set one.
         */
        private fun instance(): AppCache {
            if (sInstance == null) {
                sInstance = AppCache()
            }
            return sInstance!!
        }

        //default SharedPreferences supply by android
        fun getDefaultPref(c: Context, pref: String, value: String): String? {
            // Reads the app-wide default preferences, not the file used by SharedPrefs; value is
            // the fallback when pref is absent.
            val preferences = PreferenceManager.getDefaultSharedPreferences(c)
            return preferences.getString(pref, value)
        }

        fun putDefaultPref(c: Context, pref: String, value: String) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(c)
            val editor = preferences.edit()
            editor.putString(pref, value)
            editor.apply()
        }

        //init appcache(must be called before use)
        fun appCache(context: Context) {
            // Each call replaces the held instance, so the last Context passed wins.
            sInstance = AppCache()
            sInstance!!.prefs = SharedPrefs(context)
        }

        // Get Set Prefs
        fun putBoolean(key: String?, value: Boolean) {
            instance().prefs!!.putBoolean(key, value)
        }

        fun getString(key: String?): String? {
            // Missing keys return the empty-string default rather than null.
            return instance().prefs!!.getString(key, "")
        }

        // The overlay service's name for putConversation.
        fun putObject(key: String, conversationModel: Conversation) = putConversation(key, conversationModel)

        // The video call screens' names: dataStore is this facade; getFakeVideo/getItem read
        // FAKE_VIDEO, getTheme/getString(c, ..) the default preferences, getList/setList LIST_FAKE_VIDEO.
        val dataStore: Companion get() = this
        /**
         * The Context is ignored; the value comes from the SharedPrefs file set by appCache.
         */
        fun getFakeVideo(c: Context, key: String): VideoModel? = getVideoModel(key)
        fun getItem(c: Context, key: String): VideoModel? = getVideoModel(key)
        fun getTheme(c: Context, pref: String, value: String): String? = getDefaultPref(c, pref, value)
        fun getString(c: Context, pref: String, value: String): String? = getDefaultPref(c, pref, value)
        /**
         * Drops entries that came back null and copies the rest into a new mutable list.
         */
        fun getList(key: String): MutableList<VideoModel> = getVideoList(key).filterNotNull().toMutableList()
        fun setList(key: String, list: List<VideoModel>) = putVideoList(key, list)

        //Get Set Prefs

        fun putInt(value: Int, key: String?) {
            // Value comes before key here, the reverse of SharedPrefs.putInt.
            instance().prefs!!.putInt(key, value)
        }

        fun getInt(key: String?, default: Int): Int {
            return instance().prefs!!.getInt(key, default)
        }

        fun putConversation(
            key: String,
            conversationModel: Conversation
        ) {
            // Stores the model as JSON object text; nothing is written when appCache has not run.
            instance().prefs?.putString(
                key,
                Gson().toJsonTree(conversationModel).getAsJsonObject().toString()
            )
        }

        /**
         * Parses the stored text with JSONObject first and hands its re-serialized form to Gson;
         * text that JSONObject rejects raises JSONException, which is logged and yields null.
         */
        fun getConversation(key: String): Conversation? {
            val conversationModel: Conversation
            val jsonString =
                instance().prefs!!.getString(key, "")!!
            try {
                conversationModel = Gson().fromJson(
                    JSONObject(jsonString).toString(),
                    Conversation::class.java
                )
                return conversationModel
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return null
        }

        fun putVideoModel(
            key: String,
            videoModel: VideoModel
        ) {
            instance().prefs?.putString(
                key,
                Gson().toJsonTree(videoModel).getAsJsonObject().toString()
            )
        }

        /**
         * Same read path as getConversation, for VideoModel.
         */
        fun getVideoModel(key: String): VideoModel? {
            val videoModel: VideoModel
            val jsonString =
                instance().prefs!!.getString(key, "")!!
            try {
                videoModel = Gson().fromJson(JSONObject(jsonString).toString(), VideoModel::class.java)
                return videoModel
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return null
        }

        fun putVideoList(
            key: String,
            lstVideoModel: List<VideoModel>
        ) {
            // Written as a JSON array, the form getVideoList expects.
            instance().prefs!!.putString(
                key,
                Gson().toJsonTree(lstVideoModel).getAsJsonArray().toString()
            )
        }

        /**
         * Parses the stored array and converts each element with Gson in order. On JSONException
         * the items read so far are kept: for a three-item array whose second entry is not an
         * object, the result holds one model, and unreadable text gives an empty list.
         */
        fun getVideoList(key: String): List<VideoModel?> {
            val videoModelList: MutableList<VideoModel?> = ArrayList<VideoModel?>()
            try {
                val jsonString =
                    instance().prefs!!.getString(key, "")
                val jsonArray = JSONArray(jsonString)
                var index = 0
                while (index < jsonArray.length()) {
                    val videoModel: VideoModel = Gson().fromJson(
                        jsonArray.getJSONObject(index).toString(),
                        VideoModel::class.java
                    )
                    videoModelList.add(videoModel)
                    ++index
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return videoModelList
        }

        fun putVoiceModel(
            key: String,
            voiceModel: VoiceModel
        ) {
            instance().prefs?.putString(
                key,
                Gson().toJsonTree(voiceModel).getAsJsonObject().toString()
            )
        }

        /**
         * Same read path as getConversation, for VoiceModel.
         */
        fun getVoiceModel(key: String): VoiceModel? {
            val videoModel: VoiceModel
            val jsonString =
                instance().prefs!!.getString(key, "")!!
            try {
                videoModel = Gson().fromJson(
                    JSONObject(jsonString).toString(),
                    VoiceModel::class.java
                )
                return videoModel
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return null
        }

        fun putVoiceCallList(
            key: String,
            lstVoiceCall: List<VoiceModel>
        ) {
            instance().prefs!!.putString(
                key,
                Gson().toJsonTree(lstVoiceCall).getAsJsonArray().toString()
            )
        }

        /**
         * Mirrors getVideoList for VoiceModel arrays, including keeping items parsed before a
         * failure.
         */
        fun getVoiceCallList(key: String): List<VoiceModel?> {
            val videoModelList: MutableList<VoiceModel?> = ArrayList<VoiceModel?>()
            try {
                val jsonString =
                    instance().prefs!!.getString(key, "")
                val jsonArray = JSONArray(jsonString)
                var index = 0
                while (index < jsonArray.length()) {
                    val videoModel: VoiceModel = Gson().fromJson(
                        jsonArray.getJSONObject(index).toString(),
                        VoiceModel::class.java
                    )
                    videoModelList.add(videoModel)
                    ++index
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return videoModelList
        }
    }
}
