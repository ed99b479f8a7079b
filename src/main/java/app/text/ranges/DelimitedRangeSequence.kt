/*
 * Lazily splits a character sequence into the index ranges between delimiter matches. getNextMatch
 * reports the next match as a start and a length, or null when none remain. Each iterator keeps
 * its own cursor and computes one range ahead, only when hasNext or next asks. With a positive
 * limit, the range that reaches the limit takes the rest of the input.
 */
package app.text.ranges

class DelimitedRangeSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val getNextMatch: CharSequence.(currentIndex: Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        private var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        private var nextItem: IntRange? = null
        private var counter = 0
        private var currentStartIndex = startIndex.coerceIn(0, input.length)
        private var nextSearchIndex = currentStartIndex

        private fun calcNext() {
            if (nextSearchIndex < 0) {
                nextState = 0
                nextItem = null
            } else {
                // && binds tighter than ||. Example: "a,b,c" split on commas with limit 2 first
                // gives 0..0; then the counter reaches 2, and the second range is 2..4, covering
                // "b,c". The length test catches a search pushed past the end by an empty match,
                // and it yields a final range that may be empty.
                if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
                    nextItem = currentStartIndex..input.lastIndex
                    nextSearchIndex = -1
                } else {
                    val delimiterRange = getNextMatch.invoke(input, nextSearchIndex)
                    if (delimiterRange == null) {
                        nextItem = currentStartIndex..input.lastIndex
                        nextSearchIndex = -1
                    } else {
                        val (startIndex, length) = delimiterRange
                        nextItem = if (startIndex <= Int.MIN_VALUE) {
                            IntRange.EMPTY
                        } else {
                            currentStartIndex..(startIndex - 1)
                        }
                        currentStartIndex = startIndex + length
                        // After an empty match, step one character ahead so the search advances
                        nextSearchIndex = currentStartIndex + (if (length == 0) 1 else 0)
                    }
                }
                nextState = 1
            }
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calcNext()
            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem
            nextItem = null
            // Resetting to -1 makes the next call compute a fresh range. Once the end is reached,
            // nextSearchIndex is -1 and calcNext settles on 0.
            nextState = -1
            return result as IntRange
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }
    }
}
