package com.elvino.math;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Binding adapters of the chat item layouts for images given by address.
 */
public final class ImageBindingAdapters {
    private ImageBindingAdapters() {
    }

    /**
     * Loads the picture at url into view; a null url clears the view.
     */
    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }
}
