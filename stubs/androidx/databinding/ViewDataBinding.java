// Stand-in for the unserved androidx.databinding runtime (databinding-runtime is not available to
// this build). Written from this app's callers; holds only the members they use.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of every generated binding. A binding marks itself dirty and calls requestRebind; one pass
 * is then posted to the main thread, or run at once by executePendingBindings. A binding included
 * in another one (mContainingBinding set) hands both calls to the binding that contains it.
 */
public abstract class ViewDataBinding {
    private static Handler sMainHandler;

    protected final View mRoot;
    /** The binding whose layout includes this one, or null. */
    public ViewDataBinding mContainingBinding;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            // The pass runs even when the root is detached from the window; the library instead
            // waits until the root is attached again.
            executePendingBindings();
        }
    };

    /**
     * bindingComponent and localFieldCount are not kept: no binding here uses adapters or
     * observable fields.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    /** Writes the dirty values into the views. */
    protected abstract void executeBindings();

    /** Marks every value dirty and asks for a pass. */
    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    /** Runs the pending pass now (through the containing binding for an included one). */
    public void executePendingBindings() {
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    /** Runs executeBindings if anything is pending; a call made during a pass asks for another. */
    public void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Posts one pass to the main thread, unless one is already waiting. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        synchronized (ViewDataBinding.class) {
            if (sMainHandler == null) {
                sMainHandler = new Handler(Looper.getMainLooper());
            }
        }
        // A plain main-looper message is posted here; on newer API levels the library posts a
        // Choreographer frame callback on the binding's own thread instead.
        sMainHandler.post(mRebindRunnable);
    }

    /** Property listeners are never registered in this app, so there is nobody to tell. */
    public void notifyPropertyChanged(int fieldId) {
    }

    /**
     * Collects the layout's bound views into an array of numBindings slots: the root by its
     * "layout/name_N" tag (slot N), views tagged "binding_N" in slot N, views whose id is in
     * viewsWithIds in the slot it gives, and the bindings of included layouts that are direct
     * children of a bound view listed in includes.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            index = parseTagInt(tag, tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith("binding_")) {
            index = parseTagInt(tag, "binding_".length());
        }
        boolean isBound = index >= 0;
        if (isBound) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int idIndex = viewsWithIds.get(view.getId(), -1);
            if (idIndex >= 0 && bindings[idIndex] == null) {
                bindings[idIndex] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] includedNames = isBound && includes != null ? includes.layouts[index] : null;
        int nextInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (includedNames != null) {
                int include = findInclude(child, includedNames, nextInclude);
                if (include >= 0) {
                    nextInclude = include + 1;
                    // Only the child tagged _0 is bound, and later children of the same included
                    // merge layout are walked as plain views; the library binds them all together
                    // as one View[] and skips past them.
                    bindings[includes.indexes[index][include]] =
                            DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[index][include]);
                    continue;
                }
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    /** Index of the included layout named by child's "layout/name_0" tag, from start on, or -1. */
    private static int findInclude(View child, String[] includedNames, int start) {
        Object tagObject = child.getTag();
        if (!(tagObject instanceof String)) {
            return -1;
        }
        String tag = (String) tagObject;
        int slash = tag.indexOf('/');
        if (!tag.startsWith("layout") || !tag.endsWith("_0") || slash < 0) {
            return -1;
        }
        String name = tag.substring(slash + 1, tag.length() - 2);
        for (int j = start; j < includedNames.length; j++) {
            if (name.equals(includedNames[j])) {
                return j;
            }
        }
        return -1;
    }

    /** The digits of tag from start on, or -1 when there are none. */
    private static int parseTagInt(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    /**
     * Per bound view index: the names, binding slots and layout ids of the layouts included as its
     * direct children, in document order.
     */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
