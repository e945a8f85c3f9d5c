/*
 * A view model shared by the password screens. It checks a new password against length, digit,
 * special character and mixed-case rules, reporting each rule to the navigator, and compares the
 * password with its confirmation to enable or disable submit. Login, password recovery and
 * code-based password change go to the login manager, which onCreate fetches, so onCreate must run
 * before those calls and the navigator setters. After login, doLoginSuccess fills userData and the
 * token; posSuccessfulLogin then loads module variables and houses, sets the profile and theme
 * from the first house, fetches user info and report credentials, saves the house data and opens
 * the app.
 */
package pt.edp.redy.view.login.base

import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import pt.com.calrozo.redyaws.cognito.RedyConfirmFirstPasswordNavigator
import pt.com.calrozo.redyaws.cognito.RedyForgotPasswordNavigator
import pt.com.calrozo.redyaws.cognito.RedyLoginManager
import pt.com.calrozo.redyaws.cognito.RedyLoginNavigator
import pt.com.calrozo.redydata.d.api.LoginResult
import pt.com.calrozo.redydata.model.HouseInfo as House
import pt.com.calrozo.redydata.model.ModuleVariableInfo
import pt.com.calrozo.redydata.model.UserInfo
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.equipment.UseCaseGetHouses
import pt.edp.redy.domain.usecase.interfacedata.UseCaseGetModulesStateVariables
import pt.edp.redy.domain.usecase.miscellaneous.UseCaseGetAnalyticsIntegrationToken
import pt.edp.redy.domain.usecase.miscellaneous.UseCaseGetReportAuthCredentials
import pt.edp.redy.domain.usermanagement.UseCaseGetUserInfo
import pt.edp.redy.models.DTO.SubscriberDTO
import pt.edp.redy.models.error.NoHouseException
import pt.edp.redy.utils.extensions.accountType
import pt.edp.redy.view.base.BaseViewModel
import pt.edp.redy.view.login.recoverpassword.BasePasswordValidationNavigator
import pt.edp.redy.view.utils.RedyLocate

open class BasePasswordViewModel<NAVIGATOR : BasePasswordValidationNavigator> : BaseViewModel<NAVIGATOR>() {

    /**
     * Assigned only in onCreate; any method that uses it before onCreate fails with an
     * uninitialized lateinit property error.
     */
    private lateinit var redyLoginManager: RedyLoginManager

    /**
     * The houses, module variables, report credentials and user info use cases are assigned
     * through the setters below and must be set before posSuccessfulLogin runs.
     */
    private lateinit var useCaseGetHouses: UseCaseGetHouses
    private lateinit var useCaseGetModulesStateVariables: UseCaseGetModulesStateVariables
    private lateinit var useCaseGetAnalyticsIntegrationToken: UseCaseGetAnalyticsIntegrationToken
    private lateinit var useCaseGetReportAuthCredentials: UseCaseGetReportAuthCredentials
    private lateinit var useCaseGetUserInfo: UseCaseGetUserInfo

    /**
     * Collects subscriber details in stages: identity from doLoginSuccess, then user info and
     * house fields in setUserProfile and saveHouseData, before it is handed to the account
     * manager.
     */
    private val userData = SubscriberDTO()

    var hasSeemTheTerms = false
    private var disableBackButton = false

