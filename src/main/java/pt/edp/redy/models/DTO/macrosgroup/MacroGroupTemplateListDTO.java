/*
 * Typed OData list of macros group templates whose inherited value list starts empty rather than
 * null.
 */
package pt.edp.redy.models.DTO.macrosgroup;

import java.util.ArrayList;

import pt.edp.redy.models.DTO.base.ODataListResponse;

public class MacroGroupTemplateListDTO extends ODataListResponse<MacroGroupTemplateDTO> {

    public MacroGroupTemplateListDTO() {
        this.value = new ArrayList<>();
    }
}
