/*
 * Click listener whose type code, fixed at construction, picks how the target is cast and what the
 * click is forwarded to.
 */
package com.elvino.math;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ClickDispatcher2 implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickDispatcher2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int t = type;
        Object target = this.target;
        // Types 0 and 1 skip the call when the held reference is null. Every other value falls to
        // the default branch, which posts work onto the RecyclerView held by the target instead of
        // running it inline.
        switch (t) {
            case 0: {
                if (((cf2) target).d != null) {
                    ((cf2) target).d.s();
                }
                break;
            }
            case 1: {
                View.OnClickListener listener = (View.OnClickListener) ((h02) target).h;
                if (listener != null) {
                    listener.onClick(view);
                }
                break;
            }
            default: {
                ns0 owner = (ns0) target;
                ((RecyclerView) owner.c).post(new f89(owner, 1, 2));
            }
        }
    }
}
