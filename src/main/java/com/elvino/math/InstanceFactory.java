package com.elvino.math;

/**
 * Receives ProfileInstaller's reports: a diagnostic notice, and a result code with its data.
 */
public interface InstanceFactory {
    void onDiagnostic();

    void onResult(int code, Object data);
}
