/*
 * Signs users in to a Cognito user pool and drives the password flows through the SDK's background
 * handlers, passing each outcome to the matching navigator. Three fields carry state between
 * calls: session, which getToken reuses, and two continuations that pause a flow until the app
 * supplies input. changePasswordForTheFirstTime works only after login has met a new-password
 * challenge. changePasswordWithVerificationCodeRecoverPasswordProgress works only after
 * startRecoverPasswordProcess has reached getResetCode. Otherwise both report an error at once.
 * Failures pass through redyException, so navigators see the app's exception types.
 */
package pt.com.calrozo.redyaws.cognito

import android.content.Context
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.NewPasswordContinuation
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler
import com.amazonaws.mobileconnectors.cognitoidentityprovider.util.CognitoJWTParser
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException
import pt.com.calrozo.redyaws.AWSRedyConstants
import pt.com.calrozo.redyaws.util.CodeMismatchException
import pt.com.calrozo.redyaws.util.InvalidForgotProgressPasswordRedyAWSException
import pt.com.calrozo.redyaws.util.InvalidPasswordRedyAWSException
import pt.com.calrozo.redyaws.util.UnAuthRedyAWSException
import pt.com.calrozo.redyaws.util.UserNotFoundRedyAWSException

/**
 * Signs the user in to the Cognito user pool (the email is the user name) and runs the password
 * flows, reporting to whichever navigators are set.
 */
class RedyLogin(context: Context) {

    /**
     * Passes null as the client secret; the pool id, client id and region come from
     * AWSRedyConstants.
     */
    private val userPool = CognitoUserPool(context, AWSRedyConstants.COGNITO_USER_POOL,
        AWSRedyConstants.COGNITO_CLIENT_ID, null, AWSRedyConstants.COGNITO_REGION)

    /**
     * Each navigator is optional, and a result whose navigator is null is dropped without notice.
     */
    private var loginNavigator: RedyLoginNavigator? = null
    private var forgotPasswordNavigator: RedyForgotPasswordNavigator? = null
    private var changePasswordNavigator: RedyChangePasswordNavigator? = null
    private var confirmFirstPasswordNavigator: RedyConfirmFirstPasswordNavigator? = null
    private var refreshTokenNavigator: RedySplashScreenRefreshTokenNavigator? = null

    /**
     * The last session obtained by login, refreshedToken or getToken; getToken returns its ID
     * token and logOutUser clears it.
     */
    private var session: CognitoUserSession? = null
    /**
     * Set while a new-password challenge is pending, and the login handler also uses it as a flag:
     * when it is non-null, success also completes the first-password flow and failure goes to that
     * navigator instead of the login one.
     */
    private var newPasswordContinuation: NewPasswordContinuation? = null
    /**
     * Set when Cognito asks for the reset code and cleared on success; onFailure leaves it in
     * place.
     */
    private var forgotPasswordContinuation: ForgotPasswordContinuation? = null

    /**
     * Each secondary constructor runs the primary one, which builds the pool, and then sets one or
     * two navigators; the rest are set through the setters.
     */
    constructor(context: Context, loginListener: RedyLoginNavigator) : this(context) {
        loginNavigator = loginListener
    }

    constructor(context: Context, listener: RedySplashScreenRefreshTokenNavigator) : this(context) {
        refreshTokenNavigator = listener
    }

    constructor(context: Context, recoverPasswordListener: RedyForgotPasswordNavigator) : this(context) {
        forgotPasswordNavigator = recoverPasswordListener
    }

    constructor(context: Context, loginListener: RedyLoginNavigator, recoverPasswordListener: RedyForgotPasswordNavigator) : this(context) {
        loginNavigator = loginListener
        forgotPasswordNavigator = recoverPasswordListener
    }

    fun setRedyLoginNavigator(listener: RedyLoginNavigator) {
        loginNavigator = listener
    }

    fun setRedyForgotPasswordNavigator(listener: RedyForgotPasswordNavigator) {
        forgotPasswordNavigator = listener
    }

    /**
     * Unlike the other setters, this one takes null, so the change-password navigator can be
     * detached.
     */
    fun setRedyChangePasswordNavigator(listener: RedyChangePasswordNavigator?) {
        changePasswordNavigator = listener
    }

