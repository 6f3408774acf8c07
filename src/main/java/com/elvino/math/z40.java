/*
 * Value class that toString labels LogRequest: request time a, uptime b, client info c, log source
 * d and name e, events f and QoS tier g. equals accepts a LogEventBase, treats it as z40 and
 * compares all seven fields with null-safe equality. hashCode mixes the same seven fields with the
 * 1000003 multiply-and-xor scheme, giving nulls 0.
 */
package com.elvino.math;

import java.util.List;

public final class z40 extends LogEventBase {
    public final long a;
    public final long b;
    public final OpaqueBase c;
    public final Integer d;
    public final String e;
    public final List f;
    public final ar6 g;

    public z40(long a, long b, OpaqueBase c, Integer d, String e, List f, ar6 g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    @Override
    public final boolean equals(Object obj) {
        OpaqueBase opaqueBase;
        Integer num;
        String str;
        List list;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LogEventBase)) {
            return false;
        }
        z40 other = (z40) ((LogEventBase) obj);
        // A null field matches only a null field; g is compared separately below with the same
        // rule.
        if (this.a == other.a && this.b == other.b && ((opaqueBase = this.c) != null ? opaqueBase.equals(other.c) : other.c == null) && ((num = this.d) != null ? num.equals(other.d) : other.d == null) && ((str = this.e) != null ? str.equals(other.e) : other.e == null) && ((list = this.f) != null ? list.equals(other.f) : other.f == null)) {
            ar6 tier = this.g;
            ar6 otherTier = other.g;
            if (tier == null) {
                if (otherTier == null) {
                    return true;
                }
            } else if (tier.equals(otherTier)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long requestTime = this.a;
        long requestUptime = this.b;
        OpaqueBase opaqueBase = this.c;
        // Each long is folded to an int by xoring its high and low 32 bits, so a = 2^32 + 5 gives
        // 1 ^ 5 = 4; that is xored with 1000003, then each later field is multiplied in and xored.
        int hash = ((((int) (requestTime ^ (requestTime >>> 32)) ^ 1000003) * 1000003 ^ (int) ((requestUptime >>> 32) ^ requestUptime)) * 1000003
                ^ (opaqueBase == null ? 0 : opaqueBase.hashCode())) * 1000003;
        Integer num = this.d;
        int hash2 = (hash ^ (num == null ? 0 : num.hashCode())) * 1000003;
        String str = this.e;
        int hash3 = (hash2 ^ (str == null ? 0 : str.hashCode())) * 1000003;
        List list = this.f;
        int hash4 = (hash3 ^ (list == null ? 0 : list.hashCode())) * 1000003;
        ar6 tier = this.g;
        return hash4 ^ (tier != null ? tier.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "LogRequest{requestTimeMs=" + this.a + ", requestUptimeMs=" + this.b + ", clientInfo=" + this.c + ", logSource=" + this.d + ", logSourceName=" + this.e + ", logEvents=" + this.f + ", qosTier=" + this.g + "}";
    }
}
