/*
 * Data binding for the camera screen. It sets the overlay image's visibility from flashOn, and the
 * flash toggle's visibility, icon and click listener from the view model's flashlight state.
 * Setters and observed changes OR bits into mDirtyFlags under the object's lock and then request a
 * rebind. executeBindings takes and clears those bits in one step and updates only the views whose
 * bits were set. The bits are 1 for an observed field change, 2 for flashOn, 4 for viewModel and 8
 * for invalidateAll. Clicks on the toggle go through mCallback into toggleFlashlight, which
 * switches the camera source's torch.
 */
package com.elvino.math;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvino.math.data.model.utils.camera.FlashlightState;
import com.elvino.math.ui.camera.CameraFragmentVM;
import com.elvino.math.ui.components.CameraFramePreview;

import kotlin.NoWhenBranchMatchedException;
import com.google.common.util.concurrent.ListenableFuture;

public final class FragmentCameraBinding extends FragmentCameraBindingBase implements ClickCallbackListener {
    /**
     * The ids listed here fill bindings slots 3 to 8. Slots 0 to 2 hold the layout's tagged views,
     * nine slots in all, which matches the 9 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final ClickCallback mCallback;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(R.id.camera_preview, 3);
        sparseArray.put(R.id.status_bar_guide, 4);
        sparseArray.put(R.id.app_bar_guide, 5);
        sparseArray.put(R.id.btn_take_photo, 6);
        sparseArray.put(R.id.ic_open_gallery, 7);
        sparseArray.put(R.id.preview_image, 8);
    }

    public FragmentCameraBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 9, null, sViewsWithIds));
    }

    private FragmentCameraBinding(View view, Object[] bindings) {
        super(null, view, (View) bindings[5], (AppCompatImageButton) bindings[6],
                (CameraFramePreview) bindings[3], (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[7],
                (ConstraintLayout) bindings[0]);
        // Clears the tags on the views found by mapBindings, then tags the root view with this
        // binding so it can be looked up from that view.
        this.overlayImage.setTag(null);
        this.flashToggle.setTag(null);
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.mCallback = new ClickCallback(this);
        // Sets bit 8, so the first executeBindings updates every view and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public final void toggleFlashlight() {
        // Any null link from the view model to the camera source makes the click do nothing, and
        // so does an UNAVAILABLE state. DISABLED asks for the torch on and ENABLED asks for it
        // off. The returned future is checked only for null and is not awaited.
        CameraFragmentVM cameraFragmentVM = this.viewModel;
        if (cameraFragmentVM != null) {
            CameraCaptureController cameraCaptureController = (CameraCaptureController) cameraFragmentVM.stateHolder;
            CameraBinding cameraBinding = cameraCaptureController.cameraBinding;
            if (cameraBinding != null) {
                CameraSource source = cameraBinding.getSource();
                if (source != null) {
                    FlashlightState flashlightState = (FlashlightState) cameraCaptureController.flashlightState.getValue();
                    if (flashlightState != null) {
                        ListenableFuture torchResult;
                        switch (flashlightState) {
                            case DISABLED:
                                torchResult = source.enableTorch(true);
                                break;
                            case ENABLED:
                                torchResult = source.enableTorch(false);
                                break;
                            case UNAVAILABLE:
                                return;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        ls8.checkResultNotNull(torchResult, "enableTorch(...)");
                    }
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the bits together under the lock means a change flagged during this
        // pass sets fresh bits for the next rebind and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean isFlashOn = this.flashOn;
        CameraFragmentVM cameraFragmentVM = this.viewModel;
        int overlayVisibility = 0;
        int toggleVisibility = 0;
        Drawable drawable = null;
        // Mask 10 is bits 2 and 8. The overlay is VISIBLE (0) when flashOn is true, otherwise GONE
        // (8).
        if ((dirtyFlags & 10) != 0) {
            if ((dirtyFlags & 10) != 0) {
                dirtyFlags |= isFlashOn ? 32L : 16L;
            }
            overlayVisibility = isFlashOn ? 0 : 8;
        }
        // Mask 13 is bits 1, 4 and 8, so a new view model, a change on field 0, or a full
        // invalidation refreshes the toggle.
        if ((dirtyFlags & 13) != 0) {
            ObservableValue flashlightState = cameraFragmentVM != null ? cameraFragmentVM.flashlightState : null;
            t(0, flashlightState);
            // A null view model or a null value gives a null state. With a null state, unavailable
            // and enabled are both false, so the toggle stays visible with the flash-off icon.
            FlashlightState state = flashlightState != null ? (FlashlightState) flashlightState.getValue() : null;
            boolean unavailable = state == FlashlightState.UNAVAILABLE;
            boolean enabled = state == FlashlightState.ENABLED;
            if ((dirtyFlags & 13) != 0) {
                dirtyFlags |= unavailable ? 128L : 64L;
            }
            if ((dirtyFlags & 13) != 0) {
                dirtyFlags |= enabled ? 512L : 256L;
            }
            toggleVisibility = unavailable ? 8 : 0;
            drawable = CursorColumns.loadDrawable(this.flashToggle.getContext(),
                    enabled ? R.drawable.ic_flash_on : R.drawable.ic_flash_off);
        }
        if ((dirtyFlags & 10) != 0) {
            this.overlayImage.setVisibility(overlayVisibility);
        }
        // The listener is attached only on a full invalidation, because mCallback never changes.
        if ((dirtyFlags & 8) != 0) {
            this.flashToggle.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 13) != 0) {
            this.flashToggle.setVisibility(toggleVisibility);
            AnalyticsLogger.setImageDrawable(this.flashToggle, drawable);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 8 alone is inside every mask, so it already covers the
            // other bits.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int fieldId, Object obj, int changeId) {
        // Only field id 0 is handled; its change sets bit 1, which feeds mask 13 for the flash
        // toggle.
        if (fieldId == 0) {
            return onChangeViewModelStateHolder((ObservableValue) obj, changeId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        boolean handled = true;
        // Ids 21 and 45 select flashOn and viewModel, and the same ids go to notifyPropertyChanged
        // in their setters.
        if (21 == variableId) {
            setFlashOn((Boolean) obj);
        } else if (45 == variableId) {
            setViewModel((CameraFragmentVM) obj);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setFlashOn(boolean flashOn) {
        this.flashOn = flashOn;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    public final void setViewModel(CameraFragmentVM cameraFragmentVM) {
        this.viewModel = cameraFragmentVM;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    private boolean onChangeViewModelStateHolder(ObservableValue observableValue, int changeId) {
        // Other change ids are ignored and return false, so they trigger no rebind.
        if (changeId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
