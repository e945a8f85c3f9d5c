/*
 * Passes every login, password and token call straight to the one RedyLogin instance it holds, so
 * callers work through a single object. Each constructor that takes a Context builds that
 * RedyLogin and hands it whichever navigators were given. The set methods pass further navigators
 * to RedyLogin after construction.
 */
package pt.com.calrozo.redyaws.cognito

import android.content.Context

class RedyLoginManager {

    /**
     * Assigned only by the constructors that take a Context; reading a lateinit property before
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var redyLogin :  RedyLogin

    constructor(context: Context) {
        redyLogin =  RedyLogin(context)
    }

    constructor() {
    }

    constructor( context: Context,
                 loginListener: RedyLoginNavigator
    ) {
        redyLogin =  RedyLogin(context, loginListener)
    }

    constructor( context: Context,
                 listener: RedySplashScreenRefreshTokenNavigator
    ) {
        redyLogin =  RedyLogin(context, listener)
    }


    constructor( context: Context,
                 recoverPasswordListener: RedyForgotPasswordNavigator
    ) {
        redyLogin =  RedyLogin(context, recoverPasswordListener)
    }

    constructor( context: Context,
                 loginListener: RedyLoginNavigator,
                 recoverPasswordListener: RedyForgotPasswordNavigator
    ) {
        redyLogin =  RedyLogin(context, loginListener, recoverPasswordListener)
    }


    fun setRedyLoginNavigator(loginListener: RedyLoginNavigator) {
        redyLogin.setRedyLoginNavigator(loginListener)
    }

    fun setRedyForgotPasswordNavigator(listener: RedyForgotPasswordNavigator) {
        redyLogin.setRedyForgotPasswordNavigator(listener)
    }


    /**
     * Unlike the other setters, this one accepts null and passes it to RedyLogin unchanged.
     */
    fun setRedyChangePasswordNavigator(listener: RedyChangePasswordNavigator?) {
        redyLogin.setRedyChangePasswordNavigator(listener)
    }

    fun setRefreshTokenNavigator(listener: RedySplashScreenRefreshTokenNavigator) {
        redyLogin.setRefreshTokenNavigator(listener)
    }

    fun setRedyConfirmFirstPasswordNavigator(listener: RedyConfirmFirstPasswordNavigator) {
        redyLogin.setRedyConfirmFirstPasswordNavigator(listener)
    }


    fun login(email: String, pass: String) {
        redyLogin.login(email, pass)
    }
    fun hasSignedIn(): Boolean {
        return redyLogin.hasSignedIn()
    }
    fun startRecoverPasswordProcess(email: String) {
        redyLogin.startRecoverPasswordProcess(email)
    }

    fun changePasswordWithVerificationCodeRecoverPasswordProgress(newPass: String, code: String) {
        redyLogin.changePasswordWithVerificationCodeRecoverPasswordProgress(newPass, code)
    }
    fun changePasswordProgress(oldPass: String, newPass: String) {
        redyLogin.changePasswordProgress(oldPass, newPass)
    }
    fun changePasswordForTheFirstTime(newPass: String) {
        redyLogin.changePasswordForTheFirstTime(newPass)
    }
    fun logOutUser() {
        redyLogin.logOutUser()
    }
    /**
     * This overload sends no listener. The one below also passes the given listener to RedyLogin.
     */
    fun refreshedToken() {
        redyLogin.refreshedToken()
    }

    fun refreshedToken(listener: RedySplashScreenRefreshTokenNavigator) {
        redyLogin.refreshedToken(listener)
    }


    /**
     * Calls RedyLogin.getToken() once or twice. An empty token gives an empty string; otherwise
     * the method returns the result of the second call, not the first.
     */
    fun getToken() : String{
        if(redyLogin.getToken().length.equals(0)) {
            return ""
        }else{
            return redyLogin.getToken()
        }
    }

    fun getEmail() : String{
        return redyLogin.getEmail()
    }



}
