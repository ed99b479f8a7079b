/*
 * Lazily yields initializer's value, then step applied to each previous value, stopping at the
 * first null; each iterator computes one value ahead, so hasNext and next may interleave freely.
 */
package sequence

class GeneratorSequence<T: Any>(private val initializer: () -> T?, private val step: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var nextValue: T? = null
        var nextState: Int = -2 // -2 for initial unknown, -1 for next unknown, 0 for done, 1 for continue

        private fun calcNext() {
            nextValue = if (nextState == -2) initializer() else step(nextValue!!)
            nextState = if (nextValue == null) 0 else 1
        }

        override fun next(): T {
            if (nextState < 0)
                calcNext()

            if (nextState == 0)
                throw NoSuchElementException()

            val result = nextValue as T
            // Marks the returned value consumed, so the next call steps from it rather than
            // returning it again.
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState < 0)
                calcNext()
            return nextState == 1
        }
    }
}
