/*
 * Reads one state entry from XML attributes into optional width and height bounds. When the entry
 * names a layout resource, it also builds a constraint set copied from that inflated layout.
 * isWithinBounds then tests a size against whichever bounds were given.
 */
package com.elvino.math;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintLayoutState {
    public float minX;

    public float minY;

    public float maxX;

    public float maxY;

    public int layoutResId;

    public LayoutConstraints constraintSet;

    public ConstraintLayoutState(Context context, XmlResourceParser parser) {
        // NaN marks a bound as absent and -1 means no layout was given; these values stay when the
        // attribute is missing.
        minX = Float.NaN;
        minY = Float.NaN;
        maxX = Float.NaN;
        maxY = Float.NaN;
        layoutResId = -1;
        // Attributes are resolved against the LayoutStyleables.variant array, and the loop visits
        // only the attributes present, by their index in that array.
        TypedArray ta = context.obtainStyledAttributes(Xml.asAttributeSet(parser), LayoutStyleables.variant);
        int count = ta.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = ta.getIndex(i);
            if (index == 0) { // layout
                layoutResId = ta.getResourceId(index, layoutResId);
                // Only a reference whose resource type is layout gets inflated; any other type
                // leaves constraintSet null.
                String type = context.getResources().getResourceTypeName(layoutResId);
                context.getResources().getResourceName(layoutResId);
                if ("layout".equals(type)) {
                    constraintSet = new LayoutConstraints();
                    // The layout is inflated without a parent, and its root is cast to
                    // ConstraintLayout, so any other root type throws ClassCastException.
                    constraintSet.copyFrom((ConstraintLayout)LayoutInflater.from(context).inflate(layoutResId, null));
                }
            }
            else if (index == 1) { // maxHeight
                maxY = ta.getDimension(index, maxY);
            }
            else if (index == 2) { // minHeight
                minY = ta.getDimension(index, minY);
            }
            else if (index == 3) { // maxWidth
                maxX = ta.getDimension(index, maxX);
            }
            else if (index == 4) { // minWidth
                minX = ta.getDimension(index, minX);
            }
            else {
                Log.v("ConstraintLayoutStates", "Unknown tag");
            }
        }
        // The TypedArray is recycled once the loop has read every attribute.
        ta.recycle();
    }
    
    /**
     * Each bound is checked only when it is set, and the ends are inclusive: with minX = 100, a
     * width of 100 passes and 99 fails.
     */
    public final boolean isWithinBounds(float width, float height) {
        if (!Float.isNaN(minX) && width < minX) return false;
        if (!Float.isNaN(minY) && height < minY) return false;
        if (!Float.isNaN(maxX) && width > maxX) return false;
        if (!Float.isNaN(maxY) && height > maxY) return false;
        return true;
    }
}
