/*
 * Presents a coroutine Job through the ListenableFuture interface by passing every query, wait,
 * listener and cancel to a SettableFuture. A completion handler registered in the constructor
 * settles that future when the job ends.
 */
package work;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.work.impl.utils.futures.SettableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

/**
 * Exposes the completion of a {@link Job} as a {@link ListenableFuture}.
 */
public final class JobFuture<R> implements ListenableFuture<R> {
  public final SettableFuture<R> future;
  public final Job job;

  public JobFuture(Job job, SettableFuture underlying, int mask) {
    // When bit 2 of mask is set, the passed future is replaced by a new one: mask 2 or 3 creates
    // it, while mask 0 or 1 keeps the argument, which must then be non-null.
    if ((mask & 2) != 0) {
      underlying = SettableFuture.create();
    }
    Intrinsics.checkNotNullParameter(underlying, "underlying");
    this.job = job;
    this.future = underlying;
    // Completes the future once the job has finished
    JobCompletionHandler handler = new JobCompletionHandler((JobFuture<Object>) this);
    ((JobSupport) job).invokeOnCompletion(false, true, handler);
  }

  @Override
  public boolean isDone() {
    return future.isDone();
  }

  @Override
  public boolean isCancelled() {
    return this.future.isCancelled();
  }

  @Override
  public R get() throws InterruptedException, ExecutionException {
    return future.get();
  }

  @Override
  public R get(long time, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
    return future.get(time, unit);
  }

  @Override
  public void addListener(Runnable listener, Executor executor) {
    this.future.addListener(listener, executor);
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    // Only the future is cancelled and the job is not touched; when the job later fails, its
    // handler finds the future already done.
    return this.future.cancel(mayInterruptIfRunning);
  }
}
