package com.elvino.math;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.elvino.katexview.MathView;

import java.util.List;

/**
 * The auto-solution details screen's binding (fragment_autosolution_details): the app bar, the
 * back button and the MathView that shows the LaTeX lines (variable 14, itemList).
 */
public abstract class BaseFragmentBinding extends androidx.databinding.ViewDataBinding {
    public final View appBar;
    public final View appBarGuide;
    /** ic_back: goes back. */
    public final AppCompatImageView button;
    /** The MathView of the lines. */
    public final MathView products;
    public List itemList;

    public BaseFragmentBinding(Object component, View root, View appBar, View appBarGuide, AppCompatImageView icBack,
                               MathView mathView) {
        super(component, root, 0);
        this.appBar = appBar;
        this.appBarGuide = appBarGuide;
        this.button = icBack;
        this.products = mathView;
    }

    public List getItems() {
        return itemList;
    }

    /** The LaTeX lines to show (null leaves the view as it is). */
    public void setItems(List items) {
        setVariable(14, items);
    }
}
