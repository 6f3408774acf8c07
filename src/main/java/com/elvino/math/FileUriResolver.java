/*
 * Maps a content URI back to a file under a named root directory. The first segment of the encoded
 * path picks a root from the roots map, and the decoded remainder is resolved against that root.
 * The result is canonicalized and rejected if it lands outside the root.
 */
package com.elvino.math;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class FileUriResolver {
    public final HashMap<String, File> roots = new HashMap<>();
    public final String authority;

    public FileUriResolver(String authority) {
        this.authority = authority;
    }

    public final File getFileForUri(Uri uri) {
        String encodedPath = uri.getEncodedPath();
        // Expects the encoded path to start with '/' and contain a second '/'. Without a second
        // slash, indexOf returns -1 and substring throws.
        int indexOf = encodedPath.indexOf('/', 1);
        String decode = Uri.decode(encodedPath.substring(1, indexOf));
        String decode2 = Uri.decode(encodedPath.substring(indexOf + 1));
        File file = this.roots.get(decode);
        if (file == null) {
            throw new IllegalArgumentException(TypeNameUtils.concatUri("Unable to find configured root for ", uri));
        }
        File file2 = new File(file, decode2);
        try {
            file2 = file2.getCanonicalFile();
            String rootPath = file.getPath();
            String resolvedPath = file2.getPath();
            // Adding the trailing '/' stops a sibling such as /data/files2 from matching the root
            // /data/files.
            if (!resolvedPath.equals(rootPath) && !resolvedPath.startsWith(rootPath.endsWith("/") ? rootPath : rootPath + "/")) {
                throw new SecurityException("Resolved path jumped beyond configured root");
            }
            return file2;
        } catch (IOException unused) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file2);
        }
    }
}
