/*
 * Expands a short digit code into a longer form by inserting zeros, with the layout chosen by the
 * code's seventh character.
 */
package com.elvino.math;

public abstract class CodeFormatter extends CheckDigitUtils {
   public static final int[] indexTable = new int[]{0, 11, 13, 14, 19, 25, 28, 21, 22, 26};
   public static final int[][] tableRows = new int[][]{
      {56, 52, 50, 49, 44, 38, 35, 42, 41, 37}, {7, 11, 13, 14, 19, 25, 28, 21, 22, 26}
   };

   public static String formatCode(String code) {
      // Precondition: code has at least 7 characters; getChars copies indexes 1 to 6, and shorter
      // input throws StringIndexOutOfBoundsException.
      char[] digits = new char[6];
      code.getChars(1, 7, digits, 0);
      StringBuilder builder = new StringBuilder(12);
      builder.append(code.charAt(0));
      char lastDigit = digits[5];
      switch (lastDigit) {
         case '0':
         case '1':
         case '2':
            // For a last digit of 0 to 2, e.g. digits 123450 become 12, 0, 0000, 345.
            builder.append(digits, 0, 2);
            builder.append(lastDigit);
            builder.append("0000");
            builder.append(digits, 2, 3);
            break;
         case '3':
            builder.append(digits, 0, 3);
            builder.append("00000");
            builder.append(digits, 3, 2);
            break;
         case '4':
            builder.append(digits, 0, 4);
            builder.append("00000");
            builder.append(digits[4]);
            break;
         // Example: "01234565" has last digit 6, giving 0, 12345, 0000, 6, then the eighth
         // character 5, so the result is "012345000065".
         default:
            builder.append(digits, 0, 5);
            builder.append("0000");
            builder.append(lastDigit);
      }

      if (code.length() >= 8) {
         builder.append(code.charAt(7));
      }

      return builder.toString();
   }
}
