/*
 * Creates threads named by a prefix plus a shared counter, with the prefix chosen by the daemon
 * flag.
 */
package work;

import androidx.work.Configuration;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A simple counting {@link ThreadFactory}.
 */
public class NumberedThreadFactory implements ThreadFactory {
    public final boolean daemon;
    public final AtomicInteger threadCount;
    public NumberedThreadFactory(Configuration configuration, boolean daemon) {
        this.daemon = daemon;
        threadCount = new AtomicInteger(0);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        String prefix = daemon ? "WM.task-" : "androidx.work-";
        // incrementAndGet keeps numbers unique across threads and starts at 1, so with daemon true
        // the first two threads are WM.task-1 and WM.task-2.
        return new Thread(runnable, prefix + threadCount.incrementAndGet());
    }
}
