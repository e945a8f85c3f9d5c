// Stand-in for com.amazonaws:aws-android-sdk-cognitoidentityprovider (needs AWS Cognito servers): the reset code was sent; takes the code and the new password.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;

public class ForgotPasswordContinuation {
    private final CognitoUser user;
    private final ForgotPasswordHandler callback;
    private String password;
    private String verificationCode;

    public ForgotPasswordContinuation(CognitoUser user, ForgotPasswordHandler callback) {
        this.user = user;
        this.callback = callback;
    }

    public void setPassword(String newPassword) { password = newPassword; }

    public void setVerificationCode(String code) { verificationCode = code; }

    public void continueTask() {
        user.confirmPassword(verificationCode, password, callback);
    }
}
