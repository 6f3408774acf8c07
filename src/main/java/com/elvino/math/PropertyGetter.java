/*
 * Property reference that reads either a ValueState's value or a PagingItems item snapshot list
 * from its receiver, chosen by kind.
 */
package com.elvino.math;

public final class PropertyGetter extends PropertyReferenceBase {
   public final int kind;

   /**
    * Passes the base reference the owner class, property name and JVM getter signature that belong
    * to the chosen kind.
    */
   public PropertyGetter(Object receiver, int kind) {
      // kind 1 reads the item snapshot list, any other kind reads the value
      super(receiver,
            kind != 1 ? ValueState.class : PagingItems.class,
            kind != 1 ? "value" : "itemSnapshotList",
            kind != 1 ? "getValue()Ljava/lang/Object;" : "getItemSnapshotList()Landroidx/paging/ItemSnapshotList;",
            0);
      this.kind = kind;
   }

   @Override
   public final Object get() {
      switch(this.kind) {
      case 0:
         return ((ValueState)this.receiver).getValue();
      default:
         return ((PagingItems)this.receiver).getItemSnapshotList();
      }
   }
}
