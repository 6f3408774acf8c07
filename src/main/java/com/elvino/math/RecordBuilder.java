/*
 * Builds a RecordMessage, tracking which fields are present with bits in bitField.
 * mergeFromMessage copies only the fields whose bit is set in the other message. buildPartial
 * copies every value into a new message and moves the builder's bits into the message's own bit
 * layout, and build rejects a result that isn't initialized. mergeFrom parses a message from a
 * stream and merges it; on a parse failure it first merges the partial message, then rethrows.
 */
package com.elvino.math;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class RecordBuilder extends LiteBuilder {
    public int countA;
    public int countB;
    public int countC;
    public int priorityLevel;
    public long timestamp;
    public int sequence;
    /**
     * Builder bits 0x1 to 0x80 mark valueType, timestamp, ratio, weight, countA, countB, countC
     * and options. 0x100 marks items as a private mutable copy, 0x200 marks priorityLevel and
     * 0x400 marks sequence.
     */
    public int bitField;
    public ValueKind valueType = ValueKind.BYTE;
    public float ratio;
    public RecordOptions options = RecordOptions.DEFAULT_INSTANCE;
    public List items = Collections.emptyList();
    public double weight;

    @Override
    public final TargetSource build() {
        RecordMessage result = buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        // A result whose isInitialized is false is never returned; the exception is thrown in its
        // place.
        throw new HttpResponseException();
    }

    @Override
    public final AbstractMessage mergeFrom(CodedInput codedInputStream, ExtensionLookup extensionRegistryLite) throws ParseFailure {
        RecordMessage parsedMessage = null;
        try {
            try {
                RecordMessage parsedMessage2 = (RecordMessage) RecordMessage.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                mergeFromMessage(parsedMessage2);
                return this;
            } catch (ParseFailure e) {
                // Keeps the partial message carried by the failure so the outer handler can merge
                // whatever was read before the error is rethrown.
                parsedMessage = (RecordMessage) e.partialMessage;
                throw e;
            }
        } catch (Throwable th) {
            // This handler also catches non-parse errors. In that case parsedMessage stays null
            // and nothing is merged.
            if (parsedMessage != null) {
                mergeFromMessage(parsedMessage);
            }
            throw th;
        }
    }

    @Override
    public final Object clone() {
        // Snapshots this builder through buildPartial and merges the snapshot into a fresh
        // builder. Because buildPartial freezes items, both builders share that list until one of
        // them appends.
        RecordBuilder copy = new RecordBuilder();
        copy.mergeFromMessage(buildPartial());
        return copy;
    }

    @Override
    public final LiteBuilder mergeFrom(LiteMessage message) {
        mergeFromMessage((RecordMessage) message);
        return this;
    }

    public final RecordMessage buildPartial() {
        RecordMessage result = new RecordMessage(this);
        int from_bitField = this.bitField;
        int to_bitField = 0;
        // Presence bits are copied only when set, but every value below is copied whether or not
        // its bit is set.
        if ((from_bitField & 1) == 1) {
            to_bitField |= 1;
        }
        result.valueType = valueType;
        if ((from_bitField & 2) == 2) {
            to_bitField |= 2;
        }
        result.timestamp = timestamp;
        if ((from_bitField & 4) == 4) {
            to_bitField |= 4;
        }
        result.ratio = ratio;
        if ((from_bitField & 8) == 8) {
            to_bitField |= 8;
        }
        result.weight = weight;
        if ((from_bitField & 0x10) == 16) {
            to_bitField |= 0x10;
        }
        result.countA = countA;
        if ((from_bitField & 0x20) == 32) {
            to_bitField |= 0x20;
        }
        result.countB = countB;
        if ((from_bitField & 0x40) == 64) {
            to_bitField |= 0x40;
        }
        result.countC = countC;
        if ((from_bitField & 0x80) == 128) {
            to_bitField |= 0x80;
        }
        result.options = options;
        // builder bit 0x100 only marks the items list as mutable
        if ((from_bitField & 0x100) == 256) {
            // Freezing the list and clearing 0x100 makes a later append copy the list instead of
            // changing the list the message now holds.
            items = Collections.unmodifiableList(items);
            this.bitField &= -257;
        }
        result.items = items;
        // Builder bits 0x200 and 0x400 move down to message bits 0x100 and 0x200, because the
        // message has no items bit. For example, builder bits 0x600 become message bits 0x300.
        if ((from_bitField & 0x200) == 512) {
            to_bitField |= 0x100;
        }
        result.priorityLevel = priorityLevel;
        if ((from_bitField & 0x400) == 1024) {
            to_bitField |= 0x200;
        }
        result.sequence = sequence;
        result.bitField = to_bitField;
        return result;
    }

    public final void mergeFromMessage(RecordMessage other) {
        // Merging the default instance returns at once and also skips concatenating unknown
        // fields.
        if (other == RecordMessage.DEFAULT_INSTANCE) {
            return;
        }
        if ((other.bitField & 1) == 1) {
            ValueKind value = other.valueType;
            // A null valueType in the other message throws before this field or its bit is
            // changed.
            Objects.requireNonNull(value);
            bitField |= 1;
            valueType = value;
        }
        if ((other.bitField & 2) == 2) {
            long x = other.timestamp;
            bitField |= 2;
            timestamp = x;
        }
        if ((other.bitField & 4) == 4) {
            float x = other.ratio;
            bitField |= 4;
            ratio = x;
        }
        if ((other.bitField & 8) == 8) {
            double x = other.weight;
            bitField |= 8;
            weight = x;
        }
        if ((other.bitField & 0x10) == 16) {
            int x = other.countA;
            bitField |= 0x10;
            countA = x;
        }
        if ((other.bitField & 0x20) == 32) {
            int x = other.countB;
            bitField |= 0x20;
            countB = x;
        }
        if ((other.bitField & 0x40) == 64) {
            int x = other.countC;
            bitField |= 0x40;
            countC = x;
        }
        if ((other.bitField & 0x80) == 128) {
            RecordOptions options = other.options;
            // When both sides have options and this builder's options are not the default, the
            // existing options and then the incoming ones are merged into a new options object.
            // Otherwise the incoming options replace the existing ones.
            if ((bitField & 0x80) == 128) {
                RecordOptions existing_options = this.options;
                if (existing_options != RecordOptions.DEFAULT_INSTANCE) {
                    RecordOptionsBuilder newBuilder = new RecordOptionsBuilder(0);
                    newBuilder.merge(existing_options);
                    newBuilder.merge(options);
                    options = (RecordOptions) newBuilder.buildPartial();
                }
            }
            this.options = options;
            this.bitField |= 0x80;
        }
        // An empty incoming list changes nothing. If this list is empty, the other list is adopted
        // without copying and 0x100 is cleared so it is never modified. Otherwise the list is
        // copied once and appended to: for example [a] merged with [b] gives a private [a, b] with
        // 0x100 set, and the next merge appends without copying again.
        if (!other.items.isEmpty()) {
            if (items.isEmpty()) {
                items = other.items;
                this.bitField &= -257;
            } else {
                if ((this.bitField & 0x100) != 256) {
                    items = new ArrayList(items);
                    this.bitField |= 0x100;
                }
                items.addAll(other.items);
            }
        }
        // Message bits 0x100 and 0x200 map back to builder bits 0x200 and 0x400, the reverse of
        // buildPartial.
        if ((other.bitField & 0x100) == 256) {
            int x = other.priorityLevel;
            bitField |= 0x200;
            priorityLevel = x;
        }
        if ((other.bitField & 0x200) == 512) {
            int x = other.sequence;
            bitField |= 0x400;
            sequence = x;
        }
        // Unknown fields are appended, not replaced, so repeated merges collect all of them.
        unknownFields = unknownFields.concat(other.unknownFields);
    }
}
