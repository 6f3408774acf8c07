/*
 * Value holder pairing a subscription item with its config item and a selection flag. equals,
 * hashCode and toString compare, hash and print the three fields. copy$default rebuilds an
 * instance, taking a field from the source wherever its mask bit is set.
 */
package com.elvino.math;

import com.elvino.math.data.model.main.billing.SubscriptionItem;
import com.elvino.math.data.model.utils.storage.SubscriptionConfigItem;

public final class SubscriptionListItemDTO {

    public final SubscriptionItem subscriptionItem;
    public final SubscriptionConfigItem subscriptionConfigItem;
    public final boolean isSelected;

    public SubscriptionListItemDTO(SubscriptionItem subscriptionItem, SubscriptionConfigItem subscriptionConfigItem, boolean z) {
        // Only the config item is checked here, and subscriptionItem is stored as given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionConfigItem, "subscriptionConfigItem");
        this.subscriptionItem = subscriptionItem;
        this.subscriptionConfigItem = subscriptionConfigItem;
        this.isSelected = z;
    }

    /**
     * Mask bits: 1 copies subscriptionItem from the source, 2 copies subscriptionConfigItem and 4
     * copies isSelected. Without a bit the argument is used, except that subscriptionItem has no
     * argument and stays null. Example: mask 5 keeps the source item and selection and uses the
     * given config.
     */
    public static SubscriptionListItemDTO copy$default(SubscriptionListItemDTO subscriptionListItemDTO, SubscriptionConfigItem subscriptionConfigItem, boolean z, int i) {
        SubscriptionItem subscriptionItem = null;
        if ((i & 1) != 0) {
            subscriptionItem = subscriptionListItemDTO.subscriptionItem;
        }
        if ((i & 2) != 0) {
            subscriptionConfigItem = subscriptionListItemDTO.subscriptionConfigItem;
        }
        boolean z2 = z;
        if ((i & 4) != 0) {
            z2 = subscriptionListItemDTO.isSelected;
        }
        subscriptionListItemDTO.getClass();
        // Callers must set bit 1, because otherwise subscriptionItem is null at this check and it
        // throws.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionItem, "subscriptionItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionConfigItem, "subscriptionConfigItem");
        return new SubscriptionListItemDTO(subscriptionItem, subscriptionConfigItem, z2);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionListItemDTO)) {
            return false;
        }
        SubscriptionListItemDTO subscriptionListItemDTO = (SubscriptionListItemDTO) obj;
        // Both object fields are compared through Intrinsics.areEqual, and the flag is compared with ==.
        return !(kotlin.jvm.internal.Intrinsics.areEqual(this.subscriptionItem, subscriptionListItemDTO.subscriptionItem) ^ true) && !(kotlin.jvm.internal.Intrinsics.areEqual(this.subscriptionConfigItem, subscriptionListItemDTO.subscriptionConfigItem) ^ true) && this.isSelected == subscriptionListItemDTO.isSelected;
    }

    public final int hashCode() {
        // Hash is (item * 31 + config) * 31 + (selected ? 1 : 0), built from the same three fields
        // equals compares, so equal instances hash alike.
        int hashCode = this.subscriptionItem.hashCode() * 31;
        int hashCode2 = (this.subscriptionConfigItem.hashCode() + hashCode) * 31;
        return hashCode2 + (this.isSelected ? 1 : 0);
    }

    public final String toString() {
        return "SubscriptionListItemDTO(subscriptionItem=" + this.subscriptionItem + ", subscriptionConfigItem=" + this.subscriptionConfigItem + ", isSelected=" + this.isSelected + ")";
    }
}
