/*
 * Supplies default values through one Kotlin Function0 type: each static instance carries a fixed
 * integer index, and invoke switches on that index to return a constant, build a new object, log,
 * or fail. Boolean branches defer to defaultBoolean, and Unit-returning branches first call
 * invokeVoid, so all three methods read the same state field. Indexes 0 and 1 report a missing
 * value instead of returning. Other indexes yield fixed values, null, or freshly created objects
 * such as a UUID or an HTTP client.
 */
package com.elvino.math;

import java.util.UUID;

import kotlin.Unit;

import okhttp3.OkHttpClient;
import kotlin.jvm.functions.Function0;

public final class ConfigValueProvider extends LambdaBase implements Function0 {
    /**
     * Each shared instance fixes one index. No constant exists for index 4, yet invoke and
     * defaultBoolean still handle it for instances built directly with that value.
     */
    public static final ConfigValueProvider LOCAL_VIEW_CONFIGURATION = new ConfigValueProvider(0);
    public static final ConfigValueProvider LOCAL_WINDOW_INFO = new ConfigValueProvider(1);
    public static final ConfigValueProvider FLAG_TWO = new ConfigValueProvider(2);
    public static final ConfigValueProvider FLAG_THREE = new ConfigValueProvider(3);
    public static final ConfigValueProvider VALUE_FIVE = new ConfigValueProvider(5);
    public static final ConfigValueProvider VALUE_SIX = new ConfigValueProvider(6);
    public static final ConfigValueProvider VALUE_SEVEN = new ConfigValueProvider(7);
    public static final ConfigValueProvider VALUE_EIGHT = new ConfigValueProvider(8);
    public static final ConfigValueProvider VALUE_NINE = new ConfigValueProvider(9);
    public static final ConfigValueProvider VALUE_TEN = new ConfigValueProvider(10);
    public static final ConfigValueProvider VALUE_ELEVEN = new ConfigValueProvider(11);
    public static final ConfigValueProvider VALUE_TWELVE = new ConfigValueProvider(12);
    public static final ConfigValueProvider VALUE_THIRTEEN = new ConfigValueProvider(13);
    public static final ConfigValueProvider VALUE_FOURTEEN = new ConfigValueProvider(14);
    public static final ConfigValueProvider VALUE_FIFTEEN = new ConfigValueProvider(15);
    public static final ConfigValueProvider VALUE_SIXTEEN = new ConfigValueProvider(16);
    public static final ConfigValueProvider FLAG_SEVENTEEN = new ConfigValueProvider(17);
    public static final ConfigValueProvider VALUE_EIGHTEEN = new ConfigValueProvider(18);
    public static final ConfigValueProvider VALUE_NINETEEN = new ConfigValueProvider(19);
    public static final ConfigValueProvider FLAG_TWENTY = new ConfigValueProvider(20);
    public static final ConfigValueProvider FLAG_TWENTY_ONE = new ConfigValueProvider(21);
    public static final ConfigValueProvider VALUE_TWENTY_TWO = new ConfigValueProvider(22);
    public static final ConfigValueProvider VALUE_TWENTY_THREE = new ConfigValueProvider(23);
    public static final ConfigValueProvider FLAG_TWENTY_FOUR = new ConfigValueProvider(24);
    public static final ConfigValueProvider VALUE_TWENTY_FIVE = new ConfigValueProvider(25);
    public static final ConfigValueProvider VALUE_TWENTY_SIX = new ConfigValueProvider(26);
    public static final ConfigValueProvider VALUE_TWENTY_SEVEN = new ConfigValueProvider(27);
    public static final ConfigValueProvider VALUE_TWENTY_EIGHT = new ConfigValueProvider(28);
    /**
     * Picks the branch in invoke, defaultBoolean and invokeVoid. It is final, so an instance runs
     * the same branch on every call.
     */
    public final int state;

    public ConfigValueProvider(int i) {
        super(0);
        this.state = i;
    }

