/*
 * Builds support SDK identity data for this device. The constructor sets up a coroutine scope on
 * the IO dispatcher and a custom-field list. buildIdentity creates an AnonymousIdentity from the
 * e-mail and user name in UserPreferences. The custom field and the e-mail fallback both read
 * Settings.Secure.ANDROID_ID through the context's content resolver.
 */
package com.elvino.math;

import android.content.Context;
import android.provider.Settings;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import zendesk.core.AnonymousIdentity;
import zendesk.core.Identity;
import zendesk.support.CustomField;

public final class ZendeskIdentityProvider implements SupportRepository {
    public final Context context;
    public final UserPreferences settings;
    public final CoroutineScope scope;
    public final List customFields;

    public ZendeskIdentityProvider(Context context, UserPreferences settings) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        this.context = context;
        this.settings = settings;
        // SupervisorJob keeps one failing child coroutine from cancelling the others launched in
        // this scope.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob((Job) null)));
        // A single custom field with a fixed id, whose value is the device id.
        this.customFields = Collections.singletonList(new CustomField(10287341751313L, Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)));
    }

    public final Identity buildIdentity() {
        AnonymousIdentity.Builder builder = new AnonymousIdentity.Builder();
        UserPreferences userPreferences = this.settings;
        String email = userPreferences.getEmail();
        String fallbackIdentifier = Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Without a stored e-mail the fallback identifier stands in for it.
        AnonymousIdentity.Builder withEmail = builder.withEmailIdentifier(email == null ? fallbackIdentifier : email);
        // Preferences are read on each call, so a changed e-mail or user name appears in the next
        // identity built.
        Identity build = withEmail.withNameIdentifier(userPreferences.getUserName()).build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }
}
