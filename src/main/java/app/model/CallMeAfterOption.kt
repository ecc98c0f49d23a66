/*
 * A single delay choice for the picker lists.
 */
package app.model

/**
 * One row of the call-me-after pickers: a delay in seconds (time is the same value) and whether the
 * row is the selected one.
 */
data class CallMeAfterOption(val seconds: Int) {
    val time: Int get() = seconds
    /**
     * Declared outside the constructor, so it plays no part in equals, hashCode or copy.
     */
    var isSelected: Boolean = false
}
