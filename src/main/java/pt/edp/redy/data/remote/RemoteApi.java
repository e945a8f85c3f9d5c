/*
 * Implements the core API mostly from local data. Module, subscriber, subscription, HVAC brand,
 * cost-plan and device calls read or write the shared DemoDataStorage in an AsyncTask and answer
 * with a built 200 Response. Device reads first pass the list through the shared DeviceSimulator
 * and save the result back. Access-token requests are the one networked path. They post to a
 * promo-code endpoint and, only on a 200 reply, build a local token and hand it to the
 * AccountManager before reporting success.
 */
package pt.edp.redy.data.remote;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Collections;

import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.di.module.EndpointModule;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.models.DTO.AccessTokenDTO;
import pt.edp.redy.models.DTO.AsyncOperationStateDTO;
import pt.edp.redy.models.DTO.CostPlanTaxes.CostPlanTaxesDTO;
import pt.edp.redy.models.DTO.DeviceDTO;
import pt.edp.redy.models.DTO.DeviceListDTO;
import pt.edp.redy.models.DTO.HVACBrandList;
import pt.edp.redy.models.DTO.ModuleDTO;
import pt.edp.redy.models.DTO.ModuleUpdateDTO;
import pt.edp.redy.models.DTO.PushNotificationsRecipientDTO;
import pt.edp.redy.models.DTO.ServiceSubscriptionDTO;
import pt.edp.redy.models.DTO.ServiceSubscriptionListDTO;
import pt.edp.redy.models.DTO.SubscriberDTO;
import pt.edp.redy.models.DTO.base.ODataListResponse;
import pt.edp.redy.models.network.ModuleParameters;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import pt.edp.redy.account.AccountManager;
import pt.edp.redy.network.api.CoreApi;
import pt.edp.redy.simulation.DeviceSimulator;
import pt.edp.redy.simulation.storage.DemoDataStorage;

public class RemoteApi implements CoreApi {

    private DemoDataStorage storage;
    /**
     * This is the simulator created by DataSourceProvider, so relay state set up there is the
     * state every device read here works on.
     */
    private DeviceSimulator cache;
    private AccountManager appSession;

    /**
     * Package-private, so instances come from DataSourceProvider, which passes in its shared
     * storage, simulator and session.
     */
    RemoteApi(DemoDataStorage storage, DeviceSimulator cache, AccountManager appSession)
    {
        this.storage = storage;
        this.appSession = appSession;
        this.cache = cache;
    }

