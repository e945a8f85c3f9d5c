// Stand-in for com.amazonaws:aws-android-sdk-cognitoidentityprovider (needs AWS Cognito servers): the ID token (an unsigned JWT here).
package com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.util.CognitoJWTParser;

import java.util.Date;

public class CognitoIdToken {
    private final String token;

    public CognitoIdToken(String jwtToken) {
        token = jwtToken;
    }

    public String getJWTToken() { return token; }

    public Date getExpiration() {
        return new Date(Long.parseLong(CognitoJWTParser.getClaim(token, "exp")) * 1000L);
    }
}
