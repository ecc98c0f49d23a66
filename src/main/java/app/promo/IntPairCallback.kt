/*
 * Reports two Int values in one call; a lambda can implement it.
 */
package app.promo

fun interface IntPairCallback {
    fun onResult(first: Int, second: Int)
}
