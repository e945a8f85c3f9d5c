/*
 * List wrapper for modules whose inherited value list starts empty, not null.
 */
package pt.edp.redy.models.DTO;

import java.util.ArrayList;

import pt.edp.redy.models.DTO.base.ODataListResponse;

public class ModuleListDTO extends ODataListResponse<ModuleDTO> {

    public ModuleListDTO() {
        super();
        this.value = new ArrayList<>();
    }

}
