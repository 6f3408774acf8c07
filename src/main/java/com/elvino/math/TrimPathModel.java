/*
 * Describes a trim path by start, end and offset animated values plus an index and a
 * multiple-shapes flag. toContent turns it into a TrimPathRenderer for the given layer.
 */
package com.elvino.math;

public final class TrimPathModel implements ContentFactory {
    public final int index;
    public final AnimatedFloatValue start;
    public final AnimatedFloatValue end;
    public final AnimatedFloatValue offset;
    public final boolean multipleShapes;

    public TrimPathModel(String trimPath, int index, AnimatedFloatValue start, AnimatedFloatValue end, AnimatedFloatValue offset, boolean multipleShapes) {
        this.index = index;
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.multipleShapes = multipleShapes;
    }

    @Override
    public final DrawContent toContent(AnimationHost host, AnimationComposition composition, RenderLayer layer) {
        return new TrimPathRenderer(layer, this);
    }

    @Override
    public final String toString() {
        // Only start, end and offset appear, each through its own toString, as in "Trim Path:
        // {start: a, end: b, offset: c}".
        StringBuilder sb = new StringBuilder("Trim Path: {start: ");
        sb.append(this.start);
        sb.append(", end: ");
        sb.append(this.end);
        sb.append(", offset: ");
        sb.append(this.offset);
        sb.append("}");
        return sb.toString();
    }
}
