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
    // Other spellings the voice setup and call screens use for the same fields.
    var imageUrl: String get() = uriImage; set(value) { uriImage = value }
    var avatar: String get() = uriImage; set(value) { uriImage = value }
    var time: Long get() = timeSchedule; set(value) { timeSchedule = value }
    var callType: Int get() = type; set(value) { type = value }

    override fun toString(): String {
        return "NTDModelVoiceModel(name=$name, uriImage=$uriImage, timeSchedule=$timeSchedule, type=$type)"
    }
}
