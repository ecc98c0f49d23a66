/*
 * Calls something with any number of non-null arguments and returns R.
 */
package app.callable

interface VarargCallable<R> {
    fun call(vararg args: Any): R
}
