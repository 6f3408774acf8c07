/*
 * Stores a growable sequence of bits packed into int words, with bit i held at bit (i & 31) of
 * word i / 32. appendBits passes each requested bit to appendBit, and both call ensureCapacity
 * before writing so the array always covers sizeInBits. equals and hashCode use the size plus the
 * whole word array. toString prints X for set bits and a dot for clear ones, with a space before
 * each group of eight.
 */
package com.elvino.math;

import java.util.Arrays;

public final class BitVector implements Cloneable {
    public int sizeInBits = 0;
    public int[] words = new int[1];

    public BitVector() {
    }

    /**
     * Adopts the caller's array as is, without copying it.
     */
    public BitVector(int[] words, int sizeInBits) {
        this.words = words;
        this.sizeInBits = sizeInBits;
    }

    public void appendBit(boolean bit) {
        ensureCapacity(this.sizeInBits + 1);
        if (bit) {
            int[] words = this.words;
            int size = this.sizeInBits;
            int wordIndex = size / 32;
            // Only a true bit writes anything; a false bit just advances the size. Example: with
            // 37 bits stored, the new bit goes to word 1, bit 5.
            words[wordIndex] = (1 << (size & 31)) | words[wordIndex];
        }
        this.sizeInBits++;
    }

    public void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        ensureCapacity(this.sizeInBits + numBits);
        // most significant of the requested bits first
        for (; numBits > 0; numBits--) {
            // Example: value 6 with numBits 3 appends true, true, false.
            appendBit(((value >> (numBits - 1)) & 1) == 1);
        }
    }

    public void ensureCapacity(int size) {
        int[] words = this.words;
        // words.length << 5 is the capacity in bits. Growth rounds up to whole words, so size 33
        // allocates (33 + 31) / 32 = 2 words.
        if (size > words.length << 5) {
            int[] newWords = new int[(size + 31) / 32];
            System.arraycopy(words, 0, newWords, 0, words.length);
            this.words = newWords;
        }
    }

    public Object clone() {
        return new BitVector((int[]) this.words.clone(), this.sizeInBits);
    }

    public boolean getBit(int index) {
        return (this.words[index / 32] & (1 << (index & 31))) != 0;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof BitVector)) {
            return false;
        }
        BitVector bitVector = (BitVector) obj;
        return this.sizeInBits == bitVector.sizeInBits && Arrays.equals(this.words, bitVector.words);
    }

    public int hashCode() {
        return (this.sizeInBits * 31) + Arrays.hashCode(this.words);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder((this.sizeInBits / 8) + 1 + this.sizeInBits);
        for (int i = 0; i < this.sizeInBits; i++) {
            if ((i & 7) == 0) {
                sb.append(' ');
            }
            sb.append(getBit(i) ? 'X' : '.');
        }
        return sb.toString();
    }
}
