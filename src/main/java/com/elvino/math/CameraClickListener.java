/*
 * One click handler serves three CameraFragment actions, chosen by the kind given at construction:
 * kind 0 opens the gallery picker filtered to images, kind 1 starts CameraResultCoroutine in the
 * fragment's lifecycle scope on a background dispatcher, and any other kind closes the fragment.
 */
package com.elvino.math;

import android.view.View;

import com.elvino.math.ui.camera.CameraFragment;

public final class CameraClickListener implements View.OnClickListener {
    public final int kind;
    public final CameraFragment fragment;

    public CameraClickListener(CameraFragment cameraFragment, int kind) {
        this.kind = kind;
        this.fragment = cameraFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.kind) {
            case 0: {
                CameraFragment cameraFragment = this.fragment;
                PropertyReference[] propertyRefs = CameraFragment.kPropertyRefs;
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                GalleryUtils galleryUtils = cameraFragment.galleryUtils;
                // If galleryUtils is still null, the click throws the uninitialized-property
                // exception; the throw null after it is never reached because that call always
                // throws.
                if (galleryUtils != null) {
                    // The callback is stored on the picker before launch, so the picked result is
                    // delivered to this fragment.
                    CameraFragmentCallback callback = new CameraFragmentCallback(cameraFragment, 1);
                    GalleryPicker picker = (GalleryPicker) galleryUtils;
                    picker.callback = callback;
                    picker.launcher.launch("image/*");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("galleryUtils");
                    throw null;
                }
            }
            case 1: {
                CameraFragment cameraFragment = this.fragment;
                PropertyReference[] propertyRefs = CameraFragment.kPropertyRefs;
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                // Launching in the fragment's lifecycle scope ties the coroutine's cancellation to
                // the fragment's lifecycle.
                BuildersKt.launch(LifecycleKt.lifecycleScope(cameraFragment), Dispatchers2.background, 0, new CameraResultCoroutine(cameraFragment, null), 2);
                return;
            }
            default: {
                CameraFragment cameraFragment = this.fragment;
                PropertyReference[] propertyRefs = CameraFragment.kPropertyRefs;
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                cameraFragment.close();
                return;
            }
        }
    }
}
