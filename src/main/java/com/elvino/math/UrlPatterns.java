/*
 * Holds two compiled scheme patterns; the second matches exactly https or wss.
 */
package com.elvino.math;

import java.util.regex.Pattern;

public abstract class UrlPatterns {

    public static final Pattern looseSchemePattern = Pattern.compile("^http|ws$");

    public static final Pattern secureSchemePattern = Pattern.compile("^(http|ws)s$");
}
