/*
 * Declares reactive message calls that list the user's messages as an OData list response, delete
 * one by forEventsID and send one.
 */
package pt.edp.redy.data.service;

import io.reactivex.Observable;

import pt.edp.redy.models.DTO.MessageDTO;
import pt.edp.redy.models.DTO.base.ODataListResponse;

public interface MessageApi {
    Observable<ODataListResponse<MessageDTO>> fetchUserMessages();
    Observable<Boolean> deleteMessage(final String forEventsID);
    Observable<MessageDTO> sendMessage(final MessageDTO message);
}
