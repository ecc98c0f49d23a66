/*
 * Zero-argument supplier that is also a Property, read through get or invoke.
 */
package app.callable

interface ValueSupplier<V> : Property<V>, () -> V {
    fun get(): V
}
