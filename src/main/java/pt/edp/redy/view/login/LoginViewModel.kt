/*
 * Runs the sign-in flow as callbacks of the app's login manager, which attach registers this
 * object with. attach and every setter must run before login, because the flow reads those
 * lateinit fields. State is held in fields across steps: login keeps the password, the success
 * callback keeps the token and email, and userData collects identity first and house address last.
 * After the optional privacy step, loadSession fetches three things in parallel, then user info
 * and report credentials run one after the other for the first house. loadingSession covers that
 * span, and every failure ends in onLoginError.
 */
package pt.edp.redy.view.login

import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import pt.com.calrozo.redyaws.cognito.RedyConfirmFirstPasswordNavigator
import pt.com.calrozo.redyaws.cognito.RedyLoginManager
import pt.com.calrozo.redyaws.cognito.RedyLoginNavigator
import pt.com.calrozo.redydata.d.api.LoginResult
import pt.com.calrozo.redydata.model.HouseInfo
import pt.com.calrozo.redydata.model.ModuleVariableInfo
import pt.com.calrozo.redydata.model.UserInfo
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.data.service.AccessTokenApi
import pt.edp.redy.domain.usecase.equipment.UseCaseGetHouses
import pt.edp.redy.domain.usecase.interfacedata.UseCaseGetModulesStateVariables
import pt.edp.redy.domain.usecase.miscellaneous.UseCaseGetReportAuthCredentials
import pt.edp.redy.domain.usecase.usermanagemenet.UseCaseAcceptPrivacyPolicy
import pt.edp.redy.domain.usermanagement.UseCaseGetUserInfo
import pt.edp.redy.models.DTO.AccessTokenDTO
import pt.edp.redy.models.DTO.SubscriberDTO
import pt.edp.redy.models.error.NoHouseException
import pt.edp.redy.utils.extensions.accountType
import pt.edp.redy.view.base.BaseViewModel

/**
 * Signs in through Cognito (its token is the session's access token), then asks for the privacy
 * policy when this login has not accepted it, signs in to the core API (its OAuth token is kept
 * in the session by the token client), loads the houses, the user's data and the report
 * credentials, and tells the listener.
 * A first login that needs a new password goes to the account confirmation.
 */
class LoginViewModel : BaseViewModel<LoginListener>(), RedyLoginNavigator, RedyConfirmFirstPasswordNavigator {

    private lateinit var redyLoginManager: RedyLoginManager
    private lateinit var useCaseGetHouses: UseCaseGetHouses
    private lateinit var getModulesStateVariables: UseCaseGetModulesStateVariables
    private lateinit var useCaseGetUserInfo: UseCaseGetUserInfo
    private lateinit var useCaseGetReportAuthCredentials: UseCaseGetReportAuthCredentials
    private lateinit var acceptPrivacyPolicyUseCase: UseCaseAcceptPrivacyPolicy
    private lateinit var coreLogin: AccessTokenApi

    private val userData = SubscriberDTO()
    /**
     * The login manager's token; report credentials are later requested with it and the first
     * house's electricityLocalId.
     */
    private var token = ""
    private var email = ""
    /**
     * Kept from login because the core API sign-in in loadSession sends it again.
     */
    private var password = ""
    /** True while the session is loaded: back presses are consumed. */
    private var loadingSession = false

    fun attach(owner: LifecycleOwner) {
        observeLifecycle(owner)
        redyLoginManager = EdpRedyApplication.getRedyLoginManager()
        redyLoginManager.setRedyLoginNavigator(this)
        redyLoginManager.setRedyConfirmFirstPasswordNavigator(this)
    }

    fun setListener(listener: LoginListener) = setNavigator(listener)

    fun setUseCaseGetHouses(useCase: UseCaseGetHouses) {
        useCaseGetHouses = useCase
    }

    fun setGetModulesStateVariables(useCase: UseCaseGetModulesStateVariables) {
        getModulesStateVariables = useCase
    }

    fun setUseCaseGetUserInfo(useCase: UseCaseGetUserInfo) {
        useCaseGetUserInfo = useCase
    }

    fun setUseCaseGetReportAuthCredentials(useCase: UseCaseGetReportAuthCredentials) {
        useCaseGetReportAuthCredentials = useCase
    }

    fun setAcceptPrivacyPolicyUseCase(useCase: UseCaseAcceptPrivacyPolicy) {
        acceptPrivacyPolicyUseCase = useCase
    }

    fun setCoreLogin(api: AccessTokenApi) {
        coreLogin = api
    }

    fun login(email: String, password: String) {
        this.password = password
        // The email is lowercased for the manager and not kept here; the email stored later is the
        // one the success callback returns.
        redyLoginManager.login(email.lowercase(), password)
    }

    fun handleBackPressed(): Boolean = loadingSession

