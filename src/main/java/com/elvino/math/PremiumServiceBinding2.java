/*
 * Binds a premium-service card whose status text switches between an activated label and a
 * speed-up label. The view model's activated state is observed as live data; a change to it, a new
 * view model or a full refresh sets a dirty bit, and executeBindings recomputes the text. Bit 1 is
 * the live-data change, bit 2 the view model and bit 4 the full refresh.
 */
package com.elvino.math;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.elvino.math.ui.premium.PremiumServiceVM;
import com.google.android.material.card.MaterialCardView;

public final class PremiumServiceBinding2 extends TextViewsDataBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bg_image, 2);
        viewsWithIds.put(R.id.pulse_animation, 3);
    }

    public PremiumServiceBinding2(View view) {
        // Four slots: 0 is the card root, 1 the status text, and 2 and 3 the id-only background
        // image and pulse animation.
        Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, viewsWithIds);
        AppCompatImageView bgImage = (AppCompatImageView) bindings[2];
        AppCompatTextView statusTextView = (AppCompatTextView) bindings[1];
        LottieAnimationView pulseAnimation = (LottieAnimationView) bindings[3];
        super(null, view, statusTextView, (MaterialCardView) bindings[0]);
        this.statusText.setTag(null);
        ((MaterialCardView) this.cardView).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the full-refresh bit so the first pass fills the status text.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PremiumServiceVM viewModel = (PremiumServiceVM)this.viewModel;
        String s = null;
        // Mask 7 covers all three dirty bits, so any change recomputes the text.
        if((dirty & 7L) != 0L) {
            ObservableState activatedData = viewModel == null ? null : viewModel.activatedState;
            // Observes activatedData under local id 0 and drops any earlier registration, so later
            // value changes arrive in onFieldChange as bit 1.
            this.updateLiveDataRegistration(0, activatedData);
            // A null view model or a null value unboxes to false, which shows the speed-up label.
            boolean activated = ViewDataBinding.safeUnbox((activatedData == null ? null : ((Boolean)activatedData.getValue())));
            if((dirty & 7L) != 0L) {
                // Bits 16 and 8 only record the chosen branch in this local copy.
                dirty |= (activated ? 16L : 8L);
            }
            s = activated ? this.statusText.getResources().getString(R.string.activated) : this.statusText.getResources().getString(R.string.speed_up);
        }
        if((dirty & 7L) != 0L) {
            FlowLifecycles.setText(this.statusText, s);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces all bits with the full-refresh bit before scheduling a rebind.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only local field 0, the activated-state live data, is observed; field id 0 marks it
        // dirty.
        if(localFieldId != 0) {
            return false;
        }
        LiveData liveData = (LiveData)object;
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Variable 45 is the view model; any other id is not handled and returns false.
        if(45 == variableId) {
            this.viewModel = (PremiumServiceVM)object;
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(45);
            this.requestRebind();
            return true;
        }
        return false;
    }
}
