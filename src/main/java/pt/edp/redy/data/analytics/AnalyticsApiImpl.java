/*
 * Answers analytics requests from a HouseResponse that the constructor reads once from a bundled
 * raw JSON resource and keeps in memory. The typology and equipment-category lookups start an
 * Observable from that stored object and map it into Retrofit Response values. A lookup that finds
 * no match returns a 404 response rather than an error on the stream. postHouseSurvey overwrites
 * the property values held in that same object. Reading and parsing go through
 * BaseLocalDataSource, which builds resource names by joining the folder prefix and the file name
 * with an underscore.
 */
package pt.edp.redy.data.analytics;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import pt.edp.redy.data.network.rx.model.EntityType;
import pt.edp.redy.data.network.rx.model.EntityTypeGroup;
import pt.edp.redy.data.network.rx.model.EntityTypeGroupsResponse;
import pt.edp.redy.data.network.rx.model.EntityTypesBody;
import pt.edp.redy.data.network.rx.model.ErrorResponse;
import pt.edp.redy.data.network.rx.model.ElectricityContractRequest;
import pt.edp.redy.data.network.rx.model.HouseData;
import pt.edp.redy.data.network.rx.model.HouseDataWrapper;
import pt.edp.redy.data.network.rx.model.HouseResponse;
import pt.edp.redy.data.network.rx.dto.analytics.RedyMonthlySavingsDTO;
import pt.edp.redy.data.network.rx.model.NeighbourSavings;
import pt.edp.redy.data.network.rx.model.RedySavingsDTO;
import pt.edp.redy.data.network.rx.model.TariffTipsBody;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.data.network.rx.services.RxAnalyticsApiService;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Serves RxAnalyticsApiService from JSON raw resources under the "analytics" prefix instead of
 * remote calls. Operations it cannot serve hand an UnsupportedOperationException to Observable.error rather
 * than throwing from the method itself.
 */
public class AnalyticsApiImpl extends BaseLocalDataSource implements RxAnalyticsApiService {

    /**
     * Shared by every lookup and by saveSurvey. It is set once in the constructor and afterwards
     * changed in place, never replaced, so Observables already built with Observable.just see
     * later survey writes.
     */
    private HouseResponse houseData;

    public AnalyticsApiImpl(UserSession source) {
        super(source);

        // Blocks the constructing thread while the resource analytics_house is read and parsed. If
        // reading or parsing fails, blockingFirst rethrows the error and no instance is created.
        // body() yields the parsed object because loadHouse wraps every emission with
        // Response.success.
        houseData = loadHouse().blockingFirst().body();
    }

    @Override
    public Observable<Response<ErrorResponse>> deleteTip(String user, String pushIdNextHop, String appVersion, String subId) {
        return null;
    }

    @Override
    public Observable<Response<HouseResponse>> getHouseAndEquipmentsInformation(String subId, String user, String language) {
        // The Callable runs once per subscriber, so each subscriber receives its own
        // UnsupportedOperationException instance.
        return Observable.error(new Callable<Throwable>() {
            @Override
            public Throwable call() throws Exception {
                return new UnsupportedOperationException();
            }
        });
    }

    @Override
    public Observable<Response<HouseData>> getHouseInformation(String subId, String user, String language) {
        return null;
    }

    @Override
    public Observable<Response<EntityTypeGroupsResponse>> getEntityTypeById(String subId, String user, String language, String utilityTypeId, String appVersion) {
        return Observable.error(new Callable<Throwable>() {
            @Override
            public Throwable call() throws Exception {
                return new UnsupportedOperationException();
            }
        });
    }

    @Override
    public Observable<Response<EntityTypeGroupsResponse>> getHouseTypologies(String subId, String user, String language) {
        // Emits one success Response that lists every entity type group of the stored house,
        // without filtering.
        return Observable.just(houseData)
                .map(houseResponse -> wrapTypologies(houseResponse));
    }

    private static Response<EntityTypeGroupsResponse> wrapTypologies(HouseResponse houseData) throws Exception {
        return Response.success(new EntityTypeGroupsResponse(houseData.getEntityTypeGroups()));
    }

    @Override
    public Observable<Response<EntityTypeGroupsResponse>> getHouseTypologyById(String subId, String utilityTypeId, String language, String user) {
        return Observable.just(houseData)
                .map(houseResponse -> houseResponse.getEntityTypeGroups())
                .map(entityTypeGroups -> findHouseById(utilityTypeId, entityTypeGroups));
    }

