/*
 * Holds what is needed to read a packaged asset into a target file: the asset manager, an
 * executor, an error handler, a file name and a destination File, plus a byte key the constructor
 * picks once by Android SDK level. openAssetStream opens an asset through its file descriptor and
 * reports one kind of failure to the handler. dispatchResult hands a code and a payload to the
 * executor as a ResultDispatchTask.
 */
package com.elvino.math;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetFileLoader {
    public byte[] buffer;
    public FileEntry[] fileEntries;
    public final File file;
    public final byte[] decryptionKey;
    public final String fileName;
    public final Executor executor;
    public final AssetManager assetManager;
    public boolean initialized;
    public final ErrorHandler errorHandler;

    public AssetFileLoader(AssetManager assetManager, TaskExecutor executor, MultiKindDelegate multiKindDelegate, String fileName, File file) {
        this.initialized = false;
        this.assetManager = assetManager;
        this.executor = executor;
        this.errorHandler = multiKindDelegate;
        this.fileName = fileName;
        this.file = file;
        int sdkInt = Build.VERSION.SDK_INT;
        byte[] key = null;
        // Only SDK levels 24 through 34 get a key, and any other level leaves decryptionKey null.
        // For example, SDK 29 falls in the 28 to 30 group and takes KEY_28_30.
        if (sdkInt >= 24 && sdkInt <= 34) {
            switch (sdkInt) {
                case 24:
                case 25:
                    key = DecryptionKeys.KEY_24_25;
                    break;
                case 26:
                    key = DecryptionKeys.KEY_26;
                    break;
                case 27:
                    key = DecryptionKeys.KEY_27;
                    break;
                case 28:
                case 29:
                case 30:
                    key = DecryptionKeys.KEY_28_30;
                    break;
                case 31:
                case 32:
                case 33:
                case 34:
                    key = DecryptionKeys.KEY_31_34;
                    break;
            }
        }
        this.decryptionKey = key;
    }

    public final FileInputStream openAssetStream(AssetManager assetManager, String path) throws IOException {
        try {
            // openFd works only for assets stored uncompressed in the package. IOExceptions other
            // than FileNotFoundException propagate to the caller.
            return assetManager.openFd(path).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            // Both branches return null, and the error handler is told only when the message
            // mentions compression.
            if (message == null || !message.contains("compressed")) {
                return null;
            }
            this.errorHandler.handle();
            return null;
        }
    }

    public final void dispatchResult(int code, Serializable serializable) {
        // The code and payload go into the task unchanged, and the work runs wherever the executor
        // runs it rather than on the calling thread.
        this.executor.execute(new ResultDispatchTask(this, code, serializable, 2));
    }
}
