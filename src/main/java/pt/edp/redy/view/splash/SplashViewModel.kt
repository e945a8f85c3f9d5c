package pt.edp.redy.view.splash

import android.view.View
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import pt.com.calrozo.redyaws.cognito.RedySplashScreenRefreshTokenNavigator
import pt.com.calrozo.redydata.model.HouseInfo
import pt.com.calrozo.redydata.model.ModuleVariableInfo
import pt.com.calrozo.redydata.model.UserInfo
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.equipment.UseCaseGetHouses
import pt.edp.redy.domain.usecase.interfacedata.UseCaseGetModulesStateVariables
import pt.edp.redy.domain.usermanagement.UseCaseGetUserInfo
import pt.edp.redy.view.base.BaseViewModel

/**
 * Start logic of SplashActivity. A kept session has its token refreshed, the privacy policy
 * acceptance is checked, then houses and state variables are loaded before the start screen.
 * Without a session, or when the refresh fails, the user goes to login.
 */
class SplashViewModel : BaseViewModel<SplashNavigator>(), RedySplashScreenRefreshTokenNavigator {

    lateinit var userInfoProvider: UseCaseGetHouses
    lateinit var configRepository: UseCaseGetModulesStateVariables
    lateinit var houseRepository: UseCaseGetUserInfo

    /** Without a current house the EDP Comercial logo shows for the Portuguese language only. */
    val logoVisibility: Int
        get() = if (EdpRedyApplication.languageHelper.getLanguage() == "pt") View.VISIBLE else View.GONE

    fun start() {
        val loginManager = EdpRedyApplication.getRedyLoginManager()
        if (EdpRedyApplication.getUserRepository().isLoggedIn && loginManager.hasSignedIn()) {
            loginManager.refreshedToken(this)
        } else {
            requireNavigator().navigateToLogin()
        }
    }

    override fun hasRefreshedTokenSuccessful(token: String) {
        val email = EdpRedyApplication.getRedyLoginManager().getEmail()
        // The consent is kept per login, as the login screen records it.
        if (EdpRedyApplication.getUserRepository().hasDevice(email)) {
            requireNavigator().onPostStart()
        } else {
            requireNavigator().onScheduleError()
        }
    }

    override fun errorOnRefreshToken() {
        requireNavigator().navigateToLogin()
    }

    fun onPrivacyPolicyAccepted() {
        val email = EdpRedyApplication.getRedyLoginManager().getEmail()
        EdpRedyApplication.getUserRepository().saveCredentials(email, "160")
    }

    /** Loads the state variables and houses, then the user's language, then routes. */
    fun postStart() {
        addDisposable(Observable.zip(configRepository.createInteractorObservable(null),
                userInfoProvider.createInteractorObservable(null),
                BiFunction { variables: List<ModuleVariableInfo>, houses: List<HouseInfo> ->
                    EdpRedyApplication.getSettingsRepository().setTariffs(variables)
                    houses
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { houses -> onHousesLoaded(houses) },
                        Consumer { error -> requireNavigator().onError(error) }))
    }

    private fun onHousesLoaded(houses: List<HouseInfo>) {
        if (houses.isEmpty()) {
            requireNavigator().showNoHouseError()
            return
        }
        EdpRedyApplication.getSettingsRepository().setContracts(houses)
        executeSilently(houseRepository, null, Consumer<UserInfo> { userInfo ->
            if (!userInfo.languageCode.isNullOrEmpty()) {
                requireNavigator().openLink(userInfo.languageCode!!.lowercase())
            }
            if (EdpRedyApplication.getSettingsRepository().isWalkthroughCompleted) {
                requireNavigator().navigateToStart()
            } else {
                requireNavigator().navigateToWalkthrough()
            }
        })
    }
}
