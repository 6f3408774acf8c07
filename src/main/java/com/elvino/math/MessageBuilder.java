/*
 * Accumulates two lists, items and extensions, plus extra fields, and produces r84 instances from
 * them. Parsing in c, merging in d and clone all go through mergeFromMessage. b and buildPartial
 * both create the result, but b also throws a new h47 when the result is not initialized.
 */
package com.elvino.math;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder extends AbstractMessageBuilder {
    // Bit 1 marks items, bit 2 marks extensions as a private mutable copy.
    public int bitField;
    /**
     * Starts as the shared empty list; a first non-empty merge adopts the incoming list without
     * copying it.
     */
    public List items = Collections.emptyList();
    public List extensions = Collections.emptyList();

    @Override
    public final ProtoMessage b() {
        r84 buildPartial = buildPartial();
        if (buildPartial.isInitialized()) {
            return buildPartial;
        }
        throw new h47();
    }

    @Override
    public final r7 c(p71 codedInputStream, do2 extensionRegistryLite) throws wz3 {
        r84 parsed;
        r84 message = null;
        try {
            try {
                if (false) {
                    throw (wz3) null;
                }
                parsed = (r84) r84.X.b(codedInputStream, extensionRegistryLite);
            } catch (wz3 e) {
                message = (r84) e.x;
                throw e;
            }
        } catch (Throwable th) {
            if (message != null) {
                mergeFromMessage(message);
            }
            throw th;
        }
        mergeFromMessage(parsed);
        return this;
    }

    @Override
    public final Object clone() {
        MessageBuilder messageBuilder = new MessageBuilder();
        messageBuilder.mergeFromMessage(buildPartial());
        return messageBuilder;
    }

    @Override
    public final AbstractMessageBuilder d(mb3 messageLite) {
        mergeFromMessage((r84) messageLite);
        return this;
    }

    /**
     * Wrapping the owned list and then clearing bit 1 or 2 means a later merge copies again
     * instead of mutating the list the built message holds. Example: after two merges items is an
     * owned ArrayList with bit 1 set; buildPartial wraps it, and a third merge makes a new
     * ArrayList.
     */
    public final r84 buildPartial() {
        r84 message = new r84(this);
        int i = this.bitField;
        if ((i & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField &= -2;
        }
        message.y = this.items;
        if ((this.bitField & 2) == 2) {
            this.extensions = Collections.unmodifiableList(this.extensions);
            this.bitField &= -3;
        }
        message.A = this.extensions;
        return message;
    }

    /**
     * Merging r84.U changes nothing. An incoming non-empty list is adopted as is when the
     * builder's list is empty, with its bit cleared because the builder does not own it. Otherwise
     * the builder copies its list once, sets the bit and appends.
     */
    public final void mergeFromMessage(r84 message) {
        if (message == r84.U) {
            return;
        }
        if (!message.y.isEmpty()) {
            if (this.items.isEmpty()) {
                this.items = message.y;
                this.bitField &= -2;
            } else {
                if ((this.bitField & 1) != 1) {
                    this.items = new ArrayList(this.items);
                    this.bitField |= 1;
                }
                this.items.addAll(message.y);
            }
        }
        if (!message.A.isEmpty()) {
            if (this.extensions.isEmpty()) {
                this.extensions = message.A;
                this.bitField &= -3;
            } else {
                if ((this.bitField & 2) != 2) {
                    this.extensions = new ArrayList(this.extensions);
                    this.bitField |= 2;
                }
                this.extensions.addAll(message.A);
            }
        }
        this.extraFields = this.extraFields.f(message.x);
    }
}
