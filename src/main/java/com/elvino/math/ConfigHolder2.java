/*
 * Builds one static fo3 config at class load from an option set with a09.V mapped to 4 and hp3.q
 * to 0.
 */
package com.elvino.math;

public final class ConfigHolder2 {
    public static final fo3 config;

    static {
        xn3 builder = new xn3(0);
        n40 option = a09.V;
        Integer value = 4;
        tj5 options = builder.b;
        options.p(option, value);
        options.p(hp3.q, 0);
        config = new fo3(qz5.b(options));
    }
}
