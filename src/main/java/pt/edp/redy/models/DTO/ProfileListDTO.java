package pt.edp.redy.models.DTO;

import java.util.ArrayList;

import pt.edp.redy.models.DTO.base.ODataListResponse;

/**
 * Wrapper class for a list of ProfileDTO
 */
public class ProfileListDTO extends ODataListResponse<ProfileDTO> {

    public ProfileListDTO() {
        super();

        this.value = new ArrayList<>();
    }

}
