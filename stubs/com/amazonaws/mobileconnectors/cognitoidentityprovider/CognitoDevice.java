// Stand-in for com.amazonaws:aws-android-sdk-cognitoidentityprovider (needs AWS Cognito servers): a remembered device (none are remembered here).
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

public class CognitoDevice {
}
