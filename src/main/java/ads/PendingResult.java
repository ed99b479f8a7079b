package ads;

/**
 * A result that is delivered later, such as the clean-up result of work.WorkManager.
 */
public interface PendingResult<T> {
}
