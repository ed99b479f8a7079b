// Stand-in for the unserved androidx.databinding runtime (databinding-runtime is not available to
// this build). Written from this app's callers; holds only the members they use.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The mapper DataBindingUtil uses: the app's own mapper (com.dalratra.cpuz.DataBinderMapperImpl)
 * and every mapper it depends on, asked in that order; the first binding returned wins.
 */
class DataBinderMapperImpl extends DataBinderMapper {
    private final List<DataBinderMapper> mappers = new ArrayList<>();

    DataBinderMapperImpl() {
        add(new com.dalratra.cpuz.DataBinderMapperImpl());
    }

    private void add(DataBinderMapper mapper) {
        for (DataBinderMapper known : mappers) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(dependency);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        // Gives up once the listed mappers fail; the library's merged mapper first tries loading
        // dynamic feature mappers by class name and asks again.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
