package pt.edp.redy.models.DTO;

import java.util.ArrayList;

import pt.edp.redy.models.DTO.base.ODataListResponse;

/**
 * List response transfer object containing a list of HistoricVarDataDTO
 */
public class HistoricVarDataListDTO extends ODataListResponse<HistoricVarDataDTO> {

    /**
     * Starts with an empty value list, so an empty response has no null list.
     */
    public HistoricVarDataListDTO() {
        value = new ArrayList<>();
    }
}
