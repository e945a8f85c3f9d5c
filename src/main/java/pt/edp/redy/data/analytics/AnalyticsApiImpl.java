package pt.edp.redy.data.analytics;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.ab;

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
import pt.edp.redy.data.network.rx.model.MonthlySavings;
import pt.edp.redy.data.network.rx.model.NeighbourSavings;
import pt.edp.redy.data.network.rx.model.RedySavingsDTO;
import pt.edp.redy.data.network.rx.model.TariffTipsBody;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.data.network.rx.services.RxAnalyticsApiService;

import retrofit2.l;

/**
 * Serves RxAnalyticsApiService from JSON raw resources under the "analytics" prefix instead of
 * remote calls. Operations it cannot serve hand an UnsupportedOperationException to ab.b rather
 * than throwing from the method itself.
 */
public class AnalyticsApiImpl extends BaseLocalDataSource implements RxAnalyticsApiService {

    private HouseResponse houseData;

    public AnalyticsApiImpl(UserSession source) {
        super(source);

        // The house file is read and parsed once, here. All the lookups below share this one
        // instance, and saveSurvey edits it in place.
        houseData = loadHouse().f().f();
    }

    @Override
    public ab<l<ErrorResponse>> deleteTip(String user, String pushIdNextHop, String appVersion, String subId) {
        return null;
    }

    @Override
    public ab<l<HouseResponse>> getHouseAndEquipmentsInformation(String subId, String user, String language) {
        return ab.b(new Callable<Throwable>() {
            @Override
            public Throwable call() throws Exception {
                return new UnsupportedOperationException();
            }
        });
    }

    @Override
    public ab<l<HouseData>> getHouseInformation(String subId, String user, String language) {
        return null;
    }

    @Override
    public ab<l<EntityTypeGroupsResponse>> getEntityTypeById(String subId, String user, String language, String utilityTypeId, String appVersion) {
        return ab.b(new Callable<Throwable>() {
            @Override
            public Throwable call() throws Exception {
                return new UnsupportedOperationException();
            }
        });
    }

    @Override
    public ab<l<EntityTypeGroupsResponse>> getHouseTypologies(String subId, String user, String language) {
        // Returns every entity type group of the loaded house in one response.
        return ab.a(houseData)
                .p(houseResponse -> wrapTypologies(houseResponse));
    }

    private static l<EntityTypeGroupsResponse> wrapTypologies(HouseResponse houseData) throws Exception {
        return l.a(new EntityTypeGroupsResponse(houseData.getEntityTypeGroups()));
    }

    @Override
    public ab<l<EntityTypeGroupsResponse>> getHouseTypologyById(String subId, String utilityTypeId, String language, String user) {
        return ab.a(houseData)
                .p(houseResponse -> houseResponse.getEntityTypeGroups())
                .p(entityTypeGroups -> findHouseById(utilityTypeId, entityTypeGroups));
    }

    /**
     * The first group whose id equals utilityTypeId wins, and the body lists only that group. With
     * no match the result has code 404 and a null body. A group with a null id throws here.
     */
    private static l<EntityTypeGroupsResponse> findHouseById(String utilityTypeId, List<EntityTypeGroup> entityTypeGroups) throws Exception {
        for (EntityTypeGroup group : entityTypeGroups) {
            if (group.getEntityTypeGroupId().equals(utilityTypeId))
                return l.a(new EntityTypeGroupsResponse(Collections.singletonList(group)));
        }
        return l.a(404, null);
    }

    @Override
    public ab<l<EntityTypesBody>> getHouseEquipmentCategories(String subId, String user, String language) {
        return ab.a(houseData)
                .p(houseResponse -> houseResponse.getEntityTypeGroups())
                .p(entityTypeGroups -> collectCategories(entityTypeGroups));
    }

    /**
     * Flattens the entity types of all groups in group order. Duplicates are kept, and no groups
     * gives an empty list in the body.
     */
    private static l<EntityTypesBody> collectCategories(List<EntityTypeGroup> entityTypeGroups) throws Exception {
        List<EntityType> list = new ArrayList<>();
        for (EntityTypeGroup group : entityTypeGroups) {
            list.addAll(group.getEntityTypes());
        }
        return l.a(new EntityTypesBody(list));
    }

    @Override
    public ab<l<EntityTypesBody>> getHouseEquipmentCategoriesById(String subId, String supplyId, String language, String user) {
        return ab.a(houseData)
                .p(houseResponse -> houseResponse.getEntityTypeGroups())
                .p(entityTypeGroups -> findCategoryById(supplyId, entityTypeGroups));
    }

    /**
     * Searches every group's entity types and returns the first whose id equals supplyId on its
     * own. With no match the result has code 404 and a null body.
     */
    private static l<EntityTypesBody> findCategoryById(String supplyId, List<EntityTypeGroup> entityTypeGroups) throws Exception {
        for (EntityTypeGroup group : entityTypeGroups) {
            for (EntityType entityType : group.getEntityTypes()) {
                if (entityType.getEntityTypeId().equals(supplyId)) {
                    return l.a(new EntityTypesBody(Collections.singletonList(entityType)));
                }
            }
        }
        return l.a(404, null);
    }

    @Override
    public ab<l<RedySavingsDTO>> getRedySavings(String subId) {
        return null;
    }

    @Override
    public ab<l<MonthlySavings>> getRedyMonthlySavings(String subId, int month) {
        return null;
    }

