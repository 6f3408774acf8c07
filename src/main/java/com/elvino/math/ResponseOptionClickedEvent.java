/*
 * Event named response_option_clicked that records the chosen option and the given date.
 */
package com.elvino.math;

import java.util.Date;

public final class ResponseOptionClickedEvent extends BaseEvent {
    public final ResponseOption option;

    public ResponseOptionClickedEvent(ResponseOption option2, Date date) {
        super("response_option_clicked", date);
        this.option = option2;
    }
}
