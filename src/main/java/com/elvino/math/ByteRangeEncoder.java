/*
 * Writes a slice of a byte array into a bit vector as 8 bits per byte, with length headers whose
 * layout depends on the slice length.
 */
package com.elvino.math;

public final class ByteRangeEncoder extends BaseEncoder {
    public final short offset;
    public final short length;

    public ByteRangeEncoder(BaseEncoder previous, int offset, int length) {
        super(previous);
        // Both values are narrowed to short, so inputs above 32767 wrap around.
        this.offset = (short) offset;
        this.length = (short) length;
    }

    /**
     * Each header is 31 in 5 bits followed by a length field. For length 10 the header at byte 0
     * is 31 then 10. For length 40 it is 31 then 31 at byte 0, and 31 then 9 at byte 31. For
     * length 100 it is 31 then 69 in 16 bits at byte 0, with no second header.
     */
    @Override
    public final void encode(BitVector bitVector, byte[] bytes) {
        int i = 0;
        while (true) {
            int length = this.length;
            if (i >= length) {
                return;
            }
            // A length header is written before the first byte, and again at byte 31 for medium-sized runs.
            if (i == 0 || (i == 31 && length <= 62)) {
                bitVector.appendBits(31, 5);
                if (length > 62) {
                    bitVector.appendBits(length - 31, 16);
                } else if (i == 0) {
                    bitVector.appendBits(Math.min(length, 31), 5);
                } else {
                    bitVector.appendBits(length - 31, 5);
                }
            }
            bitVector.appendBits(bytes[this.offset + i], 8);
            i++;
        }
    }

    /**
     * Prints the inclusive index range; offset 4 and length 3 give "<4::6>".
     */
    @Override
    public final String toString() {
        int i = this.offset;
        return "<" + i + "::" + ((i + this.length) - 1) + '>';
    }
}
