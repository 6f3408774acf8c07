/*
 * Reports a preferences proto that cannot be parsed, either wrapping an InvalidProtoException with
 * a fixed message or carrying a custom message with no cause.
 */
package com.elvino.math;

import java.io.IOException;

public final class PreferencesParseException extends IOException {
    public PreferencesParseException(InvalidProtoException cause) {
        super("Unable to parse preferences proto.", cause);
    }

    public PreferencesParseException(String message) {
        super(message, null);
    }
}
