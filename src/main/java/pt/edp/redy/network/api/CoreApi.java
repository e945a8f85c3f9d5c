/*
 * Core backend calls for access tokens, modules, push-notification recipients, subscribers, async
 * operation state, subscriptions, devices and cost-plan taxes. Two methods return their result
 * directly and block the caller. The rest return void and report through a Retrofit Callback's
 * success or failure.
 */
package pt.edp.redy.network.api;

import pt.edp.redy.models.DTO.AccessTokenDTO;
import pt.edp.redy.models.DTO.AsyncOperationStateDTO;
import pt.edp.redy.models.DTO.CostPlanTaxes.CostPlanTaxesDTO;
import pt.edp.redy.models.DTO.DeviceListDTO;
import pt.edp.redy.models.DTO.HVACBrandList;
import pt.edp.redy.models.DTO.ModuleDTO;
import pt.edp.redy.models.DTO.ModuleUpdateDTO;
import pt.edp.redy.models.DTO.PushNotificationsRecipientDTO;
import pt.edp.redy.models.DTO.ServiceSubscriptionListDTO;
import pt.edp.redy.models.DTO.SubscriberDTO;
import pt.edp.redy.models.DTO.base.ODataListResponse;

import retrofit.Callback;

public interface CoreApi {
    /**
     * Synchronous; the DTO is returned directly with no callback.
     */
    AccessTokenDTO getAccessToken();

    void requestAccessToken(String clientId, String username, String password,
                            Callback<AccessTokenDTO> accessTokenCallback);


    void updateModule(String siteId, String moduleId,
                      ModuleUpdateDTO updateDto, Callback<Void> updateCallback);


    void deleteModule(String siteId,
                      String moduleId, Callback<Void> callback);

    void addPushNotificationsRecipient(String siteId, PushNotificationsRecipientDTO dto,
                                       Callback<Void> callback);

    void getSubscriber(String subscriberId, Callback<SubscriberDTO> callback);

    /**
     * Synchronous. UIAPIRegistrationIntentService calls it off the main thread with the instance
     * ID token as contextId, and reads a null or empty list, or a 404 RetrofitError, as no
     * recipient.
     */
    ODataListResponse<PushNotificationsRecipientDTO> getPushNotificationsRecipients(String contextId);

    void getModule(String siteId, String contextId, String moduleId,
                   Callback<ModuleDTO> moduleDTOCallback);

    /**
     * AsyncOperationPoller calls this with the activity's screen name as siteId and the accepted
     * operation's context id as statePollingId.
     */
    void getAsyncOperationState(String siteId, String statePollingId,
                                Callback<AsyncOperationStateDTO> asyncOperationStateCallback);

    /**
     * Get service subscriptions for a subscriber
     * @param subscriberId        The ID of the subscriber
     */
    void getServiceSubscriptions(String subscriberId,
                                 Callback<ServiceSubscriptionListDTO> callback);

    /**
     * Gets the list of supported HVAC brands and respective model names.
     * @param subscriberId        The ID of the subscriber
     */
    @Deprecated
    void getHvacBrands(String subscriberId,
                       Callback<HVACBrandList> callback);

    void getDevices(String subscriberId, Callback<DeviceListDTO> callback);

    void getCostPlanTaxes(String subscriberId, Callback<CostPlanTaxesDTO> taxesCallback);
}
