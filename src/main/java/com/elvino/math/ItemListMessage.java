/*
 * Message holding a repeated message field 1, the items list, plus every other field kept as raw
 * unknown bytes. The parsing constructor reads tags until a 0 tag, parses each field-1 entry with
 * ItemMessage.PARSER and copies the rest into the unknown-field buffer; getSerializedSize and
 * writeTo emit the same layout back. Size and initialization results are cached in the memoized
 * fields, where -1 means not yet computed.
 */
package com.elvino.math;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemListMessage extends LiteMessage {
    public static final MessageParser PARSER = new MessageParser(23);
    public static final ItemListMessage DEFAULT_INSTANCE;
    public List items;
    public byte memoizedIsInitialized;
    public int memoizedSerializedSize;
    public ByteSequence unknownFields;

    static {
        ItemListMessage defaultInstance = new ItemListMessage();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.items = Collections.emptyList();
    }

    public ItemListMessage() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteSequence.EMPTY;
    }

    public ItemListMessage(MessageBuilderBase builder) {
        super(0);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.unknownFields;
    }

    @Override
    public final int getSerializedSize() {
        // Computed once and cached; nothing in this class clears the cache.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        for (int i3 = 0; i3 < this.items.size(); i3++) {
            // Each item is sized as a field-1 message entry; the unknown bytes are added as they
            // are.
            i2 += OutputWriter.computeMessageSize(1, (ProtoMessage) this.items.get(i3));
        }
        int size = this.unknownFields.size() + i2;
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final ProtoBuilder newBuilderForType() {
        return new MessageBuilder(2);
    }

    @Override
    public final ProtoBuilder toBuilder() {
        MessageBuilder builder = new MessageBuilder(2);
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(OutputWriter writer) {
        // Computes and caches the size before writing; the returned value is unused.
        getSerializedSize();
        // Items go out in list order as field 1, then the unknown bytes, the same order
        // getSerializedSize counts.
        for (int i = 0; i < this.items.size(); i++) {
            writer.writeMessage(1, (ProtoMessage) this.items.get(i));
        }
        writer.writeBytes(this.unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so the first call caches 1 and returns true; this class never
        // stores 0.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    // Parses the message; field 1 holds the repeated items, other fields are kept as unknown fields
    public ItemListMessage(InputReader input, ExtensionLookup extensions) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        try {
            items = Collections.emptyList();
            ByteOutput unknownOutput = new ByteOutput();
            OutputWriter unknownWriter = OutputWriter.newInstance(unknownOutput, 1);
            boolean done = false;
            // Bit 1 records that items was replaced by a mutable ArrayList, so it is created once
            // and frozen with unmodifiableList only if it was replaced.
            int mutableBits = 0;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2),
                            // the only field this message reads.
                            if (tag == 10) {
                                if ((mutableBits & 1) != 1) {
                                    items = new ArrayList<>();
                                    mutableBits |= 1;
                                }
                                items.add(input.readMessage(ItemMessage.PARSER, extensions));
                                continue;
                            }
                            // Other tags are copied into the unknown-field writer; a false return
                            // from skipField also ends parsing.
                            if (input.skipField(tag, unknownWriter)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (ProtoParseException e) {
                        e.unfinishedMessage = this;
                        throw e;
                    } catch (IOException e) {
                        // I/O failures are rewrapped as ProtoParseException with the same message,
                        // and the partial message is attached in both cases.
                        ProtoParseException wrapped = new ProtoParseException(e.getMessage());
                        wrapped.unfinishedMessage = this;
                        throw wrapped;
                    }
                } catch (Throwable e) {
                    // On failure the list is still frozen and the unknown bytes still saved before
                    // rethrowing, so the partial message matches a completed one in shape.
                    if ((mutableBits & 1) == 1) {
                        items = Collections.unmodifiableList(items);
                    }
                    try {
                        unknownWriter.flush();
                    } catch (IOException ignored) {
                    } finally {
                        unknownFields = unknownOutput.toByteSequence();
                    }
                    throw e;
                }
            }
            // Same freezing as on failure; flush errors are ignored, and unknownFields is set in
            // finally either way.
            if ((mutableBits & 1) == 1) {
                items = Collections.unmodifiableList(items);
            }
            try {
                unknownWriter.flush();
            } catch (IOException ignored) {
            } finally {
                unknownFields = unknownOutput.toByteSequence();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown unchanged and checked
        // exceptions need no throws clause.
        throw (T) thrown;
    }
}
