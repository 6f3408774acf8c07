/*
 * Callback contract that receives a result Bundle together with its request key.
 */
package com.elvino.math;

import android.os.Bundle;

public interface BundleResultListener {
    void onFragmentResult(Bundle result, String requestKey);
}
