/*
 * Compile-time stand-in for the Facebook SDK's CallbackManager (the SDK is not served). The
 * stand-in login answers at once, so no activity result ever reaches it.
 */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
