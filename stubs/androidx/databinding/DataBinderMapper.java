// Stand-in for the unserved androidx.databinding runtime (databinding-runtime is not available to
// this build). Written from this app's callers; holds only the members they use.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Builds the binding for a layout id from its inflated root. Returns null for a layout it does not
 * know, so that another mapper can be asked.
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /** Other mappers to ask as well; none by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
