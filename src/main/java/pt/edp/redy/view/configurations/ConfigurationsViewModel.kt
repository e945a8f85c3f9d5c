/*
 * Handles the settings screen's user actions and carries out logout. logout only asks the
 * navigator for a confirmation popup. performLogout, called once the user confirms, unsubscribes
 * from notifications and disconnects push. It then resets the account and application state,
 * deletes the HTTP cache and finally has the navigator leave the screen. The unsubscribe use case
 * has to be supplied through its setter before performLogout runs, because the field is lateinit.
 */
package pt.edp.redy.view.configurations

import android.content.Context
import android.view.View
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.io.File
import java.io.IOException
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.notifications.UseCaseUnsubscribeFromNotifications
import pt.edp.redy.view.base.BaseViewModel
import timber.log.Timber

class ConfigurationsViewModel : BaseViewModel<ConfigurationsNavigator>(), ConfigurationsUserActions {
    private lateinit var mUnsubscribeFromNotificationsUseCase: UseCaseUnsubscribeFromNotifications

    override fun getScreenName(): String {
        return "Configurations"
    }

    override fun logout(view: View?) {
        requireNavigator().showLogoutPopup()
    }

    fun setUseCaseUnsubscribeFromNotifications(useCase: UseCaseUnsubscribeFromNotifications) {
        mUnsubscribeFromNotificationsUseCase = useCase
    }

    fun performLogout(context: Context) {
        unsubscribeToNotifications()
        EdpRedyApplication.getPushService().disconnect()
        EdpRedyApplication.getStorageManagerInstance().putString(
                EdpRedyApplication.getStorageManagerInstance().region, EdpRedyApplication.getStorageManagerInstance().currency)
        EdpRedyApplication.getRedyAccountManagerInstance().reset()
        EdpRedyApplication.getInstance().logOut()
        // The Cache is built only so that delete can clear the HttpCache directory; the size
        // passed is 10 * 1024 * 1024 = 10,485,760 bytes. An IOException is swallowed, so logout
        // still finishes.
        val mcloudSdkDir = File(context.cacheDir.absolutePath, "HttpCache")
        try {
            com.squareup.okhttp.Cache(mcloudSdkDir, (10 * 1024 * 1024).toLong())
                    .delete()
        } catch (e: IOException) {
            // Don't care.
        }

        requireNavigator().finishActivity()
    }

    private fun unsubscribeToNotifications() {
        // The subscription is not awaited, so the registered flag is cleared only if it later
        // succeeds. Errors are only logged.
        mUnsubscribeFromNotificationsUseCase.subscribe(null,
                Consumer<Boolean> { EdpRedyApplication.getRedyAccountManagerInstance().setRegistered(false) },
                Consumer<Throwable> { error -> Timber.e("Error unsubscribeToNotifications: %s", error.message) },  // OnError
                Action {

                } // OnComplete
        )
    }
}
