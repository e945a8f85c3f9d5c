// Stand-in for com.amazonaws:aws-android-sdk-cognitoidentityprovider (needs AWS Cognito servers): a challenge the user must answer before sign-in completes.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;

/**
 * Abstract here, with no challenge responses or parameters, unlike the SDK's concrete class.
 */
public abstract class ChallengeContinuation {
    protected final CognitoUser user;
    protected final AuthenticationHandler callback;
    private final String challengeName;

    protected ChallengeContinuation(CognitoUser user, String challengeName, AuthenticationHandler callback) {
        this.user = user;
        this.challengeName = challengeName;
        this.callback = callback;
    }

    public String getChallengeName() { return challengeName; }

    public abstract void continueTask();
}
