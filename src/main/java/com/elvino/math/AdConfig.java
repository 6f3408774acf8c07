/*
 * Holds the remote-config repository and the ad loader passed in at construction, and exposes the
 * loader through the AdController interface. The constructor rejects either argument when it is
 * null.
 */
package com.elvino.math;

import kotlin.jvm.internal.Intrinsics;

public final class AdConfig implements AdController {

    public final FirebaseRemoteConfigRepository remoteConfigRepository;
    public final AdLoader2 admobLoader;


    public AdConfig(FirebaseRemoteConfigRepository firebaseRemoteConfigRepository, AdLoader2 admobLoader) {
        Intrinsics.checkNotNullParameter(firebaseRemoteConfigRepository, "firebaseRemoteConfigRepository");
        Intrinsics.checkNotNullParameter(admobLoader, "admobLoader");
        this.remoteConfigRepository = firebaseRemoteConfigRepository;
        this.admobLoader = admobLoader;
    }

    /**
     * Returns the same loader instance that was passed to the constructor, on every call.
     */
    @Override
    public AdLoader2 getAdLoader() {
        return admobLoader;
    }
}
