/*
 * Single shared visibility kind named public, passing true to the VisibilityKind constructor.
 */
package com.elvino.math;

public final class PublicVisibility extends VisibilityKind {

    public static final PublicVisibility INSTANCE = new PublicVisibility();

    public PublicVisibility() {
        super("public", true);
    }
}
