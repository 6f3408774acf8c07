/*
 * Arranges items along one axis with a fixed gap, clamping each position so items stay inside
 * totalSize, then shifts them all by the offset that alignment returns for the leftover space.
 * arrange always runs the left-to-right pass; dispatchNestedScroll takes the direction and
 * reverses item order only when reversed is set and the direction is Rtl. getFlingFactor just
 * returns the spacing.
 */
package com.elvino.math;

public final class SpacedArrangement implements NestedScrollDelegate, DirectionalArrangement {
   public final float spacing;
   public final boolean reversed;
   public final SuspendFunction2 alignment;
   public final float resolvedSpacing;

   public SpacedArrangement(float spacing, boolean reversed, AlignmentFunction alignment) {
      this.spacing = spacing;
      this.reversed = reversed;
      this.alignment = alignment;
      this.resolvedSpacing = spacing;
   }

   @Override
   public final float getFlingFactor() {
      return this.resolvedSpacing;
   }

   @Override
   public final void arrange(DensityScope parent, int totalSize, int[] sizes, int[] outPositions) {
      this.dispatchNestedScroll(totalSize, parent, ScrollPosition.Ltr, sizes, outPositions);
   }

   @Override
   public final void dispatchNestedScroll(int totalSize, DensityScope density, ScrollPosition layoutDirection, int[] sizes, int[] outPositions) {
      if (sizes.length == 0) {
         return;
      } else {
         // The spacing, held in density-independent units, is rounded to whole pixels first.
         int spacingPx = density.roundToPixels(this.spacing);
         int reverseOrder;
         if (this.reversed && layoutDirection == ScrollPosition.Rtl) {
            reverseOrder = 1;
         } else {
            reverseOrder = 0;
         }

         StartArrangement start = Arrangements.start;
         int index = 0;
         int position;
         int gap;
         if (reverseOrder == 0) {
            position = 0;
            gap = 0;
            int current = 0;

            for (int size : sizes) {
               // Clamping: with totalSize 50, sizes {30, 30} and a 10 px gap, the first item sits
               // at 0 and the next at min(40, 20) = 20, overlapping it, and the gap shrinks to 0
               // once no room remains.
               outPositions[current] = Math.min(position, totalSize - size);
               gap = Math.min(spacingPx, totalSize - outPositions[current] - size);
               position = outPositions[current] + size + gap;
               current++;
            }
         } else {
            position = 0;
            gap = 0;

            // Walks from the last item, so it takes the first position and item 0 the last.
            for (int current = sizes.length - 1; current > -1; current--) {
               int size = sizes[current];
               outPositions[current] = Math.min(position, totalSize - size);
               gap = Math.min(spacingPx, totalSize - outPositions[current] - size);
               position = outPositions[current] + size + gap;
            }
         }

         // The gap after the last item does not count as used space.
         int used = position - gap;
         SuspendFunction2 alignment = this.alignment;
         // Worked example: totalSize 100, sizes {30, 30} and gap 10 give positions 0 and 40 and
         // used 70, so alignment places 30 px of free space and its offset is added to every
         // position; with no alignment or no free space the positions stay as computed.
         if (alignment != null && used < totalSize) {
            int offset = ((Number)alignment.invoke(totalSize - used, layoutDirection)).intValue();
            int count = outPositions.length;

            while (index < count) {
               outPositions[index] += offset;
               index++;
            }
         }
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SpacedArrangement)) {
         return false;
      } else {
         other = (SpacedArrangement)other;
         // Spacing is compared through equalsDp and alignment by equality; hashCode uses the raw
         // float bits of spacing.
         if (!DensityDefaults.equalsDp(this.spacing, ((SpacedArrangement)other).spacing)) {
            return false;
         } else if (this.reversed != ((SpacedArrangement)other).reversed) {
            return false;
         } else {
            return !Intrinsics.areEqual(this.alignment, ((SpacedArrangement)other).alignment) ? false : true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int defaultValue = DensityDefaults.defaultValue;
      int spacingHash = Float.floatToIntBits(this.spacing) * 31;
      int reversedBit = this.reversed ? 1 : 0;
      int combined = (spacingHash + reversedBit) * 31;
      SuspendFunction2 alignment = this.alignment;
      return combined + (alignment == null ? 0 : alignment.hashCode());
   }

   @Override
   public final String toString() {
      String prefix;
      if (this.reversed) {
         // The prefix reads Absolute when reversed is false, matching that such an arrangement
         // never reverses for Rtl.
         prefix = "";
      } else {
         prefix = "Absolute";
      }

      float spacing = this.spacing;
      SuspendFunction2 alignment = this.alignment;
      StringBuilder builder = new StringBuilder().append(prefix).append("Arrangement#spacedAligned(").append((Object)DensityDefaults.toDpString(spacing)).append(", ");
      builder.append(alignment);
      builder.append(')');
      return builder.toString();
   }
}
