/*
 * Joins Cognito's authentication and forgot-password handler interfaces into one interface that is
 * visible only inside this file.
 */
package pt.com.calrozo.redyaws.cognito

import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler

private interface CognitoListeners: AuthenticationHandler, ForgotPasswordHandler
