/*
 * Turns the server's version reply into an AppUpdateInfo, pairing it with the installed version.
 */
package pt.edp.redy.domain.usecase.miscellaneous

import android.content.Context
import io.reactivex.Observable
import javax.inject.Inject
import pt.edp.redy.data.service.messaging.MessagingRepository
import pt.edp.redy.domain.chart.AppUpdateInfo
import pt.edp.redy.domain.protocols.UserSession
import pt.edp.redy.domain.scheduler.SchedulerProvider
import pt.edp.redy.domain.usecase.base.ObservableUseCase
import pt.edp.redy.utils.IntentUtils

/**
 * Compares the installed version with the server's (messaging-api), as VersionCheckUseCase does.
 * A failed request emits nothing.
 */
class UseCaseRedyHasUpdates @Inject constructor(
    schedulers: SchedulerProvider,
    session: UserSession,
    private val context: Context,
    private val messagingRepository: MessagingRepository
) : ObservableUseCase<AppUpdateInfo, Any?>(schedulers, session) {

    /**
     * The params are ignored. Each server reply is mapped on its own, so the installed version is
     * read again for every emission.
     */
    override fun createObservable(params: Any?): Observable<AppUpdateInfo> =
        messagingRepository.getVersion().map { response ->
            val appVersion = IntentUtils.getVersion(context)
            // The server's version is passed first and the installed version second to
            // isUpdateRequired; swapping them changes the comparison.
            AppUpdateInfo(appVersion, response.version, IntentUtils.isUpdateRequired(response.version, appVersion), response.versionCode)
        }.onErrorResumeNext(Observable.empty())
}
