package pt.edp.redy.data.service;

import io.reactivex.ab;

import pt.edp.redy.models.DTO.MessageDTO;
import pt.edp.redy.models.DTO.base.ODataListResponse;

/**
 * The message list comes back wrapped in an ODataListResponse.
 */
public interface MessageApi {
    ab<ODataListResponse<MessageDTO>> fetchProfile();
    ab<Boolean> fetchDevices(final String userId);
    ab<MessageDTO> sendMessage(final MessageDTO message);
}
