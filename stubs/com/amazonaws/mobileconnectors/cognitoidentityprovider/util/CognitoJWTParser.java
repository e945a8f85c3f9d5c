// Stand-in for com.amazonaws:aws-android-sdk-cognitoidentityprovider (needs AWS Cognito servers): reads a claim of a JWT's payload.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class CognitoJWTParser {
    private CognitoJWTParser() {
    }

    public static String getClaim(String jwt, String claim) {
        String payload = new String(Base64.getUrlDecoder().decode(jwt.split("\\.")[1]), StandardCharsets.UTF_8);
        JsonElement value = JsonParser.parseString(payload).getAsJsonObject().get(claim);
        return value == null ? null : value.getAsString();
    }
}
