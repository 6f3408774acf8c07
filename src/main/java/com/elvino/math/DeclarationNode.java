/*
 * Declaration contract that adds expect, external and suspendable flags and a container source to
 * declared and visible behavior.
 */
package com.elvino.math;

public interface DeclarationNode extends Declared, Visible {
    boolean isExpect();

    ModalityKind getContainerSource();

    @Override
    VisibilityKind getVisibility();

    boolean isExternal();

    boolean isSuspendable();
}
