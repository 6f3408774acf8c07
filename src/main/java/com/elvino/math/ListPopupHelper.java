/*
 * Builds, shows and tracks a popup menu for one menu anchored to a view. getPopup creates the
 * popup lazily and reuses it until dismiss clears it, so the next show builds a fresh one. The
 * callback, icon flag and gravity are copied into the popup only when it is created. Later changes
 * to these fields reach only a popup built after the next dismiss.
 */
package com.elvino.math;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

public class ListPopupHelper {

    /**
     * Called from dismiss after the popup reference is cleared; may be null.
     */
    public PopupWindow.OnDismissListener onDismissListener;

    /**
     * Lazily created by getPopup and reset to null by dismiss.
     */
    public PopupMenuBase popup;

    public MenuPresenterCallback presenterCallback;

    public View anchorView;
    public final ma5 menu;

    public final boolean overflowOnly;

    public final Context context;

    public final int popupStyleAttr;

    public final int popupStyleRes;

    public boolean forceShowIcon;
    /**
     * 8388611 is Gravity.START, so the popup aligns to the anchor's start edge unless changed
     * before creation.
     */
    public int dropDownGravity = 8388611;

    /**
     * Passed to each new popup as its dismiss listener and linked back to this helper.
     */
    public final PopupDismissListener internalDismissListener = new PopupDismissListener(this);

    public ListPopupHelper(Context context, ma5 menu, View view, boolean overflowOnly) {
        // Uses the overflow menu style attribute and no explicit style resource.
        this(R.attr.actionOverflowMenuStyle, 0, context, view, menu, overflowOnly);
    }

    public ListPopupHelper(int popupStyleAttr, int popupStyleRes, Context context, View view, ma5 menu, boolean overflowOnly) {
        this.context = context;
        this.menu = menu;
        this.anchorView = view;
        this.overflowOnly = overflowOnly;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
    }

    public final PopupMenuBase getPopup() {
        PopupMenuBase popupMenu;
        // Builds the popup only on first use, or after dismiss has cleared it.
        if (this.popup == null) {
            Context context = this.context;
            // The real display size, not the app window size, decides which popup kind is used.
            Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
            Point point = new Point();
            DisplaySizeHelper.getRealSize(defaultDisplay, point);
            // Wide enough screens get cascading submenus, others a single standard popup.
            if (Math.min(point.x, point.y) >= context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width)) {
                popupMenu = new CascadingPopupView(this.context, this.anchorView, this.popupStyleAttr, this.popupStyleRes, this.overflowOnly);
            } else {
                popupMenu = new StandardPopupView(this.popupStyleAttr, this.popupStyleRes, this.context, this.anchorView, this.menu, this.overflowOnly);
            }
            // The menu, listener, anchor and current settings are applied once here; later calls
            // return the same instance without reapplying them.
            popupMenu.addMenu(this.menu);
            popupMenu.setOnDismissListener(this.internalDismissListener);
            popupMenu.setAnchorView(this.anchorView);
            popupMenu.setCallback(this.presenterCallback);
            popupMenu.setForceShowIcon(this.forceShowIcon);
            popupMenu.setGravity(this.dropDownGravity);
            this.popup = popupMenu;
        }
        return this.popup;
    }

    /**
     * False when no popup has been built yet, without creating one.
     */
    public final boolean isShowing() {
        Showable showable = this.popup;
        return showable != null && showable.isShowing();
    }

    /**
     * Dropping the popup here is what forces getPopup to build and configure a new one on the next
     * show.
     */
    public void dismiss() {
        this.popup = null;
        PopupWindow.OnDismissListener onDismissListener = this.onDismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    /**
     * Offsets and the epicenter are applied only when useOffsets is true; otherwise the popup
     * keeps its current offsets.
     */
    public final void showPopup(int xOffset, int yOffset, boolean useOffsets, boolean showTitle) {
        PopupMenuBase popupMenu = getPopup();
        popupMenu.setShowTitle(showTitle);
        if (useOffsets) {
            int gravity = this.dropDownGravity;
            View view = this.anchorView;
            WeakHashMap weakHashMap = ViewStateRegistry.viewStates;
            // With right gravity the offset is measured from the anchor's right edge.
            if ((Gravity.getAbsoluteGravity(gravity, ViewLayoutHelper.getLayoutDirection(view)) & 7) == 5) {
                // For example, with an anchor 200 px wide, an xOffset of 50 becomes -150.
                xOffset -= this.anchorView.getWidth();
            }
            popupMenu.setHorizontalOffset(xOffset);
            popupMenu.setVerticalOffset(yOffset);
            // Epicenter is a 48dp square centred on the offset point.
            int halfSize = (int) ((this.context.getResources().getDisplayMetrics().density * 48.0f) / 2.0f);
            popupMenu.epicenterBounds = new Rect(xOffset - halfSize, yOffset - halfSize, xOffset + halfSize, yOffset + halfSize);
        }
        popupMenu.show();
    }
}
