/*
 * Turns a base64 image data URL into an input stream of its decoded bytes for Glide's data-URL
 * loader; decode reads only the URL, and owner and kind are kept as given.
 */
package com.elvino.math;

import android.util.Base64;

import com.bumptech.glide.load.model.DataUrlLoader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens "data:image/...;base64,..." URLs as streams for the data-URL loader made by its owner (a
 * MultiKindDelegate of kind 26).
 */
public final class LoaderSource implements DataUrlLoader.DataDecoder<InputStream> {
    public final Object owner;
    public final int kind;

    public LoaderSource(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public InputStream decode(String url) throws IllegalArgumentException {
        if (!url.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        // The first comma ends the header and everything after it is the payload, so
        // "data:image/png;base64,xyz" has header "data:image/png;base64" and payload "xyz".
        int comma = url.indexOf(',');
        if (comma == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        // Only base64 payloads are accepted; a header such as "data:image/svg+xml;utf8" is
        // rejected here.
        if (!url.substring(0, comma).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        // Android's Base64.decode throws IllegalArgumentException on malformed input, matching the
        // declared failure.
        return new ByteArrayInputStream(Base64.decode(url.substring(comma + 1), Base64.DEFAULT));
    }

    @Override
    public void close(InputStream data) throws IOException {
        data.close();
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }
}
