/*
 * Keeps a lazily created ring-buffer queue of Runnables for a coroutine dispatcher and counts how
 * many users share it. enqueue and runNextTask move tasks in and out in FIFO order. Increments and
 * decrements are meant to pair up, and when the count falls to zero, a loop that ever had an
 * ordinary user calls shutdown.
 */
package eventloop

import ads.RingBuffer
import kotlinx.coroutines.CoroutineDispatcher

abstract class EventLoop : CoroutineDispatcher() {
    // Use count as a 64-bit long: the lower 32 bits count ordinary users,
    // while the upper 32 bits count unconfined users.
    private var useCount = 0L
    /**
     * Set by the first non-unconfined increment and never cleared, so shutdown can only follow
     * ordinary use.
     */
    private var isShared = false
    private var queue: RingBuffer? = null

    /**
     * 任务入队
     *
     * @param task Runnable
     */
    fun enqueue(task: Runnable) {
        val queue = queue ?: RingBuffer().also { queue = it }
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        // 环形缓冲区，容量为2的幂，首尾相遇时扩容
        queue.tail = (tail + 1) and (elements.size - 1)
        // runNextTask treats head == tail as an empty queue, so a full buffer must grow at once;
        // otherwise the queued tasks would look absent.
        if (queue.tail == queue.head) queue.ensureCapacity()
    }

    /**
     * 执行任务
     */
    fun runNextTask(): Boolean {
        val queue = queue ?: return false
        var next: Any? = null
        val head = queue.head
        if (head != queue.tail) {
            val elements = queue.elements
            next = elements[head]
            // Clearing the slot drops the buffer's reference to the task being run.
            elements[head] = null
            queue.head = (head + 1) and (elements.size - 1)
        }
        val task = next as Runnable?
        return if (task != null) {
            task.run()
            true
        } else false
    }

    /**
     * 使用者数量减少，降到0且处于共享时关闭
     *
     * @param unconfined Boolean
     */
    fun decrementUseCount(unconfined: Boolean) {
        useCount -= useCountDelta(unconfined)
        // Example: two ordinary increments give 2, and two decrements bring it back to 0. Because
        // isShared is set, shutdown then runs. An unconfined increment and its decrement alone
        // leave isShared false, so reaching 0 does not shut down.
        if (useCount > 0) return
        if (isShared) shutdown()
    }

    /**
     * One unconfined user adds 2^32, one unit in the upper half, so isUnconfinedActive just tests
     * useCount >= 2^32.
     */
    fun useCountDelta(unconfined: Boolean) = if (unconfined) 0x1_0000_0000L else 1L

    /**
     * 使用者数量加一，unconfined为真时高32位+1，为假时低32位+1并设定共享true
     *
     * @param unconfined Boolean
     */
    fun incrementUseCount(unconfined: Boolean) {
        useCount += useCountDelta(unconfined)
        if (!unconfined) isShared = true
    }

    /**
     * unconfined 使用者数量大于0
     *
     * @return Boolean
     */
    val isUnconfinedActive: Boolean get() = useCount >= useCountDelta(true)

    open fun shutdown() {}
}
