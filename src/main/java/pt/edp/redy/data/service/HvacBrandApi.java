/*
 * Declares one reactive fetch that emits the HVAC brand list.
 */
package pt.edp.redy.data.service;

import io.reactivex.Observable;

import pt.edp.redy.models.DTO.HVACBrandList;

public interface HvacBrandApi {
    Observable<HVACBrandList> fetchProfile();
}
