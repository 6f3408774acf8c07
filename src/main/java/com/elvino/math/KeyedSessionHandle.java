/*
 * Handle to a keyed session: close it, read its key and info, and get or replace its callback.
 */
package com.elvino.math;

public interface KeyedSessionHandle {
    void close();

    void setCallback(SessionCallback callback);

    SessionCallback getCallback();

    SessionInfo getInfo();

    Object getKey();
}
