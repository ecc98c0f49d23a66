/*
 * Reports one on or off state; a lambda can implement it.
 */
package app.promo

fun interface ToggleCallback {
    fun onToggle(enabled: Boolean)
}
