/*
 * Handles clicks on sandbox preference rows, with preferenceId choosing the action. For id 2 it
 * takes the view model's selected subscription item, falling back to the current one. It then
 * opens a DatePickerDialog preset to that item's expiry date and hands the calendar and item to a
 * SandboxDateSetListener. Any other id launches a SandboxLaunchBlock coroutine in the view model's
 * scope.
 */
package com.elvino.math;

import android.app.DatePickerDialog;

import androidx.preference.Preference;

import com.elvino.math.data.model.main.billing.SubscriptionItem;
import com.elvino.math.ui.sandbox.SandboxFragment;
import com.elvino.math.ui.sandbox.SandboxVM;

import java.util.Calendar;

public final class SandboxPreferenceListener implements PreferenceClickHandler, PreferenceActionHandler {
    public final int preferenceId;
    public final SandboxFragment fragment;

    public SandboxPreferenceListener(SandboxFragment sandboxFragment, int preferenceId) {
        this.preferenceId = preferenceId;
        this.fragment = sandboxFragment;
    }

    @Override
    public final void onPreferenceClick(Preference preference) {
        int preferenceId = this.preferenceId;
        SandboxFragment sandboxFragment = this.fragment;
        switch (preferenceId) {
            case 2: {
                Object selectedItem = sandboxFragment.getViewModel().selectedItemLive.getValue();
                Object currentItem = sandboxFragment.getViewModel().currentItemLive.getValue();
                SubscriptionItem subscriptionItem = (SubscriptionItem) (selectedItem == null ? currentItem : selectedItem);
                // No dialog opens when neither item is set or the chosen item has no expiry time.
                if (subscriptionItem != null) {
                    Number expireTimeMillis = subscriptionItem.getExpireTimeMillis();
                    if (expireTimeMillis != null) {
                        long timeMillis = expireTimeMillis.longValue();
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(timeMillis);
                        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH is
                        // zero-based, as DatePickerDialog expects.
                        new DatePickerDialog(sandboxFragment.requireContext(), new SandboxDateSetListener(sandboxFragment, calendar, subscriptionItem), calendar.get(1), calendar.get(2), calendar.get(5)).show();
                    }
                }
                return;
            }
            default: {
                SandboxVM viewModel = sandboxFragment.getViewModel();
                BuildersKt.launch(CoroutineBuildersKt.scopeOf(viewModel), null, 0, new SandboxLaunchBlock(viewModel, null, null), 3);
                return;
            }
        }
    }
}
