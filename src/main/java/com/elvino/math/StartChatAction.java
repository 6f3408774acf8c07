/*
 * Chat action carrying the greeting text for starting a chat. Equality, hashing and toString use
 * that text only.
 */
package com.elvino.math;

public final class StartChatAction implements ChatAction {
   public final String helloMessage;

   public StartChatAction(String helloMessage) {
      // A null greeting is rejected here, so hashCode can call helloMessage.hashCode without a
      // null check.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(helloMessage, "helloMessage");
      this.helloMessage = helloMessage;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof StartChatAction)) {
         return false;
      }
      StartChatAction action = (StartChatAction) other;
      return kotlin.jvm.internal.Intrinsics.areEqual(this.helloMessage, action.helloMessage);
   }

   @Override
   public final int hashCode() {
      return this.helloMessage.hashCode();
   }

   @Override
   public final String toString() {
      return "StartChat(helloMessage=" + this.helloMessage + ")";
   }
}
