/*
 * The backing array, head and tail are public mutable state that the event loop updates directly.
 */
package ads

/**
 * Growable circular queue of the event loop's tasks: they sit from head (inclusive) to tail
 * (exclusive), and the capacity stays a power of two so indexes wrap with a mask.
 */
class RingBuffer {
    var elements = arrayOfNulls<Any?>(16)
    var head = 0
    var tail = 0

    // Called when tail has caught up with head: doubles the array and keeps the order.
    fun ensureCapacity() {
        val currentSize = elements.size
        val newElements = arrayOfNulls<Any?>(currentSize shl 1)
        // With 16 slots and head 5, slots 5 to 15 move to 0 to 10 and slots 0 to 4 move to 11 to
        // 15; then head is 0 and tail is 16.
        elements.copyInto(newElements, 0, head)
        elements.copyInto(newElements, currentSize - head, 0, head)
        elements = newElements
        head = 0
        tail = currentSize
    }
}
