/*
 * Adapts a single-argument function to packed 64-bit values. invoke unpacks the IntSizeValue
 * argument, passes one part through mapper, and repacks the result. Kinds 0 and 1 keep the high 32
 * bits and replace the other part through SizePacking. The other kinds return a LongBox built by
 * CoroutineUtils.pack, with the mapped value in one slot and zero in the other.
 */
package com.elvino.math;

public final class OffsetMapper extends LambdaBase implements SingleArgFunction {

    public final int kind;
    public final SingleArgFunction mapper;

    public final long mapToIntOffset(long offset) {
        switch (kind) {
            case 2:
                // Kinds 2 and 4 map the high 32 bits and zero the second slot. Kind 3 and the
                // default map the value from IntSizeValue.getWidth and zero the first slot.
                return CoroutineUtils.pack(((Number)this.mapper.invoke((int)(offset >> 32))).intValue(), 0);
            case 3:
                return CoroutineUtils.pack(0, ((Number)this.mapper.invoke(IntSizeValue.getWidth(offset))).intValue());
            case 4:
                return CoroutineUtils.pack(((Number)this.mapper.invoke((int)(offset >> 32))).intValue(), 0);
            default:
                return CoroutineUtils.pack(0, ((Number)this.mapper.invoke(IntSizeValue.getWidth(offset))).intValue());
        }
    }

    public final long mapToOffset(long offset) {
        switch (kind) {
            case 0:
                // Example: with high half 10 and a mapper that doubles its input, the result is
                // pack(10, 2 * getWidth(offset)).
                return SizePacking.pack((int)(offset >> 32), ((Number)this.mapper.invoke(IntSizeValue.getWidth(offset))).intValue());
            default:
                return SizePacking.pack((int)(offset >> 32), ((Number)this.mapper.invoke(IntSizeValue.getWidth(offset))).intValue());
        }
    }

    @Override
    public final Object invoke(Object p1) {
        switch(kind){
            case 0: return new IntSizeValue(this.mapToOffset(((IntSizeValue)p1).packedValue));
            case 1: return new IntSizeValue(this.mapToOffset(((IntSizeValue)p1).packedValue));
            case 2: return new LongBox(this.mapToIntOffset(((IntSizeValue)p1).packedValue));
            case 3: return new LongBox(this.mapToIntOffset(((IntSizeValue)p1).packedValue));
            case 4: return new LongBox(this.mapToIntOffset(((IntSizeValue)p1).packedValue));
            default: return new LongBox(this.mapToIntOffset(((IntSizeValue)p1).packedValue));
        }
    }

    public OffsetMapper(int kind, SingleArgFunction mapper) {
        super(1);
        this.kind = kind;
        this.mapper = mapper;
    }

}
