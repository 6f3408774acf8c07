/*
 * Holds the one required TicketInfo navigation argument, which fromBundle reads out of a Bundle.
 * Equality, hashing and the text form all come from that single value.
 */
package com.elvino.math;

import android.os.Bundle;
import android.os.Parcelable;

import com.elvino.math.ui.chat.models.TicketInfo;

import java.io.Serializable;

public final class ChatFragmentArgs implements androidx.navigation.NavArgs {

    public final TicketInfo ticketInfo;

    public ChatFragmentArgs(TicketInfo ticketInfo) {
        this.ticketInfo = ticketInfo;
    }

    /**
     * Checks in order that the key is present, that TicketInfo can be stored in a Bundle, and that
     * the stored value is non-null. Each failed check throws rather than returning partial
     * arguments.
     */
    public static final ChatFragmentArgs fromBundle(Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader must be set before get, so the Bundle can rebuild a parcelled
        // TicketInfo whose class the default loader may not find.
        bundle.setClassLoader(ChatFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("ticketInfo")) {
            throw new IllegalArgumentException("Required argument \"ticketInfo\" is missing and does not have an android:defaultValue");
        }
        // This test depends only on the TicketInfo class, not on the bundle, so it fails either on
        // every call or on none.
        if (!Parcelable.class.isAssignableFrom(TicketInfo.class)
                && !Serializable.class.isAssignableFrom(TicketInfo.class)) {
            throw new UnsupportedOperationException(TicketInfo.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        TicketInfo ticketInfo = (TicketInfo) bundle.get("ticketInfo");
        // A key mapped to null still passes containsKey, so the value itself is checked here.
        if (ticketInfo == null) {
            throw new IllegalArgumentException("Argument \"ticketInfo\" is marked as non-null but was passed a null value.");
        }
        return new ChatFragmentArgs(ticketInfo);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatFragmentArgs)) {
            return false;
        }
        ChatFragmentArgs chatFragmentArgs = (ChatFragmentArgs) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.ticketInfo, chatFragmentArgs.ticketInfo);
    }

    @Override
    public int hashCode() {
        return this.ticketInfo.hashCode();
    }

    @Override
    public String toString() {
        return "ChatFragmentNewArgs(ticketInfo=" + this.ticketInfo + ')';
    }
}
