/*
 * Holds the three collaborators used for multitask startup: the user preferences, the auth
 * repository and the multitask init use case.
 */
package com.elvino.math;

import kotlin.jvm.internal.Intrinsics;

public final class MultitaskInitializer {
    public final UserPreferences settingsRepository;
    public final AuthRepositoryImpl useCase;
    public final MultitaskInitUseCase multitaskInitUseCase;

    public MultitaskInitializer(UserPreferences userPreferences, AuthRepositoryImpl authRepositoryImpl, MultitaskInitUseCase multitaskInitUseCase) {
        super();
        // Only the preferences and the init use case are null-checked; the auth repository is
        // stored as given.
        Intrinsics.checkNotNullParameter(userPreferences, "settingsRepository");
        Intrinsics.checkNotNullParameter(multitaskInitUseCase, "multitaskInitUseCase");
        this.settingsRepository = userPreferences;
        this.useCase = authRepositoryImpl;
        this.multitaskInitUseCase = multitaskInitUseCase;
    }
}
