/*
 * A double-precision point that is reused through the shared POOL.
 */
package com.elvino.math;

public final class MPPointD extends pt5 {
   public static final qt5 POOL;
   public double x;
   public double y;

   static {
      qt5 pool = qt5.a(64, new MPPointD());
      POOL = pool;
      pool.f = 0.5F;
   }

   public MPPointD() {
      this.x = 0.0;
      this.y = 0.0;
   }

   /**
    * Takes an instance from POOL.b() and overwrites both coordinates, so a recycled point carries
    * no old values.
    */
   public static MPPointD obtain(double x, double y) {
      MPPointD point = (MPPointD)POOL.b();
      point.x = x;
      point.y = y;
      return point;
   }

   @Override
   public final pt5 a() {
      return new MPPointD();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("MPPointD, x: ");
      builder.append(this.x);
      builder.append(", y: ");
      builder.append(this.y);
      return builder.toString();
   }
}
