/*
 * One click listener for the profile screen's actions, with the id choosing the action:
 * subscription offer, invite, premium service, login, logout confirmation, a launched coroutine,
 * language selection, delete confirmation, sharing, and by default the sandbox screen. Most cases
 * navigate from the fragment. The two confirmation cases hand the dialog a ProfileDialogAction
 * with its own id.
 */
package com.elvino.math;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.elvino.math.data.model.common.analylics.LoginOpenedFrom;
import com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource;
import com.elvino.math.data.model.main.billing.SubscriptionItem;
import com.elvino.math.ui.profile.ProfileFragment;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ProfileClickListener implements View.OnClickListener {
    /**
     * Ids 0 to 8 have their own actions, and any other id opens the sandbox.
     */
    public final int classId;
    public final ProfileFragment fragment;

    public ProfileClickListener(ProfileFragment profileFragment, int i) {
        this.classId = i;
        this.fragment = profileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Unit unit = null;
        ProfileFragment fragment = this.fragment;
        switch (this.classId) {
            case 0: {
                ScreenNavigator navigator = FragmentNavigation.navigatorOf(fragment);
                // Only the first offer is used, and an empty list means there is no product.
                OfferList offers = fragment.getViewModel().offers;
                SubscriptionItem product;
                if (offers.isEmpty()) {
                    product = null;
                } else {
                    product = offers.first();
                }
                if (product != null) {
                    SubscriptionNavigation.openSubscription(navigator, product, SbsScreenLaunchSource.ProfileScreen);
                    unit = Unit.INSTANCE;
                }
                // Without an offer the premium service screen is opened instead
                if (unit == null) {
                    navigator.navigate(new ActionDirections(R.id.openPremiumService));
                }
                return;
            }
            case 1:
                fragment.navigate(new ActionDirections(R.id.openInvite));
                return;
            case 2:
                fragment.navigate(new ActionDirections(R.id.openPremiumService));
                return;
            case 3: {
                LoginOpenedFrom loginOpenedFrom = LoginOpenedFrom.Profile;
                fragment.navigate(new LoginDirections(loginOpenedFrom));
                return;
            }
            case 4:
                // Confirming the logout dialog runs ProfileDialogAction with id 2.
                Dialogs.showConfirmation(fragment, R.string.logout_dialog_title, R.string.logout_dialog_message, R.string.log_out,
                        new ProfileDialogAction(fragment, 2));
                return;
            case 5:
                // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when
                // that lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new ProfileCoroutine(fragment, null));
                return;
            case 6:
                fragment.navigate(new ActionDirections(R.id.openLanguageSelect));
                return;
            case 7:
                // Confirming the delete dialog runs ProfileDialogAction with id 1.
                Dialogs.showConfirmation(fragment, R.string.delete_dialog_title, R.string.delete_dialog_message, R.string.delete,
                        new ProfileDialogAction(fragment, 1));
                return;
            case 8: {
                // Share a link to the app's store page
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT",
                        "https://play.google.com/store/apps/details?id=com.example.app");
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION.
                intent.setFlags(1);
                // The chooser is created with a null title.
                fragment.startActivity(Intent.createChooser(intent, null));
                return;
            }
            default:
                fragment.navigate(new ActionDirections(R.id.openSandbox));
                return;
        }
    }
}
