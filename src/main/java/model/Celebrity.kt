/*
 * Holds one celebrity's four strings, each empty by default, and exposes them again under further
 * names that read the same storage.
 */
package model

/**
 * A celebrity of the call lists: InterviewQuestions builds it as (name, image uri, video uri, "mm:ss").
 */
data class Celebrity(
    var name: String = "",
    var avatar: String = "",
    var video: String = "",
    var time: String = ""
) {
    /** Other spellings the celebrity grid adapters read: type = video, voiceId and id = time. */
    val type: String get() = video
    val voiceId: String get() = time
    val id: String get() = time
    val avatarUrl: String get() = avatar
    val imageUrl: String get() = avatar
    /** The video call screen reads these as functions. */
    fun name() = name
    fun imageUrl() = avatar
    fun videoUrl() = video
}
