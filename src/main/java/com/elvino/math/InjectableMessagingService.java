/*
 * A base messaging service that gets its generated component lazily and, on creation, fills the
 * CloudMessagingService settings field with user preferences from the app component. The component
 * holder is built with double-checked locking on componentLock and a volatile field, so concurrent
 * callers share one holder.
 */
package com.elvino.math;

import com.elvino.math.data.features.utils.push.CloudMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;

public abstract class InjectableMessagingService extends FirebaseMessagingService implements GeneratedComponentOwner {

    public final Object componentLock = new Object();

    public volatile ServiceComponentHolder componentManager = null;

    public boolean injected = false;

    @Override // com.elvino.math.GeneratedComponentOwner
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentHolder(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // android.app.Service
    public final void onCreate() {
        // The flag stops a second injection; it runs before super.onCreate so the settings are set
        // before the base service starts.
        if (!this.injected) {
            this.injected = true;
            // The casts require this service to be a CloudMessagingService and the component a
            // ServiceComponentImpl; any other type throws ClassCastException.
            MessagingServiceInjector injector = (MessagingServiceInjector) generatedComponent();
            ((CloudMessagingService) this).settings =
                    (UserPreferences) ((ServiceComponentImpl) injector).appComponent.userPreferences.get();
        }
        super.onCreate();
    }
}
