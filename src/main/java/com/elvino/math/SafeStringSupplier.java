/*
 * Zero-argument function that reads one of three strings from an OutputOptionsHolder's sources,
 * chosen by kind, and wraps it in a TaggedString tagged 0, 1 or 2. Any Throwable thrown while
 * reading is swallowed, so a failed read gives a fallback value instead of an exception.
 */
package com.elvino.math;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SafeStringSupplier extends Lambda implements Function0 {
   public final int kind;
   public final OutputOptionsHolder holder;

   public SafeStringSupplier(OutputOptionsHolder holder, int kind) {
      super(0);
      this.kind = kind;
      this.holder = holder;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0: {
         PrimaryStringSource source = (PrimaryStringSource)this.holder.second;
         IndexedLambda reader = new IndexedLambda(source, 9);
         // Kind 0 falls back to an empty string only when the read fails; a null result is passed
         // on unchanged.
         Object value = "";
         try {
            value = reader.invoke();
         } catch (Throwable ignored) {
         }

         return new TaggedString((String)value, 0);
      }

      case 1: {
         SecondaryStringSource source = (SecondaryStringSource)this.holder.first;
         IndexedLambda reader = new IndexedLambda(source, 10);
         Object value = "";
         try {
            value = reader.invoke();
         } catch (Throwable ignored) {
         }

         String text = (String)value;
         if (text == null) {
            text = "";
         }

         return new TaggedString(text, 1);
      }

      default: {
         TertiaryStringSource source = (TertiaryStringSource)this.holder.third;
         IndexedLambda reader = new IndexedLambda(source, 11);
         // This kind starts from null, and the null check below turns both a failure and a null
         // result into an empty string.
         Object value = null;
         try {
            value = reader.invoke();
         } catch (Throwable ignored) {
         }

         String text = (String)value;
         if (text == null) {
            text = "";
         }

         return new TaggedString(text, 2);
      }
      }
   }
}
