package model

/**
 * One bubble of a fake chat. type is one of TYPE_MESSAGE_TEXT, _IMAGE, _TEXT_IMAGE or _VOICE;
 * sender is 0 for sent and 1 for received; duration is the voice length in seconds, -1 for none.
 */
class ChatMessage {
    var avatar: String = ""
    var text: String = ""
    var image: String = ""
    var duration: Int = -1
    var type: String = ""
    var sender: Int = 0
    var isLast: Boolean = false
}