    /**
     * Name and username both become name plus family name, so "A" and "B" give "A B", and the
     * phone fills both phone fields.
     */
    override fun onLoginSuccess(token: String, name: String, phone: String, email: String, familyName: String, sub: String) {
        this.token = token
        this.email = email
        userData.setEmail(email)
        userData.setUsername("$name $familyName")
        userData.setName("$name $familyName")
        userData.setPKID(sub)
        userData.setPhone(phone)
        userData.setMobilePhone(phone)
        val userSession = EdpRedyApplication.getRedyAccountManagerInstance()
        userSession.setToken(token)
        userSession.setLanguage(sub)
        // When the account manager reports a device for this email, the session loads at once.
        // Otherwise the listener must show the privacy policy, and acceptPrivacyPolicy resumes the
        // flow from there.
        if (userSession.hasDevice(email)) {
            loadSession()
        } else {
            requireNavigator().onPrivacyPolicyRequired()
        }
    }

    override fun onLoginError(exception: Exception) {
        requireNavigator().onLoginError(exception)
    }

    override fun shouldSetNewPass() {
        requireNavigator().onScheduleError()
    }

    override fun hasCompleteThePasswordProcess() {
    }

    override fun errorOnChangePassword(exception: Exception?) {
        // A null error is replaced by an empty Exception, so the listener always gets one.
        requireNavigator().onLoginError(exception ?: Exception())
    }

    fun acceptPrivacyPolicy() {
        // A true answer stores the credentials and loads the session; a false answer and a failed
        // call both end as login errors.
        executeSilentlyWithError(acceptPrivacyPolicyUseCase, null, Consumer<Boolean> { accepted ->
            if (accepted) {
                // The same record the splash reads for a kept session.
                EdpRedyApplication.getRedyAccountManagerInstance().saveCredentials(email, "160")
                loadSession()
            } else {
                requireNavigator().onLoginError(Exception("privacy policy not accepted"))
            }
        }, Consumer { requireNavigator().onLoginError(Exception(it)) })
    }

    private fun loadSession() {
        // Set before the requests start, so back presses are consumed for the whole load.
        loadingSession = true
        // zip emits once all three sources have emitted: module variables, houses, and the core
        // API sign-in, whose token result is dropped here. Tariffs are stored from the variables
        // and only the houses go on. The work runs on the io scheduler, results arrive on the main
        // thread, and an error from any of the three ends in onSessionError.
        addDisposable(Observable.zip(getModulesStateVariables.createInteractorObservable(null),
                useCaseGetHouses.createInteractorObservable(null), coreLogin.login(email.lowercase(), password),
                Function3 { variables: List<ModuleVariableInfo>, houses: List<HouseInfo>, _: AccessTokenDTO ->
                    EdpRedyApplication.getSettingsRepository().setTariffs(variables)
                    houses
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { houses -> onHousesLoaded(houses) },
                        Consumer { onSessionError(Exception(it)) }))
    }

    private fun onHousesLoaded(houses: List<HouseInfo>) {
        // With no house, nothing is stored and the login fails with NoHouseException.
        if (houses.isEmpty()) {
            onSessionError(NoHouseException())
            return
        }
        EdpRedyApplication.getSettingsRepository().setContracts(houses)
        // Only the first house sets the contract type, theme, report credentials and address
        // fields; all houses are still stored as contracts.
        val house = houses.first()
        EdpRedyApplication.getRedyAccountManagerInstance().setContractType(house.accountType())
        EdpRedyApplication.getSettingsRepository().setTheme(house.electricityLocalId)
        executeSilentlyWithError(useCaseGetUserInfo, null, Consumer<UserInfo> { userInfo ->
            if (!userInfo.languageCode.isNullOrEmpty()) {
                requireNavigator().onSessionReady(userInfo.languageCode!!.lowercase())
            }
            // Report credentials are fetched only after user info arrives, using the first house's
            // electricityLocalId and the login token.
            executeSilentlyWithError(useCaseGetReportAuthCredentials, Pair(house.electricityLocalId, token), Consumer<LoginResult> { credentials ->
                val userSession = EdpRedyApplication.getRedyAccountManagerInstance()
                userSession.profile = credentials
                userData.setAddress(house.address)
                userData.setCity(house.city)
                userData.setPostalCode(house.postalCode)
                userData.setAlias(house.name)
                userData.setPortalCodeName(house.serviceProvider)
                // userData is stored only now, with identity from the login and address from the
                // first house.
                userSession.setSubscriber(userData)
                // Cleared before onDeactivate, since the listener leaves the login screen there.
                loadingSession = false
                requireNavigator().onDeactivate()
            }, Consumer { onSessionError(Exception(it)) })
        }, Consumer { onSessionError(Exception(it)) })
    }

    private fun onSessionError(e: Exception) {
        // Every failure of the session load clears the flag first, so back presses work again once
        // the error is shown.
        loadingSession = false
        requireNavigator().onLoginError(e)
    }
}
