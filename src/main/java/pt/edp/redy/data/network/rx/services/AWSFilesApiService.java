/*
 * Retrofit endpoint that GETs an HVAC brand list from a URL given at call time and emits the whole
 * Response through RxJava.
 */
package pt.edp.redy.data.network.rx.services;

import io.reactivex.Observable;

import pt.edp.redy.models.DTO.HVACBrandList;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface AWSFilesApiService {
    @GET
    Observable<Response<HVACBrandList>> getHVACInformation(@Url String hvacJsonURL);
}
