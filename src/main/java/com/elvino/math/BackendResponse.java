/*
 * Immutable pair of a status code and the wait before the next request, compared and hashed by
 * value, with ReflectionHelper handling the status.
 */
package com.elvino.math;

public final class BackendResponse {
    public final long nextRequestWaitMillis;
    public final int status;

    public BackendResponse(int i, long j) {
        // A status of 0 counts as missing and is rejected, so every instance holds a nonzero
        // status.
        if (i == 0) {
            throw new NullPointerException("Null status");
        }
        this.status = i;
        this.nextRequestWaitMillis = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BackendResponse) {
            BackendResponse backendResponse = (BackendResponse) obj;
            int i = backendResponse.status;
            if (!ReflectionHelper.statusEquals(this.status, i) || this.nextRequestWaitMillis != backendResponse.nextRequestWaitMillis) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.nextRequestWaitMillis;
        // Folds the long's high and low 32 bits together; with a wait of 0 the result is
        // (statusHash ^ 1000003) * 1000003.
        return (((ReflectionHelper.statusHash(this.status) ^ 1000003) * 1000003) ^ ((int) (j ^ (j >>> 32))));
    }

    @Override
    public final String toString() {
        return "BackendResponse{status=" + ReflectionHelper.statusName(this.status) + ", nextRequestWaitMillis=" + this.nextRequestWaitMillis + "}";
    }
}
