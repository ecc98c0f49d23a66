/*
 * Reports a name together with an Int time in one call.
 */
package app.promo

fun interface StringIntCallback {
    fun onResult(name: String, time: Int)
}
