/*
 * Holds one scheduled celebrity video call: name, image and video URIs, schedule time (default 1)
 * and type. Each alias property and accessor function reads or writes one of these five
 * constructor fields, so all spellings stay in step.
 */
package app.model

data class VideoModel(
    var name: String = "",
    var uriImage: String = "",
    var uriVideo: String = "",
    var timeSchedule: Long = 1L,
    var type: Int = 0
) {
    // Other spellings the screens that schedule a celebrity call use for the same fields.
    var time: Long get() = timeSchedule; set(value) { timeSchedule = value }
    var videoType: Int get() = type; set(value) { type = value }
    var avatar: String get() = uriImage; set(value) { uriImage = value }
    var avatarUrl: String get() = uriImage; set(value) { uriImage = value }
    var video: String get() = uriVideo; set(value) { uriVideo = value }
    // The video setup and call screens' spellings: imageUri/videoUri and accessor functions.
    var imageUri: String get() = uriImage; set(value) { uriImage = value }
    var videoUri: String get() = uriVideo; set(value) { uriVideo = value }
    fun title() = name
    fun type() = type
    fun imageUrl() = uriImage
    fun videoUrl() = uriVideo
    fun setTitle(title: String) { name = title }
    fun setImageUrl(url: String) { uriImage = url }
    fun setVideoUrl(url: String) { uriVideo = url }
    /**
     * Each alias property creates a JVM accessor with the same signature as a hand-written
     * function, such as setType from the type property, setTime from time and getTimeSchedule from
     * timeSchedule. These JvmName renames avoid the clash on the JVM, and Kotlin callers still use
     * the plain names.
     */
    @JvmName("setTypeValue") fun setType(type: Int) { this.type = type }
    @JvmName("setTimeValue") fun setTime(time: Long) { timeSchedule = time }
    @JvmName("timeScheduleValue") fun getTimeSchedule() = timeSchedule

    override fun toString(): String {
        return "NTDModelVideoModel(name=$name, uriImage=$uriImage, uriVideo=$uriVideo, timeSchedule=$timeSchedule, type=$type)"
    }
}
