/*
 * Declares the house-analytics REST calls as a Retrofit interface. It covers reading and writing
 * house data, entity type groups and entity types, deleting entities, managing tariff tips, and
 * fetching savings and neighbour comparisons. Each method returns an RxJava Observable of the raw
 * Retrofit Response, so no request is sent until it is subscribed. A non-2xx reply arrives as a
 * normal emission whose status code and body the caller must check, while only transport or
 * body-conversion failures become Observable errors. Most calls put the house id in the path and
 * pass token and language as query parameters, but the savings calls send only the house id (plus
 * a month) and getUserToken sends nothing.
 */
package pt.edp.redy.data.network.rx.services;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import pt.edp.redy.data.network.rx.model.EntityTypeGroupsResponse;
import pt.edp.redy.data.network.rx.model.EntityTypesBody;
import pt.edp.redy.data.network.rx.model.ElectricityContractRequest;
import pt.edp.redy.data.network.rx.model.ErrorResponse;
import pt.edp.redy.data.network.rx.model.HouseData;
import pt.edp.redy.data.network.rx.model.HouseDataWrapper;
import pt.edp.redy.data.network.rx.model.HouseResponse;
import pt.edp.redy.data.network.rx.dto.analytics.RedyMonthlySavingsDTO;
import pt.edp.redy.data.network.rx.model.NeighbourSavings;
import pt.edp.redy.data.network.rx.model.RedySavingsDTO;
import pt.edp.redy.data.network.rx.model.TariffTipsBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RxAnalyticsApiService {

    /**
     * SEND TOKEN AND ID AS PARAMETERS TO DELETE CHOSEN TIP
     */
    @DELETE("houseData/{houseId}/tips/{tipId}/")
    Observable<Response<ErrorResponse>> deleteTip(@Path("houseId") String houseId,
                                                          @Path("tipId") String tipId,
                                                          @Query("token") String token,
                                                          @Query("language") String language);

    /**
     * GET LIST OF ANALYTICS TIPS
     */
    @GET("efficiency/house/{houseId}/tarifftips/")
    Observable<Response<TariffTipsBody>> getAnalyticsTips(@Path("houseId") String houseId,
                                                              @Query("token") String token,
                                                              @Query("language") String language);

    /**
     * GET an entity type information
     */
    @GET("houseData/{pkid}/entityTypeGroups/{typeGroupId}/entityTypes/{typeId}/")
    Observable<Response<EntityTypeGroupsResponse>> getEntityTypeById(@Path("pkid") String houseId,
                                                      @Path("typeGroupId") String entityGroupTypeId,
                                                      @Path("typeId") String entityTypeId,
                                                      @Query("token") String token,
                                                      @Query("language") String language);

    /**
     * GET HOUSE AND EQUIPMENTS INFORMATION (ENTITY TYPE GROUPS)
     */

    @GET("houseData/{pkid}/entityTypeGroups/")
    Observable<Response<HouseResponse>> getHouseAndEquipmentsInformation(@Path("pkid") String houseId,
                                                          @Query("token") String token,
                                                          @Query("language") String language);

    /**
     * GET LIST OF EQUIPMENTS CATEGORIES (ENTITY TYPES)
     */
    @GET("houseData/{pkid}/entityTypes")
    Observable<Response<EntityTypesBody>> getHouseEquipmentCategories(@Path("pkid") String houseId,
                                                       @Query("token") String token,
                                                       @Query("language") String language);

    /**
     * GET EQUIPMENT Category info
     * BODY  --->   ENTITY EQUIPMENT / CATEGORY
     */
    @GET("houseData/{pkid}/entityTypes/{entityTypeId}")
    Observable<Response<EntityTypesBody>> getHouseEquipmentCategoriesById(@Path("pkid") String houseId,
                                                           @Path("entityTypeId") String entityTypeId,
                                                           @Query("token") String token,
                                                           @Query("language") String language);

    /**
     * GET HOUSE INFORMATION
     * BODY  ---> HOUSE DATA
     */
    @GET("houseData/{pkid}/")
    Observable<Response<HouseData>> getHouseInformation(@Path("pkid") String houseId,
                                                            @Query("token") String token,
                                                            @Query("language") String language);

    /**
     * Requests a path that differs from the one in getHouseAndEquipmentsInformation only by the
     * missing trailing slash, and maps the JSON onto EntityTypeGroupsResponse instead of
     * HouseResponse. getHouseTypologyById appends a group id to this path, and getEntityTypeById
     * adds a type id after that, and both reuse EntityTypeGroupsResponse. Code that handles one of
     * these replies can therefore expect the same Java type from the others. Changing the response
     * type on any one of them changes how its JSON is parsed, so these declarations are best kept
     * in step.
     */
    @GET("houseData/{pkid}/entityTypeGroups")
    Observable<Response<EntityTypeGroupsResponse>> getHouseTypologies(@Path("pkid") String houseId,
                                                                          @Query("token") String token,
                                                                          @Query("language") String language);

    /**
     * GET HOUSE TYPOLOGY BY ID
     */
    @GET("houseData/{pkid}/entityTypeGroups/{entityTypeGroupId}")
    Observable<Response<EntityTypeGroupsResponse>> getHouseTypologyById(@Path("pkid") String houseId,
                                                         @Path("entityTypeGroupId") String entityTypeGroupId,
                                                         @Query("token") String token,
                                                         @Query("language") String language);

    /**
     * GET USER TOKEN
     */
    @POST("user/token/")
    Observable<Response<JsonObject>> getUserToken();

    /**
     * POST ALL SURVEY ANSWERS
     */
    @POST("houseData/{houseId}/")
    Observable<Response<ErrorResponse>> postEntitiesSurvey(@Path("houseId") String houseId,
                                            @Query("token") String token,
                                            @Query("language") String language,
                                            @Body EntityTypeGroupsResponse entityTypeGroupsResponse);

    /**
     * POST ALL SURVEY ANSWERS
     */
    @POST("houseData/{houseId}/")
    Observable<Response<ErrorResponse>> postCreateEntities(@Path("houseId") String houseId,
                                            @Query("token") String token,
                                            @Query("language") String language,
                                            @Body EntityTypeGroupsResponse entityTypeGroupsResponse );

    /**
     * postEntitiesSurvey, postCreateEntities and this method all POST to houseData/{id}/ with the
     * same token and language parameters. On the wire they differ only in the JSON body: the first
     * two send an EntityTypeGroupsResponse and this one sends a HouseDataWrapper. The reply of all
     * three is read as ErrorResponse, and because the Observable emits the Response for any
     * status, the caller has to read both the code and that body to know the outcome.
     * putDeleteEntities, putMarkEntityType and putTipChangeStatus follow the same pattern with
     * PUT, each on its own sub-path.
     */
    @POST("houseData/{pkid}/")
    Observable<Response<ErrorResponse>> postHouseSurvey(@Path("pkid") String houseId,
                                         @Query("token") String token,
                                         @Query("language") String language,
                                         @Body HouseDataWrapper houseDataList);

    /**
     * PUT TOKEN AND ENTITIES TO DELETE
     */

    @PUT("houseData/{houseId}/deleteEntities/")
    Observable<Response<ErrorResponse>> putDeleteEntities(@Path("houseId") String houseId,
                                           @Query("token") String token,
                                           @Query("language") String language,
                                           @Body EntityTypeGroupsResponse groupTypeDeleteList);

    /**
     * PUT ALL ENTITY TYPE ANSWERS
     */
    @PUT("houseData/{houseId}/entityTypes/")
    Observable<Response<ErrorResponse>> putMarkEntityType(@Path("houseId") String houseId,
                                           @Query("token") String token,
                                           @Query("language") String language,
                                           @Body EntityTypeGroupsResponse readTypeDTO);

    /**
     * PUT TOKEN, TIP ID AND NEW STATUS
     */
    @PUT("houseData/{houseId}/tips/{tipId}/")
    Observable<Response<ErrorResponse>> putTipChangeStatus(@Path("houseId") String houseId,
                                                               @Path("tipId") String tipId,
                                                               @Query("token") String token,
                                                               @Query("language") String language,
                                                               @Body ElectricityContractRequest tariffTips);

    /**
     * GET USER SAVINGS DTO
     */
    @GET("houseData/{houseId}/savings/")
    Observable<Response<RedySavingsDTO>> getRedySavings(@Path("houseId") String houseId);

    /**
     * GET USER MONTHLY SAVINGS DTO
     */
    @GET("houseData/{houseId}/monthlySavings/")
    Observable<Response<RedyMonthlySavingsDTO>> getRedyMonthlySavings(@Path("houseId") String houseId,
                                                            @Query("month") int month);

    /**
     * GET USER NEIGHBOURS SAVINGS DTO
     */
    @GET("houseData/{PKID}/neighbors/")
    Observable<Response<NeighbourSavings>> getRedyNeighbours(@Path("PKID") String pkid,
                                                              @Query("token") String token,
                                                              @Query("language") String language,
                                                              @Query("year") String year,
                                                              @Query("month") String month);

    /**
     * GET USER NEIGHBOURS SAVINGS DTO
     */
    @GET("houseData/{PKID}/neighbors/")
    Observable<Response<NeighbourSavings>> getRedyNeighbours(@Path("PKID") String pkid,
                                                              @Query("token") String token,
                                                              @Query("language") String language,
                                                              @Query("year") String year);
}
