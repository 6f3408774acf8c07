/*
 * Opens a popup when a touch that starts on the anchor view drags out of it, then forwards the
 * rest of the gesture to the popup's list. While not pressed, ACTION_DOWN records the pointer and
 * posts the tap-timeout and long-press runnables. A move beyond the slop cancels them and calls
 * showPopup, and on success the anchor is sent a cancel event. Once pressed, each event is
 * translated into list coordinates and forwarded until the list rejects it or the gesture ends,
 * and then dismissPopup clears the pressed state. Subclasses supply getPopup and showPopup.
 */
package com.elvino.math;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class PopupTouchDismissListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    public final View mAnchorView;
    public final int mLongPressTimeout;
    public final float mScaledTouchSlop;
    public final int mTapTimeout;
    public int mActivePointerId;
    /**
     * Scratch buffer reused for both screen-location lookups in onTouch.
     */
    public final int[] mLocation = new int[2];
    public boolean mIsPressed;
    public TouchDelayRunnable mLongPressRunnable;
    public TouchDelayRunnable mTapTimeoutRunnable;

    public PopupTouchDismissListener(View view) {
        mAnchorView = view;
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);
        mScaledTouchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        mTapTimeout = ViewConfiguration.getTapTimeout();
        // Midpoint of the tap and long-press timeouts, e.g. 100 ms and 400 ms give 250 ms.
        mLongPressTimeout = (ViewConfiguration.getLongPressTimeout() + mTapTimeout) / 2;
    }

    public final void cancelPendingTasks() {
        View view = mAnchorView;
        TouchDelayRunnable longPressRunnable = this.mLongPressRunnable;
        if (longPressRunnable != null) {
            view.removeCallbacks(longPressRunnable);
        }
        TouchDelayRunnable tapTimeoutRunnable = this.mTapTimeoutRunnable;
        if (tapTimeoutRunnable != null) {
            view.removeCallbacks(tapTimeoutRunnable);
        }
    }

    /**
     * Returns true in every case, so onTouch always leaves the pressed state once forwarding
     * stops.
     */
    public boolean dismissPopup() {
        ShowablePopup popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }

    public abstract ShowablePopup getPopup();

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Resets the gesture state so a reattached view starts unpressed.
        mIsPressed = false;
        mActivePointerId = MotionEvent.INVALID_POINTER_ID;
        TouchDelayRunnable tapTimeoutRunnable = this.mTapTimeoutRunnable;
        if (tapTimeoutRunnable != null) {
            this.mAnchorView.removeCallbacks(tapTimeoutRunnable);
        }
    }

    public abstract boolean showPopup();

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean wasPressed = this.mIsPressed;
        View anchorView = this.mAnchorView;
        boolean startShowing = false;
        boolean pressed = true;
        boolean keepForwarding = false;
        if (wasPressed) {
            ShowablePopup popup = getPopup();
            if (popup != null && popup.isShowing()) {
                PopupListView listView = (PopupListView) popup.getListView();
                if (listView != null && listView.isShown()) {
                    // Works on a copy so the event delivered to the anchor keeps its own
                    // coordinates.
                    MotionEvent obtainNoHistory = MotionEvent.obtainNoHistory(motionEvent);
                    int[] location = this.mLocation;
                    anchorView.getLocationOnScreen(location);
                    // Shifts from anchor-local to screen coordinates and then to list-local ones,
                    // e.g. a touch at (5, 70) on an anchor at (10, 200), with the list at (10,
                    // 260), becomes (5, 10).
                    obtainNoHistory.offsetLocation(location[0], location[1]);
                    listView.getLocationOnScreen(location);
                    obtainNoHistory.offsetLocation(-location[0], -location[1]);
                    boolean forwarded = listView.onForwardedEvent(obtainNoHistory, this.mActivePointerId);
                    obtainNoHistory.recycle();
                    int actionMasked = motionEvent.getActionMasked();
                    // Forwarding continues only while the list accepts events and the action is
                    // neither ACTION_UP (1) nor ACTION_CANCEL (3).
                    keepForwarding = (!forwarded || (actionMasked == 1 || actionMasked == 3)) ? false : true;
                }
            }
            if (!keepForwarding && dismissPopup()) {
                pressed = false;
            }
        } else {
            if (anchorView.isEnabled()) {
                int actionMasked2 = motionEvent.getActionMasked();
                // On ACTION_DOWN, remembers the first pointer and schedules both delayed
                // runnables, which are created once and reused.
                if (actionMasked2 == 0) {
                    this.mActivePointerId = motionEvent.getPointerId(0);
                    if (this.mTapTimeoutRunnable == null) {
                        this.mTapTimeoutRunnable = new TouchDelayRunnable(this, 0);
                    }
                    anchorView.postDelayed(this.mTapTimeoutRunnable, this.mTapTimeout);
                    if (this.mLongPressRunnable == null) {
                        this.mLongPressRunnable = new TouchDelayRunnable(this, 1);
                    }
                    anchorView.postDelayed(this.mLongPressRunnable, this.mLongPressTimeout);
                } else if (actionMasked2 != 1) {
                    if (actionMasked2 == 2) {
                        // Moves are checked against the pointer seen at ACTION_DOWN; an index
                        // below zero means that pointer is not in this event.
                        int findPointerIndex = motionEvent.findPointerIndex(this.mActivePointerId);
                        if (findPointerIndex >= 0) {
                            float x = motionEvent.getX(findPointerIndex);
                            float y = motionEvent.getY(findPointerIndex);
                            float slop = this.mScaledTouchSlop;
                            float negativeSlop = -slop;
                            // The pointer left the anchor bounds extended by the touch slop.
                            if (!(x >= negativeSlop && y >= negativeSlop && x < (anchorView.getRight() - anchorView.getLeft()) + slop && y < (anchorView.getBottom() - anchorView.getTop()) + slop)) {
                                cancelPendingTasks();
                                // Keeps ancestors from taking over the drag that will be forwarded
                                // to the popup.
                                anchorView.getParent().requestDisallowInterceptTouchEvent(true);
                                startShowing = true;
                            }
                        }
                    } else if (actionMasked2 == 3) {
                        cancelPendingTasks();
                    }
                } else {
                    // ACTION_UP ends the gesture without a popup.
                    cancelPendingTasks();
                }
            }
            if (startShowing) {
                // If the subclass fails to show the popup, the listener stays unpressed.
                startShowing = showPopup();
            }
            if (startShowing) {
                long uptimeMillis = SystemClock.uptimeMillis();
                // A synthetic ACTION_CANCEL at (0, 0) makes the anchor drop its own press handling
                // now that the popup owns the gesture.
                MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                anchorView.onTouchEvent(obtain);
                obtain.recycle();
            }
            pressed = startShowing;
        }
        this.mIsPressed = pressed;
        // The event is consumed while pressed, and also on the event that ends forwarding.
        if (!pressed && !wasPressed) {
            return false;
        }
        return true;
    }
}
