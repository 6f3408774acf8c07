/*
 * Binds the notification-permission layout. inflate builds the view from
 * R.layout.fragment_notification_permission and passes it to the constructor, which finds the
 * allow control and the two texts once. The layout has no variables, so invalidation does nothing,
 * no bindings are ever pending, and setVariable returns false for every id.
 */
package com.elvino.math;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Binding of fragment_notification_permission: the screen's texts and its allow button. The layout binds no variables. */
public class FragmentNotificationPermissionBinding extends androidx.databinding.ViewDataBinding {
    public final View notificationPermAllowIV;
    public final TextView title;
    public final TextView description;

    public FragmentNotificationPermissionBinding(View view) {
        super(null, view, 0);
        this.notificationPermAllowIV = view.findViewById(R.id.notification_perm_allow_i_v);
        this.title = view.findViewById(R.id.title);
        this.description = view.findViewById(R.id.description);
        // Storing this binding as the root's tag lets data binding look it up from the view
        // instead of binding again.
        view.setTag(R.id.dataBinding, this);
    }

    public static FragmentNotificationPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentNotificationPermissionBinding(inflater.inflate(R.layout.fragment_notification_permission, parent, attachToParent));
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
