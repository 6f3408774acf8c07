/*
 * Enumerates four ways a member can exist: declared, fake override, delegated or synthesized.
 */
package com.elvino.math;

public enum MemberKind {
    DECLARATION,
    FAKE_OVERRIDE,
    DELEGATION,
    SYNTHESIZED,
}
