/*
 * Abstract work runner holding a static default instance, with subclasses supplying task execution
 * and a clean-up result.
 */
package work;

import ads.PendingResult;
import task.WorkTask;

public abstract class WorkManager {
  /**
   * The default WorkManager instance
   */
  public static WorkManager defaultInstance = null;

  public abstract void executeWork(WorkTask run);

  public abstract PendingResult<Void> getCleanUpFuture();

  public WorkManager(int workContinuationImplClass) {

  }
}
