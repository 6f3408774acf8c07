/*
 * Zero-argument factory that builds a sign-in client for the host's activity, chosen by kind. Kind
 * 0 builds a GoogleSignIn client whose options request the account id, email, an ID token and a
 * server auth code. Any other kind returns an Identity sign-in client. Each invoke call fetches
 * the activity through requireActivity again and builds a new client; nothing is cached between
 * calls.
 */
package com.elvino.math;

import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInClientProvider extends LambdaBase implements ZeroArgFunction {
    public final int kind;
    public final SignInHost owner;

    public SignInClientProvider(SignInHost owner, int i) {
        super(0);
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        SignInHost owner = this.owner;
        switch (i) {
            case 0:
                androidx.fragment.app.l requireActivity = owner.a.requireActivity();
                // Starts from the default sign-in options and adds the id, email, ID-token and
                // server-auth-code requests, with the last two using the same client id string.
                GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestId().requestEmail()
                        .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                        .requestServerAuthCode("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                        .build();
                return GoogleSignIn.getClient(requireActivity, options);
            default:
                return Identity.getSignInClient(owner.a.requireActivity());
        }
    }
}
