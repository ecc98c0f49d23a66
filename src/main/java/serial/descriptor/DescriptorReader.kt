package serial.descriptor

import elements.ElementReader
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Tracks the elements of an object with [SerialDescriptor] that have been read, and records
 * whether the last absent element checked was required and nullable.
 */
class DescriptorReader(descriptor: SerialDescriptor) {

    /**
     * Each unread element is judged by readIfAbsent.
     */
    private val reader = ElementReader(descriptor) { d, i ->
        if (readIfAbsent(d, i)) return@ElementReader true
        false
    }

    /**
     * Result of the latest [readIfAbsent] call.
     */
    var readResult = false
        private set(value) {
            field = value
        }

    val count: Int
        get() = reader.count


    private fun readIfAbsent(
        descriptor: SerialDescriptor,
        i: Int
    ): Boolean {
        // True only for an element that is required yet nullable; the same value stays in
        // readResult for callers to inspect.
        readResult = !descriptor.isElementOptional(i) &&
                descriptor.getElementDescriptor(i).isNullable
        return readResult
    }

    fun consume(i: Int) {
        reader.consume(i)
    }
}
