/*
 * Data binding for a subscription row. Variable 45 holds a SubscriptionItem whose state drives the
 * icon (a check or an empty oval), the title's color, text and visibility, and the subtitle's
 * color, text and size. setVariable and invalidateAll set dirty bits and request a rebind.
 * executeBindings snapshots and clears those bits under the lock, computes every value, and then
 * writes all views together.
 */
package com.elvino.math;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvino.math.utils.TextData$TextString;

public final class ItemSubscriptionBinding extends ItemSubscriptionBase {
    /**
     * The field stays -1 until the constructor's invalidateAll sets bit 2, which makes the first
     * executeBindings write every view.
     */
    public long dirtyFlags = -1;

    public ItemSubscriptionBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 4, null, null));
    }

    private ItemSubscriptionBinding(View view, Object[] bindings) {
        // Slots from mapBindings: 3 is the icon, 2 is the title, 1 is the subtitle and 0 is the
        // root ConstraintLayout.
        super(view, (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SubscriptionItem subscriptionItem = this.item;
        TextData$TextString titleText = null;
        Drawable drawable = null;
        // Bit 1 comes from setVariable and bit 2 from invalidateAll. When neither is set, no view
        // is touched.
        long changed = flags & 3;
        int subtitleColor;
        int titleColor;
        int textSize;
        int titleVisibility;
        TextData$TextString subtitleText;
        if (changed != 0) {
            boolean selected;
            if (subscriptionItem != null) {
                // The item is cast to SubscriptionViewState, so any other SubscriptionItem type
                // throws ClassCastException.
                SubscriptionViewState subscriptionViewState = (SubscriptionViewState) subscriptionItem;
                subtitleColor = subscriptionViewState.subtitleColor;
                selected = subscriptionViewState.status.selected;
                subtitleText = subscriptionViewState.subtitleText;
                titleColor = subscriptionViewState.titleColor;
                Number number = 16;
                Intrinsics.checkNotNullParameter(number, "<this>");
                // Converts 16 scaled pixels to whole pixels by truncating. For example,
                // scaledDensity 2.625 gives 42, and 1.3 gives 20.8, which is stored as 20.
                textSize = (int) (number.floatValue() * Resources.getSystem().getDisplayMetrics().scaledDensity);
                titleText = subscriptionViewState.titleText;
            } else {
                // With no item, the icon is the unselected oval, both colors are 0 (fully
                // transparent), the subtitle size is 0 px and the title is hidden.
                subtitleText = null;
                subtitleColor = 0;
                selected = false;
                titleColor = 0;
                textSize = 0;
            }
            if (changed != 0) {
                // Bits 16 and 32 here, and bits 4 and 8 below, record which branch was taken and
                // are not read again.
                flags |= selected ? 32 : 16;
            }
            Context context;
            int drawableRes;
            if (selected) {
                context = this.iconView.getContext();
                drawableRes = R.drawable.ic_check_purple;
            } else {
                context = this.iconView.getContext();
                drawableRes = R.drawable.ic_unselected_oval;
            }
            drawable = CursorColumns.resolveDrawable(context, drawableRes);
            boolean noTitle = titleText == null;
            if ((flags & 3) != 0) {
                flags |= noTitle ? 8 : 4;
            }
            // A null title hides the title view with View.GONE (8); otherwise the title is visible
            // (0).
            titleVisibility = noTitle ? 8 : 0;
        } else {
            titleText = null;
            subtitleText = null;
            subtitleColor = 0;
            titleVisibility = 0;
            titleColor = 0;
            textSize = 0;
        }
        if ((flags & 3) != 0) {
            AnalyticsLogger.bindDrawable(this.iconView, drawable);
            this.titleView.setTextColor(titleColor);
            this.titleView.setVisibility(titleVisibility);
            AnalyticsLogger.bindText(this.titleView, titleText);
            this.subtitleView.setTextColor(subtitleColor);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel value computed above.
            this.subtitleView.setTextSize(0, (float) textSize);
            AnalyticsLogger.bindText(this.subtitleView, subtitleText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i1) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any other id returns false. A null item is accepted and binds the empty state.
        if (45 != variableId) {
            return false;
        }
        this.item = (SubscriptionItem) value;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(45);
        requestRebind();
        return true;
    }
}
