/*
 * A single click handler for the support reason dialog, where the mode chosen at construction
 * picks the action: close the dialog, clear the email field, pass the clicked reason view to the
 * fragment, or submit. Submitting checks the typed email and saves it in the settings. It then
 * opens the support SDK's request list with a subject built from the selected issue, if there is
 * one, and app info from the provider's context, and closes the dialog.
 */
package com.elvino.math;

import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.elvino.math.ui.support.SupportReasonFragment;
import com.elvino.math.ui.support.SupportReasonFragmentVM;

import java.util.Arrays;
import java.util.regex.Pattern;

import kotlin.Unit;

import zendesk.support.request.RequestActivity;
import zendesk.support.request.RequestConfiguration;
import zendesk.support.requestlist.RequestListActivity;

public final class SupportReasonClickListener implements View.OnClickListener {
    public final int mode;
    public final SupportReasonFragment fragment;

    public SupportReasonClickListener(SupportReasonFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        SupportReasonFragment fragment = this.fragment;
        switch (mode) {
            // Mode 0 closes the dialog without saving anything.
            case 0:
                                fragment.dismiss();
                return;
            case 1:
                                Editable text = ((FragmentSupportReasonBinding) fragment.getBinding()).emailField.getText();
                // A null text leaves the field as it is.
                if (text != null) {
                    text.clear();
                    return;
                }
                return;
            case 2:
                // Modes 2 to 6 all act the same way: a null view throws NullPointerException
                // before the fragment sees it.
                java.util.Objects.requireNonNull(view);
                fragment.onReasonSelected(view);
                return;
            case 3:
                                java.util.Objects.requireNonNull(view);
                fragment.onReasonSelected(view);
                return;
            case 4:
                                java.util.Objects.requireNonNull(view);
                fragment.onReasonSelected(view);
                return;
            case 5:
                                java.util.Objects.requireNonNull(view);
                fragment.onReasonSelected(view);
                return;
            case 6:
                                java.util.Objects.requireNonNull(view);
                fragment.onReasonSelected(view);
                return;
            // Any other mode submits.
            default:
                                Editable text2 = ((FragmentSupportReasonBinding) fragment.getBinding()).emailField.getText();
                Unit unit = null;
                String valueOf = text2 != null ? text2.toString() : null;
                // A null text does nothing, while empty or malformed text shows the invalid-email
                // toast.
                if (valueOf != null) {
                    if (valueOf.length() > 0 && Pattern.compile("[a-z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?", Pattern.CASE_INSENSITIVE).matcher(valueOf).matches()) {
                        UserPreferences userPreferences = fragment.settings;
                        // Settings must be initialized, or the click throws instead of submitting.
                        if (userPreferences != null) {
                            // The email is saved before the request screen opens.
                            userPreferences.setEmail(valueOf);
                            SupportReasonFragmentVM value = fragment.getViewModel();
                            FragmentActivity requireActivity = fragment.requireActivity();
                                                        String selectedIssue = fragment.getSelectedIssue();
                            SupportRepository supportProvider = value.getSupportProvider();
                            // With a selected issue, the subject includes that issue, and unit is
                            // set so the generic branch below is skipped.
                            if (selectedIssue != null) {
                                ZendeskIdentityProvider zendeskIdentityProvider = (ZendeskIdentityProvider) supportProvider;
                                // getClass throws NullPointerException if the provider is null,
                                // and the cast requires a ZendeskIdentityProvider.
                                zendeskIdentityProvider.getClass();
                                String subject = "MathMaster Android Reason:" + selectedIssue + ", 1.6.3, " + CursorColumns.getAppInfo(zendeskIdentityProvider.context);
                                zendesk.configurations.Configuration config = RequestActivity.builder().withRequestSubject(subject).withCustomFields(zendeskIdentityProvider.customFields).withTags("Android", "mathmaster_sdk").config();
                                                                RequestListActivity.builder().show(requireActivity, config);
                                unit = Unit.INSTANCE;
                            }
                            // Without a selected issue, the subject is the generic formatted text
                            // plus app info, with the same custom fields and tags as the other
                            // branch.
                            if (unit == null) {
                                ZendeskIdentityProvider zendeskIdentityProvider2 = (ZendeskIdentityProvider) supportProvider;
                                zendeskIdentityProvider2.getClass();
                                RequestConfiguration.Builder builder = RequestActivity.builder();
                                String format = String.format("MathMaster Android %s %s", Arrays.copyOf(new Object[]{"1.6.3", CursorColumns.getAppInfo(zendeskIdentityProvider2.context)}, 2));
                                                                zendesk.configurations.Configuration config2 = builder.withRequestSubject(format).withCustomFields(zendeskIdentityProvider2.customFields).withTags("Android", "mathmaster_sdk").config();
                                                                RequestListActivity.builder().show(requireActivity, config2);
                            }
                            // The dialog closes only after a valid email has been saved and the
                            // request list shown.
                            fragment.dismiss();
                            return;
                        }
                        throw new kotlin.UninitializedPropertyAccessException("lateinit property settings has not been initialized");
                    }
                    // A duration of 1 is Toast.LENGTH_LONG.
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.error_msg_invalid_email), 1).show();
                }
                return;
        }
    }
}
