package pt.edp.redy.domain.usecase.miscellaneous;

import android.content.Context;

import androidx.annotation.ah;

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

    public VersionCheckUseCase(@ah SchedulerProvider schedulers,
                               @ah UserSession repository,
                               @ah Context context,
                               @ah MessagingRepository dataRepository) {
        super(schedulers, repository);
        this.context = context;
        this.dataRepository = dataRepository;
    }

    @Override
    protected Observable<VersionCheck> createObservable(Void params) {
        // The VersionCheck given below has an empty version, code 0, and both update flags false.
        return dataRepository.getVersion()
                .p(this::toVersionCheck)
                .o(Observable.a(new VersionCheck("", 0, false, false)));
    }


    /**
     * updateRequired comes from comparing the server version with the installed one. forceUpdate
     * is taken from the response unchanged.
     */
    private VersionCheck toVersionCheck(VersionResponse response) throws Exception {
        String serverVersion = response.getVersion();
        String appVersion = IntentUtils.getVersion(context);
        boolean updateRequired = IntentUtils.isUpdateRequired(serverVersion, appVersion);
        c.a.b_2.c("App has version %s and server %s", appVersion, serverVersion);
        return new VersionCheck(response.getVersion(), response.getVersionCode(), updateRequired, response.isForceUpdate());
    }
}