    /**
     * Returns TRUE only for index 20. Every other index, listed or not, ends in FALSE; for example
     * FLAG_TWENTY_FOUR (index 24) reaches the default case and yields FALSE.
     */
    public final Boolean defaultBoolean() {
        switch (this.state) {
            case 2:
            case 3:
            case 4:
            case 17:
            case 21:
                return Boolean.FALSE;

            case 20:
                return Boolean.TRUE;
            default:
                return Boolean.FALSE;
        }
    }

    // The index given at construction selects which shared body runs.
    @Override
    public final Object invoke() {
        switch (this.state) {
            case 0:
                // Indexes 0 and 1 never return normally: if notProvided itself returns, the throw
                // null after it raises a NullPointerException.
                LocalErrors.notProvided("LocalViewConfiguration");
                throw null;
            case 1:
                LocalErrors.notProvided("LocalWindowInfo");
                throw null;
            case 2:
                return defaultBoolean();
            case 3:
                return defaultBoolean();
            case 4:
                return defaultBoolean();
            case 5:
                return null;
            case 6:
                // Wraps the packed default in SpecifiedValue unless it equals
                // PackedValues.UNSPECIFIED. In that case the shared UnspecifiedSize.INSTANCE is
                // returned instead.
                long dp = DefaultPackedValue.value;
                int i = dp != PackedValues.UNSPECIFIED ? 1 : 0;
                if (i != 0) {
                    return new SpecifiedValue(dp);
                }
                return UnspecifiedSize.INSTANCE;
            case 7:
                // invokeVoid has no branch for this index, so the call has no effect and only Unit
                // is returned.
                invokeVoid();
                final Unit unit = Unit.INSTANCE;
                return unit;
            case 8:
                invokeVoid();
                final Unit unit2 = Unit.INSTANCE;
                return unit2;
            case 9:
                invokeVoid();
                final Unit unit4 = Unit.INSTANCE;
                return unit4;
            case 10:
                String str = "DEFAULT_TEST_TAG";
                return str;
            case 11:
                // Each call produces a fresh random UUID rather than a cached one.
                final UUID randomUUID = UUID.randomUUID();
                return randomUUID;
            case 12:
            case 13:
                return null;
            case 14:
                // Each call builds a separate OkHttpClient, so repeated calls give distinct
                // clients rather than one shared instance.
                final OkHttpClient build = new OkHttpClient();
                return build;
            case 15:
            case 16:
                return null;
            case 17:
                return defaultBoolean();
            case 18:
                return null;
            case 19:
                // Boxed as an Integer, unlike index 22, which returns a Long zero, so callers must
                // cast to the matching wrapper type.
                return 0;
            case 20:
                return defaultBoolean();
            case 21:
                return defaultBoolean();
            case 22:
                return 0L;
            case 23:
                str = "";
                return str;
            case 24:
                return defaultBoolean();
            case 25:
                invokeVoid();
                final Unit unit5 = Unit.INSTANCE;
                return unit5;
            case 26:
                // Builds an InputValue from null, zero and 7, passes it to CursorColumns.toState,
                // and returns that result unchanged.
                InputValue buffer = new InputValue(null, 0L, 7);
                Object holder = CursorColumns.toState(buffer);
                return holder;
            case 27:
                invokeVoid();
                final Unit unit6 = Unit.INSTANCE;
                return unit6;
            case 28:
                invokeVoid();
                final Unit unit7 = Unit.INSTANCE;
                return unit7;
            default:
                invokeVoid();
                final Unit unit8 = Unit.INSTANCE;
                return unit8;
        }
    }

    /**
     * Only index 25 has an effect here: it logs that the socket state flow closed. invoke calls
     * this for indexes 7, 8, 9, 25, 27, 28 and any unknown index before returning Unit.
     */
    public final void invokeVoid() {
        switch (this.state) {
            case 25:
                LogHelper.logger.e("Socket state flow closed!");
                return;
        }
    }
}
