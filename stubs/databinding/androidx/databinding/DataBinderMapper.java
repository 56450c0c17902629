// Stand-in for androidx.databinding.DataBinderMapper (databinding-runtime): a small working
// replacement of the contract between the runtime and the generated mappers (layout id -> binding
// class, root tag -> layout id, BR id -> name, and the mappers of the libraries a module uses).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
