/*
 * A single ringtone choice for the picker lists.
 */
package app.model

/**
 * One row of the ringtone pickers: id 1 to 5 (the raw resource is "ringtone" + id) and its label.
 */
data class Ringtone(val id: Int, val name: String) {
    /**
     * Not part of equals or copy, because it lives outside the constructor.
     */
    var isSelected: Boolean = false
}
