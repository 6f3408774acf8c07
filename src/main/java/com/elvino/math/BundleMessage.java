/*
 * Holds a protocol-buffer style message: three repeated message fields written as field numbers 3,
 * 4 and 5, two optional message fields 30 and 32 whose presence is tracked in bitField0, plus
 * unknown fields kept as raw bytes. The parsing constructor reads wire tags until tag 0 or until
 * o(...) returns false. b adds up and caches the encoded size, and e calls b first and then writes
 * the fields in the same order b counted them. isInitialized walks the nested messages and caches
 * its verdict in initializedFlag.
 */
package com.elvino.math;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BundleMessage extends ib3 {
    /**
     * Tri-state cache for isInitialized: -1 not yet checked, 0 false, 1 true.
     */
    public byte initializedFlag;
    public List firstItems;
    public List secondItems;
    public List thirdItems;
    public so6 primaryField;
    public zo6 secondaryField;
    /**
     * Bit 1 set means primaryField was present on the wire, bit 2 the same for secondaryField; b
     * and e only count or write those fields when their bit is set.
     */
    public int bitField0;
    /**
     * -1 until b runs; after that it holds the full encoded size and b returns it unchanged.
     */
    public int memoizedSize;
    public final vj0 unknownFields;
    public static final wm6 PARSER = new wm6(10);
    public static final BundleMessage DEFAULT_INSTANCE = new BundleMessage();

    static {
        // The shared default instance gets immutable empty lists and the default singular values,
        // so reading an unset field never hits null.
        DEFAULT_INSTANCE.firstItems = Collections.emptyList();
        DEFAULT_INSTANCE.secondItems = Collections.emptyList();
        DEFAULT_INSTANCE.thirdItems = Collections.emptyList();
        DEFAULT_INSTANCE.primaryField = so6.U;
        DEFAULT_INSTANCE.secondaryField = zo6.I;
    }

    public BundleMessage() {
        this.initializedFlag = -1;
        this.memoizedSize = -1;
        this.unknownFields = vj0.x;
    }

    public BundleMessage(hb3 extensibleBuilder) {
        super(extensibleBuilder);
        this.initializedFlag = -1;
        this.memoizedSize = -1;
        this.unknownFields = extensibleBuilder.x;
    }

    @Override
    public final s7 a() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int b() {
        int cached = this.memoizedSize;
        // Returns the first result on every later call; changes to the lists or bits made after
        // that are not reflected.
        if (cached != -1) {
            return cached;
        }
        int index = 0;
        int size = 0;
        while (index < this.firstItems.size()) {
            size += t71.d(3, (s7) this.firstItems.get(index));
            index++;
        }
        for (int i = 0; i < this.secondItems.size(); i++) {
            size += t71.d(4, (s7) this.secondItems.get(i));
        }
        int total = size;
        for (int i = 0; i < this.thirdItems.size(); i++) {
            total += t71.d(5, (s7) this.thirdItems.get(i));
        }
        // Optional fields count only when their presence bit is set; for example bitField0 = 2
        // adds field 32 but skips field 30.
        if ((this.bitField0 & 1) == 1) {
            total += t71.d(30, this.primaryField);
        }
        if ((this.bitField0 & 2) == 2) {
            total += t71.d(32, this.secondaryField);
        }
        int withExtensions = i() + total;
        // Unknown-field bytes are added last; with all lists empty, no bits set and no unknown
        // bytes the cached size is just the value of i().
        this.memoizedSize = this.unknownFields.size() + withExtensions;
        return withExtensions + this.unknownFields.size();
    }

    @Override
    public final r7 c() {
        return new xn6();
    }

    @Override
    public final r7 d() {
        xn6 builder = new xn6();
        builder.g(this);
        return builder;
    }

    @Override
    public final void e(t71 output) {
        // Runs the size pass first so memoizedSize is filled before any bytes are written.
        b();
        hi4 extensionWriter = new hi4(this);
        // Writes in the same field order b counted: 3, 4, 5, then 30 and 32 when present.
        for (int i = 0; i < this.firstItems.size(); i++) {
            output.o(3, (s7) this.firstItems.get(i));
        }
        for (int i = 0; i < this.secondItems.size(); i++) {
            output.o(4, (s7) this.secondItems.get(i));
        }
        for (int i = 0; i < this.thirdItems.size(); i++) {
            output.o(5, (s7) this.thirdItems.get(i));
        }
        if ((this.bitField0 & 1) == 1) {
            output.o(30, this.primaryField);
        }
        if ((this.bitField0 & 2) == 2) {
            output.o(32, this.secondaryField);
        }
        extensionWriter.l(200, output);
        // Unknown fields are written after everything else, so bytes this class didn't recognise
        // while parsing come back out when it is written.
        output.r(this.unknownFields);
    }

    public BundleMessage(p71 input, do2 extensionRegistry) {
        this.initializedFlag = -1;
        this.memoizedSize = -1;
        try {
            // Starts from the same defaults as DEFAULT_INSTANCE so fields missing from the input
            // read as empty or default.
            this.firstItems = Collections.emptyList();
            this.secondItems = Collections.emptyList();
            this.thirdItems = Collections.emptyList();
            this.primaryField = so6.U;
            this.secondaryField = zo6.I;
            // Bytes for tags this class doesn't handle are written through output into this
            // buffer, which becomes unknownFields when parsing ends.
            tj0 unknownFieldsOutput = new tj0();
            t71 output = t71.j(unknownFieldsOutput, 1);
            boolean done = false;
            // Bits 1, 2 and 4 record whether firstItems, secondItems and thirdItems have been
            // swapped for a fresh ArrayList; the first matching tag allocates it, so the shared
            // empty list is never added to.
            int mutableBits = 0;
            try {
                while (!done) {
                    try {
                        int tag = input.n();
                        // Tag 0 marks the end of input.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 26) {
                            if ((mutableBits & 1) != 1) {
                                this.firstItems = new ArrayList();
                                mutableBits |= 1;
                            }
                            this.firstItems.add(input.g(un6.p0, extensionRegistry));
                        } else if (tag == 34) {
                            if ((mutableBits & 2) != 2) {
                                this.secondItems = new ArrayList();
                                mutableBits |= 2;
                            }
                            this.secondItems.add(input.g(co6.p0, extensionRegistry));
                        } else if (tag == 42) {
                            if ((mutableBits & 4) != 4) {
                                this.thirdItems = new ArrayList();
                                mutableBits |= 4;
                            }
                            this.thirdItems.add(input.g(oo6.j0, extensionRegistry));
                        } else if (tag == 242) {
                            bn6 primaryBuilder = null;
                            // If field 30 already appeared, its earlier value seeds a builder from
                            // so6.h, the new value is handed to that builder, and the builder's
                            // result replaces the field, so a repeated field 30 is combined rather
                            // than just overwritten.
                            if ((this.bitField0 & 1) == 1) {
                                so6 current = this.primaryField;
                                primaryBuilder = so6.h(current);
                            }
                            so6 parsedPrimary = (so6) input.g(so6.X, extensionRegistry);
                            this.primaryField = parsedPrimary;
                            if (primaryBuilder != null) {
                                primaryBuilder.j(parsedPrimary);
                                this.primaryField = primaryBuilder.g();
                            }
                            this.bitField0 |= 1;
                        } else if (tag == 258) {
                            in6 secondaryBuilder = null;
                            // Same handling for a repeated field 32, with an in6 builder loaded
                            // first with the earlier value and then with the new one.
                            if ((this.bitField0 & 2) == 2) {
                                zo6 current = this.secondaryField;
                                secondaryBuilder = new in6(2);
                                secondaryBuilder.l(current);
                            }
                            zo6 parsedSecondary = (zo6) input.g(zo6.P, extensionRegistry);
                            this.secondaryField = parsedSecondary;
                            if (secondaryBuilder != null) {
                                secondaryBuilder.l(parsedSecondary);
                                this.secondaryField = secondaryBuilder.h();
                            }
                            this.bitField0 |= 2;
                        } else if (!o(input, output, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (wz3 e) {
                        // The exception gets this partly filled message in x before it propagates.
                        e.x = this;
                        throw e;
                    } catch (IOException e) {
                        // I/O failures are rewrapped as wz3 with the same message, so callers see
                        // one exception type.
                        wz3 parseException = new wz3(e.getMessage());
                        parseException.x = this;
                        throw parseException;
                    }
                }
            } finally {
                // Runs on success and failure alike: lists built during parsing are sealed as
                // unmodifiable, unknown fields are captured, then m() is called.
                if ((mutableBits & 1) == 1) {
                    this.firstItems = Collections.unmodifiableList(this.firstItems);
                }
                if ((mutableBits & 2) == 2) {
                    this.secondItems = Collections.unmodifiableList(this.secondItems);
                }
                if ((mutableBits & 4) == 4) {
                    this.thirdItems = Collections.unmodifiableList(this.thirdItems);
                }
                try {
                    output.i();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = unknownFieldsOutput.d();
                }
                m();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean isInitialized() {
        byte flag = this.initializedFlag;
        // A cached answer skips the walk; only -1 triggers it.
        if (flag == 1) {
            return true;
        }
        if (flag == 0) {
            return false;
        }
        // Stops at the first nested item that reports not initialized and caches 0; one bad entry
        // in secondItems, for example, ends the walk before thirdItems is looked at.
        for (int i = 0; i < this.firstItems.size(); i++) {
            if (!((un6) this.firstItems.get(i)).isInitialized()) {
                this.initializedFlag = (byte) 0;
                return false;
            }
        }
        for (int i = 0; i < this.secondItems.size(); i++) {
            if (!((co6) this.secondItems.get(i)).isInitialized()) {
                this.initializedFlag = (byte) 0;
                return false;
            }
        }
        for (int i = 0; i < this.thirdItems.size(); i++) {
            if (!((oo6) this.thirdItems.get(i)).isInitialized()) {
                this.initializedFlag = (byte) 0;
                return false;
            }
        }
        // Of the two optional fields only primaryField is checked, and only when its bit is set;
        // h() must also return true before 1 is cached.
        if (((this.bitField0 & 1) == 1) && !this.primaryField.isInitialized()) {
            this.initializedFlag = (byte) 0;
            return false;
        } else if (!h()) {
            this.initializedFlag = (byte) 0;
            return false;
        } else {
            this.initializedFlag = (byte) 1;
            return true;
        }
    }

    // Rethrows checked parse exceptions without declaring them on the constructor.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
