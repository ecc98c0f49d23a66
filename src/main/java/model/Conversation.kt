package model

/**
 * The chat partner that a composer saves under FAKE_CONVERSATION and a conversation screen reads.
 * type is the composer's flag (verified badge, sender side or the like, as each composer sets it).
 */
class Conversation {
    var name: String = ""
    var avatar: String = ""
    var username: String = ""
    var message: String = ""
    var type: Int = 0
}
