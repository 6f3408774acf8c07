// Compile-time stand-in for the R8-shortened name of the data binding base class
// (androidx.databinding.ViewDataBinding as the generated binding classes extend it). It keeps the
// (localFieldCount, root, bindingComponent) constructor order the decompiled classes call.
package androidx.databinding;

import android.view.View;

public abstract class a extends ViewDataBinding {
    public a(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
