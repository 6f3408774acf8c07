/*
 * Abstract data-binding base for a pop-up layout, holding title and message text views, a nested
 * binding for the actions bar and a mutable PopUpConfig.
 */
package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.elvino.math.ui.pop_up.PopUpConfig;

public abstract class PopUpBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.databinding.ViewDataBinding actionsBar;

    public final AppCompatTextView titleText;

    public final AppCompatTextView messageText;

    public PopUpConfig popUpConfig;

    public PopUpBinding(Object obj, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, androidx.databinding.ViewDataBinding actionsBar) {
        // The 1 is the number of observable local fields the base binding tracks.
        super(obj, view, 1);
        this.titleText = appCompatTextView;
        this.messageText = appCompatTextView2;
        this.actionsBar = actionsBar;
    }
}
