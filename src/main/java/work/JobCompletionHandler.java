/*
 * Completion callback that moves a coroutine job's outcome into the settable future: a failure
 * becomes the future's exception, a cancellation cancels it, and a normal finish must find the
 * future already completed.
 */
package work;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Completes the future of a {@link JobFuture} when its job finishes.
 */
public final class JobCompletionHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
  public final JobFuture<Object> deferred;

  public JobCompletionHandler(JobFuture<Object> deferred) {
    super(1);
    this.deferred = deferred;
  }

  @Override
  public Unit invoke(Throwable cause) {
    if (cause == null) {
      if (!deferred.future.isDone()) {
        throw new IllegalArgumentException("Failed requirement.");
      }
    } else if (cause instanceof CancellationException) {
      deferred.future.cancel(true);
    } else {
      // Wrapped failures are unwrapped one level: for a cause whose getCause is an IOException,
      // the IOException is what gets stored.
      deferred.future.setException(cause.getCause() != null ? cause.getCause() : cause);
    }
    return Unit.INSTANCE;
  }
}
