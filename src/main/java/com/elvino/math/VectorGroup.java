/*
 * Group node of a vector image tree that holds child nodes, a transform built from rotation,
 * pivot, scale and translation, an optional clip path and a shared tint. draw rebuilds the matrix
 * and the clip only when their dirty flags are set, then saves the canvas, applies them, draws
 * each child and restores the canvas. insert and removeRange edit the children, attach or detach
 * this group's invalidate listener and call invalidate. inheritTint tracks whether all added
 * children share one solid color.
 */
package com.elvino.math;

import java.util.ArrayList;
import java.util.List;

public final class VectorGroup extends VectorNode {
    /**
     * Listener this group reports its changes to, set through setInvalidator.
     */
    public UnaryFunction invalidator;
    public DrawPath clipPath;
    /**
     * Cached transform, allocated on the first rebuild and reset in place on later rebuilds.
     */
    public float[] matrix;

    public float rotation = 0f;

    public float pivotX = 0f;

    public float pivotY = 0f;

    public float scaleX = 1f;

    public float scaleY = 1f;

    public float translationX = 0f;

    public float translationY = 0f;

    public List clipPathData;

    /**
     * Given to each inserted child as its invalidator and cleared from a child when it is removed.
     */
    public final ChangeCallback invalidateListener;

    public VectorGroup() {
        int initValue = VectorDefaults.INIT_VALUE;
        clipPathData = EmptyList.INSTANCE;
        // Both dirty flags start true, so the first draw builds the matrix and the clip path.
        clipPathDirty = true;
        invalidateListener = new ChangeCallback(this, 22);
        name = "";
        scaleX = 1f;
        scaleY = 1f;
        matrixDirty = true;
    }

    @Override
    public final void setInvalidator(ChangeCallback callback) {
        this.invalidator = callback;
    }

    public String name = "";

    public final ArrayList children = new ArrayList<>();

    /**
     * Stays true only while every path and subgroup added so far uses solid colors with the same
     * red, green and blue.
     */
    public boolean tintable = true;

    public long tint = PackedColor.UNSPECIFIED;
    public boolean clipPathDirty;
    public boolean matrixDirty;

    @Override
    public final UnaryFunction getInvalidator() {
        return this.invalidator;
    }



    @Override
    public final void draw(VectorDrawScope drawScope) {
        DrawTransformState transform;
        // The matrix is composed as translate(pivot + translation), then rotate, then scale, then
        // translate(-pivot). The group therefore scales and rotates about its pivot and then
        // shifts.
        if (this.matrixDirty) {
            float[] values = this.matrix;
            if (values == null) {
                values = MatrixOps.create();
                this.matrix = values;
            } else {
                MatrixOps.reset(values);
            }
            MatrixOps.translate(values, this.pivotX + this.translationX, this.pivotY + this.translationY);
            // Converts degrees to radians; for example, 90 degrees gives cos 0 and sin 1.
            double radians = this.rotation * 3.141592653589793 / 180.0;
            float cos = (float) Math.cos(radians);
            float sin = (float) Math.sin(radians);
            float m0 = values[0];
            float m4 = values[4];
            // The rotation mixes the first two columns: new column 0 is col0*cos + col1*sin, and
            // new column 1 is col1*cos - col0*sin. With rotation 90, pivot (10,10) and no
            // translation, the point (20,10) moves to (10,20).
            float rotated0 = (m0 * cos) + (m4 * sin);
            float rotated4 = (m4 * cos) + (m0 * (-sin));
            float m1 = values[1];
            float m5 = values[5];
            float rotated1 = (cos * m1) + (m5 * sin);
            float rotated5 = (m1 * (-sin)) + (m5 * cos);
            float m2 = values[2];
            float m6 = values[6];
            float rotated2 = (cos * m2) + (m6 * sin);
            float rotated6 = (m2 * (-sin)) + (m6 * cos);
            float m3 = values[3];
            float rotated3 = (m3 * cos) + (values[7] * sin);
            float rotated7 = (values[7] * cos) + (m3 * (-sin));
            values[0] = rotated0;
            values[1] = rotated1;
            values[2] = rotated2;
            values[3] = rotated3;
            values[4] = rotated4;
            values[5] = rotated5;
            values[6] = rotated6;
            values[7] = rotated7;
            float sx = this.scaleX;
            float sy = this.scaleY;
            // Scaling multiplies column 0 by scaleX and column 1 by scaleY, and the third column
            // stays as it is.
            values[0] = values[0] * sx;
            values[1] = values[1] * sx;
            values[2] = values[2] * sx;
            values[3] = values[3] * sx;
            values[4] = values[4] * sy;
            values[5] = values[5] * sy;
            values[6] = values[6] * sy;
            values[7] = values[7] * sy;
            values[8] = values[8] * 1.0f;
            values[9] = values[9] * 1.0f;
            values[10] = values[10] * 1.0f;
            values[11] = values[11] * 1.0f;
            MatrixOps.translate(values, -this.pivotX, -this.pivotY);
            this.matrixDirty = false;
        }
        if (this.clipPathDirty) {
            // An empty clip path list builds nothing. A path object built earlier is kept but is
            // not applied below.
            if (true ^ this.clipPathData.isEmpty()) {
                DrawPath path = this.clipPath;
                if (path == null) {
                    path = androidx.compose.ui.graphics.a.g();
                    this.clipPath = path;
                }
                CommonHelpers.buildPath(this.clipPathData, path);
            }
            this.clipPathDirty = false;
        }
        DrawContextState drawContext = drawScope.getDrawContext();
        long savedSize = drawContext.getSize();
        // Saving before concat and clipPath confines this group's matrix and clip to its children,
        // and restore below undoes them for sibling nodes.
        drawContext.getCanvas().save();
        float[] currentMatrix = this.matrix;
        if (currentMatrix == null) {
            transform = drawContext.transform;
        } else {
            transform = drawContext.transform;
            transform.drawContext.getCanvas().concat(currentMatrix);
        }
        DrawPath clip = this.clipPath;
        if (true ^ this.clipPathData.isEmpty() && clip != null) {
            transform.drawContext.getCanvas().clipPath(clip, 1);
        }
        ArrayList children = this.children;
        int size = children.size();
        for (int i = 0; i < size; i++) {
            ((VectorNode) children.get(i)).draw(drawScope);
        }
        drawContext.getCanvas().restore();
        // Puts back the draw size that was read before the children were drawn.
        drawContext.setSize(savedSize);
    }

