/*
 * Binds the camera-permission layout by looking up its three views once in the constructor. The
 * layout has no variables, so each binding hook does nothing: invalidation is empty, no bindings
 * are ever pending, and setVariable refuses every id.
 */
package com.elvino.math;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Binding of fragment_camera_permission: the screen's texts and its allow button. The layout binds no variables. */
public class FragmentCameraPermissionBinding extends androidx.databinding.ViewDataBinding {
    public final View cameraPermDoneIV;
    public final TextView title;
    public final TextView description;

    public FragmentCameraPermissionBinding(View view) {
        super(null, view, 0);
        this.cameraPermDoneIV = view.findViewById(R.id.camera_perm_done_i_v);
        this.title = view.findViewById(R.id.title);
        this.description = view.findViewById(R.id.description);
        // Tagging the root with this instance lets data binding return this binding from the view
        // later instead of building another.
        view.setTag(R.id.dataBinding, this);
    }

    public static FragmentCameraPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentCameraPermissionBinding(inflater.inflate(R.layout.fragment_camera_permission, parent, attachToParent));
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
