/*
 * Stateless static helpers: string concatenation, Kotlin pair and lazy builders, debug names for
 * small integer codes, intrinsic size queries on measure policies, and sp/px conversion under font
 * scaling. The only globals read are the font-scale converter table, its minimum scale and the
 * flag in FlagHolder. The if-chain name lookups return the literal string "null" for unknown
 * codes, while the switch-based decoders throw instead.
 */
package com.elvino.math;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;

public abstract class DensityConverter {
    /**
     * Appends to the caller's builder, so any earlier content stays in front, and returns the
     * whole builder text; e.g. a builder holding "a" plus "b","c","d","e" yields "abcde".
     */
    public static String appendFourStrings(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    /**
     * The thunk built from holder and index runs only on the first getValue of the Kotlin lazy,
     * and that result is cached afterwards.
     */
    public static Lazy createLazy(ConfigHolder holder, int index) {
        return LazyKt.lazy(new LazyFactoryThunk(holder, index));
    }

    public static Pair pairWithLongValue(long value, TimeKey key) {
        return TuplesKt.to(key, new LongBox(value));
    }

    /**
     * The supplier is built from holder and index but not invoked here; the key is the first
     * element of the pair.
     */
    public static Pair pairWithIndexedFactory(ConfigHolder holder, int index, PairKey key) {
        return TuplesKt.to(key, new SettingsValueSupplier(holder, index));
    }

    /**
     * The color is resolved through the source view, but the text and color are applied to the
     * target view.
     */
    public static void bindTextWithColor(int colorRes, AppCompatTextView source, AppCompatTextView target, String text) {
        AnalyticsLogger.showText(target, text, androidx.databinding.ViewDataBinding.getColorFromResource(source, colorRes));
    }

    /**
     * Renders the key through the host first, then passes first and then second to the composer's
     * S, in that order.
     */
    public static void writeTwoSizes(int value, ComposerHost host, NodeKey key, xd1 composer, int first, int second) {
        host.render(key, composer, value);
        composer.S(first);
        composer.S(second);
    }

    /**
     * Passes the four flags to the composer's t one at a time, in argument order.
     */
    public static void writeFourFlags(xd1 composer, boolean flag1, boolean flag2, boolean flag3, boolean flag4) {
        composer.t(flag1);
        composer.t(flag2);
        composer.t(flag3);
        composer.t(flag4);
    }

    /**
     * Ignores the value and always throws ClassCastException, so the void return is never reached.
     */
    public static void throwUnexpectedType(Object value) {
        throw new ClassCastException();
    }

    public static Pair pairWithSecondFactory(ConfigHolder holder, int index, PairKey key) {
        return TuplesKt.to(key, new SecondFactoryThunk(holder, index));
    }

    public static Pair pairWithThirdFactory(ConfigHolder holder, int index, PairKey key) {
        return TuplesKt.to(key, new ThirdFactoryThunk(holder, index));
    }

    /**
     * Codes 1 to 3 have names; any other code, including 0, returns the string "null" rather than
     * a null reference.
     */
    public static String sourceKindName(int kind) {
        if (kind == 1) {
            return "SOURCE";
        } else if (kind == 2) {
            return "TRANSFORMED";
        } else if (kind == 3) {
            return "NONE";
        } else {
            return "null";
        }
    }

    public static String flexibilityName(int kind) {
        if (kind == 1) {
            return "INFLEXIBLE";
        } else if (kind == 2) {
            return "FLEXIBLE_UPPER_BOUND";
        } else if (kind == 3) {
            return "FLEXIBLE_LOWER_BOUND";
        } else {
            return "null";
        }
    }

    /**
     * Codes 1 to 10 map to token names; e.g. 7 gives "NUMBER" and 11 gives "null".
     */
    public static String jsonTokenName(int token) {
        if (token == 1) {
            return "BEGIN_ARRAY";
        } else if (token == 2) {
            return "END_ARRAY";
        } else if (token == 3) {
            return "BEGIN_OBJECT";
        } else if (token == 4) {
            return "END_OBJECT";
        } else if (token == 5) {
            return "NAME";
        } else if (token == 6) {
            return "STRING";
        } else if (token == 7) {
            return "NUMBER";
        } else if (token == 8) {
            return "BOOLEAN";
        } else if (token == 9) {
            return "NULL";
        } else if (token == 10) {
            return "END_DOCUMENT";
        } else {
            return "null";
        }
    }

    /**
     * Code 4 returns the uppercase name "NULL", which is distinct from the lowercase "null"
     * returned for unknown codes.
     */
    public static String layerTypeName(int type) {
        if (type == 1) {
            return "PRE_COMP";
        } else if (type == 2) {
            return "SOLID";
        } else if (type == 3) {
            return "IMAGE";
        } else if (type == 4) {
            return "NULL";
        } else if (type == 5) {
            return "SHAPE";
        } else if (type == 6) {
            return "TEXT";
        } else if (type == 7) {
            return "UNKNOWN";
        } else {
            return "null";
        }
    }

    public static String measurePassName(int pass) {
        if (pass == 1) {
            return "Measuring";
        } else if (pass == 2) {
            return "LookaheadMeasuring";
        } else if (pass == 3) {
            return "LayingOut";
        } else if (pass == 4) {
            return "LookaheadLayingOut";
        } else if (pass == 5) {
            return "Idle";
        } else {
            return "null";
        }
    }

    /**
     * Falls back to -1 when the optional key is absent; the cast then unboxes, so a stored value
     * that is not an Integer throws ClassCastException.
     */
    public static int readStoredInt(KeyedStore store) {
        return (Integer) store.getOrDefault(KeyedStore.optionalIntKey, -1);
    }

    public static int readRequiredInt(KeyedStore store) {
        return (Integer) store.require(KeyedStore.requiredIntKey);
    }

    public static int readIntWithKey(int defaultValue, KeyedStore store) {
        return (Integer) store.getOrDefault(KeyedStore.defaultedIntKey, defaultValue);
    }

    /**
     * Builds a max-height request, builds constraints with size in the first argument, measures
     * with a context carrying the owner's layout direction, and reads the height. The width
     * variants pass size as the second argument and read the width, and the Min variants differ
     * only in the size kind.
     */
    public static int intrinsicMaxHeight(MeasurePolicy2 policy, LayoutOwner owner, Constraints2 constraints, int size) {
        IntrinsicRequest request = new IntrinsicRequest(constraints, a95.Max, IntrinsicDimension.Height, 1);
        long constraintBits = ConstraintFactory.constraintsOf(size, 0, 13);
        return policy.measure(new MeasureContext(owner, owner.getLayoutDirection()), request, constraintBits).getHeight();
    }

    /**
     * Passes the legacy enums with tag 2 and calls the policy's d directly, with no adapter.
     */
    public static int intrinsicMaxHeightLegacy(aj4 policy, LayoutOwner owner, Constraints2 constraints, int size) {
        IntrinsicRequest request = new IntrinsicRequest(constraints, LegacyIntrinsicSize.Max, LegacyIntrinsicDimension.Height, 2);
        long constraintBits = ConstraintFactory.constraintsOf(size, 0, 13);
        return policy.d(new MeasureContext(owner, owner.getLayoutDirection()), request, constraintBits).getHeight();
    }

    public static int intrinsicMaxWidth(MeasurePolicy2 policy, LayoutOwner owner, Constraints2 constraints, int size) {
        IntrinsicRequest request = new IntrinsicRequest(constraints, a95.Max, IntrinsicDimension.Width, 1);
        long constraintBits = ConstraintFactory.constraintsOf(0, size, 7);
        return policy.measure(new MeasureContext(owner, owner.getLayoutDirection()), request, constraintBits).getWidth();
    }

    /**
     * Width queries on the legacy path wrap the policy in an IntrinsicAdapter (index 1 here, 3 for
     * min width) and measure through the adapter.
     */
    public static int intrinsicMaxWidthLegacy(aj4 policy, LayoutOwner owner, Constraints2 constraints, int size) {
        IntrinsicAdapter adapter = new IntrinsicAdapter(policy, 1);
        IntrinsicRequest request = new IntrinsicRequest(constraints, LegacyIntrinsicSize.Max, LegacyIntrinsicDimension.Width, 2);
        long constraintBits = ConstraintFactory.constraintsOf(0, size, 7);
        return adapter.measure(new MeasureContext(owner, owner.getLayoutDirection()), request, constraintBits).getWidth();
    }

    public static int intrinsicMinHeight(MeasurePolicy2 policy, LayoutOwner owner, Constraints2 constraints, int size) {
        IntrinsicRequest request = new IntrinsicRequest(constraints, a95.Min, IntrinsicDimension.Height, 1);
        long constraintBits = ConstraintFactory.constraintsOf(size, 0, 13);
        return policy.measure(new MeasureContext(owner, owner.getLayoutDirection()), request, constraintBits).getHeight();
    }

    public static int intrinsicMinHeightLegacy(aj4 policy, LayoutOwner owner, Constraints2 constraints, int size) {
        IntrinsicRequest request = new IntrinsicRequest(constraints, LegacyIntrinsicSize.Min, LegacyIntrinsicDimension.Height, 2);
        long constraintBits = ConstraintFactory.constraintsOf(size, 0, 13);
        return policy.d(new MeasureContext(owner, owner.getLayoutDirection()), request, constraintBits).getHeight();
    }

    public static int intrinsicMinWidth(MeasurePolicy2 policy, LayoutOwner owner, Constraints2 constraints, int size) {
        IntrinsicRequest request = new IntrinsicRequest(constraints, a95.Min, IntrinsicDimension.Width, 1);
        long constraintBits = ConstraintFactory.constraintsOf(0, size, 7);
        return policy.measure(new MeasureContext(owner, owner.getLayoutDirection()), request, constraintBits).getWidth();
    }

    public static int intrinsicMinWidthLegacy(aj4 policy, LayoutOwner owner, Constraints2 constraints, int size) {
        IntrinsicAdapter adapter = new IntrinsicAdapter(policy, 3);
        IntrinsicRequest request = new IntrinsicRequest(constraints, LegacyIntrinsicSize.Min, LegacyIntrinsicDimension.Width, 2);
        long constraintBits = ConstraintFactory.constraintsOf(0, size, 7);
        return adapter.measure(new MeasureContext(owner, owner.getLayoutDirection()), request, constraintBits).getWidth();
    }

    /**
     * The unit type must match the packed marker, or an IllegalStateException is thrown. At or
     * above the minimum scale with the flag false, the converter for the current scale is used.
     * Otherwise the result is the linear product; e.g. font scale 2 with 14 sp gives 28f.
     */
    public static float spToPx(long sp, DensityScope scope) {
        if (!TextUnitTypes.isSame(TextUnits.typeOf(sp), 4294967296L)) {
            throw new IllegalStateException("Only Sp can convert to Px".toString());
        }
        IndexedCollection indexed = FontScaleConverters.table;
        // a non-linear converter is used only above the minimum scale and when not disabled
        if ((scope.getFontScale() >= FontScaleConverters.minScale ? 1 : 0) != 0 && !(Boolean) FlagHolder.flagState.getValue()) {
            ScaleConverter converter = FontScaleConverters.forScale(scope.getFontScale());
            float spValue = TextUnits.valueOf(sp);
            // With no converter for this scale, the result falls back to the same linear product
            // used below the minimum scale.
            if (converter == null) {
                return scope.getFontScale() * spValue;
            } else {
                return converter.spToDp(spValue);
            }
        }
        float spValue = TextUnits.valueOf(sp);
        return scope.getFontScale() * spValue;
    }

    /**
     * Reverses spToPx. It uses the converter's dpToSp when the same scale and flag conditions hold
     * and a converter exists, and otherwise divides by the font scale. E.g. 28 px at scale 2 packs
     * 14 with the marker spToPx accepts. A font scale of 0 gives infinity or NaN.
     */
    public static long pxToSp(float px, DensityScope scope) {
        IndexedCollection indexed = FontScaleConverters.table;
        if ((scope.getFontScale() >= FontScaleConverters.minScale ? 1 : 0) != 0 && !(Boolean) FlagHolder.flagState.getValue()) {
            ScaleConverter converter = FontScaleConverters.forScale(scope.getFontScale());
            return DirectExecutors.pack(4294967296L, converter != null ? converter.dpToSp(px) : px / scope.getFontScale());
        }
        return DirectExecutors.pack(4294967296L, px / scope.getFontScale());
    }

    /**
     * Returns message templates, some with %s placeholders, for codes 1 to 10; any other code
     * reaches throw null, which raises NullPointerException.
     */
    public static String errorScopeMessage(int kind) {
        switch (kind) {
            case 1:
                return "No member resolution should be done on captured type, it used only during constraint system resolution";
            case 2:
                return "Scope for integer literal type (%s)";
            case 3:
                return "Error scope for erased receiver type";
            case 4:
                return "Scope for abbreviation %s";
            case 5:
                return "Scope for stub type %s";
            case 6:
                return "A scope for common supertype which is not a normal classifier";
            case 7:
                return "Scope for error type %s";
            case 8:
                return "Scope for unsupported type %s";
            case 9:
                return "Error scope for class %s with arguments: %s";
            case 10:
                return "Error resolution candidate for call %s";
            default:
                throw null;
        }
    }

    /**
     * Codes 2 and 4 give true and codes 1 and 3 give false; any other code throws
     * NullPointerException.
     */
    public static boolean decodeBooleanFlag(int code) {
        switch (code) {
            case 1:
                return false;
            case 2:
                return true;
            case 3:
                return false;
            case 4:
                return true;
            default:
                throw null;
        }
    }

    /**
     * Codes 3 and 4 give true and 1 and 2 give false, so this decoder splits the same four codes
     * differently from decodeBooleanFlag.
     */
    public static boolean decodeOtherFlag(int code) {
        switch (code) {
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return true;
            case 4:
                return true;
            default:
                throw null;
        }
    }

    /**
     * Shifts a 1-based index to a 0-based long, e.g. 1 to 0 and 5 to 4; anything outside 1 to 5
     * throws NullPointerException.
     */
    public static long decodeIndexToLong(int index) {
        switch (index) {
            case 1:
                return 0L;
            case 2:
                return 1L;
            case 3:
                return 2L;
            case 4:
                return 3L;
            case 5:
                return 4L;
            default:
                throw null;
        }
    }

    /**
     * The cast throws ClassCastException for other ItemScope implementations, and getClass throws
     * NullPointerException on a null container. The new key wraps the host in a content lambda and
     * is inserted at position 1 of children.
     */
    public static void setHostContent(ItemScope container, ComposerHost host) {
        LayoutContainer layout = (LayoutContainer) container;
        layout.getClass();
        TypedKey key = new TypedKey(null, new IntervalKeyLambda(null, 1), DatabaseQueryRunner.wrapLambda(new IntervalContentLambda(host, 0), true, -1010194746));
        layout.children.add(1, key);
    }

    /**
     * Bit 2 of mask drops the caller's extras in favour of null, and bit 4 supplies the shared
     * content-type function instead of null; e.g. mask 6 passes null extras and the shared
     * function.
     */
    public static void setHostContentWithDefaults(ItemScope container, int flags, KeyFunction extras, ComposerHost host, int mask) {
        KeyFunction resolvedExtras = (mask & 2) != 0 ? null : extras;
        ContentTypeFunction scope = (mask & 4) != 0 ? ContentTypeFunction.shared : null;
        ((LayoutContainer) container).addSection(flags, resolvedExtras, scope, host);
    }

    /**
     * The getClass calls throw NullPointerException for a null writer or info before anything is
     * built. The stored array is [id text, "top", 0, 0], put into the writer's container under the
     * writer's key.
     */
    public static void writeTopMetadata(AnchorWriter writer, AnchorTarget info) {
        writer.getClass();
        info.getClass();
        ElementContainer root = new ElementArray(new char[0]);
        root.add(StringElement.of(info.id.toString()));
        root.add(StringElement.of("top"));
        root.add(new NumberElement(0));
        root.add(new NumberElement(0));
        writer.container.put(writer.key, root);
    }

    /**
     * Adds the seed to the float's raw bits and multiplies, with int overflow wrapping; e.g. value
     * 0f, seed 5 and multiplier 31 give 155.
     */
    public static int combineFloatHash(float value, int seed, int multiplier) {
        return (Float.floatToIntBits(value) + seed) * multiplier;
    }

    /**
     * E.g. "x", 3 and ';' give "x3;".
     */
    public static String appendIntAndChar(String prefix, int value, char suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    /**
     * E.g. "a", 1, "-" and 2 give "a1-2".
     */
    public static String concatIntStringInt(String prefix, int first, String middle, int second) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).toString();
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatFourStrings(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    public static String concatFiveStrings(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }
}
