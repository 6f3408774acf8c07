/*
 * Compile-time stand-in for the Facebook SDK's LoginManager (com.facebook.android:facebook-login
 * is not served). No Facebook screen is shown: logIn answers the registered callback at once,
 * with the token of the local test account when one was set by a test
 * (setTestAccountToken), otherwise with a cancel. Nothing is checked or sent anywhere.
 */
package com.facebook.login;

import androidx.fragment.app.Fragment;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import java.util.Collection;

public final class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private static volatile String testAccountToken;

    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** A test's own call: the token the next logins answer; null makes them cancel. */
    public static void setTestAccountToken(String token) {
        testAccountToken = token;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        this.callback = null;
    }

    public void logIn(Fragment fragment, Collection<String> permissions) {
        FacebookCallback<LoginResult> target = callback;
        if (target == null) {
            return;
        }
        String token = testAccountToken;
        if (token == null) {
            target.onCancel();
        } else {
            target.onSuccess(new LoginResult(new AccessToken(token)));
        }
    }
}
