/*
 * Enumerates the four modalities; their ordinals follow the order FINAL, SEALED, OPEN, ABSTRACT.
 */
package com.elvino.math;

public enum Modality {
    FINAL,
    SEALED,
    OPEN,
    ABSTRACT;

    Modality() {}
}
