/*
 * Subclass of i02 that passes storageManager and its name to ls8.F after the super call, and whose
 * isEmpty always returns false.
 */
package com.elvino.math;

public final class EmptyPackageFragment extends i02 {
    public EmptyPackageFragment(d58 storageManager, x83 zeroArgFunction) {
        super(storageManager, zeroArgFunction);
        ls8.F(storageManager, "storageManager");
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }
}
