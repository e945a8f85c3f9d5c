/*
 * Specialises ODataValueResponse so that its value is an ArrayList of T.
 */
package pt.edp.redy.models.DTO.base;

import java.util.ArrayList;

public class ODataListResponse<T> extends ODataValueResponse<ArrayList<T>> {

}
