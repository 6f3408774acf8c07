/*
 * Long-click listener shared by two fragments, where kind chooses the behavior and the cast
 * target. A kind of 0 expects an InviteFragment and copies its referral code. Any other value
 * expects a ProfileFragment and copies the device UUID to the clipboard. Both branches return
 * true, which consumes the long press.
 */
package com.elvino.math;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import com.elvino.math.ui.invite.InviteFragment;
import com.elvino.math.ui.profile.ProfileFragment;

public final class LongClickHandler implements View.OnLongClickListener {

    public final int kind;
    public final Fragment target;

    public LongClickHandler(Fragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = this.kind;
        Fragment target = this.target;
        switch (i) {
            case 0:
                // A kind that does not match the fragment's type throws ClassCastException at this
                // cast.
                InviteFragment fragment = (InviteFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.copyReferralCode();
                return true;
            default:
                ProfileFragment fragment2 = (ProfileFragment) target;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // When getLazyValue returns null nothing is copied, yet the success toast below
                // still appears.
                ClipboardManager clipboardManager = fragment2.getLazyValue();
                if (clipboardManager != null) {
                    Context context = fragment2.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("UUID:", DeviceUuidKt.getOrCreatePlayDeviceUUIDFromSharedPrefs(context)));
                }
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(fragment2.requireContext(), fragment2.getString(R.string.uuid_copy_success), 1).show();
                return true;
        }
    }

}
