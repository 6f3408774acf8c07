/*
 * Recycles the object of messages whose what is 1; returning false leaves every other message to
 * the handler.
 */
package com.elvino.math;

import android.os.Handler;
import android.os.Message;

public final class RecycleMessageCallback implements Handler.Callback {
    @Override
    public final boolean handleMessage(Message message) {
        if (message.what != 1) {
            return false;
        }
        ((RecyclableMessage) message.obj).recycle();
        return true;
    }
}
