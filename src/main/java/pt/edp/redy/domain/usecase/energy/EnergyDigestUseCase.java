/*
 * Collects energy totalizers from the service into one Bundle and emits it through a
 * PublishSubject. Subscribing triggers fetchDigest, which starts a chain of callback requests in a
 * fixed order: day currency, day kWh, month currency, then month kWh. Each step stores a non-null
 * result in digestBundle under its own key and requests the next step, whether it succeeded or
 * failed. After the month kWh step, emitResult pushes the bundle, completes the subject and
 * replaces it with a fresh one. The other callbacks add historic variables or the month prediction
 * to the same bundle, and may start the totalizer chain themselves.
 */
package pt.edp.redy.domain.usecase.energy;

import android.os.Bundle;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Date;

import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.domain.scheduler.SchedulerProvider;
import pt.edp.redy.domain.usecase.base.ObservableUseCase;
import pt.edp.redy.models.DTO.CurrentMonthPredictionDTO;
import pt.edp.redy.models.DTO.HistoricVarDataDTO;
import pt.edp.redy.models.DTO.HistoricVarDataListDTO;
import pt.edp.redy.models.DTO.goredy.BaseGoRedyValueDTO;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class EnergyDigestUseCase extends ObservableUseCase<Bundle, Void> {

    /**
     * Not final because emitResult swaps it after completing; createObservable reads whichever
     * instance is current when it is called.
     */
    private io.reactivex.subjects.PublishSubject<Bundle> subject;
    /**
     * Reused for every fetch, so an entry written by one fetch stays until a later fetch writes
     * the same key.
     */
    private final Bundle digestBundle;

    public EnergyDigestUseCase(@NonNull SchedulerProvider schedulers, @NonNull UserSession repository) {
        super(schedulers, repository);
        this.subject = io.reactivex.subjects.PublishSubject.create();
        this.digestBundle = new Bundle();
    }

    @Override
    protected Observable<Bundle> createObservable(Void params) {
        // doOnSubscribe starts the fetch only once a subscriber is attached, so the bundle emitted
        // by the last callback reaches it. Because subscribe applies subscribeOn, fetchDigest runs
        // on an io scheduler thread, and each subscription starts its own fetch.
        return this.subject.doOnSubscribe(disposable -> fetchDigest());
    }

    @Override
    public Disposable subscribe(Void params, Consumer<Bundle> onNext, Consumer<Throwable> onError, Action onComplete) {
        // acceptResult accepts every bundle, so this acts as an unfiltered subscribe routed
        // through the filtered path.
        return this.subscribeFiltered(params, EnergyDigestUseCase::acceptResult, onNext, onError, onComplete);
    }

    @Override
    public Disposable subscribeFiltered(Void params, Predicate<Bundle> onFilter, Consumer<Bundle> onNext, Consumer<Throwable> onError, Action onComplete) {
        // The fetch is started once the subscription to the subject is made.
        return super.subscribeFiltered(params, onFilter, onNext, onError, onComplete);
    }

    private static boolean acceptResult(Bundle bundle) throws Exception {
        return true;
    }

    private void clearDigest() {
    }

    /**
     * Completing ends the current subscribers' streams. A completed PublishSubject would only send
     * onComplete to later subscribers, so the replacement lets the next createObservable call
     * receive a new emission.
     */
    private void emitResult() {
        this.subject.onNext(digestBundle);
        this.subject.onComplete();
        this.subject = io.reactivex.subjects.PublishSubject.create();
    }

    private void fetchDigest() {
        // Starts the chain at the DAY_CURRENCY step; the callback carries the current step and
        // advances it on each response.
        EdpRedyApplication.getGoRedyService().getDayCurrencyTotalizer(getDigestKey(), new Date(), new TotalizerCallback(TotalizerType.DAY_CURRENCY));
    }

    private void onEnergyPkid(String pkid) {

    }

    private void finishEnergyProfile() {
    }

    private final String getDigestKey() {
        return "UseCaseGetEnergyDigest";
    }

    public enum TotalizerType {
        DAY_CURRENCY,
        DAY_KWH,
        MONTH_CURRENCY,
        MONTH_KWH
    }

    /**
     * A single instance serves all four requests in turn, because type is changed as the chain
     * advances.
     */
    private class TotalizerCallback implements Callback {
        EnergyDigestUseCase.TotalizerType type;

        @Override
        public void success(Object totalizerDTO, Response response) {
            this.handleResponse((BaseGoRedyValueDTO) totalizerDTO, response);
        }

        TotalizerCallback(EnergyDigestUseCase.TotalizerType type) {
            this.type = type;
        }

        public void handleResponse(BaseGoRedyValueDTO totalizerDTO, Response response) {
            // A null body stores nothing but still advances the chain, so any earlier value under
            // that key stays in the bundle.
            if (totalizerDTO != null) {
                String bundleKey = "";
                switch (this.type) {
                    case DAY_CURRENCY:
                        bundleKey = "DAY_CURRENCY_TOTATLIZER_PARAM";
                        break;
                    case DAY_KWH:
                        bundleKey = "DAY_KWH_TOTATLIZER_PARAM";
                        break;
                    case MONTH_CURRENCY:
                        bundleKey = "MONTH_CURRENCY_TOTATLIZER_PARAM";
                        break;
                    case MONTH_KWH:
                        bundleKey = "MONTH_KWH_TOTATLIZER_PARAM";
                        break;
                    default:
                        break;
                }
                digestBundle.putParcelable(bundleKey, totalizerDTO);
            }
            this.requestNext();
        }

        @Override
        public void failure(RetrofitError error) {
            EdpRedyApplication.getUserRepository().getAccessToken();
            // A failed step is skipped and the next totalizer is still requested, so one error
            // does not stop the bundle from being emitted at the end.
            this.requestNext();
            timber.log.Timber.e("TotalizerCallback Error: %s", error.getMessage());
        }

        // Requests the totalizers one after another and emits the collected bundle after the last one.
        private void requestNext() {
            switch (this.type) {
                case DAY_CURRENCY:
                    // type is advanced before the call, so the response to this request is filed
                    // under the DAY_KWH key; the next two branches work the same way.
                    this.type = EnergyDigestUseCase.TotalizerType.DAY_KWH;
                    EdpRedyApplication.getGoRedyService().getDayKwhTotalizer(EnergyDigestUseCase.this.getDigestKey(), new Date(), this);
                    break;
                case DAY_KWH:
                    this.type = EnergyDigestUseCase.TotalizerType.MONTH_CURRENCY;
                    EdpRedyApplication.getGoRedyService().getMonthCurrencyTotalizer(EnergyDigestUseCase.this.getDigestKey(), new Date(), this);
                    break;
                case MONTH_CURRENCY:
                    this.type = EnergyDigestUseCase.TotalizerType.MONTH_KWH;
                    EdpRedyApplication.getGoRedyService().getMonthKwhTotalizer(EnergyDigestUseCase.this.getDigestKey(), new Date(), this);
                    break;
                default:
                    // Reached once type is MONTH_KWH, that is after the fourth response, so each
                    // emission follows four requests.
                    EnergyDigestUseCase.this.emitResult();
            }
        }
    }


    /**
     * Stores the energy-profile historic variables under their own key, then calls
     * finishEnergyProfile after either success or failure.
     */
    private class EpHistoricVarsCallback implements Callback {
        @Override
        public void success(Object ecListDTO, Response response) {
            this.handleResponse((HistoricVarDataListDTO) ecListDTO, response);
        }

        public void handleResponse(HistoricVarDataListDTO ecListDTO, Response response) {
            if (ecListDTO != null) {
                ArrayList<HistoricVarDataDTO> list = ecListDTO.getValue();
                digestBundle.putParcelableArrayList("EP_HIST_VARS_PARAM", list);
            }

            EnergyDigestUseCase.this.finishEnergyProfile();
        }

        @Override
        public void failure(RetrofitError error) {
            EnergyDigestUseCase.this.finishEnergyProfile();
            timber.log.Timber.e("EPGlobalHistoricVars Error: %s", error.getMessage());
        }
    }



    /**
     * Stores the historic variable list and passes on the PKID of the kWh entry for the consumed
     * active energy variable. If several entries match, the last one wins; if none match or the
     * body is null, null is passed.
     */
    class HistoricVarsCallback implements Callback {


        @Override
        public void success(Object ecListDTO, Response response) {
            this.handleResponse((HistoricVarDataListDTO) ecListDTO, response);
        }

        public void handleResponse(HistoricVarDataListDTO goRedyListDTO, Response response) {
            String energyPkid = null;
            if (goRedyListDTO != null) {
                ArrayList<HistoricVarDataDTO> list = goRedyListDTO.getValue();

                for (HistoricVarDataDTO historicVarDataDTO : list) {
                    if (historicVarDataDTO.getUnit().equals("kWh") && "EC.DEVICES.ActiveEnergyConsumed".equals(historicVarDataDTO.getVariable())) {
                        energyPkid = historicVarDataDTO.getPKID();
                    }
                }
                digestBundle.putParcelableArrayList("EC_HIST_VARS_PARAM", list);
            }
            EnergyDigestUseCase.this.onEnergyPkid(energyPkid);
        }

        @Override
        public void failure(RetrofitError error) {
            // With an access token present, a failure starts the totalizer chain directly with a
            // new DAY_CURRENCY callback. Without a token, nothing further is requested on this
            // path.
            boolean isAuthenticated = EdpRedyApplication.getUserRepository().getAccessToken() != null;
            if (isAuthenticated) {
                EdpRedyApplication.getGoRedyService().getDayCurrencyTotalizer(EnergyDigestUseCase.this.getDigestKey(), new Date(), new EnergyDigestUseCase.TotalizerCallback(EnergyDigestUseCase.TotalizerType.DAY_CURRENCY));
            }
            timber.log.Timber.e("ECGlobalHistoricVars Error: %s", error.getMessage());
        }
    }


    /**
     * Stores the prediction if present. With an access token it starts the totalizer chain, which
     * emits when it finishes; without a token it emits the bundle at once. The failure path makes
     * the same choice without storing anything.
     */
    class CurrentMonthPredictionCallback implements Callback {

        @Override
        public void success(Object predictionDTO, Response response) {
            this.handleResponse((CurrentMonthPredictionDTO) predictionDTO, response);
        }

        public void handleResponse(CurrentMonthPredictionDTO currentMonthPredictionDTO, Response response) {
            boolean authenticated = EdpRedyApplication.getUserRepository().getAccessToken() != null;
            if (currentMonthPredictionDTO != null) {
                digestBundle.putParcelable("EC_CURRENT_MONTH_PREDICTION_PARAM", currentMonthPredictionDTO);
            }

            if (authenticated) {
                fetchDigest();
            } else {
                emitResult();
            }
        }

        @Override
        public void failure(RetrofitError error) {
            timber.log.Timber.e("ECGlobalCurrentMonthPrediction Error: %s", error.getMessage());
            boolean authenticated = EdpRedyApplication.getUserRepository().getAccessToken() != null;
            if (authenticated) {
                fetchDigest();
            } else {
                emitResult();
            }
        }
    }
}
