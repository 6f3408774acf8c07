/*
 * Callback receiving a current count, a total and a float progress value for an ongoing operation.
 */
package com.elvino.math;

public interface ProgressListener {
    void onProgress(long current, long total, float progress);
}
