/*
 * Text edit command that replaces the buffer's composition region with the range given at
 * construction.
 */
package com.elvino.math;

public final class SetComposingRegionCommand implements TextEditCommand {

   public final int start;

   public final int end;

   public SetComposingRegionCommand(int start, int end) {
      this.start = start;
      this.end = end;
   }

   @Override
   public final void applyTo(TextBuffer buffer) {
      // Any existing composition is dropped first. An empty or collapsed range therefore leaves
      // the buffer with no composition at all.
      if (buffer.compositionStart != -1) {
         buffer.compositionStart = -1;
         buffer.compositionEnd = -1;
      }
      // Both ends are clamped to 0 through the buffer length.
      int start2 = RuntimeChecks.coerceIn(this.start, 0, buffer.length());
      int end2 = RuntimeChecks.coerceIn(this.end, 0, buffer.length());
      // Equal clamped ends set nothing. Reversed ends are swapped. For a length of 5, start 8 and
      // end 2 clamp to 5 and 2, and setComposition(2, 5) is called.
      if (start2 != end2) {
         if (start2 < end2) {
            buffer.setComposition(start2, end2);
         } else {
            buffer.setComposition(end2, start2);
         }
      }
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof SetComposingRegionCommand)) {
         return false;
      }
      SetComposingRegionCommand setComposingRegionCommand = (SetComposingRegionCommand) obj;
      // Commands are equal when their raw, unclamped start and end match.
      return this.start == setComposingRegionCommand.start && this.end == setComposingRegionCommand.end;
   }

   @Override
   public final int hashCode() {
      // For example, start 1 and end 3 hash to 34.
      return (this.start * 31) + this.end;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("SetComposingRegionCommand(start=");
      sb.append(this.start);
      sb.append(", end=");
      return ReflectionHelper.appendEnd(sb, this.end, ')');
   }
}
