package com.elvino.math;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * Asks one header parser for the image type of the data the reader holds.
 */
public interface ImageTypeReader {
    ImageHeaderParser.ImageType readType(ImageHeaderParser parser) throws IOException;
}
