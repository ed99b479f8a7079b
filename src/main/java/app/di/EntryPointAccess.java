package app.di;

import android.content.Context;

import app.util.g_2;
import app.util.h_2;

import o2.w_2;

public final class EntryPointAccess {
    // Resolves the requested type from the application context
    public static final <T> T get(Context context, Class<T> type) {
        w_2.n(context, "context");
        // Any Context may be passed, such as an activity, because only its application context is
        // used.
        return g_2.a(h_2.b(context.getApplicationContext()), type);
    }
}
