/*
 * Digit-string checksum helpers plus fixed width tables: computeChecksum weights the digits and
 * returns the completing digit, and isValidChecksum splits off the final character and compares it
 * with the checksum of the rest. A non-digit in the checked part raises InvalidFormatException,
 * which the catch passes on unchanged through rethrow. The static block fills reversedPatterns
 * once at class load from patterns.
 */
package com.elvino.math;

public abstract class CheckDigitUtils extends FragmentViewModels {
   public static final int[] sideGuard = new int[]{1, 1, 1};
   public static final int[] centerGuard = new int[]{1, 1, 1, 1, 1};
   public static final int[] extendedGuard = new int[]{1, 1, 1, 1, 1, 1};
   public static final int[][] patterns = new int[][]{
      {3, 2, 1, 1},
      {2, 2, 2, 1},
      {2, 1, 2, 2},
      {1, 4, 1, 1},
      {1, 1, 3, 2},
      {1, 2, 3, 1},
      {1, 1, 1, 4},
      {1, 3, 1, 2},
      {1, 2, 1, 3},
      {3, 1, 1, 2}
   };
   public static final int[][] reversedPatterns = new int[20][];

   static {
      // The first ten entries are the patterns as they are, the last ten the same patterns mirrored.
      System.arraycopy(patterns, 0, reversedPatterns, 0, 10);

      for (int index = 10; index < 20; index++) {
         int[] pattern = patterns[index - 10];
         int[] reversed = new int[pattern.length];

         for (int position = 0; position < pattern.length; position++) {
            // Mirrors the widths, so {3, 2, 1, 1} is stored as {1, 1, 2, 3}.
            reversed[position] = pattern[pattern.length - position - 1];
         }

         reversedPatterns[index] = reversed;
      }
   }

   public static boolean isValidChecksum(CharSequence sequence) {
      int length = sequence.length();
      // An empty sequence returns false before any digit is read.
      if (length == 0) {
         return false;
      } else {
         length--;
         // Character.digit gives -1 for a non-digit final character; a non-digit before it makes
         // computeChecksum throw instead.
         int checkDigit = Character.digit(sequence.charAt(length), 10);
         return computeChecksum(sequence.subSequence(0, length)) == checkDigit;
      }
   }

   // Digits are weighted 3 and 1 alternately from the right; the result completes the sum to a multiple of ten.
   public static int computeChecksum(CharSequence sequence) {
      try {
         int length = sequence.length();
         int sum = 0;
         // The first pass sums the last digit and every second one before it; these are the digits
         // tripled on the next step.
         for (int index = length - 1; index >= 0; index -= 2) {
            int digit = sequence.charAt(index) - '0';
            if (digit < 0 || digit > 9) {
               // ExceptionConfig.stackTraces picks between a fresh exception and the shared
               // INSTANCE.
               throw ExceptionConfig.stackTraces ? new InvalidFormatException() : InvalidFormatException.INSTANCE;
            }
            sum += digit;
         }

         int total = sum * 3;
         while (true) {
            length -= 2;
            if (length < 0) {
               // Worked example for "12": the first pass sums 2, total becomes 6, the second pass
               // adds 1 to make 7, and (1000 - 7) % 10 returns 3.
               return (1000 - total) % 10;
            }
            int digit = sequence.charAt(length) - '0';
            if (digit < 0 || digit > 9) {
               break;
            }
            total += digit;
         }

         throw ExceptionConfig.stackTraces ? new InvalidFormatException() : InvalidFormatException.INSTANCE;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
