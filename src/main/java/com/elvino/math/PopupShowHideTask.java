/*
 * A Runnable that acts on a PopupWindowHost in one of two ways chosen by mode: mode 0 applies the
 * host's pending flags and then clears them, and any other mode shows the popup window over
 * contentView at offset 0,0 and reveals the content, fading it in when allowed.
 */
package com.elvino.math;

import android.view.ViewGroup;

import java.util.WeakHashMap;

public final class PopupShowHideTask implements Runnable {
    public final int mode;
    public final PopupWindowHost popupHolder;

    public PopupShowHideTask(PopupWindowHost popupHolder, int mode) {
        this.mode = mode;
        this.popupHolder = popupHolder;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // The two bits are tested separately, so pendingFlags 0x1001 calls applyFlags(0)
                // and then applyFlags(108), while 0x1000 alone calls only applyFlags(108).
                if ((1 & this.popupHolder.pendingFlags) != 0) {
                    this.popupHolder.applyFlags(0);
                }

                if ((this.popupHolder.pendingFlags & 0x1000) != 0) {
                    this.popupHolder.applyFlags(108);
                }

                // Reset after applying, so a later mode 0 run does nothing until new flags are
                // set.
                this.popupHolder.showPending = false;
                this.popupHolder.pendingFlags = 0;
                return;
            default: {
                // 55 = Gravity.TOP | Gravity.CENTER_HORIZONTAL
                this.popupHolder.popupWindow.showAtLocation(this.popupHolder.contentView, 55, 0, 0);
                ViewAnimation activeAnimation = this.popupHolder.activeAnimation;
                // Any earlier animation is cancelled first so two animations never drive the same
                // view's alpha at once.
                if (activeAnimation != null) {
                    activeAnimation.cancel();
                }

                // Fades in only when shouldAnimate is set and anchorParent exists and passes
                // ViewUtils2.isLaidOut; otherwise the content is shown at once.
                boolean fadeIn = false;
                if (this.popupHolder.shouldAnimate) {
                    ViewGroup anchorParent = this.popupHolder.anchorParent;
                    if (anchorParent != null) {
                        WeakHashMap animators = ViewCompat.viewAnimators;
                        fadeIn = ViewUtils2.isLaidOut(anchorParent);
                    }
                }

                if (fadeIn) {
                    // Starts fully transparent and animates to opaque, with AnimationEndListener
                    // handling the end of the animation.
                    this.popupHolder.contentView.setAlpha(0f);
                    ViewAnimation animation = ViewCompat.animate(this.popupHolder.contentView);
                    animation.alpha(1f);
                    this.popupHolder.activeAnimation = animation;
                    animation.setListener(new AnimationEndListener(this, 0));
                } else {
                    // Without a fade the content is set fully opaque and visible (0 is
                    // View.VISIBLE) immediately.
                    this.popupHolder.contentView.setAlpha(1f);
                    this.popupHolder.contentView.setVisibility(0);
                }

                return;
            }
        }
    }
}
