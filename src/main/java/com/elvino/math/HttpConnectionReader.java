/*
 * Wraps either an HttpURLConnection (mode 0) or a GuardedResource (mode 1) and releases whichever
 * it holds on close. For connections, getErrorMessage turns a non-2xx response into a message
 * carrying the URL, the status code and the error body. For guarded resources, the constructor
 * claims the resource for the current thread and close clears that claim before releasing it, so a
 * second wrapper can only be created after the first has closed.
 */
package com.elvino.math;

import com.google.android.gms.common.internal.Preconditions;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicReference;

public final class HttpConnectionReader implements Closeable {
    public final int mode;
    public final Object connection;

    public HttpConnectionReader(HttpURLConnection connection) {
        this.mode = 0;
        this.connection = connection;
    }

    /**
     * getAndSet records the current thread and returns the previous owner; checkState throws
     * IllegalStateException unless there was none.
     */
    public HttpConnectionReader(GuardedResource reader) {
        this.mode = 1;
        this.connection = reader;
        Preconditions.checkState(
                ((Thread) ((AtomicReference) reader.ownerThread).getAndSet(Thread.currentThread())) == null);
    }

    /**
     * Valid only for instances built from an HttpURLConnection. Status 204 gives 204 / 100 = 2 and
     * returns null; 404 gives 4 and builds a message. An IOException while reading the status also
     * counts as failure.
     */
    public String getErrorMessage() {
        boolean success = true;
        try {
            if (((HttpURLConnection) this.connection).getResponseCode() / 100 != 2) {
                success = false;
            }
        } catch (IOException e) {
            success = false;
        }
        if (success) {
            return null;
        } else {
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("Unable to fetch ");
                sb.append(((HttpURLConnection) this.connection).getURL());
                sb.append(". Failed with ");
                sb.append(((HttpURLConnection) this.connection).getResponseCode());
                sb.append("\n");
                InputStream errorStream = ((HttpURLConnection) this.connection).getErrorStream();
                // When the server sent no error body, the message stops after the status line.
                if (errorStream == null) {
                    return sb.toString();
                }
                BufferedReader reader =
                        new BufferedReader(
                                new InputStreamReader(errorStream));
                StringBuilder error = new StringBuilder();
                try {
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            break;
                        }
                        error.append(line);
                        error.append('\n');
                    }
                } catch (Throwable th) {
                    try {
                        reader.close();
                    } catch (Exception e2) {
                    }
                    throw th;
                }
                try {
                    reader.close();
                } catch (Exception e2) {
                }
                return sb.append(error.toString()).toString();
            } catch (IOException ex) {
                LottieLogger.warnOnceWithThrowable("get error failed ", ex);
                return ex.getMessage();
            }
        }
    }

    @Override
    public void close() {
        switch (this.mode) {
            case 0:
                ((HttpURLConnection) connection).disconnect();
                break;
            default:
                // The owner is cleared before release so a new wrapper can claim the resource.
                GuardedResource resource = (GuardedResource) connection;
                ((AtomicReference) resource.ownerThread).set(null);
                resource.release();
                break;
        }
    }
}