    fun setRefreshTokenNavigator(listener: RedySplashScreenRefreshTokenNavigator) {
        refreshTokenNavigator = listener
    }

    fun setRedyConfirmFirstPasswordNavigator(listener: RedyConfirmFirstPasswordNavigator) {
        confirmFirstPasswordNavigator = listener
    }

    /**
     * A session cached for this user is dropped first, so the password is always checked. A user
     * who must set a new password is handed to the confirm-first-password navigator.
     */
    fun login(email: String, pass: String) {
        // Clears any challenge left by an earlier login; without this, the result of this login
        // would be routed as a first-password result.
        newPasswordContinuation = null
        val user = userPool.getUser(email)
        user.signOut()
        user.getSessionInBackground(object : AuthenticationHandler {
            override fun onSuccess(userSession: CognitoUserSession, newDevice: CognitoDevice?) {
                session = userSession
                // After a new-password challenge, success reports to both navigators: first the
                // confirm-first-password one, then the login one below.
                if (newPasswordContinuation != null) {
                    newPasswordContinuation = null
                    confirmFirstPasswordNavigator?.hasCompleteThePasswordProcess()
                }
                // Claims are read from the ID token, and a missing one becomes an empty string, so
                // a token without phone_number yields phone "".
                val token = userSession.idToken.jwtToken
                loginNavigator?.onLoginSuccess(token, claim(token, "given_name"), claim(token, "phone_number"),
                    claim(token, "email"), claim(token, "family_name"), claim(token, "sub"))
            }

            override fun getAuthenticationDetails(continuation: AuthenticationContinuation, userId: String?) {
                // Supplies the email and password given to login, with no validation data, and
                // resumes the sign-in.
                continuation.setAuthenticationDetails(AuthenticationDetails(email, pass, null))
                continuation.continueTask()
            }

            override fun getMFACode(continuation: MultiFactorAuthenticationContinuation) {
            }

            override fun authenticationChallenge(continuation: ChallengeContinuation) {
                if (continuation is NewPasswordContinuation) {
                    // The challenge stays paused until changePasswordForTheFirstTime sets the
                    // password and continues it.
                    newPasswordContinuation = continuation
                    confirmFirstPasswordNavigator?.shouldSetNewPass()
                }
            }

            override fun onFailure(exception: Exception) {
                // newPasswordContinuation is not cleared here, so a failed first-password attempt
                // keeps reporting to the confirm-first-password navigator.
                if (newPasswordContinuation != null) {
                    confirmFirstPasswordNavigator?.errorOnChangePassword(redyException(exception))
                } else {
                    loginNavigator?.onLoginError(redyException(exception))
                }
            }
        })
    }

    fun hasSignedIn(): Boolean {
        // Checks only that the pool holds a last signed-in user id; that user's session may still
        // be expired.
        return userPool.currentUser.userId != null
    }

    fun startRecoverPasswordProcess(email: String) {
        // Cognito calls getResetCode first, once the code is sent; onSuccess follows only after
        // the continuation is resumed with the code and the new password.
        userPool.getUser(email).forgotPasswordInBackground(object : ForgotPasswordHandler {
            override fun onSuccess() {
                forgotPasswordContinuation = null
                forgotPasswordNavigator?.hasCompleteTheForgotPasswordProcess()
            }

            override fun getResetCode(continuation: ForgotPasswordContinuation) {
                forgotPasswordContinuation = continuation
                forgotPasswordNavigator?.hasSuccessfulStartTheForgotPasswordProcess()
            }

            override fun onFailure(exception: Exception) {
                forgotPasswordNavigator?.errorOnChangePassword(redyException(exception))
            }
        })
    }

    /**
     * Needs the code sent by startRecoverPasswordProcess; a wrong code can be retried.
     */
    fun changePasswordWithVerificationCodeRecoverPasswordProgress(newPass: String, code: String) {
        val continuation = forgotPasswordContinuation
        // Before getResetCode, or after a finished reset, there is nothing to continue, so the
        // error is reported and no request is made.
        if (continuation == null) {
            forgotPasswordNavigator?.errorOnChangePassword(InvalidForgotProgressPasswordRedyAWSException("No password recovery in progress"))
            return
        }
        continuation.setPassword(newPass)
        continuation.setVerificationCode(code)
        // The outcome arrives in the handler set up by startRecoverPasswordProcess.
        continuation.continueTask()
    }

