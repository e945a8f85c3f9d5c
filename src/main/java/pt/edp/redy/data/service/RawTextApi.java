/*
 * Declares one reactive fetch, fetchProfile, that emits a String.
 */
package pt.edp.redy.data.service;

import io.reactivex.Observable;

@javax.inject.Singleton
public interface RawTextApi {

    Observable<String> fetchProfile();
}
