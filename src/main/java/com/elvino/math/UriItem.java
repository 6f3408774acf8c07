/*
 * Holds one Uri in a final field set by the constructor.
 */
package com.elvino.math;

import android.net.Uri;

public final class UriItem {
    public final Uri uri;

    public UriItem(Uri uri) {
        this.uri = uri;
    }
}
