package com.elvino.math;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.List;

import kotlin.Pair;

/**
 * Base for keyboard key views; subclasses supply the caret, item view, position, LaTeX value and
 * variant list.
 */
public abstract class BaseMathKeyView extends FrameLayout {
    public final LayoutInflater inflater;

    public BaseMathKeyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The inflater is taken once from the constructor context and shared with subclasses
        // through getInflater.
        inflater = LayoutInflater.from(context);
        Drawable foreground = ContextColorResolver.getDrawable(getContext(), R.drawable.key_keyboard_ripple);
        // View.setForeground is only honoured on FrameLayout below API 23
        if (Build.VERSION.SDK_INT >= 23) {
            setForeground(foreground);
        }
    };

    public abstract int getViewId();

    public abstract AppCompatImageView getCaret();

    public abstract View getItemView();

    public abstract KeyPosition getKeyPosition();

    public abstract String getLatexValue();

    public abstract boolean getHasCandidates();

    public abstract List<Pair<Object, String>> getVariants();

    /**
     * A null variant list and an empty one both count as no variants.
     */
    public final boolean getHasVariants() {
        List<Pair<Object, String>> it = getVariants();
        return (it != null && !it.isEmpty());
    }

    public final LayoutInflater getInflater() {
        return inflater;
    }

    public abstract void setKeyPosition(KeyPosition keyPosition);

    public abstract void setLatexValue(String latexValue);

    public abstract void setVariants(List<? extends Pair<Object, String>> list);
}
