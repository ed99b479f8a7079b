/*
 * Concrete work request type with its builder; the builder produces OverwritingWorkRequest
 * instances from the shared WorkRequest.Builder state.
 */
package work;

import androidx.work.OverwritingInputMerger;

/**
 * A {@link WorkRequest} whose builder sets {@link OverwritingInputMerger} as the input merger.
 */
public final class OverwritingWorkRequest extends WorkRequest {
    public OverwritingWorkRequest(Builder builder) {
        // Takes the builder's current id, spec and tags; build() replaces the builder's id and
        // spec afterwards, so this request keeps the old ones.
        super(builder.workId, builder.workSpec, builder.tags);
    }

    public static final class Builder
            extends WorkRequest.Builder<Builder, OverwritingWorkRequest> {
        public Builder(
                Class workerClass) {
            super(workerClass);
            workSpec.inputMergerClassName = OverwritingInputMerger.class.getName();
        }

        @Override
        public Builder self() {
            return this;
        }

        @Override
        public OverwritingWorkRequest createWorkRequest() {
            return new OverwritingWorkRequest(this);
        }
    }
}
