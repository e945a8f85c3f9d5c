package pt.edp.redy.data.service;

import io.reactivex.Observable;

import pt.edp.redy.models.DTO.AccessTokenDTO;

public interface AccessTokenApi {
    Observable<AccessTokenDTO> login(final String eventsID, final String oAuthPassword);
    /**
     * The service reads what it needs from the session; the argument names the user.
     */
    Observable<AccessTokenDTO> refreshAccessToken(final String userId);
}
