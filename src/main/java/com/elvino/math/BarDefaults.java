/*
 * Exposes a singleton plus static aliases for a base theme factory and four color tokens, each set
 * once in the static initializer from the matching constant.
 */
package com.elvino.math;

public final class BarDefaults {
    public static final BarDefaults INSTANCE = new BarDefaults();
    public static final LocalDefaultFactory baseTheme;
    public static final ColorToken primaryTone;
    public static final ColorToken secondaryTone;
    public static final ColorToken accentTone;
    public static final ColorToken surfaceTone;

    static {
        baseTheme = LocalDefaultFactory.BASE;
        primaryTone = ColorToken.PRIMARY;
        secondaryTone = ColorToken.SECONDARY;
        accentTone = ColorToken.ACCENT;
        surfaceTone = ColorToken.SURFACE;
    }
}
