/*
 * Five stored fields with aliases that read and write them; selfSender, isVerified, gender and
 * state all map to type, so setting one changes what the others read.
 */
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

    // Other spellings the composers and chat screens use for the same fields.
    var selfSender: Int get() = type; set(value) { type = value }
    var isVerified: Int get() = type; set(value) { type = value }
    var gender: Int get() = type; set(value) { type = value }
    /**
     * isReceive reads true only when type is exactly 1, and writing it stores 1 or 0, so a type of
     * 2 reads false and becomes 0 once isReceive is set false.
     */
    var isReceive: Boolean get() = type == 1; set(value) { type = if (value) 1 else 0 }
    var imageUri: String get() = avatar; set(value) { avatar = value }
    var avatarUri: String get() = avatar; set(value) { avatar = value }
    var avatarUrl: String get() = avatar; set(value) { avatar = value }
    var contact: String get() = username; set(value) { username = value }
    var status: String get() = username; set(value) { username = value }
    var state: Int get() = type; set(value) { type = value }
}
