package work;

import android.annotation.SuppressLint;

import androidx.work.Operation;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;

import java.util.Collections;
import java.util.List;

@SuppressLint("AddedAbstractMethod")
public abstract class WorkOperation {

  /**
   * Enqueues the {@link WorkRequest} for processing.
   */
  public final Operation enqueue(WorkRequest request) {
    final List<WorkRequest> requests = Collections.singletonList(request);
    // The request goes to the app's WorkManager, which must be initialised by then.
    final WorkManagerImpl workManager = WorkManagerImpl.getInstance();
    if (requests.isEmpty()) {
      throw new IllegalArgumentException(
              "enqueue needs at least one WorkRequest."
      );
    }
    WorkContinuationImpl continuation = new WorkContinuationImpl(
            workManager,
            requests
    );
    // A continuation that is already enqueued is not submitted again. The warning lists its ids,
    // and its existing operation is returned.
    return continuation.enqueue();
  }
}
