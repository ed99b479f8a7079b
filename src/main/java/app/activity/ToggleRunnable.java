/*
 * Wraps one connectivity report to a BaseNetworkActivity so it can be run later by anything that
 * takes a Runnable; the mode fixed at construction picks the value passed to onConnectionChanged.
 */
package app.activity;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleRunnable implements Runnable {
    // 0 reports the connection as lost, any other value as available
    public final int mode;
    public final BaseNetworkActivity owner;

    public ToggleRunnable(BaseNetworkActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onConnectionChanged(false);
                return;
            // Any non-zero mode, such as 1 or -1, lands here and reports true.
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.onConnectionChanged(true);
                return;
        }
    }
}
