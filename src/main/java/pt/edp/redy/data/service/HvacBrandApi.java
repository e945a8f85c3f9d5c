package pt.edp.redy.data.service;

import io.reactivex.ab;

import pt.edp.redy.models.DTO.HVACBrandList;

/**
 * One argument-free call, and the whole brand list arrives as one HVACBrandList.
 */
public interface HvacBrandApi {
    ab<HVACBrandList> fetchProfile();
}
