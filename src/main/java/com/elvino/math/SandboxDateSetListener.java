/*
 * Reacts to a date chosen in a date picker by opening a 24-hour time picker whose initial hour and
 * minute come from the held calendar. The chosen year, month and day are not stored. Together with
 * the subscription item and the fragment, they go into the SandboxTimeSetListener attached to that
 * time dialog.
 */
package com.elvino.math;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import com.elvino.math.data.model.main.billing.SubscriptionItem;
import com.elvino.math.ui.sandbox.SandboxFragment;

import java.util.Calendar;

public final class SandboxDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final SandboxFragment fragment;
    public final Calendar calendar;
    public final SubscriptionItem subscriptionItem;

    public SandboxDateSetListener(SandboxFragment sandboxFragment, Calendar calendar, SubscriptionItem subscriptionItem) {
        this.fragment = sandboxFragment;
        this.calendar = calendar;
        this.subscriptionItem = subscriptionItem;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        SubscriptionItem subscriptionItem = this.subscriptionItem;
        SandboxFragment sandboxFragment = this.fragment;
        // 10 and 12 are Calendar.HOUR and Calendar.MINUTE
        new TimePickerDialog(sandboxFragment.requireContext(), new SandboxTimeSetListener(year, month, dayOfMonth, subscriptionItem, sandboxFragment), this.calendar.get(10), this.calendar.get(12), true).show();
    }
}
