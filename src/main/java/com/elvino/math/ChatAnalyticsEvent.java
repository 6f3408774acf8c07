/*
 * Analytics event with a date and a fixed name: the date-only constructor uses
 * activity_result_received, and the int constructor maps 1 and 2 to the typing events and any
 * other value to reconnect_button_clicked.
 */
package com.elvino.math;

import java.util.Date;

public final class ChatAnalyticsEvent extends AnalyticsEvent {

    public ChatAnalyticsEvent(Date date) {
        super("activity_result_received", date);
    }

    public ChatAnalyticsEvent(int i, Date date) {
        super(i == 1 ? "typing_started" : i == 2 ? "typing_stopped" : "reconnect_button_clicked", date);
    }
}
