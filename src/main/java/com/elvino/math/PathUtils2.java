/*
 * Static graphics helpers: trimming a path to a fraction of its length, measuring a matrix's
 * scale, scaling bitmaps, saving canvas layers across API levels, reading screen density and
 * closing streams. trimPath and getMatrixScale fetch their scratch PathMeasure, Path and
 * float-array objects from shared ThreadLocalScratch holders instead of allocating them on each
 * call.
 */
package com.elvino.math;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Build;

import java.io.Closeable;

public abstract class PathUtils2 {
   public static final ThreadLocalScratch measureCache = new ThreadLocalScratch(5);
   public static final ThreadLocalScratch pathCache = new ThreadLocalScratch(6);
   public static final ThreadLocalScratch pathTempCache = new ThreadLocalScratch(7);
   public static final ThreadLocalScratch matrixPointsCache = new ThreadLocalScratch(8);
   public static final float sqrtTwoOverTwo;

   static {
      float value = (float)(Math.sqrt(2.0D) / 2.0D);
      sqrtTwoOverTwo = value;
   }

   public static void trimPath(Path path, float start, float end, float offset) {
      PathMeasure measure = (PathMeasure)measureCache.get();
      Path trimmed = (Path)pathCache.get();
      Path extra = (Path)pathTempCache.get();
      measure.setPath(path, false);
      float length = measure.getLength();
      if (start == 1.0F && end == 0.0F) {
         return;
      }

      // Paths shorter than 1 unit, and a start-to-end span within 0.01 of the full length, are
      // left unchanged.
      if (!(length < 1.0F) && !(Math.abs(end - start - 1.0F) < 0.01D)) {
         float startLength = start * length;
         float endLength = end * length;
         float min = Math.min(startLength, endLength);
         float max = Math.max(startLength, endLength);
         // The offset shifts both ends by a fraction of the length; for example, length 100, start
         // 0.2, end 0.6 and offset 0.5 give 70 and 110.
         float offsetLength = offset * length;
         float newStart = min + offsetLength;
         float newEnd = max + offsetLength;
         // Both ends are wrapped back only when both pass the length; if just one end passes it,
         // that end is kept so the wrap-around segment below can be drawn.
         if (newStart >= length && newEnd >= length) {
            newStart = FloorMath.floorMod(newStart, length);
            newEnd = FloorMath.floorMod(newEnd, length);
         }

         if (newStart < 0.0F) {
            newStart = FloorMath.floorMod(newStart, length);
         }

         if (newEnd < 0.0F) {
            newEnd = FloorMath.floorMod(newEnd, length);
         }

         if (newStart == newEnd) {
            path.reset();
            return;
         }

         // If wrapping put the start after the end, the start moves one length back so the range
         // runs forward through zero.
         if (newStart >= newEnd) {
            newStart -= length;
         }

         trimmed.reset();
         measure.getSegment(newStart, newEnd, trimmed, true);
         // a trimmed range that crosses the path's end wraps around to its start
         if (newEnd > length) {
            extra.reset();
            // Continuing the example, an end of 110 with length 100 appends the segment from 0 to
            // 10 after the segment from 70 to 100.
            measure.getSegment(0.0F, newEnd % length, extra, true);
            trimmed.addPath(extra);
         } else if (newStart < 0.0F) {
            extra.reset();
            measure.getSegment(newStart + length, length, extra, true);
            trimmed.addPath(extra);
         }

         path.set(trimmed);
      }

   }

   public static void closeQuietly(Closeable closeable) {
      if (closeable != null) {
         try {
            closeable.close();
         } catch (RuntimeException e) {
            throw e;
         } catch (Exception ignored) {
         }
      }

   }

   public static float getScreenDensity() {
      return Resources.getSystem().getDisplayMetrics().density;
   }

   public static float getMatrixScale(Matrix matrix) {
      float[] points = (float[])matrixPointsCache.get();
      points[0] = 0.0F;
      points[1] = 0.0F;
      points[2] = sqrtTwoOverTwo;
      points[3] = sqrtTwoOverTwo;
      matrix.mapPoints(points);
      // Maps a diagonal vector of length 1 and returns the length of the mapped vector, so a
      // uniform scale of 2 gives 2; translation cancels because both points move equally.
      return (float)Math.hypot(points[2] - points[0], points[3] - points[1]);
   }

   public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
      if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
         return bitmap;
      } else {
         Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
         // The source bitmap is recycled once the scaled copy exists, so callers must stop using
         // it; a bitmap that already has the requested size is returned as is, without recycling.
         bitmap.recycle();
         return scaledBitmap;
      }
   }

   public static void saveLayerCompat(Canvas canvas, RectF bounds, Paint paint, int flags) {
      // Below API 23 the overload that takes flags is used; from API 23 on, the flags argument is
      // ignored.
      if (Build.VERSION.SDK_INT < 23) {
         canvas.saveLayer(bounds, paint, flags);
      } else {
         canvas.saveLayer(bounds, paint);
      }

   }
}
