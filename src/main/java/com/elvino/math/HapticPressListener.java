/*
 * Touch listener for a key view. On a down event it marks the view pressed, runs the stored action
 * and then plays haptic feedback. On an up event it clears the pressed state. It consumes every
 * event it receives.
 */
package com.elvino.math;

import android.view.MotionEvent;
import android.view.View;

import com.elvino.math.ui.components.keyboard.MainKeyboardView;
import com.elvino.math.ui.components.keyboard.keys.ImageKeyView;

public final class HapticPressListener implements View.OnTouchListener {
    public final View view;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> action;

    public HapticPressListener(ImageKeyView imageKeyView, kotlin.jvm.functions.Function0<kotlin.Unit> keyDownAction) {
        this.view = imageKeyView;
        this.action = keyDownAction;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int defaultState = MainKeyboardView.INITIAL_PAGE_INDEX;
        View $this_setOnDownListenerWithHaptic = this.view;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this_setOnDownListenerWithHaptic, "$this_setOnDownListenerWithHaptic");
        kotlin.jvm.functions.Function0<kotlin.Unit> block = this.action;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(block, "$block");
        // Action 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP, and other actions, such as
        // cancel or move, leave the pressed state unchanged. Returning true for the down event is
        // what keeps later events of the same gesture coming to this listener.
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action == 1) {
                $this_setOnDownListenerWithHaptic.setPressed(false);
            }
        } else {
            $this_setOnDownListenerWithHaptic.setPressed(true);
            block.invoke();
            $this_setOnDownListenerWithHaptic.performHapticFeedback(3);
        }
        // Return true to indicate we handled the event
        return true;
    }
}
