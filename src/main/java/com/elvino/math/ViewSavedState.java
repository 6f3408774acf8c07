/*
 * A saved view state that adds no fields to AbsSavedState and is rebuilt from a Parcel through a
 * shared creator.
 */
package com.elvino.math;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public class ViewSavedState extends AbsSavedState
{
   public static final Parcelable.Creator<ViewSavedState> CREATOR;

   static {
      // A single creator instance is built once when the class loads.
      CREATOR = new SavedStateCreator(24);
   }

   public ViewSavedState( final AbsSavedState absSavedState ) {
      super( absSavedState );
   }

   public ViewSavedState( final Parcel parcel ) {
      super( parcel );
   }
}
