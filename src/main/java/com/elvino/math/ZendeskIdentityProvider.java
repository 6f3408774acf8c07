package com.elvino.math;

import android.content.Context;

import java.util.List;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Identity;
import zendesk.support.CustomField;

/**
 * Builds anonymous support identities from the stored user preferences.
 */
public final class ZendeskIdentityProvider implements IdentityProvider {
    public final Context context;
    public final UserPreferences settings;
    public final IoDispatcher scope;
    public final List customFields;

    public ZendeskIdentityProvider(Context context, UserPreferences settings) {
        ls8.F(settings, "settings");
        this.context = context;
        this.settings = settings;
        this.scope = CoroutineScopeFactory.c(CoroutineContexts.V(CoroutineDispatchers.b, CoroutineUtils.j()));
        // A single custom field with a fixed id, whose value comes from CursorColumns.C(context).
        this.customFields = AppUtils.singletonListOf(new CustomField(10287341751313L, CursorColumns.C(context)));
    }

    /**
     * Reads the stored e-mail and name afresh on each call. The name identifier is passed as
     * stored, even when it is null.
     */
    public final Identity buildIdentity() {
        AnonymousIdentity.Builder builder = new AnonymousIdentity.Builder();
        UserPreferences userPreferences = this.settings;
        String email = (String) ComposeHelpers.getStateValue(userPreferences.userEmail);
        String fallbackIdentifier = CursorColumns.C(this.context);
        // Without a stored e-mail the fallback identifier stands in for it.
        AnonymousIdentity.Builder withEmail = builder.withEmailIdentifier(email == null ? fallbackIdentifier : email);
        Identity build = withEmail.withNameIdentifier((String) ComposeHelpers.getStateValue(userPreferences.userName)).build();
        ls8.C(build, "build(...)");
        return build;
    }
}
