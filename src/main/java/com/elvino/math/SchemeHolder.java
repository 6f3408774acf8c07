/*
 * Creates scheme hosts from SchemeContents once, when the class loads, passing false and a fixed
 * int to DatabaseQueryRunner.createHost for each; the light and dark hosts are kept in fields.
 */
package com.elvino.math;

public abstract class SchemeHolder {
   public static final ComposerHost lightScheme;
   public static final ComposerHost darkScheme;

   static {
      lightScheme = DatabaseQueryRunner.createHost(SchemeContents.lightContent, false, 997835932);
      darkScheme = DatabaseQueryRunner.createHost(SchemeContents.darkContent, false, 2105616367);
      DatabaseQueryRunner.createHost(SchemeContents.thirdContent, false, 434140383);
      DatabaseQueryRunner.createHost(SchemeContents.fourthContent, false, -34833998);
   }
}
