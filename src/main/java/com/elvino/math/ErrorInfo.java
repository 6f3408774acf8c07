/*
 * Serializable error record holding a name, a message, a registered flag, an optional numeric code
 * and detail text.
 */
package com.elvino.math;

import java.io.Serializable;

public final class ErrorInfo implements Serializable {
    public final Integer code;
    public final String detail;
    public final boolean registered;
    public final String name;
    public final String message;

    public ErrorInfo(String str, String str2) {
        this(str, str2, false, null, null);
    }

    /**
     * The shorter constructors default registered to false and both code and detail to null.
     */
    public ErrorInfo(String str, String str2, boolean z, Integer num, String str3) {
        this.name = str;
        this.message = str2;
        this.registered = z;
        this.code = num;
        this.detail = str3;
    }

    public ErrorInfo(String str, String str2, boolean z, Integer num) {
        this(str, str2, z, num, null);
    }
}
