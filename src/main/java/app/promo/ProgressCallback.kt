/*
 * Reports progress as one Int; a lambda can implement it.
 */
package app.promo

fun interface ProgressCallback {
    fun onProgress(value: Int)
}
