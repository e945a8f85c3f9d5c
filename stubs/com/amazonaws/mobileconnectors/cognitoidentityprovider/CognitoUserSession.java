// Stand-in for com.amazonaws:aws-android-sdk-cognitoidentityprovider (needs AWS Cognito servers): the tokens of a signed-in user.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoIdToken;

import java.util.Date;

public class CognitoUserSession {
    private final CognitoIdToken idToken;

    public CognitoUserSession(CognitoIdToken idToken) {
        this.idToken = idToken;
    }

    public CognitoIdToken getIdToken() { return idToken; }

    public boolean isValid() {
        return idToken.getExpiration().after(new Date());
    }
}
