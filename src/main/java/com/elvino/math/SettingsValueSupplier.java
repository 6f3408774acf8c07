/*
 * A zero-argument supplier that returns one settings value per switchId, taken from a shared
 * ConfigHolder. Ids 0, 1, 5, 6 and 7 read a named setting through holder.l into a new object. Ids
 * 2 to 4 build a value from a reader call with a fallback. The rest return one of the holder's
 * fields through getValue. Each helper method serves two ids: for its own id it reads the setting,
 * and for every other id it returns the holder's stored value.
 */
package com.elvino.math;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingsValueSupplier extends Lambda<Object> implements Function0<Object> {
    public final int switchId;

    public final ConfigHolder holder;

    public SettingsValueSupplier(ConfigHolder configHolder, int i) {
        super(0);
        this.switchId = i;
        this.holder = configHolder;
    }

    @Override
    public final Object invoke() {
        // Starts at 0L so that ids 3 and 4 yield 0 when their reader throws.
        Object result = 0L;
        ConfigHolder holder = this.holder;
        switch (this.switchId) {
            case 0:
                return getAutoReplaceSetting();
            case 1:
                return getTimeFormatSetting();
            case 2: {
                Object defaultValue = vo8.b;
                // getClass throws NullPointerException for a null holder.m before the provider
                // runs.
                holder.m.getClass();
                bo1 valueProvider = bo1.A;
                // an empty string is used when the provider fails
                Object value = "";
                try {
                    value = valueProvider.invoke();
                } catch (Throwable th) {
                }
                // A provider result that is not a String throws ClassCastException here, since the
                // catch covers only the invoke call.
                String text = (String) value;
                return new vo8(text);
            }
            case 3: {
                Object defaultValue = iq8.b;
                m95 source = holder.b;
                source.getClass();
                // Same as id 4 except that the reader is built with 0 instead of 1.
                l95 reader = new l95(source, 0);
                try {
                    // Any Throwable, Errors included, is swallowed: a throwing reader leaves
                    // result at 0L, and the method returns new iq8(0).
                    result = reader.invoke();
                } catch (Throwable th) {
                }
                // A result that is not a Number throws ClassCastException, outside the try.
                long longValue = ((Number) result).longValue();
                return new iq8(longValue);
            }
            case 4: {
                Object defaultValue = jq8.b;
                m95 source = holder.b;
                source.getClass();
                l95 reader = new l95(source, 1);
                try {
                    result = reader.invoke();
                } catch (Throwable th) {
                }
                long longValue = ((Number) result).longValue();
                return new jq8(longValue);
            }
            case 5:
                return getTouchExplorationSetting();
            case 6:
                return getTransitionAnimationScaleSetting();
            case 7:
                return getWindowAnimationScaleSetting();
            case 8:
                return getTouchExplorationSetting();
            case 9:
                return (bh) holder.W.getValue();
            case 10:
                return (nt1) holder.X.getValue();
            case 11:
                return (xe2) holder.Y.getValue();
            case 12:
                return (p23) holder.Z.getValue();
            case 13:
                return (oe7) holder.a0.getValue();
            case 14:
                // Id 14 uses the same helper as id 0, but since its id is not 0 it gets
                // holder.b0's stored value instead of reading auto_replace.
                return getAutoReplaceSetting();
            case 15:
                return (hg8) holder.c0.getValue();
            case 16:
                return getTimeFormatSetting();
            case 17:
                return (b14) holder.e0.getValue();
            case 18:
                return (kf) holder.M.getValue();
            case 19:
                return (gt2) holder.f0.getValue();
            case 20:
                return (l67) holder.g0.getValue();
            case 21:
                return (x50) holder.h0.getValue();
            case 22:
                // Ids 18 and 22 both return holder.M's value, just as id 23 and the default both
                // return holder.N's.
                return (kf) holder.M.getValue();
            case 23:
                return (i12) holder.N.getValue();
            case 24:
                return (nj3) holder.O.getValue();
            case 25:
                return getTransitionAnimationScaleSetting();
            case 26:
                return getWindowAnimationScaleSetting();
            case 27:
                return (gt1) holder.R.getValue();
            case 28:
                return (na) holder.S.getValue();
            default:
                return (i12) holder.N.getValue();
        }
    }

    public final ig8 getAutoReplaceSetting() {
        switch (this.switchId) {
            case 0:
                return new ig8(this.holder.l.d("auto_replace"));
            default:
                return (ig8) this.holder.b0.getValue();
        }
    }

    public final ho8 getTimeFormatSetting() {
        switch (this.switchId) {
            case 1:
                return new ho8(this.holder.l.d("time_12_24"));
            default:
                return (ho8) this.holder.d0.getValue();
        }
    }

    /**
     * Id 8 falls to the default branch and gets holder.V's value, while id 5 reads
     * touch_exploration_enabled through holder.l.c.
     */
    public final kq8 getTouchExplorationSetting() {
        switch (this.switchId) {
            case 5:
                return new kq8(this.holder.l.c("touch_exploration_enabled"));
            default:
                return (kq8) this.holder.V.getValue();
        }
    }

    /**
     * The animation scales are read with holder.l.b, touch exploration with c, and auto_replace
     * and time_12_24 with d.
     */
    public final wr8 getTransitionAnimationScaleSetting() {
        switch (this.switchId) {
            case 6:
                return new wr8(this.holder.l.b("transition_animation_scale"));
            default:
                return (wr8) this.holder.P.getValue();
        }
    }

    public final xb9 getWindowAnimationScaleSetting() {
        switch (this.switchId) {
            case 7:
                return new xb9(this.holder.l.b("window_animation_scale"));
            default:
                return (xb9) this.holder.Q.getValue();
        }
    }
}
