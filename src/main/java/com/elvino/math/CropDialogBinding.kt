package com.elvino.math

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.ViewDataBinding
import com.theartofdev.edmodo.cropper.CropImageView

/**
 * The views of crop_dialog_fragment (the data binder's CropDialogFragmentBinding): the crop view and
 * its crop, action and cancel buttons. The layout binds no variables.
 */
class CropDialogBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {
    val cropImageView: CropImageView = root.findViewById(R.id.crop_image_view)
    val cropButton: AppCompatButton = root.findViewById(R.id.crop_button)
    val actionButton: AppCompatButton = root.findViewById(R.id.action_button)
    val cancelButton: AppCompatButton = root.findViewById(R.id.cancel_button)

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false

    companion object {
        @JvmStatic
        fun bind(view: View): CropDialogBinding = CropDialogBinding(view)
    }
}
