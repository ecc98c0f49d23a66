/*
 * Two-argument function that is also a Property, read through get or invoke, with a vararg view
 * from toFunction.
 */
package app.callable

interface BinaryFunction<D, E, V> : Property<V>, (D, E) -> V {
    fun toFunction(): BinaryFunctionView<D, E, V>

    fun get(first: D, second: E): V

    interface BinaryFunctionView<D, E, V> : VarargFunction<V>, (D, E) -> V
}