    /**
     * Returns the first group whose id equals utilityTypeId, wrapped alone in a singleton list, so
     * later groups with the same id are never reached. For groups with ids A and B, asking for B
     * gives a response holding only B, and asking for C falls through to the 404.
     */
    private static Response<EntityTypeGroupsResponse> findHouseById(String utilityTypeId, List<EntityTypeGroup> entityTypeGroups) throws Exception {
        for (EntityTypeGroup group : entityTypeGroups) {
            // equals is called on the group's id, so a group with a null id throws
            // NullPointerException, which the enclosing map delivers to the subscriber as onError.
            if (group.getEntityTypeGroupId().equals(utilityTypeId))
                return Response.success(new EntityTypeGroupsResponse(Collections.singletonList(group)));
        }
        // The miss is a normal emission carrying status 404 and an empty body with no media type,
        // not a stream error. Subscribers must check isSuccessful before reading the body.
        return Response.error(404, ResponseBody.create(null, ""));
    }

    @Override
    public Observable<Response<EntityTypesBody>> getHouseEquipmentCategories(String subId, String user, String language) {
        return Observable.just(houseData)
                .map(houseResponse -> houseResponse.getEntityTypeGroups())
                .map(entityTypeGroups -> collectCategories(entityTypeGroups));
    }

    /**
     * Flattens the entity types of all groups in group order and keeps duplicates. Groups g1 with
     * types a and b and g2 with type c give a, b, c. An empty group list gives a success response
     * with an empty list.
     */
    private static Response<EntityTypesBody> collectCategories(List<EntityTypeGroup> entityTypeGroups) throws Exception {
        List<EntityType> list = new ArrayList<>();
        for (EntityTypeGroup group : entityTypeGroups) {
            list.addAll(group.getEntityTypes());
        }
        return Response.success(new EntityTypesBody(list));
    }

    @Override
    public Observable<Response<EntityTypesBody>> getHouseEquipmentCategoriesById(String subId, String supplyId, String language, String user) {
        return Observable.just(houseData)
                .map(houseResponse -> houseResponse.getEntityTypeGroups())
                .map(entityTypeGroups -> findCategoryById(supplyId, entityTypeGroups));
    }

    /**
     * Scans the groups in order, and the entity types inside each group in order, returning the
     * first type whose id equals supplyId as a singleton list. If the same type id appears in two
     * groups, only the one in the earlier group is returned.
     */
    private static Response<EntityTypesBody> findCategoryById(String supplyId, List<EntityTypeGroup> entityTypeGroups) throws Exception {
        for (EntityTypeGroup group : entityTypeGroups) {
            for (EntityType entityType : group.getEntityTypes()) {
                if (entityType.getEntityTypeId().equals(supplyId)) {
                    return Response.success(new EntityTypesBody(Collections.singletonList(entityType)));
                }
            }
        }
        // A miss uses the same 404 convention as findHouseById: the stream completes normally with
        // an unsuccessful Response.
        return Response.error(404, ResponseBody.create(null, ""));
    }

    @Override
    public Observable<Response<RedySavingsDTO>> getRedySavings(String subId) {
        return null;
    }

    @Override
    public Observable<Response<RedyMonthlySavingsDTO>> getRedyMonthlySavings(String subId, int month) {
        return null;
    }

    @Override
    public Observable<Response<NeighbourSavings>> getRedyNeighbours(String subId, String provider, String lang, String type) {
        return null;
    }

    @Override
    public Observable<Response<NeighbourSavings>> getRedyNeighbours(String subId, String provider, String lang, String type, String type2) {
        return null;
    }

    @Override
    public Observable<Response<ErrorResponse>> postHouseSurvey(String subId, String user, String appVersionScoring, HouseDataWrapper data) {
        // The survey is saved inside a Callable given to Observable.fromCallable, not directly by this method.
        return Observable.fromCallable(new Callable<Response<ErrorResponse>>() {
            @Override
            public Response<ErrorResponse> call() throws Exception {
                // Runs on every subscription, so subscribing twice writes the values twice, and
                // nothing is written if no one subscribes.
                return saveSurvey(data);
            }
        });
    }

    /**
     * If data.houseData is null, or the stored house has no house data, a NullPointerException is
     * thrown here. fromCallable passes it to the subscriber as onError.
     */
    private Response<ErrorResponse> saveSurvey(final HouseDataWrapper data) throws Exception {
        // Logs with a fresh Gson that has no @Expose filter, so the log shows every field, unlike
        // the filtered Gson from getGson used for parsing.
        timber.log.Timber.d("Update House Survey : %s", new Gson().toJson(data));
        // Only the submitted property values are copied, into the shared houseData that later
        // lookups read.
        houseData.getHouseData().setPropertyValues(data.houseData.getPropertyValues());
        // The success carries a null body, so callers can only check the status; there is no
        // ErrorResponse to read.
        return Response.success(null);
    }

