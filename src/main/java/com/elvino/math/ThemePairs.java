/*
 * Builds nine color pairs once at class load, each from a start token and an end token.
 */
package com.elvino.math;

public abstract class ThemePairs {
    public static final ColorPair firstPair;
    public static final ColorPair secondPair;
    public static final ColorPair thirdPair;
    public static final ColorPair fourthPair;
    public static final ColorPair fifthPair;
    public static final ColorPair sixthPair;
    public static final ColorPair seventhPair;
    public static final ColorPair eighthPair;
    public static final ColorPair ninthPair;

    static {
        firstPair = new ColorPair(ThemeColorToken.FIRST_PAIR_START, ThemeColorToken.FIRST_PAIR_END);
        secondPair = new ColorPair(ThemeColorToken.SECOND_PAIR_START, ThemeColorToken.SECOND_PAIR_END);
        thirdPair = new ColorPair(ThemeColorToken.THIRD_PAIR_START, ThemeColorToken.THIRD_PAIR_END);
        fourthPair = new ColorPair(ThemeColorToken.FOURTH_PAIR_START, ThemeColorToken.FOURTH_PAIR_END);
        // The fifth, sixth and ninth pairs take their tokens from ThemeDimenToken; the others take
        // theirs from ThemeColorToken.
        fifthPair = new ColorPair(ThemeDimenToken.FIFTH_PAIR_START, ThemeDimenToken.FIFTH_PAIR_END);
        sixthPair = new ColorPair(ThemeDimenToken.SIXTH_PAIR_START, ThemeDimenToken.SIXTH_PAIR_END);
        seventhPair = new ColorPair(ThemeColorToken.SEVENTH_PAIR_START, ThemeColorToken.SEVENTH_PAIR_END);
        eighthPair = new ColorPair(ThemeColorToken.EIGHTH_PAIR_START, ThemeColorToken.EIGHTH_PAIR_END);
        ninthPair = new ColorPair(ThemeDimenToken.NINTH_PAIR_START, ThemeDimenToken.NINTH_PAIR_END);
    }
}
