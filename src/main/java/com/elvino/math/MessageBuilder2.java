/*
 * Accumulates the fields of a un6 and turns them into one. Values arrive through mergeFrom, either
 * directly or from c after parsing input. build copies every field into a new un6, and b also
 * rejects results that fail isInitialized. bitField records which fields were set and which lists
 * this builder owns as private ArrayLists. build freezes those lists and clears their bits, so a
 * later merge copies a list before appending and never alters one already handed to a message.
 */
package com.elvino.math;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder2 extends hb3 {
    public so6 tableMessage;
    /**
     * Builder bits 1, 2, 4, 8 and 16 mark the first five fields; 64 and 128 mark the second
     * message and index, 2048 the table and 8192 the last message. Bits 32, 256, 512, 1024 and
     * 4096 mean the matching list is a private mutable copy.
     */
    public int bitField;
    public int position;
    public int firstIndex;
    public int secondIndex;
    public int firstFlags = 6;
    public int secondFlags = 6;
    public mo6 firstMessage = mo6.n0;
    public List firstList = Collections.emptyList();
    public mo6 secondMessage = mo6.n0;
    public List secondList = Collections.emptyList();
    public List thirdList = Collections.emptyList();
    public List fourthList = Collections.emptyList();
    public List fifthList = Collections.emptyList();
    public jn6 lastMessage = jn6.I;

    public MessageBuilder2() {
        tableMessage = so6.U;
    }

    /**
     * Building a snapshot freezes this builder's lists, so both the copy and this builder copy a
     * list again before their next append.
     */
    @Override
    public final Object clone() {
        MessageBuilder2 copy = new MessageBuilder2();
        copy.mergeFrom(build());
        return copy;
    }

    /**
     * Merges the parsed message on success. On a wz3, the partially read message it carries is
     * merged first and the exception is rethrown. Any other failure is rethrown with nothing
     * merged.
     */
    @Override
    public final r7 c(p71 input, do2 registry) throws wz3 {
        un6 partial = null;
        un6 parsed;
        try {
            try {
                parsed = (un6) un6.p0.b(input, registry);
            } catch (wz3 e) {
                partial = (un6) e.x;
                throw e;
            }
        } catch (Throwable th) {
            // Keep whatever was read before the failure
            if (partial != null) {
                mergeFrom(partial);
            }
            throw th;
        }
        mergeFrom(parsed);
        return this;
    }

    @Override
    public final eb3 d(mb3 message) {
        mergeFrom((un6) message);
        return this;
    }

    public final un6 build() {
        un6 result = new un6(this);
        int i = this.bitField;
        int i2 = 1;
        // Message presence bits are packed tighter than builder bits: builder bits 64, 128, 2048
        // and 8192 become 32, 64, 128 and 256, and list bits have no counterpart. Every field is
        // copied whatever its bit, so unset fields carry their initial values.
        if ((i & 1) != 1) {
            i2 = 0;
        }
        result.B = this.firstFlags;
        if ((i & 2) == 2) {
            i2 |= 2;
        }
        result.I = this.secondFlags;
        if ((i & 4) == 4) {
            i2 |= 4;
        }
        result.P = this.position;
        if ((i & 8) == 8) {
            i2 |= 8;
        }
        result.U = this.firstMessage;
        if ((i & 16) == 16) {
            i2 |= 16;
        }
        result.X = this.firstIndex;
        if ((i & 32) == 32) {
            // The list goes out unmodifiable and the ownership bit is cleared, so this builder and
            // the new message share it until a merge copies it.
            this.firstList = Collections.unmodifiableList(this.firstList);
            this.bitField &= -33;
        }
        result.Y = this.firstList;
        if ((i & 64) == 64) {
            i2 |= 32;
        }
        result.Z = this.secondMessage;
        if ((i & 128) == 128) {
            i2 |= 64;
        }
        result.e0 = this.secondIndex;
        if ((this.bitField & 256) == 256) {
            this.secondList = Collections.unmodifiableList(this.secondList);
            this.bitField &= -257;
        }
        result.f0 = this.secondList;
        if ((this.bitField & 512) == 512) {
            this.thirdList = Collections.unmodifiableList(this.thirdList);
            this.bitField &= -513;
        }
        result.g0 = this.thirdList;
        if ((this.bitField & 1024) == 1024) {
            this.fourthList = Collections.unmodifiableList(this.fourthList);
            this.bitField &= -1025;
        }
        result.i0 = this.fourthList;
        if ((i & 2048) == 2048) {
            i2 |= 128;
        }
        result.j0 = this.tableMessage;
        if ((this.bitField & 4096) == 4096) {
            this.fifthList = Collections.unmodifiableList(this.fifthList);
            this.bitField &= -4097;
        }
        result.k0 = this.fifthList;
        if ((i & 8192) == 8192) {
            i2 |= 256;
        }
        result.l0 = this.lastMessage;
        result.A = i2;
        return result;
    }

    /**
     * Same result as build, but throws h47 when the built message reports it is not initialized.
     */
    @Override
    public final s7 b() {
        un6 build = build();
        if (build.isInitialized()) {
            return build;
        }
        throw new h47();
    }

    /**
     * A scalar from other overwrites the current value when other has its presence bit. A nested
     * message is combined with the current one when that is set and not the initial instance, and
     * replaces it otherwise. Lists are concatenated.
     */
    public final void mergeFrom(un6 other) {
        so6 currentTable;
        jn6 currentLast;
        // Merging the un6.o0 instance returns before any field, e or x is touched.
        if (other == un6.o0) {
            return;
        }
        int i = other.A;
        int i2 = 1;
        if ((i & 1) == 1) {
            int i3 = other.B;
            this.bitField |= 1;
            this.firstFlags = i3;
        }
        if ((i & 2) == 2) {
            int i4 = other.I;
            this.bitField |= 2;
            this.secondFlags = i4;
        }
        if ((i & 4) == 4) {
            int i5 = other.P;
            this.bitField |= 4;
            this.position = i5;
        }
        if ((i & 8) == 8) {
            mo6 incoming = other.U;
            // The current and incoming values are combined through the lo6 from mo6.s. On a first
            // assignment, or when the current value is mo6.n0, incoming is taken as is.
            if ((this.bitField & 8) == 8) {
                mo6 current = this.firstMessage;
                if (current != mo6.n0) {
                    lo6 builder = mo6.s(current);
                    builder.g(incoming);
                    incoming = builder.f();
                }
            }
            this.firstMessage = incoming;
            this.bitField |= 8;
        }
        if ((other.A & 16) == 16) {
            int i6 = other.X;
            this.bitField |= 16;
            this.firstIndex = i6;
        }
        // An empty target adopts other's list and clears the ownership bit, since it now shares
        // that list. Otherwise a private ArrayList copy is made once and appended to. Example:
        // firstList [a] is not owned and other.Y is [b], so it is copied to a new ArrayList [a],
        // bit 32 is set, and the list becomes [a, b].
        if (!other.Y.isEmpty()) {
            if (this.firstList.isEmpty()) {
                this.firstList = other.Y;
                this.bitField &= -33;
            } else {
                if ((this.bitField & 32) != 32) {
                    this.firstList = new ArrayList(this.firstList);
                    this.bitField |= 32;
                }
                this.firstList.addAll(other.Y);
            }
        }
        if ((other.A & 32) == 32) {
            mo6 incoming = other.Z;
            if ((this.bitField & 64) == 64) {
                mo6 current = this.secondMessage;
                if (current != mo6.n0) {
                    lo6 builder = mo6.s(current);
                    builder.g(incoming);
                    incoming = builder.f();
                }
            }
            this.secondMessage = incoming;
            this.bitField |= 64;
        }
        if ((other.A & 64) == 64) {
            int i7 = other.e0;
            this.bitField |= 128;
            this.secondIndex = i7;
        }
        if (!other.f0.isEmpty()) {
            if (this.secondList.isEmpty()) {
                this.secondList = other.f0;
                this.bitField &= -257;
            } else {
                if ((this.bitField & 256) != 256) {
                    this.secondList = new ArrayList(this.secondList);
                    this.bitField |= 256;
                }
                this.secondList.addAll(other.f0);
            }
        }
        if (!other.g0.isEmpty()) {
            if (this.thirdList.isEmpty()) {
                this.thirdList = other.g0;
                this.bitField &= -513;
            } else {
                if ((this.bitField & 512) != 512) {
                    this.thirdList = new ArrayList(this.thirdList);
                    this.bitField |= 512;
                }
                this.thirdList.addAll(other.g0);
            }
        }
        if (!other.i0.isEmpty()) {
            if (this.fourthList.isEmpty()) {
                this.fourthList = other.i0;
                this.bitField &= -1025;
            } else {
                if ((this.bitField & 1024) != 1024) {
                    this.fourthList = new ArrayList(this.fourthList);
                    this.bitField |= 1024;
                }
                this.fourthList.addAll(other.i0);
            }
        }
        if ((other.A & 128) == 128) {
            so6 incomingTable = other.j0;
            // Same rule as the nested messages above, using so6.h and bn6, with so6.U as the
            // initial value.
            if ((this.bitField & 2048) == 2048 && (currentTable = this.tableMessage) != so6.U) {
                bn6 builder = so6.h(currentTable);
                builder.j(incomingTable);
                incomingTable = builder.g();
            }
            this.tableMessage = incomingTable;
            this.bitField |= 2048;
        }
        if (!other.k0.isEmpty()) {
            if (this.fifthList.isEmpty()) {
                this.fifthList = other.k0;
                this.bitField &= -4097;
            } else {
                if ((this.bitField & 4096) != 4096) {
                    this.fifthList = new ArrayList(this.fifthList);
                    this.bitField |= 4096;
                }
                this.fifthList.addAll(other.k0);
            }
        }
        // i2 stays 1 only when other has presence bit 256, the last message.
        if ((other.A & 256) != 256) {
            i2 = 0;
        }
        if (i2 != 0) {
            jn6 incomingLast = other.l0;
            // The current and incoming values are both fed into a fresh in6(0), and its result
            // replaces lastMessage. An unset or jn6.I current value is simply replaced.
            if ((this.bitField & 8192) == 8192 && (currentLast = this.lastMessage) != jn6.I) {
                in6 builder = new in6(0);
                builder.i(currentLast);
                builder.i(incomingLast);
                incomingLast = builder.e();
            }
            this.lastMessage = incomingLast;
            this.bitField |= 8192;
        }
        e(other);
        this.x = this.x.f(other.y);
    }
}
