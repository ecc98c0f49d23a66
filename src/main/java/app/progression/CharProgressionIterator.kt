/*
 * Returns chars from start toward end by step and stops only after returning a value equal to end,
 * so end must be reachable in whole steps; an empty range throws on the first nextChar.
 */
package app.progression

class CharProgressionIterator(start: Char, private val end: Char, private val step: Int) : CharIterator() {
    private var hasMore = if (step > 0) start <= end else start >= end
    private var next = if (hasMore) start.code else end.code
    
    override fun hasNext(): Boolean = hasMore
    
    override fun nextChar(): Char {
        val value = next
        if (value == end.code) {
            if (!hasMore) throw kotlin.NoSuchElementException()
            hasMore = false
        } else {
            next += step
        }
        
        return value.toChar()
    }
}
