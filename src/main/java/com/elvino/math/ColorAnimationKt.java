/*
 * Wraps a packed long color in an animated color state inside a composer group. The default spec
 * and label are chosen from bit flags. The color-to-vector converter is cached per target color
 * and rebuilt only when the color key changes. The spec, converter and label then go to
 * ColorAnimationCore.animate, and the delegate it returns goes back to the caller.
 */
package com.elvino.math;

public abstract class ColorAnimationKt {
    public static final ScaledTimingSpec defaultSpec = AnimationsKt.spring$default(0.0f, 0.0f, null, 7);

    public static final AnimatedColor animateColorAsState(long targetValue,
                                                          AnimationSpec2 animationSpec,
                                                          String label,
                                                          Composer $composer,
                                                          int $changed,
                                                          int $default) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.startGroup(-451899108);
        // Bit 2 of $default means no spec was given and bit 4 means no label, so $default 6 picks
        // both defaultSpec and "ColorAnimation".
        BaseAnimationSpec spec = ($default & 2) != 0 ? defaultSpec : animationSpec;
        String resolvedLabel = ($default & 4) != 0 ? "ColorAnimation" : label;
        ColorKey colorKey = ColorValue.keyOf(targetValue);
        composerImpl.startGroup(1157296644);
        boolean invalid = composerImpl.changed(colorKey);
        Object remembered = composerImpl.rememberedValue();
        // The converter is rebuilt when the key changed or nothing is remembered yet, so each
        // distinct color gets its own converter.
        if (invalid || remembered == ComposerEmpty.EMPTY) {
            remembered = (ColorVector) ColorVectorConverters.ColorToVector.invoke(ColorValue.keyOf(targetValue));
            composerImpl.updateRememberedValue(remembered);
        }
        composerImpl.endGroup(false);
        ColorVector converter = (ColorVector) remembered;
        ColorValue color = new ColorValue(targetValue);
        int shifted = $changed << 6;
        // $changed is shifted by 6 and masked into the callee's flag layout; for example, $changed
        // 0x400 gives shifted 0x10000, which 0x70000 keeps, and adding the fixed bits 0x240 yields
        // 0x10240.
        AnimatedColor delegate = ColorAnimationCore.animate(color, converter, spec, null, resolvedLabel, null, composerImpl, shifted & 0x70000 | ($changed & 0xe | 0x240 | 0xe000 & shifted), 8);
        composerImpl.endGroup(false);
        return delegate;
    }
}
