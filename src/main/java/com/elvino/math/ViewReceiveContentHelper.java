/*
 * Static bridges from a View's platform receive-content API to the Wrapper and ContentListener
 * types. They read the accepted MIME types, deliver a payload, and set or clear a listener.
 */
package com.elvino.math;

import android.view.ContentInfo;
import android.view.View;

import j$.util.Objects;

public abstract class ViewReceiveContentHelper {

    public static String[] getMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }

    public static Wrapper performReceiveContent(View view, Wrapper payload) {
        ContentInfo contentInfo = payload.delegate.getWrapped();
        Objects.requireNonNull(contentInfo);
        ContentInfo received = view.performReceiveContent(contentInfo);
        if (received == null) {
            return null;
        }
        // Null from the view is passed on as null. The same ContentInfo coming back reuses the
        // original wrapper, and a different one is wrapped anew.
        return received == contentInfo ? payload : new Wrapper(new PlatformContentInfo(received));
    }

    public static void setReceiveContentListener(View view, String[] mimeTypes, ContentListener listener) {
        // A null listener clears the view's listener for those MIME types instead of wrapping
        // null.
        if (listener == null) {
            view.setOnReceiveContentListener(mimeTypes, null);
        } else {
            view.setOnReceiveContentListener(mimeTypes, new ContentListenerAdapter(listener));
        }
    }
}
