package com.elvino.math;

/**
 * The model a math list item's binding (MathItemBinding) holds for its image and formula views.
 */
public interface MathItemModel {
}
