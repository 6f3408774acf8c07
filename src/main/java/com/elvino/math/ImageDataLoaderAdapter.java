/*
 * Loader adapter whose kind picks the model type: 0 takes byte arrays, 1 takes objects whose
 * string form starts with "data:image", and any other kind takes a File. For kinds 0 and 2, a
 * accepts every model, while kind 1 tests the prefix. b wraps the model in ot5 and pairs it with a
 * kind-specific object built from source.
 */
package com.elvino.math;

import java.io.File;

public final class ImageDataLoaderAdapter implements cg5 {
    public final int kind;
    public final Object source;

    public ImageDataLoaderAdapter(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final boolean a(Object model) {
        switch (this.kind) {
            case 0:
                {
                    byte[] bytes = (byte[]) model;
                    return true;
                }
            case 1:
                return model.toString().startsWith("data:image");
            default:
                {
                    File file = (File) model;
                    return true;
                }
        }
    }

    @Override
    public final bg5 b(Object data, int width, int height, nz5 options) {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                {
                    byte[] bytes = (byte[]) data;
                    // source must be a cj0 here, a y61 for kind 1 and a cs2 otherwise; a mismatch
                    // raises ClassCastException.
                    return new bg5(new ot5(bytes),
                        new dj0(bytes, (cj0) source));
                }
            case 1:
                return new bg5(new ot5(data),
                    new lt1(0, data.toString(), (y61) source));
            default:
                {
                    File file = (File) data;
                    return new bg5(new ot5(file),
                        new lt1(1, file, (cs2) source));
                }
        }
    }
}
