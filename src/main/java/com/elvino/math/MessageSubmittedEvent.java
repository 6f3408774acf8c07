/*
 * A timed event named message_submitted that also carries the text of the submitted message.
 */
package com.elvino.math;

import java.util.Date;

public final class MessageSubmittedEvent extends TimedEvent {
    public final String messageText;

    public MessageSubmittedEvent(String messageText, Date date) {
        super("message_submitted", date);
        this.messageText = messageText;
    }
}
