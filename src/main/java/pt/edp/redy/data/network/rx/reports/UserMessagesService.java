/*
 * Lists, updates and deletes the user's messages through a Retrofit interface, handing baseUrl and
 * the AccessTokenApi to the TokenRefreshingApi superclass. Replies are unwrapped into an OData
 * list or a single message, and deletion reports its result as a Boolean.
 */
package pt.edp.redy.data.network.rx.reports;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;

import pt.edp.redy.data.base.NetworkSecurityPins;
import pt.edp.redy.data.network.rx.base.TokenRefreshingApi;
import pt.edp.redy.data.network.rx.services.RxUIAPIBaseApiService;
import pt.edp.redy.data.service.AccessTokenApi;
import pt.edp.redy.data.service.MessageApi;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.models.DTO.MessageDTO;
import pt.edp.redy.models.DTO.base.ODataListResponse;

public class UserMessagesService
        extends TokenRefreshingApi<RxUIAPIBaseApiService>
        implements MessageApi {

    public UserMessagesService(@NonNull final String baseUrl,
                               @NonNull final AccessTokenApi tokenService,
                               @Nullable final okhttp3.Cache cache,
                               @Nullable final NetworkSecurityPins networkSecurityPins,
                               @NonNull final UserSession UserSession) {

        super(baseUrl, tokenService, cache, networkSecurityPins, UserSession);

        // init is called only after the superclass constructor has received the base URL and token
        // service.
        init();
    }

    @Override
    public Observable<ODataListResponse<MessageDTO>> fetchUserMessages() {

        return getApi().getUserMessages()
                .map(this::unwrap);
    }

    @Override
    public Observable<MessageDTO> sendMessage(
            final MessageDTO message) {

        // The message's PKID picks the target, and the whole message is sent to setMessageRead.
        // The unwrapped reply is emitted.
        return getApi().setMessageRead(message.getPKID(), message)
                .map(this::unwrap);
    }

    @Override
    public Observable<Boolean> deleteMessage(
            final String forEventsID) {

        // forEventsID is passed through unchanged, and isSuccessful maps the response to a
        // Boolean, so request errors still reach the subscriber.
        return getApi().deleteMessage(forEventsID)
                .map(this::isSuccessful);
    }

    @Override
    protected Class<RxUIAPIBaseApiService> getApiClass() {
        return RxUIAPIBaseApiService.class;
    }
}
