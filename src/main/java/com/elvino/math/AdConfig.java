package com.elvino.math;

/**
 * Both dependencies are required. A null argument fails its check before any field is assigned.
 */
public final class AdConfig implements AdController {

    public final FirebaseRemoteConfigRepository remoteConfigRepository;
    public final AdmobLoader admobLoader;


    public AdConfig(FirebaseRemoteConfigRepository firebaseRemoteConfigRepository, AdmobLoader admobLoader) {
        Checks.checkNotNullParameter(firebaseRemoteConfigRepository, "firebaseRemoteConfigRepository");
        Checks.checkNotNullParameter(admobLoader, "admobLoader");
        this.remoteConfigRepository = firebaseRemoteConfigRepository;
        this.admobLoader = admobLoader;
    }


}
