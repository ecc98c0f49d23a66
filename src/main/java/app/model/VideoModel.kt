package app.model

/**
 * Fields are var, so changing one after use as a hash key breaks lookup.
 */
data class VideoModel(
    var name: String = "",
    var uriImage: String = "",
    var uriVideo: String = "",
    var timeSchedule: Long = 1L,
    var type: Int = 0
) {
    override fun toString(): String {
        return "NTDModelVideoModel(name=$name, uriImage=$uriImage, uriVideo=$uriVideo, timeSchedule=$timeSchedule, type=$type)"
    }
}