    fun changePasswordProgress(oldPass: String, newPass: String) {
        // Acts on the pool's current user, so a user must be signed in; Cognito checks oldPass.
        userPool.currentUser.changePasswordInBackground(oldPass, newPass, object : GenericHandler {
            override fun onSuccess() {
                changePasswordNavigator?.hasCompleteThePasswordProcess()
            }

            override fun onFailure(exception: Exception) {
                changePasswordNavigator?.errorOnChangePassword(redyException(exception))
            }
        })
    }

    /**
     * Answers the new-password challenge of the last login; the login then completes.
     */
    fun changePasswordForTheFirstTime(newPass: String) {
        val continuation = newPasswordContinuation
        if (continuation == null) {
            confirmFirstPasswordNavigator?.errorOnChangePassword(InvalidPasswordRedyAWSException("No new password was asked for"))
            return
        }
        // Resuming hands control back to the login handler, whose onSuccess or onFailure reports
        // the outcome.
        continuation.setPassword(newPass)
        continuation.continueTask()
    }

    fun logOutUser() {
        userPool.currentUser.signOut()
        session = null
    }

    /**
     * Gets the signed-in user's session, refreshed when expired. Without a signed-in user the
     * refresh fails.
     */
    fun refreshedToken(listener: RedySplashScreenRefreshTokenNavigator? = refreshTokenNavigator) {
        userPool.currentUser.getSessionInBackground(object : AuthenticationHandler {
            override fun onSuccess(userSession: CognitoUserSession, newDevice: CognitoDevice?) {
                session = userSession
                listener?.hasRefreshedTokenSuccessful(userSession.idToken.jwtToken)
            }

            // A request for credentials means the stored session can't be refreshed; the error is
            // reported and the continuation is not resumed.
            override fun getAuthenticationDetails(continuation: AuthenticationContinuation, userId: String?) {
                listener?.errorOnRefreshToken()
            }

            override fun getMFACode(continuation: MultiFactorAuthenticationContinuation) {
            }

            override fun authenticationChallenge(continuation: ChallengeContinuation) {
                listener?.errorOnRefreshToken()
            }

            override fun onFailure(exception: Exception) {
                listener?.errorOnRefreshToken()
            }
        })
    }

    fun getToken(): String {
        // getSession, unlike getSessionInBackground, calls the handler before it returns, so
        // session is already set when it is read below. This lookup runs only when no session is
        // cached and a user is stored.
        if (session == null && hasSignedIn()) {
            userPool.currentUser.getSession(object : AuthenticationHandler {
                override fun onSuccess(userSession: CognitoUserSession, newDevice: CognitoDevice?) {
                    session = userSession
                }

                override fun getAuthenticationDetails(continuation: AuthenticationContinuation, userId: String?) {
                }

                override fun getMFACode(continuation: MultiFactorAuthenticationContinuation) {
                }

                override fun authenticationChallenge(continuation: ChallengeContinuation) {
                }

                override fun onFailure(exception: Exception) {
                }
            })
        }
        // Empty when no session could be obtained.
        return session?.idToken?.jwtToken ?: ""
    }

    fun getEmail(): String {
        // The stored user id, which is the email that login signed in with, or empty when none is
        // stored.
        return userPool.currentUser.userId ?: ""
    }

    private fun claim(token: String, name: String): String = CognitoJWTParser.getClaim(token, name) ?: ""

    /**
     * Maps three Cognito service exceptions to the app's types and keeps the service's error
     * message; any other exception passes through unchanged.
     */
    private fun redyException(exception: Exception): Exception = when (exception) {
        is NotAuthorizedException -> UnAuthRedyAWSException(exception.errorMessage)
        is UserNotFoundException -> UserNotFoundRedyAWSException(exception.errorMessage)
        is com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException -> CodeMismatchException(exception.errorMessage)
        else -> exception
    }
}