    @Override
    public ab<l<NeighbourSavings>> getRedyNeighbours(String subId, String provider, String lang, String type) {
        return null;
    }

    @Override
    public ab<l<NeighbourSavings>> getRedyNeighbours(String subId, String provider, String lang, String type, String type2) {
        return null;
    }

    @Override
    public ab<l<ErrorResponse>> postHouseSurvey(String subId, String user, String appVersionScoring, HouseDataWrapper data) {
        // The survey is saved inside a Callable given to ab.c, not directly by this method.
        return ab.c(new Callable<l<ErrorResponse>>() {
            @Override
            public l<ErrorResponse> call() throws Exception {
                return saveSurvey(data);
            }
        });
    }

    private l<ErrorResponse> saveSurvey(final HouseDataWrapper data) throws Exception {
        // Logging uses a plain Gson, so fields without @Expose also appear in the output.
        c.a.b_2.b("Update House Survey : %s", new Gson().toJson(data));
        // Only the submitted entity type id is copied, into the property values of the shared
        // houseData that later lookups read.
        houseData.getHouseData().setPropertyValues(data.houseData.getEntityTypeId());
        // This always reports success with an empty body. Errors surface only as exceptions from
        // the lines above.
        return l.a(null);
    }

    @Override
    public ab<l<ErrorResponse>> postEntitiesSurvey(String subId, String user, String appUpdateVersion, EntityTypeGroupsResponse data) {
        return ab.b(new Callable<Throwable>() {
            @Override
            public Throwable call() throws Exception {
                return new UnsupportedOperationException();
            }
        });
    }

    @Override
    public ab<l<ErrorResponse>> postCreateEntities(String subId, String user, String appVersionScoring, EntityTypeGroupsResponse data) {
        return ab.b(new Callable<Throwable>() {
            @Override
            public Throwable call() throws Exception {
                return new UnsupportedOperationException();
            }
        });
    }

    @Override
    public ab<l<ErrorResponse>> putDeleteEntities(String subId, String user, String appVersionScoring, EntityTypeGroupsResponse data) {
        return ab.b(new Callable<Throwable>() {
            @Override
            public Throwable call() throws Exception {
                return new UnsupportedOperationException();
            }
        });
    }

    @Override
    public ab<l<ErrorResponse>> putMarkEntityType(String subId, String user, String appVersionScoring, EntityTypeGroupsResponse data) {
        return ab.b(new Callable<Throwable>() {
            @Override
            public Throwable call() throws Exception {
                return new UnsupportedOperationException();
            }
        });
    }

    @Override
    public ab<l<ErrorResponse>> putTipChangeStatus(String pathTipId, String user, String appVersionScoring, String subId, ElectricityContractRequest body) {
        return null;
    }

    @Override
    public ab<l<TariffTipsBody>> getAnalyticsTips(String subId, String lang, String type) {
        return ab.b(new Callable<Throwable>() {
            @Override
            public Throwable call() throws Exception {
                return new UnsupportedOperationException();
            }
        });
    }

    @Override
    public ab<l<JsonObject>> getUserToken() {
        return null;
    }

    private ab<l<HouseResponse>> loadHouse() {
        return ab.c(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return readHouseJson();
            }
        })
                .p(json -> parseHouse(json))
                .p(data -> l.a(data));
    }

    private String readHouseJson() throws Exception {
        return readRawResource(getAnalyticsFolder(), "house");
    }

    private HouseResponse parseHouse(String json) throws Exception {
        return getGson().fromJson(json, HouseResponse.class);
    }

    /**
     * Same read, parse and wrap pattern, over analytics_house_entity_types.
     */
    private ab<l<EntityTypesBody>> loadEquipmentTypes() {
        return ab.c(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return readEquipmentTypesJson();
            }
        })
                .p(json -> parseEquipmentTypes(json))
                .p(data -> l.a(data));
    }

    private String readEquipmentTypesJson() throws Exception {
        return readRawResource(getAnalyticsFolder(), "house_entity_types");
    }

    private EntityTypesBody parseEquipmentTypes(String json) throws Exception {
        return getGson().fromJson(json, EntityTypesBody.class);
    }

    /**
     * Same pattern over analytics_house_entity_type_groups.
     */
    private ab<l<EntityTypeGroupsResponse>> loadTypologyGroups() {
        return ab.c(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return readTypologyGroupsJson();
            }
        })
                .p(json -> parseTypologyGroups(json))
                .p(data -> l.a(data));
    }

    private String readTypologyGroupsJson() throws Exception {
        return readRawResource(getAnalyticsFolder(), "house_entity_type_groups");
    }

    private EntityTypeGroupsResponse parseTypologyGroups(String json) throws Exception {
        return getGson().fromJson(json, EntityTypeGroupsResponse.class);
    }

    /**
     * Same pattern over analytics_house_entities, parsed into the same type as the typology
     * groups.
     */
    private ab<l<EntityTypeGroupsResponse>> loadEntities() {
        return ab.c(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return readEntitiesJson();
            }
        })
                .p(json -> parseEntities(json))
                .p(data -> l.a(data));
    }

    private String readEntitiesJson() throws Exception {
        return readRawResource(getAnalyticsFolder(), "house_entities");
    }

    private EntityTypeGroupsResponse parseEntities(String json) throws Exception {
        return getGson().fromJson(json, EntityTypeGroupsResponse.class);
    }

    /**
     * Prefix for every raw resource name in this class.
     */
    private String getAnalyticsFolder() {
        return "analytics";
    }
}
