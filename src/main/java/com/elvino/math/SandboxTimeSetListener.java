package com.elvino.math;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.elvino.math.data.model.main.billing.SubscriptionItem;
import com.elvino.math.ui.sandbox.SandboxFragment;

import java.util.Calendar;

/**
 * The second step of the sandbox expiry picker (after SandboxDateSetListener): the picked date and
 * time become the item's expiry, and the item becomes the selection that Apply sends (its expiry
 * goes out as the request's expired_at).
 */
public final class SandboxTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int year;
    public final int month;
    public final int dayOfMonth;
    public final SubscriptionItem subscriptionItem;
    public final SandboxFragment fragment;

    public SandboxTimeSetListener(int year, int month, int dayOfMonth, SubscriptionItem subscriptionItem, SandboxFragment fragment) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
        this.subscriptionItem = subscriptionItem;
        this.fragment = fragment;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        // The month is zero-based, as the date picker gave it.
        calendar.set(this.year, this.month, this.dayOfMonth, hourOfDay, minute, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        this.subscriptionItem.setExpireTimeMillis(calendar.getTimeInMillis());
        this.fragment.getViewModel().getSelectedItemLive().setValue(this.subscriptionItem);
    }
}
