/*
 * Wraps a regex Matcher as a match result; the input string argument is not stored.
 */
package com.elvino.math;

import java.util.regex.Matcher;

public final class MatcherWrapper implements RegexMatchResult {
    public final Matcher matcher;
    public MatchState state;

    public MatcherWrapper(Matcher matcher, String input) {
        this.matcher = matcher;
    }
}
