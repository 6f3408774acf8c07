/*
 * Table of long key constants. Each one is computed once, when the class is initialized, by
 * passing the integer in its name to androidx.compose.ui.input.key.a.a.
 */
package com.elvino.math;

/**
 * Being abstract with only static fields, the class cannot be instantiated itself and serves as a
 * holder for the constants.
 */
public abstract class KeyCodes  {
    /**
     * The stored long is whatever the library call returns, so it need not equal the integer in
     * the name. Compare incoming keys against these fields rather than against raw ints.
     */
    public static final long KEY_29 = androidx.compose.ui.input.key.a.a(29);
    public static final long KEY_31 = androidx.compose.ui.input.key.a.a(31);
    public static final long KEY_36 = androidx.compose.ui.input.key.a.a(36);
    public static final long KEY_50 = androidx.compose.ui.input.key.a.a(50);
    public static final long KEY_53 = androidx.compose.ui.input.key.a.a(53);
    public static final long KEY_52 = androidx.compose.ui.input.key.a.a(52);
    public static final long KEY_54 = androidx.compose.ui.input.key.a.a(54);
    public static final long KEY_73 = androidx.compose.ui.input.key.a.a(73);
    public static final long KEY_21 = androidx.compose.ui.input.key.a.a(21);
    public static final long KEY_22 = androidx.compose.ui.input.key.a.a(22);
    public static final long KEY_19 = androidx.compose.ui.input.key.a.a(19);
    public static final long KEY_20 = androidx.compose.ui.input.key.a.a(20);
    public static final long KEY_92 = androidx.compose.ui.input.key.a.a(92);
    public static final long KEY_93 = androidx.compose.ui.input.key.a.a(93);
    public static final long KEY_122 = androidx.compose.ui.input.key.a.a(122);
    public static final long KEY_123 = androidx.compose.ui.input.key.a.a(123);
    public static final long KEY_124 = androidx.compose.ui.input.key.a.a(124);
    public static final long KEY_66 = androidx.compose.ui.input.key.a.a(66);
    public static final long KEY_67 = androidx.compose.ui.input.key.a.a(67);
    public static final long KEY_112 = androidx.compose.ui.input.key.a.a(112);
    /**
     * Integers above 255 are converted through the same call as the small ones.
     */
    public static final long KEY_279 = androidx.compose.ui.input.key.a.a(279);
    public static final long KEY_277 = androidx.compose.ui.input.key.a.a(277);
    public static final long KEY_278 = androidx.compose.ui.input.key.a.a(278);
    public static final long KEY_61 = androidx.compose.ui.input.key.a.a(61);
}
