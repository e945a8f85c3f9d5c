/*
 * OData list response typed to ServiceSubscriptionDTO items; its constructor starts the value list
 * empty instead of null.
 */
package pt.edp.redy.models.DTO;

import java.util.ArrayList;

import pt.edp.redy.models.DTO.base.ODataListResponse;

public class ServiceSubscriptionListDTO extends ODataListResponse<ServiceSubscriptionDTO> {

    public ServiceSubscriptionListDTO()
    {
        super();
        super.value = new ArrayList<>();
    }
}
