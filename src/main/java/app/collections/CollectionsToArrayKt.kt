package app.collections

import java.lang.reflect.Array as ReflectArray
import java.util.Arrays

/**
 * Shared result for collections without elements.
 */
@JvmField
val EMPTY_ARRAY = arrayOfNulls<Any>(0)

// Upper bound used when growing the result array would overflow.
private const val MAX_ARRAY_SIZE = Int.MAX_VALUE - 2

/**
 * Copies the elements of this collection into a new `Array<Any?>`.
 *
 * The array is sized by the elements actually iterated: it grows when the iterator yields more
 * than [Collection.size] elements and is trimmed when it yields fewer. An empty collection
 * yields [EMPTY_ARRAY].
 */
fun Collection<*>.platformToTypedArray(): Array<Any?> {
    val size = this.size
    if (size != 0) {
        val iterator = iterator()
        // A non-zero size with an empty iterator, as after a concurrent removal, still yields
        // EMPTY_ARRAY.
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any?>(size)
            var i = 0
            while (true) {
                result[i++] = iterator.next()
                if (i >= result.size) {
                    if (!iterator.hasNext()) return result
                    // The array grows by about half: with 10 slots filled it becomes 15 long.
                    var newSize = (i * 3 + 1) ushr 1
                    // A result not above i means the growth wrapped; the size then jumps to
                    // MAX_ARRAY_SIZE, or fails once i has reached it.
                    if (newSize <= i) {
                        if (i >= MAX_ARRAY_SIZE) throw OutOfMemoryError()
                        newSize = MAX_ARRAY_SIZE
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // Fewer elements than size were read, so the array is trimmed to that count.
                    return Arrays.copyOf(result, i)
                }
            }
        }
    }
    return EMPTY_ARRAY
}

/**
 * Copies the elements of this collection into [array] if it is large enough, otherwise into a
 * new array with the same component type as [array].
 *
 * When the given array is used and has room left, the slot after the last element is set to
 * `null`. An empty collection leaves [array] unchanged apart from setting its first slot to `null`.
 *
 * @return the array holding the elements.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Collection<*>.toTypedArray(array: Array<T>): Array<T> {
    val target = array as Array<Any?>
    val size = this.size
    if (size == 0) {
        // Null after the last element marks the end for a larger reused array; with no elements,
        // that is slot 0.
        if (target.size > 0) target[0] = null
        return array
    }
    val iterator = iterator()
    if (iterator.hasNext()) {
        var result: Array<Any?> =
            if (size <= target.size) target
            else ReflectArray.newInstance(target.javaClass.componentType, size) as Array<Any?>
        var i = 0
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                if (!iterator.hasNext()) return result as Array<T>
                var newSize = (i * 3 + 1) ushr 1
                if (newSize <= i) {
                    if (i >= MAX_ARRAY_SIZE) throw OutOfMemoryError()
                    newSize = MAX_ARRAY_SIZE
                }
                result = Arrays.copyOf(result, newSize)
            } else if (!iterator.hasNext()) {
                if (result === target) {
                    target[i] = null
                    return array
                }
                return Arrays.copyOf(result, i) as Array<T>
            }
        }
    }
    if (target.size > 0) target[0] = null
    return array
}
