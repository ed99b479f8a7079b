/*
 * Looks up a Hilt entry point of the given type on the application's component, reached from any
 * context through its application context, and rejects a null context at once.
 */
package app.di;

import android.content.Context;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.Contexts;

import kotlin.jvm.internal.Intrinsics;

public final class EntryPointAccess {
    // Resolves the requested type from the application context
    public static final <T> T get(Context context, Class<T> type) {
        Intrinsics.checkNotNullParameter(context, "context");
        return EntryPoints.get(Contexts.getApplication(context.getApplicationContext()), type);
    }
}
