/*
 * Data binding for the buy-coins screen. Views are found once by id, placed in an array at the
 * indices in sViewsWithIds, and handed to the base class. No values are bound, so the dirty flags
 * only record whether a rebind is pending.
 */
package com.elvino.math;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.elvino.math.ui.buy_coins.BuyCoinsFragmentVM;

public final class FragmentBuyCoinsBinding extends FragmentBindingBase {

    /**
     * Maps each view id to its slot in the array returned by mapBindings; slot 0 is left for the
     * root view, which the constructor casts to NestedScrollView.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.bg_image, 1);
        sparseIntArray.put(R.id.btn_close, 2);
        sparseIntArray.put(R.id.image_center_anchor, 3);
        sparseIntArray.put(R.id.title, 4);
        sparseIntArray.put(R.id.subtitle_1, 5);
        sparseIntArray.put(R.id.subtitle_2, 6);
        sparseIntArray.put(R.id.img_coin_title, 7);
        sparseIntArray.put(R.id.equal, 8);
        sparseIntArray.put(R.id.title_one, 9);
        sparseIntArray.put(R.id.solution_title, 10);
        sparseIntArray.put(R.id.purchase_items_list, 11);
        sparseIntArray.put(R.id.btn_continue, 12);
        sparseIntArray.put(R.id.hint_secured, 13);
        sparseIntArray.put(R.id.description, 14);
        sparseIntArray.put(R.id.terms, 15);
        sparseIntArray.put(R.id.policy, 16);
        sparseIntArray.put(R.id.and, 17);
    }

    public FragmentBuyCoinsBinding(final View root) {
        // 18 is the array length, one more than the highest slot index, 17.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 18, null, sViewsWithIds));
    }

    private FragmentBuyCoinsBinding(final View root, final Object[] array) {
        // Only some slots reach the base class; for example, slot 2 holds the close button and
        // slot 12 the continue button, per the id map.
        super(null, root, (AppCompatImageView) array[2], (AppCompatTextView) array[12], (View) array[3], (AppCompatTextView) array[16], (RecyclerView) array[11], (NestedScrollView) array[0], (AppCompatTextView) array[15]);
        // Overwritten to 2 by invalidateAll() below.
        this.mDirtyFlags = -1L;
        this.scrollView.setTag(null);
        // Tagging the root with this binding lets the binding be looked up later from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, since nothing here reads them.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings() true until executeBindings() runs.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Only variable id 45 is claimed; other ids return false. The cast throws
        // ClassCastException for a value that is not a BuyCoinsFragmentVM.
        if (45 != n) {
            return false;
        }
        final BuyCoinsFragmentVM viewModel = (BuyCoinsFragmentVM) o;
        return true;
    }
}
