/*
 * Delivers one item's four text fields and an Int type together.
 */
package app.promo

fun interface ItemCallback {
    fun onItem(name: String, image: String, audio: String, duration: String, type: Int)
}
