// Stand-in for com.amazonaws:aws-android-sdk-cognitoidentityprovider (needs AWS Cognito servers): one user of the pool. Callbacks run
// at once on the caller's thread.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.NewPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidPasswordException;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException;

/**
 * Checks sign-in, first-login new-password challenges, reset codes and password changes against
 * StandInUsers, and keeps sessions through the pool, so every result is decided locally and
 * delivered before the method returns.
 */
public class CognitoUser {
    private final CognitoUserPool pool;
    private final String userId;

    CognitoUser(CognitoUserPool pool, String userId) {
        this.pool = pool;
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    /** A cached session is returned (refreshed when expired); without one the app is asked to sign in. */
    public void getSessionInBackground(AuthenticationHandler callback) {
        CognitoUserSession cached = userId == null ? null : pool.cachedSession(userId);
        if (cached != null) {
            // An expired cached session is replaced by a fresh token from startSession, with no
            // refresh token and no server call, whereas the SDK refreshes an expired session with
            // its refresh token.
            callback.onSuccess(cached.isValid() ? cached : pool.startSession(userId), null);
        } else {
            callback.getAuthenticationDetails(new AuthenticationContinuation(this, callback), userId);
        }
    }

    /** The SDK's blocking form of getSessionInBackground: the same here, as callbacks run at once. */
    public void getSession(AuthenticationHandler callback) {
        getSessionInBackground(callback);
    }

    public void authenticate(AuthenticationDetails details, AuthenticationHandler callback) {
        if (StandInUsers.user(details.getUserId()) == null) {
            callback.onFailure(new UserNotFoundException("User does not exist."));
        } else if (!StandInUsers.passwordMatches(details.getUserId(), details.getPassword())) {
            callback.onFailure(new NotAuthorizedException("Incorrect username or password."));
        } else if (StandInUsers.needsNewPassword(details.getUserId())) {
            callback.authenticationChallenge(new NewPasswordContinuation(this, callback));
        } else {
            callback.onSuccess(pool.startSession(details.getUserId()), null);
        }
    }

    public void completeNewPassword(String password, AuthenticationHandler callback) {
        try {
            StandInUsers.setPassword(userId, password);
        } catch (InvalidPasswordException e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(pool.startSession(userId), null);
    }

    public void forgotPasswordInBackground(ForgotPasswordHandler callback) {
        if (StandInUsers.user(userId) == null) {
            callback.onFailure(new UserNotFoundException("Username/client id combination not found."));
            return;
        }
        StandInUsers.sendResetCode(userId);
        callback.getResetCode(new ForgotPasswordContinuation(this, callback));
    }

    /** A new password that breaks the policy is refused before the code is used, so the code can be tried again. */
    public void confirmPassword(String verificationCode, String newPassword, ForgotPasswordHandler callback) {
        try {
            StandInUsers.checkPolicy(newPassword);
        } catch (InvalidPasswordException e) {
            callback.onFailure(e);
            return;
        }
        if (StandInUsers.useResetCode(userId, verificationCode)) {
            StandInUsers.setPassword(userId, newPassword);
            callback.onSuccess();
        } else {
            callback.onFailure(new CodeMismatchException("Invalid verification code provided, please try again."));
        }
    }

    public void changePasswordInBackground(String oldUserPassword, String newUserPassword, GenericHandler callback) {
        if (pool.cachedSession(userId) == null || !StandInUsers.passwordMatches(userId, oldUserPassword)) {
            callback.onFailure(new NotAuthorizedException("Incorrect username or password."));
        } else {
            try {
                StandInUsers.setPassword(userId, newUserPassword);
            } catch (InvalidPasswordException e) {
                callback.onFailure(e);
                return;
            }
            callback.onSuccess();
        }
    }

    public void signOut() {
        pool.clearSession(userId);
    }
}