    public final void insert(int index, VectorNode node) {
        ArrayList children = this.children;
        // An index inside the list replaces that child, and any index at or past the end appends.
        // For example, inserting at 5 into a list of 3 children adds the node at position 3.
        if (index < children.size()) {
            children.set(index, node);
        } else {
            children.add(node);
        }
        inheritTint(node);
        node.setInvalidator(this.invalidateListener);
        invalidate();
    }

    public final void updateTint(long color) {
        if (!this.tintable) {
            return;
        }
        // An unspecified color leaves the tint state as it is.
        if (color != PackedColor.UNSPECIFIED) {
            long current = this.tint;
            if (current == PackedColor.UNSPECIFIED) {
                this.tint = color;
            } else {
                int initValue = VectorDefaults.INIT_VALUE;
                // Only red, green and blue are compared, so colors that differ only in alpha keep
                // the group tintable. Any RGB mismatch turns tinting off for good.
                if (!(PackedColor.red(current) == PackedColor.red(color) && PackedColor.green(current) == PackedColor.green(color) && PackedColor.blue(current) == PackedColor.blue(color))) {
                    this.tintable = false;
                    this.tint = PackedColor.UNSPECIFIED;
                }
            }
        }
    }

    public final void inheritTint(VectorNode node) {
        if (node instanceof VectorPath) {
            VectorPath pathNode = (VectorPath) node;
            BrushSource fill = pathNode.fill;
            // Fill and stroke are checked in turn, and any brush that is not a SolidColorBrush
            // turns tinting off.
            if (this.tintable && fill != null) {
                if (fill instanceof SolidColorBrush) {
                    updateTint(((SolidColorBrush) fill).color);
                } else {
                    this.tintable = false;
                    this.tint = PackedColor.UNSPECIFIED;
                }
            }
            BrushSource stroke = pathNode.stroke;
            if (!this.tintable || stroke == null) {
                return;
            }
            if (stroke instanceof SolidColorBrush) {
                updateTint(((SolidColorBrush) stroke).color);
            } else {
                this.tintable = false;
                this.tint = PackedColor.UNSPECIFIED;
            }
        } else if (node instanceof VectorGroup) {
            VectorGroup vectorGroup = (VectorGroup) node;
            // A subgroup keeps this group tintable only if the subgroup is tintable and its tint
            // agrees.
            if (vectorGroup.tintable && this.tintable) {
                updateTint(vectorGroup.tint);
                return;
            }
            this.tintable = false;
            this.tint = PackedColor.UNSPECIFIED;
        }
    }

    public final void removeRange(int index, int count) {
        // Each pass removes at the same index, so later children shift down; for example, index 1
        // and count 2 on children A, B, C, D leave A, D. Passes past the end are skipped.
        for (int removed = 0; removed < count; removed++) {
            ArrayList children = this.children;
            if (index < children.size()) {
                ((VectorNode) children.get(index)).setInvalidator(null);
                children.remove(index);
            }
        }
        invalidate();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("VGroup: ");
        builder.append(this.name);
        ArrayList children = this.children;
        int size = children.size();
        // Each child is listed after a tab and ends with a newline.
        for (int i = 0; i < size; i++) {
            VectorNode child = (VectorNode) children.get(i);
            builder.append("\t");
            builder.append(child.toString());
            builder.append("\n");
        }
        return builder.toString();
    }
}
