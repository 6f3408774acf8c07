/*
 * Interface holding a shared ProfileInstaller diagnostics callback and a static warning helper.
 * DiagnosticsLog maps each result code to a readable name and picks the log level from that code,
 * so callers pass raw codes and optional data and get one log line per result.
 */
package com.elvino.math;

import android.util.Log;

import androidx.profileinstaller.ProfileInstaller;

/**
 * Declares no members; only marks the types that implement it.
 * (Static helpers added later: the shared ProfileInstaller diagnostics log and a warning logger.)
 */
public interface Tag {
    /** Logs ProfileInstaller results under the tag "ProfileInstaller"; failures with their cause. */
    InstanceFactory diagnostics = new DiagnosticsLog();

    /** Logs a warning under tag. */
    static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    /**
     * Has no fields, so the single shared instance in diagnostics can handle calls from any
     * caller.
     */
    final class DiagnosticsLog implements InstanceFactory {
        @Override
        public void onDiagnostic() {
            // Logs the fixed word DIAGNOSTIC at debug level and carries no further detail.
            Log.d("ProfileInstaller", "DIAGNOSTIC");
        }

        @Override
        public void onResult(int code, Object data) {
            String message;
            switch (code) {
                case ProfileInstaller.RESULT_INSTALL_SUCCESS: message = "RESULT_INSTALL_SUCCESS"; break;
                case ProfileInstaller.RESULT_ALREADY_INSTALLED: message = "RESULT_ALREADY_INSTALLED"; break;
                case ProfileInstaller.RESULT_UNSUPPORTED_ART_VERSION: message = "RESULT_UNSUPPORTED_ART_VERSION"; break;
                case ProfileInstaller.RESULT_NOT_WRITABLE: message = "RESULT_NOT_WRITABLE"; break;
                case ProfileInstaller.RESULT_DESIRED_FORMAT_UNSUPPORTED: message = "RESULT_DESIRED_FORMAT_UNSUPPORTED"; break;
                case ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND: message = "RESULT_BASELINE_PROFILE_NOT_FOUND"; break;
                case ProfileInstaller.RESULT_IO_EXCEPTION: message = "RESULT_IO_EXCEPTION"; break;
                case ProfileInstaller.RESULT_PARSE_EXCEPTION: message = "RESULT_PARSE_EXCEPTION"; break;
                case ProfileInstaller.RESULT_META_FILE_REQUIRED_BUT_NOT_FOUND: message = "RESULT_META_FILE_REQUIRED_BUT_NOT_FOUND"; break;
                case ProfileInstaller.RESULT_INSTALL_SKIP_FILE_SUCCESS: message = "RESULT_INSTALL_SKIP_FILE_SUCCESS"; break;
                case ProfileInstaller.RESULT_DELETE_SKIP_FILE_SUCCESS: message = "RESULT_DELETE_SKIP_FILE_SUCCESS"; break;
                // A code with no case above logs as "RESULT " followed by its number.
                default: message = "RESULT " + code; break;
            }
            // Only the missing-profile, IO and parse codes log at error level, attaching data as
            // the cause when it is a Throwable and null otherwise; debug lines never include data.
            switch (code) {
                case ProfileInstaller.RESULT_BASELINE_PROFILE_NOT_FOUND:
                case ProfileInstaller.RESULT_IO_EXCEPTION:
                case ProfileInstaller.RESULT_PARSE_EXCEPTION:
                    Log.e("ProfileInstaller", message, data instanceof Throwable ? (Throwable) data : null);
                    break;
                default:
                    Log.d("ProfileInstaller", message);
                    break;
            }
        }
    }
}
