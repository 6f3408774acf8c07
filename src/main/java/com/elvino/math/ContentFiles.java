/*
 * Forwards a file-descriptor open request straight to the given ContentResolver, passing the URI,
 * access mode and cancellation signal through unchanged; a FileNotFoundException from the resolver
 * reaches the caller as is.
 */
package com.elvino.math;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;

public abstract class ContentFiles {
    public static ParcelFileDescriptor openFileDescriptor(
            ContentResolver resolver,
            Uri uri,
            String mode,
            CancellationSignal cancellationSignal) throws FileNotFoundException {
        return resolver.openFileDescriptor(uri, mode, cancellationSignal);
    }
}
