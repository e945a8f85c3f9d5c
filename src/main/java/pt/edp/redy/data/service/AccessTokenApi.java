package pt.edp.redy.data.service;

import io.reactivex.ab;

import pt.edp.redy.models.DTO.AccessTokenDTO;

public interface AccessTokenApi {
    ab<AccessTokenDTO> fetchDevices(final String userId);
    /**
     * Refreshing needs the stored refresh token as well as the user id.
     */
    ab<AccessTokenDTO> refreshAccessToken2(final String userId, final String refreshToken);
}
