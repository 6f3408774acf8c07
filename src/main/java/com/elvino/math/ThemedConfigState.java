/*
 * A snapshot of a tint, a configuration and the theme's hash code, taken at construction.
 */
package com.elvino.math;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThemedConfigState {
   public final Configuration configuration;
   public final ColorStateList tint;
   public final int themeHash;

   public ThemedConfigState(ColorStateList tint, Configuration configuration, Resources.Theme theme) {
      this.tint = tint;
      this.configuration = configuration;
      int hash;
      // A null theme is stored as hash 0.
      if (theme == null) {
         hash = 0;
      } else {
         hash = theme.hashCode();
      }

      this.themeHash = hash;
   }
}
