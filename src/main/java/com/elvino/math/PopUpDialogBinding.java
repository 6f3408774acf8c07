/*
 * Binds the pop-up dialog layout to a PopUpConfig. The title and message texts take the config's
 * title and message and are hidden when those are null, and an included dialog_basic_layout
 * binding, actionsBar, receives the same config. The included binding is kept in step with this
 * one: invalidateAll, hasPendingBindings and q are passed on to it, and every executeBindings ends
 * with actionsBar.d(). setVariable only records the config, sets bit 2 and requests a rebind, so
 * the view updates wait for executeBindings.
 */
package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvino.math.ui.pop_up.PopUpConfig;

public final class PopUpDialogBinding extends PopUpDialogBindingBase {
    public static final LayoutIncludes includedLayouts;
    // Dirty bits: 1 = included layout, 2 = pop-up config, 4 = full rebind.
    public long dirtyFlags = -1;

    static {
        LayoutIncludes layoutIncludes = new LayoutIncludes(5);
        includedLayouts = layoutIncludes;
        // Declares the include under entry 1 of the five mapped entries, with its binding placed
        // in entry 4, which the constructor casts to DialogBasicLayoutBinding.
        layoutIncludes.setIncludes(1, new int[]{4}, new int[]{R.layout.dialog_basic_layout}, new String[]{"dialog_basic_layout"});
    }

    public PopUpDialogBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 5, includedLayouts, null));
    }

    private PopUpDialogBinding(View view, Object[] bindings) {
        super((Object) null, view, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (DialogBasicLayoutBinding) bindings[4]);
        AppCompatTextView appCompatTextView = this.titleText;
        appCompatTextView.setTag((Object) null);
        AppCompatTextView appCompatTextView2 = this.messageText;
        appCompatTextView2.setTag((Object) null);
        androidx.databinding.ViewDataBinding included = this.actionsBar;
        if (included != null) {
            included.j = this;
        }
        ((CardView) bindings[0]).setTag((Object) null);
        ((ConstraintLayout) bindings[1]).setTag((Object) null);
        int i = R.id.dataBinding;
        // Tagging the root with this binding under R.id.dataBinding lets code find the binding
        // from the view.
        view.setTag(i, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PopUpConfig popUpConfig = this.popUpConfig;
        ImageTitle imageTitle = null;
        ImageTitle imageTitle2 = null;
        int i = 0;
        int i2 = 0;
        // Mask 6 covers the config and a full rebind; a change to the included layout alone (bit
        // 1) skips these updates but still reaches actionsBar.d().
        if ((j2 & 6) != 0) {
            if (popUpConfig != null) {
                imageTitle2 = popUpConfig.message;
                imageTitle = popUpConfig.title;
            }
            boolean hasMessage = imageTitle2 != null;
            boolean hasTitle = imageTitle != null;
            if ((j2 & 6) != 0) {
                j2 |= hasMessage ? 16L : 8L;
            }
            if ((j2 & 6) != 0) {
                j2 |= hasTitle ? 64L : 32L;
            }
            // 8 is View.GONE, so a missing title or message takes no space; for example, a config
            // with a title and a null message shows only the title.
            i2 = hasMessage ? 0 : 8;
            i = hasTitle ? 0 : 8;
        }
        if ((j2 & 6) != 0) {
            this.titleText.setVisibility(i);
            AnalyticsLogger.bindImageTitle(this.titleText, imageTitle);
            AnalyticsLogger.bindImageTitle(this.messageText, imageTitle2);
            this.messageText.setVisibility(i2);
            this.actionsBar.setPopUpConfig(popUpConfig);
        }
        // Runs on every pass, whatever bits were set.
        this.actionsBar.d();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the included one has work.
        if (this.actionsBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        // The included binding is invalidated as well, so a full rebind refreshes both.
        this.actionsBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void q(tr4 lifecycleOwner) {
        super.q(lifecycleOwner);
        this.actionsBar.q(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 7 is accepted; the config reaches actionsBar later, during
        // executeBindings.
        if (7 != i) {
            return false;
        }
        this.popUpConfig = (PopUpConfig) obj;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }
}
