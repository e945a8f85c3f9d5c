/*
 * Decides which report to open. With a stored auth token it fetches the report list; otherwise it
 * first refreshes the report credentials. An empty list triggers one credential refresh and a
 * second fetch. The finishIt flag marks that second fetch, so an empty result then shows the
 * no-reports state instead of looping. Both use cases are nullable and set from outside before
 * loadView is called.
 */
package pt.edp.redy.view.energy.reports

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import io.reactivex.functions.Consumer
import pt.com.calrozo.redydata.d.api.ReportList
import pt.com.calrozo.redydata.d.api.LoginResult as ReportAuthCredentials
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.miscellaneous.UseCaseGetReportAuthCredentials
import pt.edp.redy.domain.usecase.miscellaneous.UseCaseGetReports
import pt.edp.redy.utils.extensions.defaultHouse
import pt.edp.redy.utils.extensions.notNull
import pt.edp.redy.view.base.BaseViewModel

class ReportsViewModel : BaseViewModel<ReportsNavigator>() {
    private var useCaseGetReportAuthCredentials: UseCaseGetReportAuthCredentials? = null
    private var useCaseGetReports: UseCaseGetReports? = null

    private var mReportAuthCredentials: ReportAuthCredentials? = null

    fun setUseCase(useCaseGetReportAuthCredentials: UseCaseGetReportAuthCredentials) {
        this.useCaseGetReportAuthCredentials = useCaseGetReportAuthCredentials
    }

    fun setUseCaseGetReports(useCaseGetReports: UseCaseGetReports) {
        this.useCaseGetReports = useCaseGetReports
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        val contracts = EdpRedyApplication.getStorageManagerInstance().houses
        val house = contracts.defaultHouse()
        // The house name is only set when a default house exists among the stored houses.
        house.notNull {
            requireNavigator().setHouseName(house!!.name)
        }
    }

    fun loadView() {
        requireNavigator().setLoading(true)

        val credentials = EdpRedyApplication.getRedyAccountManagerInstance().profile
        // A missing profile or an empty token goes through the refresh path with no report id,
        // which ends in getReports(true).
        if (credentials == null || TextUtils.isEmpty(credentials.authToken)) {
            refreshToken(null)
        } else {
            getReports(false)
        }
    }

    private fun getReports(finishIt: Boolean) {
        execute(
            useCaseGetReports, null, Consumer<ReportList> {
                // No reports: refresh the token and retry once, unless this already was the retry
                if (it == null || it.isEmpty()) {
                    if (!finishIt) {
                        refreshToken(null)
                    } else {
                        requireNavigator().setLoading(false)
                        requireNavigator().showNoReports()
                    }
                    return@Consumer
                }

                val latest = it.mostRecent
                // A report opens only when the most recent one has an id above zero; a null id or
                // an id of 0 shows the no-reports state.
                if (latest == null || null == latest.id || latest.id <= 0) {
                    requireNavigator().showNoReports()
                } else {
                    requireNavigator().showReport(latest.id)
                }
            })
    }

    fun refreshToken(reportId: Int?) {
        val m2MAuthService = EdpRedyApplication.getAuthService()
        val token = m2MAuthService.getToken()
        val country = EdpRedyApplication.getRedyAccountManagerInstance().country
        // The country and the service token travel together as the single parameter of the
        // credentials use case.
        val credentials = Pair(country, token)

        requireNavigator().setLoading(true)

        execute(useCaseGetReportAuthCredentials, credentials, Consumer<ReportAuthCredentials> {
            // The returned profile is stored even when success is false, so a later loadView sees
            // whatever token it carries.
            EdpRedyApplication.getRedyAccountManagerInstance().setProfile(it)
            if (!it.success) {
                requireNavigator().setLoading(false)
                requireNavigator().showNoReports()
            } else {
                // With a report id the list is skipped and that report opens directly; without one
                // the list is fetched as the final attempt.
                reportId?.let { id ->
                    requireNavigator().showReport(id)
                } ?: run {
                    getReports(true)
                }
            }
        })
    }

    fun getReportAuthCredentials(): ReportAuthCredentials {
        // The profile is read once and cached, so later profile changes are not seen here; the
        // double-bang throws if no profile existed at the first call.
        if (null == mReportAuthCredentials) {
            mReportAuthCredentials = EdpRedyApplication.getRedyAccountManagerInstance().profile
        }
        return mReportAuthCredentials!!
    }
}
