/*
 * Server request whose failure, pre-execute and callback-clearing hooks do nothing; its only work
 * is in showBranchView. When the response object holds "branch_view_data" and ThemeConfig has a
 * current activity, it pairs that data with the request's "event" parameter and passes the
 * resulting BranchViewData and the activity to the handler from io.branch.referral.a.b(). A
 * JSONException while reading either value is swallowed, so nothing is shown.
 */
package com.elvino.math;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class BranchViewRequest extends ServerRequest {

    public BranchViewRequest(final JSONObject params, final Context context) {
        super(5, params, context);
    }

    @Override
    public final void clearCallbacks() {
    }

    @Override
    public final void onRequestFailed(final int statusCode, final String error) {
    }

    @Override
    public final void onPreExecute() {
    }

    @Override
    public final void showBranchView(final ServerResponse serverResponse, final ThemeConfig config) {
        // A null response object means nothing is shown and no exception is raised.
        if (serverResponse.getObject() != null) {
            final JSONObject privData = serverResponse.getObject();
            final JsonKey key = JsonKey.RandomizedBundleToken;
            if (privData.has("branch_view_data") && ThemeConfig.getInstance().getCurrentActivity() != null) {
                try {
                    JSONObject params = this.params;
                    // The event falls back to an empty string when params is null or has no
                    // "event" key, so BranchViewData always gets a non-null event.
                    String event = (params != null && params.has("event")) ? params.getString("event") : "";
                    final Activity activity = ThemeConfig.getInstance().getCurrentActivity();

                    // The value is read again from the response and must be a JSON object; if it
                    // is not, getJSONObject throws and the catch below ends the call quietly.
                    final JSONObject branchViewData = serverResponse.getObject().getJSONObject("branch_view_data");
                    final io.branch.referral.a handler = io.branch.referral.a.b();
                    handler.c(new BranchViewData(branchViewData, event), activity, null);
                } catch (JSONException e) {
                }
            }
        }
    }
}
