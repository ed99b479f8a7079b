package task;

/**
 * A unit of work handed to work.WorkManager.executeWork.
 */
public interface WorkTask {
}
