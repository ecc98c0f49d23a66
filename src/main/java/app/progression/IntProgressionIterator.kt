/*
 * Returns ints from start toward end by step; when step points away from end, hasMore starts false
 * and next rests on end, so the first nextInt throws.
 */
package app.progression

class IntProgressionIterator(start: Int, private val end: Int, private val step: Int) : IntIterator() {
    private var hasMore = if (step > 0) start <= end else start >= end
    private var next = if (hasMore) start else end

    override fun hasNext(): Boolean = hasMore

    override fun nextInt(): Int {
        val value = next
        if (value == end) {
            if (!hasMore) throw kotlin.NoSuchElementException()
            hasMore = false
        } else {
            next += step
        }

        return value
    }
}
