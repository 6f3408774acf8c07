/*
 * Data binding for the policy screen, which shows either the terms of use or the privacy policy
 * depending on isTermsOfUse. setVariable stores the flag, sets dirty bit 1 and requests a rebind.
 * executeBindings snapshots and clears dirtyFlags under the lock, and when bit 1 or 2 is set it
 * picks the title string and raw text resource and pushes both to the views. The private
 * constructor maps seven views, clears their tags and calls invalidateAll, so the first pass
 * always binds.
 */
package com.elvino.math;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

public final class PolicyFragmentBinding extends FragmentPolicyBinding {

    /**
     * Starts with all bits set, so the first executeBindings() binds everything.
     */
    public long dirtyFlags = -1L;

    public PolicyFragmentBinding(View view) {
        // mapBindings gathers 7 views: the root and two bound text views at indices 0 to 2, and
        // the ids in VIEWS_WITH_IDS at 3 to 6.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 7, null, VIEWS_WITH_IDS));
    }

    @Override
    public final void executeBindings() {
        int i;
        String str;
        int i2;
        long j;
        // Snapshot-and-clear under the lock means a setVariable during this pass sets fresh bits
        // for the next pass instead of having them wiped.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean z2 = this.isTermsOfUse;
        // Bit 1 (variable set) or bit 2 (invalidateAll) triggers a rebind, and then bit 8 or bit 4
        // records whether the flag is true or false.
        long j2 = j & 3;
        if (j2 != 0) {
            if (j2 != 0) {
                if (z2) {
                    j |= 8;
                    i = 32;
                } else {
                    j |= 4;
                    i = 16;
                }
                j = j | ((long) i);
            }
            // The title string is resolved through the titleText view's own resources.
            str = this.titleText.getResources().getString(z2 ? R.string.terms_of_use : R.string.privacy_policy);
        } else {
            str = null;
        }
        int i3 = 0;
        // Example: isTermsOfUse true with dirtyFlags 1 gives j = 1|8|32 = 41, so i2 stays 0, i3
        // becomes R.raw.terms and i5 takes i3.
        if ((j & 4) != 0) {
            i2 = R.raw.policy;
        } else {
            i2 = 0;
        }
        if ((j & 8) != 0) {
            i3 = R.raw.terms;
        }
        long i4 = j & 3;
        int i5 = 0;
        if (i4 != 0) {
            i5 = z2 ? i3 : i2;
        }
        if (i4 != 0) {
            // Both views are updated together, and only when bit 1 or 2 was set, so a pass with no
            // relevant bits leaves them untouched.
            TextBindings.setRawText(this.contentText, i5);
            ViewHelpers.bindText(this.titleText, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 2, which still passes the j & 3 check in executeBindings().
            this.dirtyFlags = 2;
        }
        // requestRebind schedules the executeBindings pass that applies the new bits.
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are bound, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 32 is handled, and any other id returns false with nothing changed.
        if (32 != i) {
            return false;
        }
        this.isTermsOfUse = (Boolean) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        requestRebind();
        return true;
    }

    private PolicyFragmentBinding(View view, Object[] objArr) {
        // Index order must match VIEWS_WITH_IDS: 3 is the guideline, 4 the toolbar, 5 the close
        // button and 6 the scroll view.
        super(null, view, (AppCompatImageView) objArr[5], (AppCompatTextView) objArr[2], (AppCompatTextView) objArr[1], (View) objArr[4]);
        NestedScrollView scrollView = (NestedScrollView) objArr[6];
        Guideline guideline = (Guideline) objArr[3];
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        this.contentText.setTag((Object) null);
        this.titleText.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // This sets dirty bits, so the title and text are applied on the first pass even before
        // setVariable is called.
        invalidateAll();
    }

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.status_bar_guide, 3);
        VIEWS_WITH_IDS.put(R.id.toolbar, 4);
        VIEWS_WITH_IDS.put(R.id.btn_close, 5);
        VIEWS_WITH_IDS.put(R.id.scroll_view, 6);
    }
}
