// Compile-time stand-in for the R8-shortened name of the data binding base class
// (androidx.databinding.ViewDataBinding as the generated binding classes extend it). It keeps the
// (localFieldCount, root, bindingComponent) constructor order the decompiled classes call.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

public abstract class a extends ViewDataBinding {
    // o = ViewDataBinding.SDK_INT, the platform version the bindings test before API-dependent setters.
    public static final int o = android.os.Build.VERSION.SDK_INT;

    public a(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    // The R8 short names of ViewDataBinding's members, as the decompiled bindings override and call
    // them: i = invalidateAll, h = hasPendingBindings, s = setVariable, c = executeBindings,
    // o = requestRebind, b = notifyPropertyChanged, k = mapBindings. A binding written with the
    // full names overrides those instead, and these stay unused.

    public void i() {
    }

    public boolean h() {
        return false;
    }

    public boolean s(int variableId, Object value) {
        return false;
    }

    protected void c() {
    }

    // m = onFieldChange (an observed field of the binding changed); the stand-in observes no fields.
    public boolean m(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return m(localFieldId, fieldId, object);
    }

    @Override
    public void invalidateAll() {
        i();
    }

    @Override
    public boolean hasPendingBindings() {
        return h();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return s(variableId, value);
    }

    @Override
    protected void executeBindings() {
        c();
    }

    public final void o() {
        requestRebind();
    }

    public final void b(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    // f = getColorFromResource, its arguments in the order the decompiled bindings pass them.
    public static int f(int resourceId, View view) {
        return getColorFromResource(view, resourceId);
    }

    // l = mapBindings of a several-root (merge) layout, r = setRootTag of its roots.
    public static Object[] l(View[] roots, int numBindings) {
        return mapBindings(null, roots, numBindings, null, null);
    }

    protected final void r(View[] roots) {
        setRootTag(roots);
    }

    public static Object[] k(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, includes, viewsWithIds);
    }
}
