// Stands in for Facebook's LoginManager: a login answers with token "stub-fb:" + stubEmail (the stub backend's form).
package com.facebook.login;

import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

public class LoginManager {
    /** The account the stand-in signs in as; tests may change it. */
    public static String stubEmail = "stub.user@example.com";
    /** When set, the login is cancelled by the user. */
    public static boolean stubCancel;
    /** When non-null, the login fails with this message. */
    public static String stubError;

    private static final LoginManager INSTANCE = new LoginManager();
    private AccessToken currentToken;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
        currentToken = null;
    }

    /** Stand-in only: the token of the last successful login, null after logOut. */
    public AccessToken getCurrentToken() {
        return currentToken;
    }

    /** The login a LoginButton click starts; the answer arrives on the main thread. */
    public void logIn(FacebookCallback<LoginResult> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) return;
            if (stubCancel) {
                callback.onCancel();
            } else if (stubError != null) {
                callback.onError(new FacebookException(stubError));
            } else {
                currentToken = new AccessToken("stub-fb:" + stubEmail);
                callback.onSuccess(new LoginResult(currentToken));
            }
        });
    }
}
