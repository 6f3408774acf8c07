/*
 * Turns a File into a content Uri through AndroidX FileProvider, using the package name plus
 * ".provider" as authority. For example, package a.b gives a.b.provider. That authority must match
 * a provider the app declares, or the call fails.
 */
package com.elvino.math;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class FileUriProvider implements FileHelper {
    public final Context context;

    public FileUriProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Uri toUri(File file) {
        // A null file fails here before the provider is asked.
        Intrinsics.checkNotNullParameter(file, "file");
        Context context = this.context;
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(...)");
        return uri;
    }
}
