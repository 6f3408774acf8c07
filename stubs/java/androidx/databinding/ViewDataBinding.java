// Compile-time stand-in for androidx.databinding.ViewDataBinding (the data binding runtime is not
// served by the registry). Only the members the app calls are declared.
package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    private final View mRoot;
    private final Object mBindingComponent;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mBindingComponent = bindingComponent;
        this.mRoot = root;
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.mLifecycleOwner = lifecycleOwner;
    }

    /** Marks every expression dirty; the generated binding schedules a rebind. */
    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    /** Runs the pending bindings at once, on the calling thread. */
    public void executePendingBindings() {
        mPendingRebind = false;
        executeBindings();
    }

    /** Asks for a rebind: runs it on the root view's next frame. */
    protected void requestRebind() {
        if (mPendingRebind) {
            return;
        }
        mPendingRebind = true;
        mRoot.post(() -> {
            if (mPendingRebind) {
                executePendingBindings();
            }
        });
    }

    /** The colour of a colour resource, resolved in the view's context (its theme). */
    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    /** Property-change notification of observable bindings; the stand-in keeps no listeners. */
    public void notifyPropertyChanged(int fieldId) {
    }
    /**
     * The views of a binding's layout by index: the root (tag "layout/<name>_0") is 0, a view tagged
     * "binding_N" is N, and a view whose id is in [viewsWithIds] gets the index mapped to that id.
     */
    protected static Object[] mapBindings(Object bindingComponent, View root, int numBindings, Object includes,
                                          android.util.SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    /** The views of a binding whose layout has several roots (a merge layout): each root is mapped in turn. */
    protected static Object[] mapBindings(Object bindingComponent, View[] roots, int numBindings, Object includes,
                                          android.util.SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(root, bindings, viewsWithIds, true);
        }
        return bindings;
    }

    /** Tags each root of a several-root binding with the binding, so that it can be found from any of them. */
    protected void setRootTag(View[] roots) {
        for (View root : roots) {
            root.setTag(com.elvino.math.R.id.dataBinding, this);
        }
    }

    private static void mapBindings(View view, Object[] bindings, android.util.SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String text = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && text != null && text.startsWith("layout")) {
            index = text.endsWith("_0") ? 0 : -1;
        } else if (text != null && text.startsWith("binding_")) {
            index = Integer.parseInt(text.substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) bindings[index] = view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
        }
    }
}
