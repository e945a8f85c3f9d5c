/*
 * OData list response of UserDTO items; its constructor starts the value list empty instead of
 * null.
 */
package pt.edp.redy.models.DTO;

import java.util.ArrayList;

import pt.edp.redy.models.DTO.base.ODataListResponse;

public class UserListDTO extends ODataListResponse<UserDTO> {

    public UserListDTO()
    {
        super();
        super.value = new ArrayList<>();
    }
}
