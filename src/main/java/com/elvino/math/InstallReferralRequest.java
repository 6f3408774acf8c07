/*
 * Request type 6 carrying a JSON body. It is always enabled, and its cancel, prepare and failure
 * hooks do nothing. On success it updates the preference store from the response JSON.
 */
package com.elvino.math;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class InstallReferralRequest extends ApiRequest {

    @Override
    public final void cancel() {
    }

    public InstallReferralRequest(JSONObject jsonObject, Context context) {
        super(6, jsonObject, context);
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final void onSuccess(ApiResponse response, ReferralClient client) {
        try {
            JSONObject json = this.requestJson;
            PreferenceStore preferences = this.preferences;
            // When the request body carried an identity, the stored bnc_identity is cleared to
            // null.
            if (json != null && json.has("identity")) {
                preferences.setString("bnc_identity", null);
            }
            // getString throws JSONException when a key is missing. The exception skips every
            // later write, so a missing token leaves the link and the referring data unstored. The
            // writes made before it stay in place.
            preferences.setString("bnc_randomized_bundle_token", response.getJson().getString("randomized_bundle_token"));
            preferences.setString("bnc_user_url", response.getJson().getString("link"));
            // referring_data is optional and is stored only when present.
            if (response.getJson().has("referring_data")) {
                preferences.setString("bnc_install_params", response.getJson().getString("referring_data"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void onFailure(int i, String str) {
    }
}
