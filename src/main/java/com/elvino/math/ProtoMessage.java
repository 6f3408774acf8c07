/*
 * Protocol-buffer message with two int fields (1 and 2), a boolean (3), a qo6 enum (4), repeated
 * messages (5) and repeated ints (6). The stream constructor decodes wire tags into the fields and
 * records the presence of fields 1 to 4 in bitField0 bits 1, 2, 4 and 8. b() computes and caches
 * the encoded size, and e() then writes the fields in number order using the packed length that
 * b() cached. isInitialized requires fields 1 and 2, every item initialized and h() true, and
 * caches its answer.
 */
package com.elvino.math;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoMessage extends ib3 {
    public static final wm6 PARSER = new wm6(19);
    /**
     * Shared default: numbers are zero, flag is false, mode is INV, both lists are empty and no
     * presence bits are set.
     */
    public static final ProtoMessage DEFAULT_INSTANCE;
    public int bitField0;
    public int firstValue;
    public boolean flag;
    public List items;
    /**
     * The caches use -1 for "not computed yet", and memoizedIsInitialized then holds 0 for false
     * and 1 for true.
     */
    public byte memoizedIsInitialized;
    public int memoizedPackedSize;
    public int memoizedSerializedSize;
    public qo6 mode;
    public List packedValues;
    public int secondValue;
    public final vj0 unknownFields;

    static {
        ProtoMessage protoMessage;
        DEFAULT_INSTANCE = protoMessage = new ProtoMessage();
        protoMessage.firstValue = 0;
        protoMessage.secondValue = 0;
        protoMessage.flag = false;
        protoMessage.mode = qo6.INV;
        protoMessage.items = Collections.emptyList();
        protoMessage.packedValues = Collections.emptyList();
    }

    public ProtoMessage() {
        this.unknownFields = vj0.x;
        this.memoizedPackedSize = -1;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    public ProtoMessage(p71 input, do2 extensionRegistry) {
        this.memoizedPackedSize = -1;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.firstValue = 0;
        this.secondValue = 0;
        this.flag = false;
        // Mode defaults to INV, which is also what the wire value 2 decodes to below.
        qo6 invariant = this.mode = qo6.INV;
        this.items = Collections.emptyList();
        this.packedValues = Collections.emptyList();
        tj0 unknownFieldsOutput = new tj0();
        t71 unknownFieldsStream = t71.j(unknownFieldsOutput, 1);
        boolean done = false;
        int mutableBits = 0;
        try {
            while (!done) {
                // Each tag is the field number times 8 plus the wire type. 8, 16, 24 and 32 are
                // varints for fields 1 to 4, 42 is field 5 length-delimited, 48 is one unpacked
                // field 6 value and 50 is a packed run of field 6 values. Tag 0 ends the loop.
                int tag = input.n();
                if (tag != 0) {
                    if (tag == 8) {
                        this.bitField0 |= 1;
                        this.firstValue = input.k();
                        continue;
                    }
                    if (tag == 16) {
                        this.bitField0 |= 2;
                        this.secondValue = input.k();
                        continue;
                    }
                    if (tag == 24) {
                        this.bitField0 |= 4;
                        // Any nonzero varint counts as true.
                        this.flag = input.l() != 0L;
                        continue;
                    }
                    if (tag == 32) {
                        int value = input.k();
                        qo6 parsedMode;
                        if (value == 0) {
                            parsedMode = qo6.IN;
                        } else if (value == 1) {
                            parsedMode = qo6.OUT;
                        } else if (value == 2) {
                            parsedMode = invariant;
                        } else {
                            parsedMode = null;
                        }
                        if (parsedMode == null) {
                            // Unrecognised enum values are kept as unknown fields.
                            unknownFieldsStream.v(tag);
                            unknownFieldsStream.v(value);
                            continue;
                        }
                        this.bitField0 |= 8;
                        this.mode = parsedMode;
                        continue;
                    }
                    if (tag == 42) {
                        // mutableBits 16 and 32 record that a list has been replaced by a fresh
                        // ArrayList, so the shared empty lists are never added to.
                        if ((mutableBits & 16) != 16) {
                            this.items = new ArrayList<>();
                            mutableBits |= 16;
                        }
                        this.items.add(input.g(mo6.o0, extensionRegistry));
                        continue;
                    }
                    if (tag == 48) {
                        if ((mutableBits & 32) != 32) {
                            this.packedValues = new ArrayList<>();
                            mutableBits |= 32;
                        }
                        this.packedValues.add(input.k());
                        continue;
                    }
                    if (tag == 50) {
                        // The value input.d returns for the length is saved and handed back to
                        // input.c after the loop, which reads values while input.b() stays above
                        // 0. An empty run creates no list.
                        int limit = input.d(input.k());
                        if ((mutableBits & 32) != 32 && input.b() > 0) {
                            this.packedValues = new ArrayList<>();
                            mutableBits |= 32;
                        }
                        while (input.b() > 0) {
                            this.packedValues.add(input.k());
                        }
                        input.c(limit);
                        continue;
                    }
                    // Any other tag is passed to o along with the unknown-field stream, and a
                    // false result ends parsing.
                    if (this.o(input, unknownFieldsStream, extensionRegistry, tag)) {
                        continue;
                    }
                }
                done = true;
            }
        } catch (Throwable e) {
            // A wz3 failure gets this partly parsed message in its x field before it is thrown
            // again. Another IOException is first wrapped in a new wz3 with the same message.
            if (e instanceof wz3) {
                ((wz3) e).x = this;
                throw rethrow(e);
            }
            if (e instanceof IOException) {
                wz3 wrapped = new wz3(e.getMessage());
                wrapped.x = this;
                throw rethrow(wrapped);
            }
            throw rethrow(e);
        } finally {
            // Lists built during parsing are frozen even when parsing fails part way.
            if ((mutableBits & 16) == 16) {
                this.items = Collections.unmodifiableList(this.items);
            }
            if ((mutableBits & 32) == 32) {
                this.packedValues = Collections.unmodifiableList(this.packedValues);
            }
            try {
                unknownFieldsStream.i();
            } catch (Throwable e) {
                // Only I/O failures while flushing are ignored.
                if (!(e instanceof IOException)) {
                    throw rethrow(e);
                }
            } finally {
                // Assigned in an inner finally, so unknownFields is set even if flushing throws.
                this.unknownFields = unknownFieldsOutput.d();
            }
            this.m();
        }
    }

    public ProtoMessage(hb3 builder) {
        super(builder);
        this.memoizedPackedSize = -1;
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.x;
    }

    @Override
    public final s7 a() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int b() {
        // The size is computed once and then returned from the cache, so fields must not change
        // after the first call.
        int n = this.memoizedSerializedSize;
        if (n != -1) {
            return n;
        }
        n = 0;
        if ((this.bitField0 & 1) == 1) {
            n = 0 + t71.b(1, this.firstValue);
        }
        int n2 = n;
        if ((this.bitField0 & 2) == 2) {
            n2 = n + t71.b(2, this.secondValue);
        }
        n = n2;
        if ((this.bitField0 & 4) == 4) {
            // The boolean costs its key plus one byte.
            n = n2 + (t71.h(3) + 1);
        }
        n2 = n;
        if ((this.bitField0 & 8) == 8) {
            n2 = n + t71.a(4, this.mode.x);
        }
        n = n2;
        for (int i = 0; i < this.items.size(); ++i) {
            n = n2 = n + t71.d(5, (s7) this.items.get(i));
        }
        n2 = 0;
        for (int i = 0; i < this.packedValues.size(); ++i) {
            n2 += t71.c(((Integer) this.packedValues.get(i)).intValue());
        }
        int n3 = n + n2;
        n = n3;
        // A nonempty packed list adds one byte for tag 50 plus t71.c of the payload size. For
        // example, values costing 1 and 2 bytes give n2 = 3, so 3 + 1 + t71.c(3) is added.
        if (!this.packedValues.isEmpty()) {
            n = n3 + 1;
            n = n + t71.c(n2);
        }
        // Saved for e(), which writes it as the packed length prefix.
        this.memoizedPackedSize = n2;
        n += this.i();
        this.memoizedSerializedSize = n += this.unknownFields.size();
        return n;
    }

    @Override
    public final r7 c() {
        return new po6();
    }

    @Override
    public final r7 d() {
        po6 builder = new po6();
        builder.g(this);
        return builder;
    }

    @Override
    public final void e(t71 codedOutputStream) {
        // b() must run first so that memoizedPackedSize holds the length written below.
        this.b();
        hi4 extensionWriter = new hi4(this);
        if ((this.bitField0 & 1) == 1) {
            codedOutputStream.m(1, this.firstValue);
        }
        if ((this.bitField0 & 2) == 2) {
            codedOutputStream.m(2, this.secondValue);
        }
        if ((this.bitField0 & 4) == 4) {
            int value = this.flag ? 1 : 0;
            // Field 3 is written as its key with wire type 0, followed by 1 or 0.
            codedOutputStream.x(3, 0);
            codedOutputStream.q(value);
        }
        if ((this.bitField0 & 8) == 8) {
            codedOutputStream.l(4, this.mode.x);
        }
        for (int i = 0; i < this.items.size(); ++i) {
            codedOutputStream.o(5, (s7) this.items.get(i));
        }
        if (this.packedValues.size() > 0) {
            // Tag 50 and the cached byte count come before the packed values, and nothing is
            // written for an empty list.
            codedOutputStream.v(50);
            codedOutputStream.v(this.memoizedPackedSize);
        }
        for (int i = 0; i < this.packedValues.size(); ++i) {
            codedOutputStream.n(((Integer) this.packedValues.get(i)).intValue());
        }
        extensionWriter.l(1000, codedOutputStream);
        // Unknown fields are written last, after the hi4 call with 1000.
        codedOutputStream.r(this.unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        // A cached 1 or 0 answers at once, while -1 runs the checks below.
        byte by = this.memoizedIsInitialized;
        if (by == 1) {
            return true;
        }
        if (by == 0) {
            return false;
        }
        int bits = this.bitField0;
        if ((bits & 1) != 1) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if ((bits & 2) != 2) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        int n = 0;
        while (n < this.items.size()) {
            if (!((mo6) this.items.get(n)).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            ++n;
        }
        if (!this.h()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw rethrow(e), so the compiler
        // treats the branch as ending. The method itself never returns.
        throw (T) thrown;
    }
}
