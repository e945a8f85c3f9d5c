// Stand-in for com.amazonaws:aws-android-sdk-cognitoidentityprovider (needs AWS Cognito servers): asks the app for the sign-in details, then signs in.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;

/**
 * Unlike the SDK's, this continuation takes no context or run-in-background flag, and continueTask
 * just passes the stored details to authenticate.
 */
public class AuthenticationContinuation {
    private final CognitoUser user;
    private final AuthenticationHandler callback;
    private AuthenticationDetails details;

    public AuthenticationContinuation(CognitoUser user, AuthenticationHandler callback) {
        this.user = user;
        this.callback = callback;
    }

    public void setAuthenticationDetails(AuthenticationDetails authenticationDetails) {
        details = authenticationDetails;
    }

    public void continueTask() {
        user.authenticate(details, callback);
    }
}
