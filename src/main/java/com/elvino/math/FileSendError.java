/*
 * Lists three reasons a file cannot be sent: its size, disabled sending and its type.
 */
package com.elvino.math;

public enum FileSendError {
    FILE_SIZE_TOO_LARGE,
    FILE_SENDING_DISABLED,
    UNSUPPORTED_FILE_TYPE
}
