/*
 * Work request that keeps its own copies of the id, spec and tags it passes to the androidx base,
 * with a generic builder. The builder creates a random id and a spec for the worker class, tagged
 * with the class name. build() asks the subclass for the request and checks the expedited limits.
 * It then gives the builder a new id and a copy of the spec, so one builder can produce several
 * distinct requests.
 */
package work;

import android.os.Build;

import androidx.work.Constraints;
import androidx.work.ListenableWorker;

import androidx.work.impl.model.WorkSpec;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class WorkRequest extends androidx.work.WorkRequest {
    public UUID workId;
    public Set<String> tags;
    public WorkSpec workSpec;

    public WorkRequest(UUID id,
                          WorkSpec workSpec,
                          Set<String> tags) {
        super(id, workSpec, tags);
        this.workId = id;
        this.workSpec = workSpec;
        this.tags = tags;
    }

    public String getStringId() {
        return workId.toString();
    }

    public abstract static class Builder<B extends Builder<?, ?>,
            W extends WorkRequest> {
        public Set<String> tags;
        public UUID workId;
        public WorkSpec workSpec;

        public Builder(Class<? extends ListenableWorker> workerClass) {
            tags = new HashSet<>();
            workId = UUID.randomUUID();
            workSpec = new WorkSpec(
                    workId.toString(),
                    workerClass.getName());
            tags.add(workerClass.getName());
            self();
        }

        public abstract W createWorkRequest();

        /**
         * A convenience method to help with chaining calls on the Builder instance.
         *
         * @return The {@link Builder} instance, cast to its subclass
         */
        public abstract B self();

        /**
         * Creates a {@link WorkRequest} based on this {@link Builder}.
         *
         * @return A {@link WorkRequest} based on this Builder
         */
        public final W build() {
            // The request is created before validation, from the current id and spec, so a request
            // that fails the checks below is lost along with the exception.
            W workRequest = createWorkRequest();

            Constraints constraints = workSpec.constraints;
            // Network and storage requirements are not counted here; content URI triggers are
            // checked only on API 24 and up, and device idle only on API 23 and up.
            boolean hasConstraints = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && constraints.hasContentUriTriggers())
                    || constraints.requiresBatteryNotLow()
                    || constraints.requiresCharging()
                    || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && constraints.requiresDeviceIdle());

            if (workSpec.expedited) {
                if (hasConstraints) {
                    throw new IllegalArgumentException(
                            "Expedited jobs only support network and storage constraints");
                }
                // Any positive delay is rejected, so an expedited request with an initial delay of
                // even 1 ms throws.
                if (workSpec.initialDelay > 0L) {
                    throw new IllegalArgumentException("Expedited jobs cannot be delayed");
                }
            }

            // Give the next request built from this builder a fresh id and WorkSpec.
            workId = UUID.randomUUID();
            // Copying the spec means later changes made through the builder do not reach the
            // request just built, which holds the previous spec.
            workSpec = new WorkSpec(workSpec);
            workSpec.id = workId.toString();
            return workRequest;
        }
    }
}
