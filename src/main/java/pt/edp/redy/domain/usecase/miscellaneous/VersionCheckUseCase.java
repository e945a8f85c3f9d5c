/*
 * Compares the version reported by the messaging repository with the installed app version and
 * emits a VersionCheck saying whether an update is required and whether the server forces it. Any
 * error from the repository or from the mapping is replaced by one fallback VersionCheck with an
 * empty version, code zero and both flags false, so the stream completes instead of failing.
 */
package pt.edp.redy.domain.usecase.miscellaneous;

import android.content.Context;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import pt.edp.redy.data.network.messaging.VersionResponse;
import pt.edp.redy.data.service.messaging.MessagingRepository;
import pt.edp.redy.domain.chart.VersionCheck;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.base.ObservableUseCase;
import pt.edp.redy.utils.IntentUtils;

public class VersionCheckUseCase extends ObservableUseCase<VersionCheck, Void> {

    private final Context context;
    private final MessagingRepository dataRepository;

    public VersionCheckUseCase(@NonNull SchedulerProvider schedulers,
                               @NonNull UserSession repository,
                               @NonNull Context context,
                               @NonNull MessagingRepository dataRepository) {
        super(schedulers, repository);
        this.context = context;
        this.dataRepository = dataRepository;
    }

    @Override
    protected Observable<VersionCheck> createObservable(Void params) {
        return dataRepository.getVersion()
                .map(this::toVersionCheck)
                .onErrorResumeNext(Observable.just(new VersionCheck("", 0, false, false)));
    }


    /**
     * Declared to throw so it can serve as the map function; anything it throws is caught by
     * onErrorResumeNext and replaced by the fallback.
     */
    private VersionCheck toVersionCheck(VersionResponse response) throws Exception {
        String serverVersion = response.getVersion();
        String appVersion = IntentUtils.getVersion(context);
        boolean updateRequired = IntentUtils.isUpdateRequired(serverVersion, appVersion);
        timber.log.Timber.i("App has version %s and server %s", appVersion, serverVersion);
        // Version, version code and force flag come straight from the response; only
        // updateRequired is computed from the installed version.
        return new VersionCheck(response.getVersion(), response.getVersionCode(), updateRequired, response.isForceUpdate());
    }
}
