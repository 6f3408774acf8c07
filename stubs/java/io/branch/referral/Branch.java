// Compile-time stand-in for the Branch.io SDK (io.branch.sdk.android:library, Branch), which the registry does not
// serve. There is no Branch server and no key: a session "opens" at once on the main thread and the callback gets
// the referring parameters that a Branch link would carry in its query string (none for a plain launch), with
// "+clicked_branch_link" telling whether a link (the intent's data Uri) started the session.
package io.branch.referral;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Branch {

    /** Branch's session callback. */
    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    private static boolean firstSession = true;

    public static InitSessionBuilder sessionBuilder(Activity activity) {
        return new InitSessionBuilder(activity);
    }

    public static class InitSessionBuilder {
        private final Activity activity;
        private BranchReferralInitListener callback;
        private Uri uri;

        InitSessionBuilder(Activity activity) {
            this.activity = activity;
        }

        public InitSessionBuilder withCallback(BranchReferralInitListener callback) {
            this.callback = callback;
            return this;
        }

        public InitSessionBuilder withData(Uri uri) {
            this.uri = uri;
            return this;
        }

        public void init() {
            open(false);
        }

        public void reInit() {
            open(true);
        }

        private void open(boolean reInit) {
            final BranchReferralInitListener listener = callback;
            if (listener == null) {
                return;
            }
            Uri data = uri;
            if (data == null && reInit && activity != null && activity.getIntent() != null) {
                data = activity.getIntent().getData();
            }
            final JSONObject params = new JSONObject();
            try {
                boolean first;
                synchronized (Branch.class) {
                    first = firstSession;
                    firstSession = false;
                }
                params.put("+is_first_session", first);
                params.put("+clicked_branch_link", data != null);
                if (data != null) {
                    params.put("~referring_link", data.toString());
                    if (data.isHierarchical()) {
                        for (String name : data.getQueryParameterNames()) {
                            params.put(name, data.getQueryParameter(name));
                        }
                    }
                }
            } catch (JSONException e) {
                final BranchError error = new BranchError(e.getMessage(), BranchError.ERR_BRANCH_INIT_FAILED);
                new Handler(Looper.getMainLooper()).post(() -> listener.onInitFinished(null, error));
                return;
            }
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitFinished(params, null));
        }
    }
}