    /**
     * Empty until doLoginSuccess stores it, then sent with the house's electricityLocalId to fetch
     * report credentials.
     */
    protected var token: String = ""
    var appLanguage: String = ""

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        redyLoginManager = EdpRedyApplication.getRedyLoginManager()
    }

    fun setUseCaseGetUserInfo(mUseCaseGetUserInfo: UseCaseGetUserInfo) {
        useCaseGetUserInfo = mUseCaseGetUserInfo
    }

    fun setUseCaseGetHouses(useCase: UseCaseGetHouses) {
        useCaseGetHouses = useCase
    }

    fun setUseCaseGetModulesStateVariables(useCase: UseCaseGetModulesStateVariables) {
        useCaseGetModulesStateVariables = useCase
    }

    fun setUseCaseGetReportAuthCredentials(useCase: UseCaseGetReportAuthCredentials) {
        useCaseGetReportAuthCredentials = useCase
    }

    fun setRedyLoginNavigator(listener: RedyLoginNavigator) {
        this.redyLoginManager.setRedyLoginNavigator(listener)
    }

    fun setRedyForgotPasswordNavigator(listener: RedyForgotPasswordNavigator) {
        this.redyLoginManager.setRedyForgotPasswordNavigator(listener)
    }

    fun setRedyConfirmFirstPasswordNavigator(listener: RedyConfirmFirstPasswordNavigator) {
        this.redyLoginManager.setRedyConfirmFirstPasswordNavigator(listener)
    }

    fun forgotPassword(email: String) {
        redyLoginManager.startRecoverPasswordProcess(email.lowercase(RedyLocate.locale))
    }

    fun changePasswordWithCode(code: String, newPass: String) {
        // The login manager takes the new password first and the code second, the reverse of this
        // method's parameter order.
        redyLoginManager.changePasswordWithVerificationCodeRecoverPasswordProgress(newPass, code)
    }

    /**
     * Every rule is checked even after one fails, so each indicator on screen is set or reset on
     * every call; the overall verdict comes last.
     */
    fun verifyPassword(newPass: String) {

        var tempBoolean = true

        // With MINIMUM_LENGTH 10, a 9-character password fails and a 10-character one passes.
        if (newPass.length < MINIMUM_LENGTH) {
            requireNavigator().errorMinimumLength()
            tempBoolean = false
        } else {
            requireNavigator().resetMinimumLength()
        }

        //VALIDATE NUMBERS
        val numbers = Regex(".*\\d+.*")

        // contains looks for a match anywhere, so a single digit is enough, e.g. "Abcdefghi!1".
        if (!newPass.contains(numbers)) {
            requireNavigator().errorRequireNumbers()
            tempBoolean = false
        } else {
            requireNavigator().resetRequireNumbers()
        }

        //VALIDATE SPECIAL CHARACTER
        val characters = Regex("[\$&,:;=\\\\?@#|/'_~`<>.^*()%!-]")

        // The class matches any one listed symbol; letters, digits and spaces do not count, so
        // "Password12" fails here.
        if (!newPass.contains(characters)) {
            requireNavigator().errorRequireSpecialCharacter()
            tempBoolean = false
        }else{
            requireNavigator().resetRequireSpecialCharacter()
        }
        // VALIDATES UPPER CASE
        val upperCase = "(?=.*[A-Z])"
        val valueUpperCase = newPass.contains(upperCase.toRegex())
        // Both missing-case situations report the same error, and lowercase is only checked when
        // an uppercase letter exists, so "abc" and "ABC" are both rejected. Only ASCII A-Z and a-z
        // count.
        if (!valueUpperCase) {
            requireNavigator().errorRequireLowerUppercaseLetters()
            tempBoolean = false
        } else {
            val lowerCase = "(?=.*[a-z])"
            val value = newPass.contains(lowerCase.toRegex())
            if (!value) {
                requireNavigator().errorRequireLowerUppercaseLetters()
                tempBoolean = false
            } else {
                requireNavigator().resetRequireLowerUppercaseLetters()
            }
        }


        // tempBoolean stays true only if no rule above cleared it.
        if (tempBoolean){
            requireNavigator().onValidPassword()
        }else{
            requireNavigator().onInvalidPassword()
        }

    }

    fun checkFields(newPass: String, newPassConfirmation: String){

        // Submit is enabled only when both fields are non-empty and exactly equal.
        if (newPass.isNotEmpty() && newPassConfirmation.isNotEmpty()) {
            if (newPass == newPassConfirmation) {
                requireNavigator().resetPasswordFields()
                requireNavigator().enableSubmitButton()

            } else {
                // Any difference, including case, counts as a mismatch, e.g. "Abc1!" against
                // "abc1!".
                requireNavigator().showPasswordFieldsError()
                requireNavigator().disableSubmitButton()
            }
        } else {

            if (newPass.isNotEmpty() && newPassConfirmation.isNotEmpty()) {
                if (newPass == newPassConfirmation) {
                    requireNavigator().resetPasswordFields()
                } else {
                    requireNavigator().showPasswordFieldsError()
                }
            }
            // With either field empty, submit is always disabled.
            requireNavigator().disableSubmitButton()

        }

    }

    fun doLogin(email: String, password: String) {
        redyLoginManager.login(email.lowercase(RedyLocate.locale), password)
    }

    /**
     * Marks the terms as seen, saves credentials for the logged-in email, then continues the same
     * post-login loading as a normal login.
     */
    fun acceptedTerms() {
        hasSeemTheTerms = true
        val email = redyLoginManager.getEmail()
        EdpRedyApplication.getRedyAccountManagerInstance().saveCredentials(email, "160")
        posSuccessfulLogin()
    }

    private fun hasAcceptedTerms(login: String): Boolean {
        // Terms count as accepted when the account manager reports a device stored for this login.
        return EdpRedyApplication.getRedyAccountManagerInstance().hasDevice(login)
    }

    protected fun posSuccessfulLogin() {
        loadSomeRequest()
    }

    private fun loadSomeRequest() {
        disableBackButton = true
        // zip waits for one emission from each request and pairs them; the combining block runs on
        // the io thread, so the no-house error is posted to the main thread by hand. Errors from
        // either request or from the block reach onHandleError on the main thread, and success
        // needs no handler because setUserProfile continues the flow.
        addDisposable(
                // Combines the modules' state variables with the user's houses
                Observable.zip(useCaseGetModulesStateVariables.createInteractorObservable(null), useCaseGetHouses.createInteractorObservable(null), BiFunction { request1: List<ModuleVariableInfo>, request2: List<House> ->
                    EdpRedyApplication.getSettingsRepository().setTariffs(request1)
                    // All houses are stored as contracts, but only the first one sets the profile,
                    // theme and subscriber address.
                    if (request2.isNotEmpty()) {
                        EdpRedyApplication.getSettingsRepository().setContracts(request2)

                        val contract = request2.first()

                        setUserProfile(contract)

                    } else {
                        AndroidSchedulers.mainThread().scheduleDirect { requireNavigator().onHandleError(NoHouseException()) }
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ }, { error -> requireNavigator().onHandleError(error) })
        )
    }

    /**
     * Sets the contract type and theme, then chains two requests: user info, then report
     * credentials. The app opens only after both succeed.
     */
    private fun setUserProfile(house: House) {
        val profile = house.accountType()
        val userRepository = EdpRedyApplication.getRedyAccountManagerInstance()
        userRepository.setContractType(profile)
        val settingsRepository = EdpRedyApplication.getSettingsRepository()

        // A non-empty region stored for the user's phone takes priority; otherwise the first
        // house's electricityLocalId sets the theme.
        if (settingsRepository.getRegionFor(userRepository.phone) != ""){
            settingsRepository.setTheme(settingsRepository.getRegionFor(userRepository.phone))
        }else{
            settingsRepository.setTheme(house.electricityLocalId)
        }

        execute(useCaseGetUserInfo, null, Consumer<UserInfo> { response ->

            if (response.firstName != null && response.firstName!!.isNotEmpty()) {

                userData.setEmail(response.email)
                // The full name is first and last name joined by a space, e.g. "A" and "B" give "A
                // B".
                userData.setUsername(response.firstName + " " + response.lastName)
                userData.setName(response.firstName + " " + response.lastName)
                userData.setPKID(response.userId)
                // The language code is lowercased, e.g. "PT" becomes "pt", before the navigator
                // applies it.
                appLanguage = response.languageCode.lowercase(RedyLocate.locale)
                requireNavigator().setLanguage(appLanguage)
            }


            execute(useCaseGetReportAuthCredentials, Pair(house.electricityLocalId, token), Consumer<LoginResult> { response1: LoginResult ->
                EdpRedyApplication.getRedyAccountManagerInstance().profile = response1
                // The house data is saved before openTheApp so that the subscriber is stored when
                // the app opens.
                saveHouseData(house)
                requireNavigator().openTheApp()
            })

        })

    }

    /**
     * Adds the house's address, region, time zone and provider to userData, then stores the whole
     * object as the subscriber.
     */
    private fun saveHouseData(house: House) {
        userData.setAddress(house.address)
        userData.setCity(house.city)
        userData.setCountryCode(house.country);
        userData.setDistrict(house.district);
        userData.setPostalCode(house.postalCode)
        userData.setAlias(house.name)
        userData.setTimeZoneId(house.timezone);
        userData.setPortalCodeName(house.serviceProvider)
        val userRepository = EdpRedyApplication.getRedyAccountManagerInstance()
        userRepository.setSubscriber(userData)
    }

    /**
     * Stores the token here and in the account manager, fills userData with identity and phone
     * fields, then calls hasSeemTerms synchronously with the terms result for this email.
     */
    fun doLoginSuccess(token: String, name: String, phone: String, email: String, familyName: String, sub: String, hasSeemTerms: (Boolean) -> Unit) {

        this.token = token
        userData.setEmail(email)
        userData.setUsername("$name $familyName")
        userData.setName("$name $familyName")
        userData.setPKID(sub)
        userData.setPhone(phone)
        userData.setMobilePhone(phone)

        EdpRedyApplication.getRedyAccountManagerInstance().setToken(token)
        EdpRedyApplication.getRedyAccountManagerInstance().setLanguage(sub)
        hasSeemTerms(hasAcceptedTerms(email))

    }

    companion object {
        /**
         * verifyPassword's lower bound on length, inclusive.
         */
        const val MINIMUM_LENGTH = 10
    }
}
