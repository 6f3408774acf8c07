package com.elvino.math;

public final class ShapeProvider implements TypographyConfig {
    public final int shapeType;

    public ShapeProvider(int shapeType) {
        this.shapeType = shapeType; // 2 is the plain rectangle
    }

    @Override
    public AppUiUtils createOutline(long size, ScrollPosition layoutDirection, DensityScope density) {
        // Any shapeType other than 0 or 1 falls through to the plain rectangle.
        switch (shapeType) {
            case 0: {
                // Rectangle stretched beyond the top and bottom edges by the inset
                float imageOffset = density.toPixels(ShapeInsets.EXTENT);
                // For example, with a 100x50 size and an inset of 8 px, the rectangle is (0, -8,
                // 100, 58).
                return new RectOutline(new FloatRect(0.0f, -imageOffset, SizeValues.width(size), SizeValues.height(size) + imageOffset));
            }
            case 1: {
                // Rectangle stretched beyond the left and right edges by the inset
                float imageOffset = density.toPixels(ShapeInsets.EXTENT);
                return new RectOutline(new FloatRect(-imageOffset, 0.0f, SizeValues.width(size) + imageOffset, SizeValues.height(size)));
            }
            default: {
                // RectangleShape
                return new RectOutline(ViewHelpers.rectOf(Points.ORIGIN, size));
            }
        }
    }

    @Override
    public String toString() {
        // Only type 2 gets a name. Types 0 and 1 use the inherited toString.
        switch (shapeType) {
            case 2: return "RectangleShape";
            default: return super.toString();
        }
    }
}
