/*
 * Navigation directions for the openForgetPassResult action, carrying an email address as the
 * "email" argument. Every instance uses the same action id, so equality, hashing and toString
 * depend on the email alone.
 */
package com.elvino.math;

import android.os.Bundle;
import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

public final class OpenForgetPassResultAction implements NavDirections {
   public final String emailAddress;
   public final int actionId;

   public OpenForgetPassResultAction(String emailAddress) {
      this.emailAddress = emailAddress;
      this.actionId = R.id.openForgetPassResult;
   }

   @Override
   public final Bundle getArguments() {
      Bundle result = new Bundle();
      // Each call builds a new Bundle holding the email under the key email.
      result.putString("email", this.emailAddress);
      return result;
   }

   @Override
   public final int getActionId() {
      return this.actionId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof OpenForgetPassResultAction)) {
         return false;
      }
      OpenForgetPassResultAction action = (OpenForgetPassResultAction) other;
      return Intrinsics.areEqual(this.emailAddress, action.emailAddress);
   }

   @Override
   public final int hashCode() {
      // Needs a non-null email; a null one throws NullPointerException here.
      return this.emailAddress.hashCode();
   }

   @Override
   public final String toString() {
      return "OpenForgetPassResult(emailAddress=" + this.emailAddress + ")";
   }
}
