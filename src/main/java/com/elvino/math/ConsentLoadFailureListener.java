/*
 * Single-method callback reporting that loading a consent form failed, with its error value.
 */
package com.elvino.math;

public interface ConsentLoadFailureListener {

    void onConsentFormLoadFailure(EmptyPlaceholder formError);
}
