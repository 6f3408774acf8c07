/*
 * Click handler with an action code, fixed at construction, that picks one of three behaviors
 * against a shared picker holder. Action 0 launches a content pick aimed at the Photos app. Action
 * 1 requests audio media permission first on newer platforms. Any other action records the hosting
 * activity weakly. The holder must carry an ItemProvider, which builds intent requests, and a
 * PickerFragment, which starts them; otherwise the casts fail.
 */
package com.elvino.math;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

public final class PhotoPickClickListener implements View.OnClickListener {

    public final int action;
    public final PickerHolder target;

    public PhotoPickClickListener(PickerHolder pickerHolder, int i) {
        this.action = i;
        this.target = pickerHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        PickerHolder pickerHolder = this.target;
        switch (i) {
            case 0: {
                // Asks for request index 1; a null result means no intent is available, and the
                // click does nothing.
                IntentRequest item = ((ItemProvider) pickerHolder.provider).getItem(1);
                IntentRequest request = item == null ? null : item;
                if (request != null) {
                    Intent intent = request.intent;
                    // Setting the package restricts the intent to that app, and the action makes
                    // it a content pick. The intent held by the request is changed in place, so
                    // the change persists in the request.
                    intent.setPackage("com.google.android.apps.photos");
                    intent.setAction("android.intent.action.GET_CONTENT");
                    Fragment fragment = (PickerFragment) pickerHolder.fragment;
                    fragment.startActivityForResult(request.intent, request.requestCode);
                }
                return;
            }
            case 1:
                // API 33 introduced the granular READ_MEDIA_AUDIO permission, so only those
                // versions ask for it at run time.
                if (Build.VERSION.SDK_INT >= 33) {
                    PickerFragment pickerFragment2 = (PickerFragment) pickerHolder.fragment;
                    List<String> arrayList = Arrays.asList("android.permission.READ_MEDIA_AUDIO");
                    PermissionCallback callback = new PermissionCallback(pickerHolder);
                    PermissionResultHandler handler = pickerFragment2.permissionResultHandler;
                    // The handler's callback is replaced before asking, so the answer to this
                    // request reaches the new callback. Any callback still pending is overwritten.
                    handler.callback = new CallbackAdapter(24, handler, callback);
                    // 9842 is the request code for the audio permission
                    pickerFragment2.requestPermissions(arrayList.toArray(new String[arrayList.size()]), 9842);
                    return;
                }
                // Below API 33 no runtime request is made, and the picker opens directly when the
                // provider has one.
                IntentRequest item2 = ((ItemProvider) pickerHolder.provider).getItem(1);
                if (item2 != null) {
                    Fragment fragment2 = (PickerFragment) pickerHolder.fragment;
                    fragment2.startActivityForResult(item2.intent, item2.requestCode);
                }
                return;
            default:
                // Only a weak reference is stored, so the activity can still be collected.
                // getActivity returns null if the fragment is detached.
                ActivityActions.setActivity(new WeakReference<>(((PickerFragment) pickerHolder.fragment).getActivity()));
                return;
        }
    }
}
