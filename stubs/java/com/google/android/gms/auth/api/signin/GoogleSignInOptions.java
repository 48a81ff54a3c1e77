// Stands in for Google Sign-In's GoogleSignInOptions: what the sign-in asks for, kept only.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike the library's options, DEFAULT_SIGN_IN starts with no scopes. requestScopes appends to a
 * list, so a scope asked for twice is kept twice.
 */
public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, new ArrayList<>(), null);

    private final boolean email;
    private final List<Scope> scopes;
    private final String serverClientId;

    private GoogleSignInOptions(boolean email, List<Scope> scopes, String serverClientId) {
        this.email = email;
        this.scopes = scopes;
        this.serverClientId = serverClientId;
    }

    public static final class Builder {
        private boolean email;
        private final List<Scope> scopes;
        private String serverClientId;

        public Builder(GoogleSignInOptions options) {
            email = options.email;
            scopes = new ArrayList<>(options.scopes);
            serverClientId = options.serverClientId;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public Builder requestScopes(Scope scope, Scope... more) {
            scopes.add(scope);
            Collections.addAll(scopes, more);
            return this;
        }

        public Builder requestServerAuthCode(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(email, scopes, serverClientId);
        }
    }
}
