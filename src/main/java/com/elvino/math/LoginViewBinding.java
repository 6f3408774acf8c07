package com.elvino.math;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for the login layout. Each id mapped below fills one slot of the array the constructor
 * receives.
 */
public final class LoginViewBinding extends LoginViewBindingBase {
    /**
     * Maps a view id to its slot index. Ids start at 2 because slots 0 and 1 are not listed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Starts fully dirty so the first binding pass applies every expression.
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.buttons_flow, 4);
        sViewsWithIds.put(R.id.btn_login_fb, 5);
        sViewsWithIds.put(R.id.btn_login_google, 6);
        sViewsWithIds.put(R.id.tv_policy_title, 7);
        sViewsWithIds.put(R.id.terms, 8);
        sViewsWithIds.put(R.id.policy, 9);
        sViewsWithIds.put(R.id.and, 10);
    }

    public LoginViewBinding(View root) {
        // The size 11 must stay one greater than the highest slot index in sViewsWithIds, which is
        // 10.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 11, null, sViewsWithIds));
    }

    private LoginViewBinding(View root, Object[] objects) {
        // The casts read slots 1, 5, 6, 9 and 8. Renumbering an id above changes which view lands
        // in each field.
        super(null, root, (AppCompatTextView) objects[1], (AppCompatTextView) objects[5], (AppCompatTextView) objects[6],
                (AppCompatTextView) objects[9], (AppCompatTextView) objects[8]);
        this.rippleButton.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is set, and it is the only bit executeBindings() checks.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int sourceId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Flags are read and cleared under the lock so a concurrent invalidateAll() is not lost. The view
            // update then runs outside the lock.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Foreground drawables are only supported from API 23.
        if ((j & 1) != 0 && androidx.databinding.ViewDataBinding.SDK_INT >= 23) {
            this.rippleButton.setForeground(AppCompatResources.getDrawable(this.rippleButton.getContext(), R.drawable.ripple_18));
        }
    }
}
