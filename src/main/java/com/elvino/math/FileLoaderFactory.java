/*
 * Binds File models for kind 0. matches accepts any model that casts to File; a model of another
 * type throws ClassCastException rather than returning false. createBinding pairs a ValueKey on
 * the file with a FileDataFetcher. Any other kind matches nothing and binds null.
 */
package com.elvino.math;

import java.io.File;

public final class FileLoaderFactory implements ItemMatcher {
    public final int kind;

    public FileLoaderFactory(int i) {
        this.kind = i;
    }

    @Override
    public final boolean matches(Object obj) {
        switch (this.kind) {
            case 0:
                File data = (File) obj;
                return true;
            default:
                return false;
        }
    }

    @Override
    public final ResponseHolder createBinding(Object model, int width, int height, LoadOptions options) {
        switch (this.kind) {
            case 0:
                File file = (File) model;
                return new ResponseHolder(new ValueKey(file), new FileDataFetcher(file, 0));
            default:
                return null;
        }
    }
}
