package model

/**
 * A celebrity of the call lists: InterviewQuestions builds it as (name, image uri, video uri, "mm:ss").
 */
data class Celebrity(
    var name: String = "",
    var avatar: String = "",
    var video: String = "",
    var time: String = ""
)
