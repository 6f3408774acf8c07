/*
 * A JsonTask whose start, stop and error callbacks do nothing and whose result callback only reads
 * the "url" string from the result JSON.
 */
package com.elvino.math;

import android.content.Context;

import org.json.JSONObject;

public final class UrlRequestTask extends JsonTask {
    public UrlRequestTask(JSONObject json, Context context) {
        super(1, json, context);
    }

    @Override
    public final void onError(int i, String str) {
    }

    @Override
    public final void onStop() {
    }

    /**
     * A missing "url" key makes getString throw JSONException; that and any other Exception here
     * is caught and printed, so none leaves onResult.
     */
    @Override
    public final void onResult(TaskResult result, ThemeConfig themeConfig) {
        try {
            // The value is read but not used.
            result.getJson().getString("url");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStart() {
    }
}
