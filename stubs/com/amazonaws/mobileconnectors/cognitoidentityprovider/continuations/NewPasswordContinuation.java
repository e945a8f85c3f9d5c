// Stand-in for com.amazonaws:aws-android-sdk-cognitoidentityprovider (needs AWS Cognito servers): first sign-in, the user must choose a new password.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;

public class NewPasswordContinuation extends ChallengeContinuation {
    private String password;

    public NewPasswordContinuation(CognitoUser user, AuthenticationHandler callback) {
        super(user, "NEW_PASSWORD_REQUIRED", callback);
    }

    public void setPassword(String userPassword) {
        password = userPassword;
    }

    @Override
    public void continueTask() {
        user.completeNewPassword(password, callback);
    }
}
