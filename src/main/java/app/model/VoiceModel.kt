package app.model

/**
 * Fields are var; mutating one changes equals and hashCode for existing collections.
 */
data class VoiceModel(
    var name: String = "",
    var uriImage: String = "",
    var timeSchedule: Long = 1L,
    var type: Int = 0
) {
    override fun toString(): String {
        return "NTDModelVoiceModel(name=$name, uriImage=$uriImage, timeSchedule=$timeSchedule, type=$type)"
    }
}
