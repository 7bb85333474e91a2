package unnamed

import java.util.NoSuchElementException

/**
 * Yields values from start by step, up to and including end. For example, (1, 7, 3) gives 1, 4, 7
 * and (1, 6, 3) gives 1, 4.
 */
class IntRangeIterator(start: Int, val end: Int, val step: Int) : PrimitiveIntIterator() {
    // the last value a step lands on before passing end: (1, 6, 3) stops after 4
    private val last = IntProgression.fromClosedRange(start, end, step).last
    var hasMore: Boolean
    var next: Int

    init {
        // When start is already past end in the step's direction, next holds end and the first
        // nextInt throws.
        hasMore = if (step > 0) start <= end else start >= end
        next = if (hasMore) start else end
    }

    override fun hasNext(): Boolean {
        return hasMore
    }

    override fun nextInt(): Int {
        val value: Int = next
        // last is returned once. After that, hasMore is false and any further call throws
        // NoSuchElementException.
        if (value == last) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        } else {
            next = step + value
        }
        return value
    }
}
