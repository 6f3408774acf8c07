package com.elvino.math;

public final class MultitaskInitializer {
    public final UserPreferences settingsRepository;
    public final AuthRepositoryImpl useCase;
    public final MultitaskInitUseCase multitaskInitUseCase;

    public MultitaskInitializer(UserPreferences userPreferences, AuthRepositoryImpl authRepositoryImpl, MultitaskInitUseCase multitaskInitUseCase) {
        // authRepositoryImpl is not null-checked, so useCase may be stored as null.
        RuntimeChecks.checkNotNullParameter(userPreferences, "settingsRepository");
        RuntimeChecks.checkNotNullParameter(multitaskInitUseCase, "multitaskInitUseCase");
        super();
        this.settingsRepository = userPreferences;
        this.useCase = authRepositoryImpl;
        this.multitaskInitUseCase = multitaskInitUseCase;
    }
}
