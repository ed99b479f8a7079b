package work;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import impl.WorkContinuationImpl;
import impl.WorkManagerImpl;
import runnables.EnqueueRunnable;
import taskexecutor.WorkManagerTaskExecutor;

import java.util.Collections;
import java.util.List;

@SuppressLint("AddedAbstractMethod")
public abstract class WorkOperation {

  /**
   * Enqueues the {@link WorkRequest} for processing.
   */
  public final Operation enqueue(WorkRequest request) {
    final List<WorkRequest> requests = Collections.singletonList(request);
    // Only WorkManagerImpl may call this; any other subclass fails this cast.
    final WorkManagerImpl operation = (WorkManagerImpl) this;
    if (requests.isEmpty()) {
      throw new IllegalArgumentException(
              "enqueue needs at least one WorkRequest."
      );
    }
    WorkContinuationImpl continuation = new WorkContinuationImpl(
            operation,
            requests
    );
    // A continuation that is already enqueued is not submitted again. The warning lists its ids,
    // and its existing operation is returned.
    if (!continuation.enqueued) {
      EnqueueRunnable enqueue = new EnqueueRunnable(continuation);
      ((WorkManagerTaskExecutor) operation.workTaskExecutor).backgroundExecutor.execute(enqueue);
      // The operation is taken right after submitting, so callers get it before the background
      // enqueue has run.
      continuation.operation = enqueue.operation;
    } else {
      String currentState = TextUtils.join(", ", continuation.ids);
      Logger.get().warning(
              WorkContinuationImpl.TAG,
              String.format("Already enqueued work ids (%s)", currentState)
      );
    }
    return continuation.operation;
  }
}
