/*
 * Serialization proxy that stores a regex source and its flags. When deserialized, readResolve
 * compiles them again and returns a PatternHolder in place of this object.
 */
package com.elvino.math;

import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * Serialized form of {@link PatternHolder}.
 */
public final class SerializedPattern implements Serializable {
    public final String pattern;
    public final int flags;

    public SerializedPattern(String pattern, int flags) {
        this.pattern = pattern;
        this.flags = flags;
    }

    private final Object readResolve() {
        // Pattern.compile throws PatternSyntaxException if the stored source is not a valid regex.
        Pattern compiled = Pattern.compile(pattern, flags);
        CommonUtils.checkNotNullExpressionValue(compiled, "compile(pattern, flags)");
        return new PatternHolder(compiled);
    }
}
