/*
 * Carries the outcome of loading a bitmap from a Uri. The success constructor sets the bitmap,
 * sample size and rotation with a null error; the failure constructor keeps the Uri and error and
 * zeroes the rest.
 */
package com.elvino.math;

import android.graphics.Bitmap;
import android.net.Uri;

public final class BitmapLoadResult {
   public final Uri uri;
   public final Bitmap bitmap;
   public final int sampleSize;
   public final int rotation;
   public final Exception error;

   public BitmapLoadResult(Uri uri, Bitmap bitmap, int sampleSize, int rotation) {
      this.uri = uri;
      this.bitmap = bitmap;
      this.sampleSize = sampleSize;
      this.rotation = rotation;
      this.error = null;
   }

   public BitmapLoadResult(Uri uri, Exception error) {
      this.uri = uri;
      this.bitmap = null;
      this.sampleSize = 0;
      this.rotation = 0;
      this.error = error;
   }
}