    @Override
    public Observable<Response<ErrorResponse>> postEntitiesSurvey(String subId, String user, String appUpdateVersion, EntityTypeGroupsResponse data) {
        return Observable.error(new Callable<Throwable>() {
            @Override
            public Throwable call() throws Exception {
                return new UnsupportedOperationException();
            }
        });
    }

    @Override
    public Observable<Response<ErrorResponse>> postCreateEntities(String subId, String user, String appVersionScoring, EntityTypeGroupsResponse data) {
        return Observable.error(new Callable<Throwable>() {
            @Override
            public Throwable call() throws Exception {
                return new UnsupportedOperationException();
            }
        });
    }

    @Override
    public Observable<Response<ErrorResponse>> putDeleteEntities(String subId, String user, String appVersionScoring, EntityTypeGroupsResponse data) {
        return Observable.error(new Callable<Throwable>() {
            @Override
            public Throwable call() throws Exception {
                return new UnsupportedOperationException();
            }
        });
    }

    @Override
    public Observable<Response<ErrorResponse>> putMarkEntityType(String subId, String user, String appVersionScoring, EntityTypeGroupsResponse data) {
        return Observable.error(new Callable<Throwable>() {
            @Override
            public Throwable call() throws Exception {
                return new UnsupportedOperationException();
            }
        });
    }

    @Override
    public Observable<Response<ErrorResponse>> putTipChangeStatus(String pathTipId, String user, String appVersionScoring, String subId, ElectricityContractRequest body) {
        return null;
    }

    @Override
    public Observable<Response<TariffTipsBody>> getAnalyticsTips(String subId, String lang, String type) {
        return Observable.error(new Callable<Throwable>() {
            @Override
            public Throwable call() throws Exception {
                return new UnsupportedOperationException();
            }
        });
    }

    @Override
    public Observable<Response<JsonObject>> getUserToken() {
        return null;
    }

    private Observable<Response<HouseResponse>> loadHouse() {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return readHouseJson();
            }
        })
                .map(json -> parseHouse(json))
                .map(data -> Response.success(data));
    }

    private String readHouseJson() throws Exception {
        // Resolves to the raw resource named analytics_house.
        return readRawResource(getAnalyticsFolder(), "house");
    }

    private HouseResponse parseHouse(String json) throws Exception {
        return getGson().fromJson(json, HouseResponse.class);
    }

    /**
     * Follows the same defer, parse and wrap chain as loadHouse, reading
     * analytics_house_entity_types as an EntityTypesBody.
     */
    private Observable<Response<EntityTypesBody>> loadEquipmentTypes() {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return readEquipmentTypesJson();
            }
        })
                .map(json -> parseEquipmentTypes(json))
                .map(data -> Response.success(data));
    }

    private String readEquipmentTypesJson() throws Exception {
        return readRawResource(getAnalyticsFolder(), "house_entity_types");
    }

    private EntityTypesBody parseEquipmentTypes(String json) throws Exception {
        return getGson().fromJson(json, EntityTypesBody.class);
    }

    /**
     * Same chain, reading analytics_house_entity_type_groups as an EntityTypeGroupsResponse.
     */
    private Observable<Response<EntityTypeGroupsResponse>> loadTypologyGroups() {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return readTypologyGroupsJson();
            }
        })
                .map(json -> parseTypologyGroups(json))
                .map(data -> Response.success(data));
    }

    private String readTypologyGroupsJson() throws Exception {
        return readRawResource(getAnalyticsFolder(), "house_entity_type_groups");
    }

    private EntityTypeGroupsResponse parseTypologyGroups(String json) throws Exception {
        return getGson().fromJson(json, EntityTypeGroupsResponse.class);
    }

    /**
     * Same chain, reading analytics_house_entities, also parsed as an EntityTypeGroupsResponse.
     */
    private Observable<Response<EntityTypeGroupsResponse>> loadEntities() {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return readEntitiesJson();
            }
        })
                .map(json -> parseEntities(json))
                .map(data -> Response.success(data));
    }

    private String readEntitiesJson() throws Exception {
        return readRawResource(getAnalyticsFolder(), "house_entities");
    }

    private EntityTypeGroupsResponse parseEntities(String json) throws Exception {
        return getGson().fromJson(json, EntityTypeGroupsResponse.class);
    }

    /**
     * readRawResource joins this prefix to each file name with an underscore, giving names such as
     * analytics_house_entities.
     */
    private String getAnalyticsFolder() {
        return "analytics";
    }
}
