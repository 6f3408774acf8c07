// Compile-time stand-in for androidx.databinding.DataBindingUtil (the data binding runtime is not
// served by the registry). inflate() inflates the layout and asks the app's generated mapper
// (androidx.databinding.DataBinderMapperImpl, looked up as the real runtime does) for the binding;
// without a mapper there is no binding to give and it throws.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

public class DataBindingUtil {
    private DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        // With attachToParent the inflater returns the parent; the new view is its last child.
        if (attachToParent && parent != null) {
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        try {
            Class<?> mapperClass = Class.forName("androidx.databinding.DataBinderMapperImpl");
            Object mapper = mapperClass.getDeclaredConstructor().newInstance();
            Method getDataBinder = mapperClass.getMethod("getDataBinder", Object.class, View.class, int.class);
            return (T) getDataBinder.invoke(mapper, null, root, layoutId);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No data binding mapper for layout " + layoutId, e);
        }
    }

    /** The binding of a layout whose root is a merge: its roots, in order, as the mapper takes them. */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(View[] roots, int layoutId) {
        try {
            Class<?> mapperClass = Class.forName("androidx.databinding.DataBinderMapperImpl");
            Object mapper = mapperClass.getDeclaredConstructor().newInstance();
            Method getDataBinder = mapperClass.getMethod("getDataBinder", Object.class, View[].class, int.class);
            return (T) getDataBinder.invoke(mapper, null, roots, layoutId);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No data binding mapper for layout " + layoutId, e);
        }
    }
}
