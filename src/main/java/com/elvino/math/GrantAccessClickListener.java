/*
 * Dialog click listener that hands the captured user id, permission list, access token and date
 * range to completeLogin on the owning GrantAccessFragment. The dialog and the button index are
 * ignored, so any button wired to this listener finishes the login the same way.
 */
package com.elvino.math;

import android.content.DialogInterface;

import java.util.Date;

public final class GrantAccessClickListener implements DialogInterface.OnClickListener {
    public final GrantAccessFragment owner;
    public final String userId;
    public final PermissionList permissions;
    public final String accessToken;
    public final Date startDate;
    public final Date endDate;

    public GrantAccessClickListener(GrantAccessFragment owner, String userId, PermissionList permissions, String accessToken, Date startDate, Date endDate) {
        this.owner = owner;
        this.userId = userId;
        this.permissions = permissions;
        this.accessToken = accessToken;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Date startDate = this.startDate;
        Date endDate = this.endDate;
        int classId = GrantAccessFragment.CLASS_ID;
        GrantAccessFragment owner = this.owner;
        // The owner, user id, permissions and token are null-checked and fail before completeLogin
        // runs. The start and end dates are passed on without a check and may be null.
        CommonUtils.checkNotNullParameter(owner, "this$0");
        String userId = this.userId;
        CommonUtils.checkNotNullParameter(userId, "$userId");
        PermissionList permissions = this.permissions;
        CommonUtils.checkNotNullParameter(permissions, "$permissions");
        String accessToken = this.accessToken;
        CommonUtils.checkNotNullParameter(accessToken, "$accessToken");
        owner.completeLogin(userId, permissions, accessToken, startDate, endDate);
    }
}