    /**
     * deviceId is not used; the module is found by moduleId alone, and only its name changes.
     */
    @Override
    public void updateModule(final String deviceId, final String moduleId, final ModuleUpdateDTO moduleParameters, final Callback<Void> callback) {
        new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground(Void... params) {

                // will just update module name

                ModuleDTO module = storage.getModule(moduleId);
                module.setName(moduleParameters.getName());

                storage.saveModule(module);

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);

                callback.success(null, new Response("", 200, "", Collections.EMPTY_LIST, null));
            }

        }.execute();
    }

    @Override
    public void getModule(String deviceId, String moduleId, String moduleType, Callback<ModuleDTO> callback) {
    }

    /**
     * grantType is not used. access is sent as the email and refreshToken as the promo code in the
     * URL path. No OAuth exchange happens; the returned token is built locally after the code is
     * activated.
     */
    @Override
    public void requestAccessToken(final String grantType, final String access, final String refreshToken, final Callback<AccessTokenDTO> callback) {
        new AsyncTask<Void, Void, AccessTokenDTO>() {

            // These are set in doInBackground and read in onPostExecute. AsyncTask makes
            // background-step writes visible to onPostExecute, so plain fields suffice.
            private int statusCode;
            private RetrofitError.Kind errorKind;

            @Override
            protected AccessTokenDTO doInBackground(Void... params) {

                final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

                // When access is null or empty the body stays an empty string, so the POST carries
                // no email field.
                String json = "";

                // JSONObject.quote adds the surrounding quotes and escapes quotes or backslashes
                // inside the value, so the built text stays valid JSON.
                if (!TextUtils.isEmpty(access))
                    json = "{ \"email\":" + JSONObject.quote(access) + " }";

                final OkHttpClient client = new OkHttpClient();

                RequestBody body = RequestBody.create(JSON, json);

                // The base address comes from the "promocodes-api" setting. Uri.encode
                // percent-encodes the code so it stays one path segment; a code "X/1" becomes
                // "X%2F1" and the path ends in promocode/X%2F1/activate.
                String url = EndpointModule.setting("promocodes-api") + "api/v1/promocode/" + Uri.encode(refreshToken) + "/activate";

                Request request = new Request.Builder()
                        .header("Authorization", "YOUR_PROMO_API_KEY")
                        .url(url)
                        .post(body)
                        .build();

                try {
                    com.squareup.okhttp.Response response = client.newCall(request).execute();
                    // Only the status code is used, so the body is closed at once to release the
                    // connection.
                    response.body().close();
                    // Any code other than exactly 200 counts as failure, including other 2xx
                    // codes. For example, 404 stores statusCode 404 and kind HTTP.
                    if (response.code() != 200) {
                        statusCode = response.code();
                        errorKind = RetrofitError.Kind.HTTP;
                        return null;
                    }
                } catch (IOException e) {
                    // A connection or read failure leaves statusCode at 0 and marks the error as
                    // NETWORK.
                    errorKind = RetrofitError.Kind.NETWORK;
                    timber.log.Timber.e("RetrofitError: %s", e.getMessage());
                    return null;
                }

                // The token is made up here. The access token and type are the fixed text "demo",
                // and the refresh token holds the promo code that was just activated.
                AccessTokenDTO accessToken = new AccessTokenDTO();
                accessToken.setAccessToken("demo");
                accessToken.setRefreshToken(refreshToken);
                accessToken.setTokenType("demo");

                // The session is updated before the callback runs, so success handlers already see
                // the new token.
                appSession.refreshToken(accessToken);

                return accessToken;
            }

            @Override
            protected void onPostExecute(AccessTokenDTO accessTokenDTO) {
                super.onPostExecute(accessTokenDTO);

                // A null result means one of the two failure paths above ran, and errorKind says
                // which.
                if(accessTokenDTO == null) {

                    Context app = EdpRedyApplication.getInstance();

                    // Without the application instance the error texts cannot be loaded, and the
                    // callback is not called at all.
                    if (app == null)
                        return;

                    switch (errorKind){
                        case HTTP:
                            // The built Response carries the real status, so a 404 reply reaches
                            // the caller as an HTTP error with status 404.
                            callback.failure(RetrofitError.httpError("",
                                    new Response("", statusCode, "", Collections.EMPTY_LIST, null),
                                    null, null));
                            break;
                        case NETWORK:
                            // The message text comes from the app's resources rather than the
                            // caught exception.
                            callback.failure(RetrofitError.networkError("",
                                    new IOException(app.getString(R.string.error_network))));
                            break;
                        default:
                            callback.failure(RetrofitError.unexpectedError("",
                                    new Exception(app.getString(R.string.error_cant_use_access_code_unknown))));
                            break;
                    }

                } else {
                    callback.success(accessTokenDTO, new Response("", 200, "", Collections.EMPTY_LIST, null));
                }
            }

        }.execute();
    }

    @Override
    public AccessTokenDTO getAccessToken() {

        return null;
    }

    @Override
    public void getAsyncOperationState(String accessToken, String operationId, Callback<AsyncOperationStateDTO> callback) {

    }

    @Override
    public void getSubscriber(String accessToken, final Callback<SubscriberDTO> callback) {
        new AsyncTask<Void, Void, SubscriberDTO>()
        {

            @Override
            protected SubscriberDTO doInBackground(Void... params) {

                // The subscriber is read from storage and saved to the user repository in the
                // background, before the callback sees it.
                SubscriberDTO subscriber = storage.getSubscriber();

                EdpRedyApplication.getUserRepository().saveSubscriber(subscriber);

                return subscriber;
            }

            @Override
            protected void onPostExecute(SubscriberDTO subscriber) {
                super.onPostExecute(subscriber);

                callback.success(subscriber, new Response("", 200, "", Collections.EMPTY_LIST, null));
            }

        }.execute();
    }

    @Override
    public void getServiceSubscriptions(String accessToken, final Callback<ServiceSubscriptionListDTO> callback) {
        new AsyncTask<Void, Void, ServiceSubscriptionListDTO>()
        {

            @Override
            protected ServiceSubscriptionListDTO doInBackground(Void... params) {

                ServiceSubscriptionListDTO list = storage.getServiceSubscriptions();
                UserSession appSession = EdpRedyApplication.getUserRepository();

                // Each subscription is matched to a session device by its short code name. An
                // unmatched one gets a new ModuleParameters. A matched one has its label and
                // device id refreshed.
                for (ServiceSubscriptionDTO dto : list.getValue()) {

                    ModuleParameters device = appSession.getDevice(dto.getShortCodeName());

                    if (device == null) {
                        // The new device is built from the subscription's PKID, short code name
                        // and parameters, then registered under its box id.
                        device = new ModuleParameters(dto.getPKID(), dto.getShortCodeName(), dto.getParameters());

                        // The label is only set when the session id is non-empty, so a blank id
                        // never overwrites a label.
                        if (!TextUtils.isEmpty(dto.getSessionId()))
                            device.setLabel(dto.getSessionId());

                        appSession.setDevice(device.getBoxId(), device);
                    }
                    else {
                        if (!TextUtils.isEmpty(dto.getSessionId()))
                            device.setLabel(dto.getSessionId());

                        // The device id is always replaced with the subscription's PKID, even when
                        // the label is left alone.
                        device.setDeviceId(dto.getPKID());
                    }

                }

                appSession.logout();
                return list;
            }

            @Override
            protected void onPostExecute(ServiceSubscriptionListDTO listDTO) {
                super.onPostExecute(listDTO);

                callback.success(listDTO, new Response("", 200, "", Collections.EMPTY_LIST, null));
            }

        }.execute();
    }

    @Override
    public void getHvacBrands(String accessToken, final Callback<HVACBrandList> callback) {
        new AsyncTask<Void, Void, HVACBrandList>()
        {

            @Override
            protected HVACBrandList doInBackground(Void... params) {

                // Brands are returned as stored, without simulation.
                HVACBrandList list = storage.getHvacBrands();

                return list;
            }

            @Override
            protected void onPostExecute(HVACBrandList listDTO) {
                super.onPostExecute(listDTO);

                callback.success(listDTO, new Response("", 200, "", Collections.EMPTY_LIST, null));
            }

        }.execute();
    }

    @Override
    public void getCostPlanTaxes(String accessToken, final Callback<CostPlanTaxesDTO> callback) {
        new AsyncTask<Void, Void, CostPlanTaxesDTO>()
        {

            @Override
            protected CostPlanTaxesDTO doInBackground(Void... params) {

                // Taxes are returned as stored, without simulation.
                CostPlanTaxesDTO list = storage.getCostPlanTaxes();

                return list;
            }

            @Override
            protected void onPostExecute(CostPlanTaxesDTO listDTO) {
                super.onPostExecute(listDTO);

                callback.success(listDTO, new Response("", 200, "", Collections.EMPTY_LIST, null));
            }

        }.execute();
    }

    @Override
    public void getDevices(String accessToken, final Callback<DeviceListDTO> callback) {
        new AsyncTask<Void, Void, DeviceListDTO>()
        {

            @Override
            protected DeviceListDTO doInBackground(Void... params) {

                DeviceListDTO list = storage.getDevices();

                // The simulator updates schedules, then modules, power, and thermostats in this
                // order on the same list. Self-consumption is simulated only for SelfConsumer
                // contracts.
                cache.updateSchedules(list);

                cache.updateAllModules(list);
                cache.simulateActivePower(list);
                cache.simulateThermostats(list);
                if (EdpRedyApplication.getUserRepository().getContractType() == UserSession.ContractType.SelfConsumer)
                    cache.simulateSelfConsumption(list);

                // The simulated list is saved before the Consumer trim below, so storage keeps
                // every module and the next read starts from the full list.
                storage.saveDevices(list);

                if (EdpRedyApplication.getUserRepository().getContractType() == UserSession.ContractType.Consumer) {
                    // For Consumer contracts the module at index 10 of the first device is removed
                    // from the returned list only. This needs at least one device with at least
                    // eleven modules.
                    DeviceDTO device = list.getValue().get(0);
                    // plain consumers don't get the module at index 10
                    device.getModules().remove(10);
                }

                return list;
            }

            @Override
            protected void onPostExecute(DeviceListDTO listDTO) {
                super.onPostExecute(listDTO);

                // The caller receives the simulated list, trimmed for Consumer contracts.
                callback.success(listDTO, new Response("", 200, "", Collections.EMPTY_LIST, null));
            }

        }.execute();
    }

    @Override
    public void deleteModule(String accessToken, String moduleId, Callback<Void> callback) {

    }

    @Override
    public void addPushNotificationsRecipient(String accessToken, PushNotificationsRecipientDTO recipient, Callback<Void> callback) {

    }

    @Override
    public ODataListResponse<PushNotificationsRecipientDTO> getPushNotificationsRecipients(String accessToken) {
        return null;
    }
}
