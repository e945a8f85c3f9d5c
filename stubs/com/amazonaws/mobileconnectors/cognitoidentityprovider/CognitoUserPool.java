// Stand-in for com.amazonaws:aws-android-sdk-cognitoidentityprovider (needs AWS Cognito servers): the user pool. The signed-in
// user's tokens are kept in the app's shared preferences, as the SDK does.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import android.content.Context;
import android.content.SharedPreferences;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoIdToken;
import com.amazonaws.regions.Regions;

/**
 * Keeps the signed-in user under "LastAuthUser" and that user's ID token under userId +
 * ".idToken"; unlike the SDK, the constructor ignores userPoolId, clientSecret and region.
 */
public class CognitoUserPool {
    private final SharedPreferences cache;

    public CognitoUserPool(Context context, String userPoolId, String clientId, String clientSecret, Regions region) {
        cache = context.getSharedPreferences("CognitoIdentityProviderCache." + clientId, Context.MODE_PRIVATE);
    }

    public CognitoUser getUser(String userId) {
        return new CognitoUser(this, userId);
    }

    public CognitoUser getCurrentUser() {
        return new CognitoUser(this, cache.getString("LastAuthUser", null));
    }

    CognitoUserSession cachedSession(String userId) {
        String token = cache.getString(userId + ".idToken", null);
        return token == null ? null : new CognitoUserSession(new CognitoIdToken(token));
    }

    CognitoUserSession startSession(String userId) {
        String token = StandInUsers.idToken(userId);
        cache.edit().putString("LastAuthUser", userId).putString(userId + ".idToken", token).apply();
        return new CognitoUserSession(new CognitoIdToken(token));
    }

    void clearSession(String userId) {
        cache.edit().remove("LastAuthUser").remove(userId + ".idToken").apply();
    }
}
