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

    /** Property-change notification of observable bindings; the stand-in keeps no listeners. */
    public void notifyPropertyChanged(int fieldId) {
    }
}
