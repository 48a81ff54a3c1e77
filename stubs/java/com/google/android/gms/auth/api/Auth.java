// Stands in for Google Sign-In's Auth entry points; the stub account it answers with is set here.
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class Auth {
    /** The account the stand-in account chooser picks; tests may change it. */
    public static String stubEmail = "stub.user@example.com";
    /** When set, the chooser answers with a failed sign-in. */
    public static boolean stubFail;

    private static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    private static final String EXTRA_EMAIL = "email";
    private static final String EXTRA_SERVER_AUTH_CODE = "serverAuthCode";

    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>();

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi() {
        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            return new Intent(ACTION_SIGN_IN);
        }

        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            if (data == null) return null;
            String code = data.getStringExtra(EXTRA_SERVER_AUTH_CODE);
            return new GoogleSignInResult(code == null ? null
                    : new GoogleSignInAccount(data.getStringExtra(EXTRA_EMAIL), code));
        }

        @Override
        public void signOut(GoogleApiClient client) {
        }
    };

    /**
     * Stand-in only: the result data the account chooser returns for the sign-in intent, with server
     * auth code "stub-google:" + stubEmail (the stub backend's form), or no account when stubFail.
     */
    public static Intent stubSignInResultData() {
        Intent data = new Intent(ACTION_SIGN_IN);
        if (!stubFail) {
            data.putExtra(EXTRA_EMAIL, stubEmail);
            data.putExtra(EXTRA_SERVER_AUTH_CODE, "stub-google:" + stubEmail);
        }
        return data;
    }
}
