/*
 * A mutable chat bubble of seven stored fields, where every other property is an alias whose
 * getter and setter go to one of them, so a write through any name is read back through all the
 * others.
 */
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
    var isLast: Boolean = true

    // Other spellings the chat screens and adapters use for the same fields.
    var voice: Int get() = duration; set(value) { duration = value }
    var voiceDuration: Int get() = duration; set(value) { duration = value }
    /**
     * The JvmName is needed because last's setter would otherwise compile to setLast, the same JVM
     * name as isLast's own setter.
     */
    @set:JvmName("setLastAlias")
    var last: Boolean get() = isLast; set(value) { isLast = value }
    var latest: Boolean get() = isLast; set(value) { isLast = value }
    var isLastMessage: Boolean get() = isLast; set(value) { isLast = value }
    /**
     * showTime and showAvatar share isLast, so setting either one false also turns the other off.
     */
    var showTime: Boolean get() = isLast; set(value) { isLast = value }
    var showAvatar: Boolean get() = isLast; set(value) { isLast = value }
    var direction: Int get() = sender; set(value) { sender = value }
    var senderType: Int get() = sender; set(value) { sender = value }
    var receiveFlag: Int get() = sender; set(value) { sender = value }
    var imageUri: String get() = image; set(value) { image = value }
    var content: String get() = text; set(value) { text = value }
    var message: String get() = text; set(value) { text = value }
    var messageType: String get() = type; set(value) { type = value }
    fun text(): String = text
    fun imageUri(): String = image
    fun messageType(): String = type
    fun duration(): Int = duration
    fun direction(): Int = sender
}
