/*
 * Reports one Int; as a fun interface, a lambda can implement it.
 */
package app.promo

fun interface IntCallback {
    fun onResult(value: Int)
}
