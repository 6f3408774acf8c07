// Compile-time stand-in for androidx.databinding.ViewDataBinding (the data binding runtime is not
// served by the registry). Only the members the app calls are declared.
package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    /** The platform version, which the bindings test before API-dependent setters. */
    protected static final int SDK_INT = android.os.Build.VERSION.SDK_INT;

    private final View mRoot;
    private final Object mBindingComponent;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;
    // The binding whose layout includes this one; it runs this binding's pending work with its own.
    private ViewDataBinding mContainingBinding;
    private boolean mIsExecutingPendingBindings;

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

    /**
     * Runs the pending bindings at once, on the calling thread. An included binding runs its
     * containing binding's, which run its own with them.
     */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
            return;
        }
        executeBindingsInternal();
    }

    private void executeBindingsInternal() {
        // A binding change made while this binding executes asks for another pass.
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        mPendingRebind = false;
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Runs an included binding's pending work; its containing binding calls it from executeBindings. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other.hasPendingBindings()) {
            other.executeBindingsInternal();
        }
    }

    /** Makes this binding the containing binding of an included one (null is ignored). */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /**
     * An observed field of the binding changed. The stand-in observes no fields, so nothing calls it;
     * bindings that observe fields override it.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Asks for a rebind: runs it on the root view's next frame. An included binding asks its containing one. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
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
     * The layouts that a binding's layout includes, by the index of the tagged view that holds them:
     * for each, the included layouts' names, the binding indexes their bindings take, and their ids.
     */
    protected static class IncludedLayouts {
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

    /**
     * The views of a binding's layout by index: the root (tag "layout/<name>_0") is 0, a view tagged
     * "binding_N" is N, and a view whose id is in [viewsWithIds] gets the index mapped to that id. A
     * layout that [includes] names, found under the view that holds it, gets its own binding at its
     * index.
     */
    protected static Object[] mapBindings(Object bindingComponent, View root, int numBindings, IncludedLayouts includes,
                                          android.util.SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    /** The views of a binding whose layout has several roots (a merge layout): each root is mapped in turn. */
    protected static Object[] mapBindings(Object bindingComponent, View[] roots, int numBindings, IncludedLayouts includes,
                                          android.util.SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    /** Tags each root of a several-root binding with the binding, so that it can be found from any of them. */
    protected void setRootTag(View[] roots) {
        for (View root : roots) {
            root.setTag(com.elvino.math.R.id.dataBinding, this);
        }
    }

    private static void mapBindings(View view, Object[] bindings, IncludedLayouts includes,
                                    android.util.SparseIntArray viewsWithIds, boolean isRoot) {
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
        // Only a tagged view (the root or a binding_N) can hold included layouts.
        boolean tagged = text != null && (isRoot || text.startsWith("binding_"));
        String[] included = includes != null && tagged && index >= 0 && index < includes.layouts.length
                ? includes.layouts[index] : null;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            int minInclude = 0;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                int includeIndex = included == null ? -1 : findIncludeIndex(child, included, minInclude);
                if (includeIndex < 0) {
                    mapBindings(child, bindings, includes, viewsWithIds, false);
                    continue;
                }
                minInclude = includeIndex + 1;
                int bindingIndex = includes.indexes[index][includeIndex];
                int layoutId = includes.layoutIds[index][includeIndex];
                // A merge layout's roots are the children that carry its tag in turn (name_0, name_1, ...).
                int last = findLastMatching(group, i);
                if (last == i) {
                    bindings[bindingIndex] = DataBindingUtil.bind(child, layoutId);
                } else {
                    View[] roots = new View[last - i + 1];
                    for (int j = 0; j < roots.length; j++) roots[j] = group.getChildAt(i + j);
                    bindings[bindingIndex] = DataBindingUtil.bind(roots, layoutId);
                    i = last;
                }
            }
        }
    }

    /** The position in [included] of the layout whose root [child] is ("layout/<name>_0"), or -1. */
    private static int findIncludeIndex(View child, String[] included, int minInclude) {
        Object tag = child.getTag();
        if (!(tag instanceof String)) return -1;
        String text = (String) tag;
        if (!text.startsWith("layout/") || !text.endsWith("_0")) return -1;
        String name = text.substring("layout/".length(), text.length() - "_0".length());
        for (int i = minInclude; i < included.length; i++) {
            if (included[i].equals(name)) return i;
        }
        return -1;
    }

    /** The last child from [first] on that is a further root of the same included merge layout. */
    private static int findLastMatching(android.view.ViewGroup group, int first) {
        String firstTag = (String) group.getChildAt(first).getTag();
        String prefix = firstTag.substring(0, firstTag.length() - 1);
        int last = first;
        for (int i = first + 1; i < group.getChildCount(); i++) {
            Object tag = group.getChildAt(i).getTag();
            if (!(tag instanceof String) || !((String) tag).equals(prefix + (i - first))) break;
            last = i;
        }
        return last;
    }
}
