package com.elvino.math;

/**
 * Has no members; its only effect is the static block below.
 */
public final class LibraryInitializer implements Initializable {
    // Runs the shared one-time setup when this class is loaded.
    static {
        StaticInitializer.ensureInitialized();
    }
}
