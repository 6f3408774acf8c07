/*
 * Fragment request preset with PopUpTarget.DEFAULT and the string "pop_up_fragment", wrapping
 * onDismissed in a kind-17 SwitchCallback.
 */
package com.elvino.math;

import androidx.fragment.app.Fragment;

public class PopUpFragmentRequest extends FragmentRequest {
    public PopUpFragmentRequest(Fragment invokingFragment, Function1 onDismissed) {
        super(invokingFragment, PopUpTarget.DEFAULT, "pop_up_fragment", new SwitchCallback(17, onDismissed));

        Intrinsics.F(invokingFragment, "invokingFragment");
    }
}
