package pt.edp.redy.network.device;

import java.util.ArrayList;

import pt.edp.redy.models.DTO.goredy.BaseGoRedyValueDTO;
import pt.edp.redy.models.DTO.goredy.ProfileDayValue;
import pt.edp.redy.models.DTO.goredy.ProfileMonthValue;
import pt.edp.redy.models.DTO.goredy.ProfileYearValue;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * Each call sends its whole filter as one "query" URL parameter. A profile's reply is a JSON array,
 * delivered through the callback as an ArrayList; a totalizer's is one value.
 */
public interface ProfileApi {
    @GET("/profileDay")
    void getProfileDay(@Query("query") String query,
                                    Callback<ArrayList<ProfileDayValue>> callback);


    @GET("/profileMonth")
    void getProfileMonth(@Query("query") String query,
                              Callback<ArrayList<ProfileMonthValue>> callback);


    @GET("/profileYear")
    void getProfileYear(@Query("query") String query,
                               Callback<ArrayList<ProfileYearValue>> callback);


    /**
     * Totalizer calls return one plain BaseGoRedyValueDTO, not a profile-specific value type.
     */
    @GET("/totalizerDay")
    void getTotalizerDay(@Query("query") String query,
                                     Callback<BaseGoRedyValueDTO> callback);

    @GET("/totalizerMonth")
    void getTotalizerMonth(@Query("query") String query,
                                  Callback<BaseGoRedyValueDTO> callback);
}
