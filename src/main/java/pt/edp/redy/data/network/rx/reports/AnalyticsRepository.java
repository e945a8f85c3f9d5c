/*
 * Reads and writes a user's house profile, equipment sections and devices, tips, savings and
 * neighbour comparisons through the analytics service, turning network DTOs into domain models.
 * Most requests pass the user id, access token and language code, read from the application's
 * settings repository at the moment each call or step runs. OkHttp interceptors set the acaToken
 * header and, on a 401 or 403, refresh the token through the login manager and resend the request
 * once. Writes share one pattern: build the body inside fromCallable, send it, turn a non-2xx
 * response into HttpException, check the code inside the ErrorResponse body, then either fetch the
 * saved data again or emit a Boolean. Shared state lives outside the class, in the settings, user
 * and token repositories reached through EdpRedyApplication.
 */
package pt.edp.redy.data.network.rx.reports;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import pt.com.calrozo.redyaws.cognito.RedyLoginManager;
import pt.com.calrozo.redyaws.cognito.RedySplashScreenRefreshTokenNavigator;

import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.data.base.NetworkSecurityPins;
import pt.edp.redy.data.network.rx.base.BaseRxApi;
import pt.edp.redy.data.network.rx.mapper.CategoryMapper;
import pt.edp.redy.data.network.rx.mapper.QuestionMapper;
import pt.edp.redy.data.network.rx.mapper.QuestionnaireMapper;
import pt.edp.redy.data.network.rx.mapper.RedyTipMapper;
import pt.edp.redy.data.network.rx.mapper.SectionMapper;
import pt.edp.redy.data.network.rx.model.Entity;
import pt.edp.redy.data.network.rx.model.EntityType;
import pt.edp.redy.data.network.rx.model.EntityTypeGroup;
import pt.edp.redy.data.network.rx.model.EntityTypeGroupsResponse;
import pt.edp.redy.data.network.rx.model.ErrorResponse;
import pt.edp.redy.data.network.rx.model.HouseData;
import pt.edp.redy.data.network.rx.model.HouseDataWrapper;
import pt.edp.redy.data.network.rx.model.HouseInfo;
import pt.edp.redy.data.network.rx.model.HouseResponse;
import pt.edp.redy.data.network.rx.dto.analytics.RedyMonthlySavingsDTO;
import pt.edp.redy.data.network.rx.model.NeighbourSavings;
import pt.edp.redy.data.network.rx.model.PropertyValue;
import pt.edp.redy.data.network.rx.model.RedySavingsDTO;
import pt.edp.redy.data.network.rx.model.RedyTipDTO;
import pt.edp.redy.data.network.rx.model.TariffTipsBody;
import pt.edp.redy.data.network.rx.services.RxAnalyticsApiService;
import pt.edp.redy.data.service.RawTextApi;
import pt.edp.redy.data.service.RedyApi;
import pt.edp.redy.domain.filter.RedyTip;
import pt.edp.redy.domain.filter.TaskStatus;
import pt.edp.redy.domain.chart.neighbours.RedyNeighbours;
import pt.edp.redy.domain.savings.RedySavings;
import pt.edp.redy.domain.question.Questionnaire;
import pt.edp.redy.domain.chart.score.quiz.Assessment;
import pt.edp.redy.domain.chart.score.quiz.Section;
import pt.edp.redy.domain.chart.score.quiz.Item;
import pt.edp.redy.domain.chart.score.quiz.Question;
import pt.edp.redy.domain.chart.score.quiz.Quiz;
import pt.edp.redy.domain.chart.tuple.Pair;
import pt.edp.redy.domain.errors.RedyException;
import pt.edp.redy.domain.errors.analytics.EquipmentCategoryNotFoundException;
import pt.edp.redy.domain.errors.analytics.EquipmentTypologyNotFoundException;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.models.DTO.AccessTokenDTO;
import pt.edp.redy.view.utils.RedyLocate;

import retrofit2.HttpException;

public class AnalyticsRepository extends BaseRxApi<RxAnalyticsApiService> implements RedyApi {

    private final String baseUrl;
    /**
     * Queried by retryWithRefreshedToken for a JSON text whose string field named token holds the
     * replacement access token.
     */
    private RawTextApi tokenRefresher;

    /**
     * cache and pins may be null and are handed unchanged to BaseRxApi together with the session.
     */
    public AnalyticsRepository(String baseUrl, @Nullable okhttp3.Cache cache, @Nullable NetworkSecurityPins pins, @NonNull UserSession session) {
        super(cache, pins, session);
        this.baseUrl = baseUrl;
        // baseUrl is assigned before init() so that getBaseUrl() returns it and not null if
        // init() asks for it.
        init();
    }

    /**
     * Names the service type that parameterises BaseRxApi; every getApi() call below invokes
     * methods of RxAnalyticsApiService.
     */
    @Override
    protected Class<RxAnalyticsApiService> getApiClass() {
        return RxAnalyticsApiService.class;
    }

    @Override
    protected String getBaseUrl() {
        return baseUrl;
    }

    @NonNull
    @Override
    protected List<Interceptor> getInterceptors() {
        // If installed in list order, the first lambda appends the headers, the second may send
        // the request twice, and the third replaces every header with Accept and the token read at
        // that moment, so whatever reaches the network carries only those two headers.
        return Arrays.asList(
                chain -> addAcaTokenHeader(chain),
                chain -> retryWithRefreshedToken(chain),
                chain -> replaceAcaTokenHeader(chain)
        );
    }

    /**
     * addHeader appends rather than replaces, so a request that already has an acaToken gets a
     * second value; a failed settings lookup sends an empty token.
     */
    private Response addAcaTokenHeader(Interceptor.Chain chain) throws IOException {
        final String token = getAccessToken();
        return chain.proceed(
                chain.request().newBuilder()
                        .addHeader("Accept", "application/json")
                        .addHeader("acaToken", token)
                        .build()
        );
    }

    /* Retries the request with a refreshed token when the response is 401 or 403. */
    private Response retryWithRefreshedToken(Interceptor.Chain chain) throws IOException {
        // The first attempt goes out unchanged; only a non-2xx response is examined further.
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (!response.isSuccessful()) {
            // Only 401 and 403 trigger a refresh; a 500, for example, is returned as it is.
            if (response.code() == 401 || response.code() == 403) {
                // Blocks the interceptor's thread until the login manager calls back; on success
                // that callback also stores the token in the token repository.
                refreshAccessToken();
                try {
                    // Blocks again for the first emission; a missing token key or malformed JSON
                    // raises JSONException, handled below, while other exceptions propagate out of
                    // the interceptor.
                    String jsonString = tokenRefresher.fetchProfile().blockingFirst();
                    JSONObject jsonObject = new JSONObject(jsonString);
                    AccessTokenDTO accessTokenDTO = AccessTokenDTO.buildIt(jsonObject.getString("token"));
                    // Stores the new token through the user repository before the retry is sent.
                    EdpRedyApplication.getUserRepository().saveAccessToken(accessTokenDTO);
                    final String newToken = accessTokenDTO.getAccessToken();
                    // headers(newheader) below replaces every header of the original request, so
                    // the retry carries only Accept and the new acaToken.
                    Headers newheader = new Headers.Builder()
                            .add("Accept", "application/json")
                            .add("acaToken", newToken)
                            .build();
                    // The first response is closed before proceeding again so its body is
                    // released; it must not be used after this point.
                    response.close();
                    return chain.proceed(request.newBuilder().headers(newheader).build());//call again the request
                } catch (JSONException je) {
                    // On a JSON failure the first, unclosed 401 or 403 response is returned to the
                    // caller.
                    timber.log.Timber.e("getInterceptors 2 error %s", je.getMessage());
                }
            }
        }
        return response;
    }

    /**
     * Reads the token again for each request, so a token saved by an earlier step of the chain can
     * reach the outgoing headers.
     */
    private Response replaceAcaTokenHeader(Interceptor.Chain chain) throws IOException {
        final String token = getAccessToken();
        Headers newheader = new Headers.Builder()
                .add("Accept", "application/json")
                .add("acaToken", token)
                .build();
        return chain.proceed(
                chain.request().newBuilder().headers(newheader).build()
        );
    }

    /**
     * Any exception from the settings lookup is swallowed and yields an empty user id, which is
     * then sent as a request parameter.
     */
    private String getUserId() {
        try {
            return EdpRedyApplication.getSettingsRepository().getUserId();
        } catch (Exception fail) {
            return "";
        }
    }

    /**
     * Same fallback as getUserId: any failure gives "", which reaches both the token parameters
     * and the acaToken header.
     */
    private String getAccessToken() {
        try {
            return EdpRedyApplication.getSettingsRepository().getAccessToken();
        } catch (Exception fail) {
            return "";
        }
    }

    /**
     * Upper-cased language of the default locale; for example a default locale of pt_PT gives
     * "PT", a shorter form than the language tag that fetchDetails and fetchReport send.
     */
    private String getLanguageCode() {
        return Locale.getDefault().getLanguage().toUpperCase();
    }

    /**
     * A new CategoryMapper per call; any exception it throws reaches subscribers as onError
     * through map.
     */
    private static Question mapHouseInformation(HouseData houseData) throws Exception {
        return new CategoryMapper().toModel(houseData);
    }

    /**
     * @return the house information
     */
    @Override
    public Observable<Question> fetchProfile() {
        // The arguments are evaluated when fetchProfile is called, not when it is subscribed, so a
        // later token change does not affect this Observable; the call is wrapped by the inherited
        // withTokenRetry.
        return withTokenRetry(getApi().getHouseInformation(getUserId(), getAccessToken(), getLanguageCode()))
            .map(AnalyticsRepository::mapHouseInformation);
    }

    @Override
    public Observable<Pair<Question, List<Section>>> fetchHistory() {
        // One call to getHouseAndEquipmentsInformation supplies both the house data and the
        // equipment groups.
        return withTokenRetry(getApi().getHouseAndEquipmentsInformation(getUserId(), getAccessToken(), getLanguageCode()))
            .map(AnalyticsRepository::mapHouseAndEquipments);
    }

    /**
     * House data goes through CategoryMapper and the groups through SectionMapper; the Pair holds
     * them in that order.
     */
    private static Pair<Question, List<Section>> mapHouseAndEquipments(HouseResponse houseAndEquipments) throws Exception {
        Question question = new CategoryMapper().toModel(houseAndEquipments.getHouseData());
        List<Section> section = new SectionMapper().toModelList(houseAndEquipments.getEntityTypeGroups());
        return new Pair<>(question, section);
    }

    /***
     * Not supported
     */
    @Override
    public Observable<Boolean> confirmDevice(String id, String items) {
        return null;
    }

    @Override
    public Observable<List<Section>> fetchDeviceTypes() {
        // Uses the same endpoint as fetchHistory but keeps only the groups; onErrorResumeNext
        // turns any network, token or mapping failure into one empty list followed by completion,
        // so callers cannot tell a failure from having no equipment.
        return withTokenRetry(getApi().getHouseAndEquipmentsInformation(getUserId(), getAccessToken(), getLanguageCode()))
            .map(HouseResponse::getEntityTypeGroups)
            .map(AnalyticsRepository::mapEquipmentCategories)
            .onErrorResumeNext(Observable.just(new ArrayList<Section>()));// empty list on error
    }

    private static List<Section> mapEquipmentCategories(List<EntityTypeGroup> toModelList) throws Exception {
        return new SectionMapper().toModelList(toModelList);
    }

    @Override
    public Observable<List<Assessment>> fetchDevices(String section) {
        // Because fetchDeviceTypes does not fail, a failed download arrives here as an empty list;
        // for section "X" that gives [] and then EquipmentTypologyNotFoundException("X").
        return fetchDeviceTypes()
            .map(section2 -> findTypologyInList(section, section2));
    }

    /**
     * Linear scan that returns the items of the first section whose code equals the argument;
     * later sections with the same code are ignored.
     */
    private static List<Assessment> findTypologyInList(String section, List<Section> section2) throws Exception {
        for (Section item : section2) {
            if (item.getCode().equals(section)) {
                return item.getItems();
            }
        }
        throw new EquipmentTypologyNotFoundException(section);
    }

    @Override
    public Observable<Assessment> fetchDevice(String section, String category) {
        // Requests one entity type by section and category, then narrows the response to its first
        // group and that group's first entity type.
        return withTokenRetry(getApi().getEntityTypeById(getUserId(), section, category, getAccessToken(), getLanguageCode()))
            .map(EntityTypeGroupsResponse::getEntityTypeGroups)
            .map(entityTypeGroup -> firstEntityCategory(category, entityTypeGroup))
            .map(entityType -> entityTypeFrom(category, entityType));
    }

    /**
     * Only the first group is used; an empty list fails with the category in the exception.
     */
    private static EntityTypeGroup firstEntityCategory(String category, List<EntityTypeGroup> entityTypeGroup) throws Exception {
        if (entityTypeGroup.isEmpty()) throw new EquipmentCategoryNotFoundException(category);
        return entityTypeGroup.get(0);
    }

    /**
     * Only the first entity type is mapped; the group's id is handed to QuestionMapper alongside
     * it, and an empty type list fails the same way as an empty group list.
     */
    private static Assessment entityTypeFrom(String category, EntityTypeGroup entityType) throws Exception {
        if (entityType.getEntityTypes().isEmpty())
            throw new EquipmentCategoryNotFoundException(category);
        return new QuestionMapper(
                entityType.getEntityTypeGroupId()
        ).toModel(
                entityType.getEntityTypes().get(0)
        );
    }

    /**
     * Returns the items of the device related to a section and category.
     */

    @Override
    public Observable<List<Item>> fetchReadings(String section, String category) {
        // Inherits every error of fetchDevice, including the category-not-found cases.
        return fetchDevice(section, category)
                .map(AnalyticsRepository::itemsOf);
    }

    /**
     * A Quiz yields its answers; any other Assessment yields Collections.emptyList(), which is
     * immutable, so callers must not add to it.
     */
    private static List<Item> itemsOf(Assessment assessment) throws Exception {
        if (assessment instanceof Quiz) {
            return ((Quiz) assessment).getAnswers();
        } else {
            return Collections.emptyList();
        }
    }

    @Override
    public Observable<Question> saveProfile(Question houseProfile) {
        // fromCallable defers building the body until subscription and routes any build exception
        // to onError; the emitted Question is the profile read back from the server, not the
        // argument.
        return Observable.fromCallable(
                (Callable<HouseDataWrapper>) ()-> buildSurveyRequest(houseProfile)
        ).flatMap(
                this::postHouseSurvey2
        ).map(
                AnalyticsRepository::unwrapHouseSurveyResponse
        ).flatMap(
                this::checkSurveyStatus
        );
    }

    /**
     * Title, category and subtitle go into HouseInfo in that order, followed by the answers
     * converted by toPropertyValues.
     */
    private HouseDataWrapper buildSurveyRequest(Question houseProfile) throws Exception {
        HouseInfo houseInfo = new HouseInfo(
                houseProfile.getTitle(),
                houseProfile.getCategory(),
                houseProfile.getSubtitle(),
                toPropertyValues(houseProfile.getStats())
        );
        return new HouseDataWrapper(houseInfo);
    }

    /**
     * The user id and token are read at subscription time; unlike postSurveyEntities, this call is
     * not wrapped in withTokenRetry.
     */
    private ObservableSource<retrofit2.Response<ErrorResponse>> postHouseSurvey2(HouseDataWrapper houseDataWrapper) throws Exception {
        return getApi().postHouseSurvey(
                getUserId(),
                getAccessToken(),
                getLanguageCode(),
                houseDataWrapper
        );
    }

    /**
     * A non-2xx response becomes HttpException carrying that response; a 2xx body is cast to
     * ErrorResponse.
     */
    private static ErrorResponse unwrapHouseSurveyResponse(retrofit2.Response response) throws Exception {
        if(response.isSuccessful()) {
            return (ErrorResponse) response.body();
        } else {
            throw new HttpException(response);
        }
    }

    /**
     * HTTP success is not enough: the code inside the body must be 200, so an HTTP 200 carrying
     * body code 500 ends in RedyException.
     */
    private ObservableSource<Question> checkSurveyStatus(ErrorResponse response) throws Exception {
        if(response.getCode() != 200) {
            throw new RedyException();
        } else {
            return fetchProfile();
        }
    }

    /**
     * One PropertyValue per question, in questionnaire order, pairing position with answer text; a
     * questionnaire with no questions gives an empty list.
     */
    private List<PropertyValue> toPropertyValues(Questionnaire stats) {
        List<PropertyValue> list = new ArrayList<>();
        for (pt.edp.redy.domain.question.Question q : stats.getQuestions()) {
            list.add( new PropertyValue(q.getPosition(), q.getAnswerText()));
        }
        return list;
    }

    @Override
    public Observable<Boolean> addDevices(String categoryId, String questionId, Item... answer) {
        // Never emits false: a body code other than 200 surfaces as RedyException.
        return Observable.fromCallable(
                (Callable<EntityTypeGroupsResponse>) () -> buildSurveyAnswers(questionId, categoryId, answer)
        ).flatMap(
                this::postSurveyEntities
        ).map(
                AnalyticsRepository::checkSurveyResult
        );
    }

    /**
     * The group carries categoryId and its single entity type carries questionId. Note that the
     * argument order here differs from addDevices.
     */
    private EntityTypeGroupsResponse buildSurveyAnswers(String questionId, String categoryId, Item[] answer) throws Exception {
        // Entities are added after setEntityTypes yet still reach the request, because the
        // singleton list holds this same EntityType; two items give one group, one type and two
        // entities.
        EntityType entityType = new EntityType(questionId);

        EntityTypeGroup groupType = new EntityTypeGroup(categoryId);
        groupType.setEntityTypes( Collections.singletonList(
                entityType
        ));

        for (Item item : answer) {
            entityType.addEntity(new Entity(item.getKey(), item.getText(), toPropertyValues(item.getStats())));
        }
        return new EntityTypeGroupsResponse(Collections.singletonList(groupType));
    }

    /**
     * The only write in this class wrapped in withTokenRetry.
     */
    private ObservableSource<ErrorResponse> postSurveyEntities(EntityTypeGroupsResponse response) throws Exception {
        return withTokenRetry(
            getApi().postEntitiesSurvey(getUserId(),
                    getAccessToken(),
                    getLanguageCode(),
                    response
            )
        );
    }

    private static Boolean checkSurveyResult(ErrorResponse response) throws Exception {
        if (response.getCode() != 200) {
            throw new RedyException();
        } else {
            return true;
        }
    }


    @Override
    public Observable<Assessment> updateDevice(String section, String answerId, String... itemEntityId) {
        // answerId is the entity type id in the request and becomes the category argument of the
        // follow-up fetchDevice.
        return Observable.fromCallable(
            (Callable<EntityTypeGroupsResponse>) () -> buildCreateEntitiesRequest(answerId, section, itemEntityId)
        ).flatMap(
            this::postCreateEntities2
        ).map(
            AnalyticsRepository::unwrapCreateResponse
        ).flatMap(
            response -> checkCreateResponse(section, answerId, response)
        );
    }

    /**
     * Each string becomes a bare Entity holding only that id; no ids gives an entity type with no
     * entities.
     */
    private static EntityTypeGroupsResponse buildCreateEntitiesRequest(String answerId, String section, String[] itemEntityId) throws Exception {
        EntityType groupType = new EntityType(answerId);
        EntityTypeGroup entityTypeGroup = new EntityTypeGroup(section);
        entityTypeGroup.setEntityTypes(Collections.singletonList(
                groupType
        ));
        for (String item : itemEntityId) {
            groupType.addEntity(new Entity(item));
        }
        return new EntityTypeGroupsResponse(Collections.singletonList(entityTypeGroup));
    }

    /**
     * Same postCreateEntities endpoint that saveDevices uses.
     */
    private ObservableSource<retrofit2.Response<ErrorResponse>> postCreateEntities2(EntityTypeGroupsResponse response) throws Exception {
        return getApi().postCreateEntities(getUserId(),
                getAccessToken(),
                getLanguageCode(),
                response
        );
    }

    private static ErrorResponse unwrapCreateResponse(retrofit2.Response response) throws Exception {
        if (response.isSuccessful()) {
            return (ErrorResponse) response.body();
        } else {
            throw new HttpException(response);
        }
    }

    /**
     * On body code 200 the device is fetched again with answerId as category, so the result
     * reflects the server's state.
     */
    private ObservableSource<Assessment> checkCreateResponse(String section, String answerId, ErrorResponse response) throws Exception {
        if (response.getCode() != 200) {
            throw new RedyException();
        } else {
            return fetchDevice(section, answerId);
        }
    }

    /**
     * Creates devices and their associated metadata (answers to survey) and fetches the device again.
     */
    @Override
    public Observable<Assessment> saveDevices(String section, String category, List<Item> answer) {
        // Same shape as updateDevice, but each item is converted in full by QuestionnaireMapper
        // instead of being sent as a bare id.
        return Observable.fromCallable(
            (Callable<EntityTypeGroupsResponse>) ()-> buildEntitiesRequest(category, section, answer)
        ).flatMap(
            this::postEntities
        ).map(
            AnalyticsRepository::unwrapEntitiesResponse
        ).flatMap(
            response -> checkEntitiesResponse(section, category, response)
        );
    }

    /**
     * One mapper instance, built from section and category, converts every item; an empty list
     * sends a type with no entities.
     */
    private static EntityTypeGroupsResponse buildEntitiesRequest(String category, String section, List<Item> answer) throws Exception {
        EntityType groupType = new EntityType(category);
        EntityTypeGroup entityTypeGroup = new EntityTypeGroup(section);
        entityTypeGroup.setEntityTypes(Collections.singletonList(
                groupType
        ));
        QuestionnaireMapper mapper = new QuestionnaireMapper(section, category, null);
        for (Item item : answer) {
            groupType.addEntity(mapper.toNetwork(item));
        }
        return new EntityTypeGroupsResponse(Collections.singletonList(
                entityTypeGroup
        ));
    }

    private ObservableSource<retrofit2.Response<ErrorResponse>> postEntities(EntityTypeGroupsResponse response) throws Exception {
        return getApi().postCreateEntities(getUserId(),
                getAccessToken(),
                getLanguageCode(),
                response
        );
    }

    private static ErrorResponse unwrapEntitiesResponse(retrofit2.Response response) throws Exception {
        if (response.isSuccessful()) {
            return (ErrorResponse) response.body();
        } else {
            throw new HttpException(response);
        }
    }

    /**
     * On body code 200 the device is re-fetched, so subscribers receive what the server now holds
     * rather than the submitted items.
     */
    private ObservableSource<Assessment> checkEntitiesResponse(String section, String category, ErrorResponse response) throws Exception {
        if (response.getCode() != 200) {
            throw  new RedyException();
        } else {
            return  fetchDevice(section, category);
        }
    }

    @Override
    public Observable<Assessment> addDevice(Item item) {
        // Section and category come from the item itself, which is sent as a one-element list.
        return saveDevices(item.getSection(), item.getCategory(), Collections.singletonList(item));
    }

    /**
     * Deletes the given items of a section and category.
     */
    @Override
    public Observable<Boolean> removeDevices(String section, String category, Item... item) {
        // Unlike the add paths, a body code other than 200 emits false rather than an error; an
        // HTTP failure still errors with HttpException.
        return Observable.fromCallable(
            (Callable<EntityTypeGroupsResponse>) ()-> buildDeleteEntitiesRequest(category, section, item)
        ).flatMap(
            this::sendDeleteEntities
        ).map(
            AnalyticsRepository::unwrapDeleteResponse
        ).map(
            AnalyticsRepository::checkDeleteResponse
        );
    }

    /**
     * Each entity carries the item's key and text with an empty property list.
     */
    private static EntityTypeGroupsResponse buildDeleteEntitiesRequest(String category, String section, Item[] item) throws Exception {
        EntityType groupType = new EntityType(category);
        EntityTypeGroup entityTypeGroup = new EntityTypeGroup(section);
        entityTypeGroup.setEntityTypes(Collections.singletonList(
                groupType
        ));
        QuestionnaireMapper mapper = new QuestionnaireMapper(section, category, null);
        for (Item i : item) {
            groupType.addEntity(new Entity(i.getKey(), i.getText(), Collections.emptyList()));
        }

        return new EntityTypeGroupsResponse(Collections.singletonList(
                entityTypeGroup
        ));
    }

    private ObservableSource<retrofit2.Response<ErrorResponse>> sendDeleteEntities(EntityTypeGroupsResponse response) throws Exception {
        return getApi().putDeleteEntities(getUserId(),
                getAccessToken(),
                getLanguageCode(),
                response
        );
    }

    private static ErrorResponse unwrapDeleteResponse(retrofit2.Response response) throws Exception {
        if (response.isSuccessful()) {
            return (ErrorResponse) response.body();
        } else {
            throw new HttpException(response);
        }
    }

    private static Boolean checkDeleteResponse(ErrorResponse response) throws Exception {
        return response.getCode() == 200;
    }

    /***
     * Remove the given device.
     *
     * @param item item to delete.
     */
    @Override
    public Observable<Boolean> removeDevice(Item item) {
        // Section and category are taken from the item, which is the only one deleted.
        return removeDevices(item.getSection(), item.getCategory(), item);
    }

    /***
     * Marks the entity type as enabled or disabled.
     * */
    @Override
    public Observable<Boolean> setDeviceEnabled(String section, String category, boolean enable) {
        // Sends the entity type with its enabled flag through putMarkEntityType; emits true only
        // when the body code is 200.
        return Observable.fromCallable(
            (Callable<EntityTypeGroupsResponse>) ()-> buildMarkRequest(category, enable, section)
        ).flatMap(
            this::sendMarkEntityType
        ).map(
            AnalyticsRepository::unwrapMarkResponse
        ).map(
            AnalyticsRepository::checkEnabledResponse
        );
    }

    /**
     * The entity type carries only its id and the flag, with no entities.
     */
    private static EntityTypeGroupsResponse buildMarkRequest(String category, boolean enable, String section) throws Exception {
        EntityType groupType = new EntityType(category);

        groupType.setEnabled(enable);

        EntityTypeGroup entityTypeGroup = new EntityTypeGroup(section);
        entityTypeGroup.setEntityTypes(Collections.singletonList(
                groupType
        ));

        return new EntityTypeGroupsResponse(Collections.singletonList(
                entityTypeGroup
        ));
    }

    private ObservableSource<retrofit2.Response<ErrorResponse>> sendMarkEntityType(EntityTypeGroupsResponse response) throws Exception {
        return getApi().putMarkEntityType(getUserId(),
                getAccessToken(),
                getLanguageCode(),
                response
        ) ;
    }

    private static ErrorResponse unwrapMarkResponse(retrofit2.Response response) throws Exception {
        if (response.isSuccessful()) {
            return (ErrorResponse) response.body();
        } else {
            throw new HttpException(response);
        }
    }

    private static Boolean checkEnabledResponse(ErrorResponse response) throws Exception {
        return response.getCode() == 200;
    }

    @Override
    public Observable<Boolean> disableDevice(String section, String category) {
        // Sends the same body as setDeviceEnabled(section, category, false), but through
        // postEntitiesSurvey instead of putMarkEntityType.
        return Observable.fromCallable(
            (Callable<EntityTypeGroupsResponse>) ()-> buildEnabledRequest(category, section)
        ).flatMap(
            this::postEntitySetting
        ).map(
            AnalyticsRepository::unwrapSetResponse
        ).map(
            response -> checkDisableResponse(response)
        );
    }

    private static EntityTypeGroupsResponse buildEnabledRequest(String category, String section) throws Exception {
        EntityType entityType = new EntityType(category);
        entityType.setEnabled(false);

        EntityTypeGroup entityTypeGroup = new EntityTypeGroup(section);
        entityTypeGroup.setEntityTypes(Collections.singletonList(
                entityType
        ));

        return new EntityTypeGroupsResponse(Collections.singletonList(
                entityTypeGroup
        ));
    }

    /**
     * Posts through the same postEntitiesSurvey endpoint that addDevices uses.
     */
    private ObservableSource<retrofit2.Response<ErrorResponse>> postEntitySetting(EntityTypeGroupsResponse response) throws Exception {
        return getApi().postEntitiesSurvey(getUserId(),
                getAccessToken(),
                getLanguageCode(),
                response
        );
    }

    private static ErrorResponse unwrapSetResponse(retrofit2.Response response) throws Exception {
        if (response.isSuccessful()) {
            return (ErrorResponse) response.body();
        } else {
            throw new HttpException(response);
        }
    }

    private static Boolean checkDisableResponse(ErrorResponse response) throws Exception {
        return response.getCode() == 200;
    }

    /***
     * Not supported
     */

    @Override
    public Observable<Boolean> retireDevice(Item device) {
        // The Callable creates a new exception for each subscriber; nothing is emitted before the
        // error.
        return Observable.error((Callable<Throwable>) UnsupportedOperationException::new);
    }

    /***
     * Gets the list of associated alerts
     */
    @Override
    public Observable<List<RedyTip>> fetchAlerts() {
        // Not wrapped in withTokenRetry; the body is unwrapped, narrowed to its tariff tips and
        // mapped to domain tips.
        return getApi().getAnalyticsTips(getUserId(),
                getAccessToken(),
                getLanguageCode()
        ).map(
                AnalyticsRepository::unwrapTipsResponse
        ).map(
                TariffTipsBody::getTariffTips
        ).map(
                AnalyticsRepository::mapAnalyticsTips
        );
    }

    /**
     * A 2xx response with no body, such as a 204, also ends in HttpException.
     */
    private static TariffTipsBody unwrapTipsResponse(retrofit2.Response response) throws Exception {
        if (!response.isSuccessful())
            throw new HttpException(response);

        if (response.body() == null)
            throw new HttpException(response);

        return (TariffTipsBody) response.body();
    }

    private static List<RedyTip> mapAnalyticsTips(RedyTipDTO tips) throws Exception {
        return new RedyTipMapper().dtoToModelList(tips);
    }

    @Override
    public Observable<Boolean> deleteDevice(String identifier) {
        // The identifier is passed to deleteTip; emits true only when the body code is 200, false
        // for any other code, and errors on HTTP failure.
        return getApi().deleteTip(getUserId(),
                identifier,
                getAccessToken(),
                getLanguageCode()
        ).map(
                AnalyticsRepository::unwrapDeleteTipResponse
        ).map(
                AnalyticsRepository::checkDeleteTipResponse
        );
    }

    private static ErrorResponse unwrapDeleteTipResponse(retrofit2.Response response) throws Exception {
        if (response.isSuccessful()) {
            return (ErrorResponse) response.body();
        } else {
            throw new HttpException(response);
        }
    }

    private static Boolean checkDeleteTipResponse(ErrorResponse response) throws Exception {
        return response.getCode() == 200;
    }

    @Override
    public Observable<RedySavings> fetchStatus() {
        // Unlike most calls here, only the user id is passed as a parameter.
        return getApi().getRedySavings(getUserId()).map(
                AnalyticsRepository::mapRedySavings
        );
    }

    /**
     * A 2xx response with a null body fails with NullPointerException from requireNonNull instead
     * of HttpException.
     */
    private static RedySavings mapRedySavings(retrofit2.Response response) throws Exception {
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        return RedySavings.Companion.mapIt((RedySavingsDTO) Objects.requireNonNull(response.body()));
    }

    @Override
    public Observable<RedySavings> fetchHouseSummary(Integer month) {
        return getApi().getRedyMonthlySavings(getUserId(), month).map(
                AnalyticsRepository::mapMonthlySavings
        );
    }

    /**
     * The null check turns a 2xx response without a body into HttpException before mapItMonthly is
     * reached.
     */
    private static RedySavings mapMonthlySavings(retrofit2.Response response) throws Exception {
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        if (response.body() == null) {
            throw new HttpException(response);
        }
        return RedySavings.Companion.mapItMonthly((RedyMonthlySavingsDTO) Objects.requireNonNull(response.body()));
    }

    /**
     * Compares the user with the given neighbour; without a neighbour code falls back to {@link #fetchReport(String)}.
     *
     * @param neighbour the code of the neighbour the user wants to compare.
     * @return RedyNeighbours model
     */
    @Override
    public Observable<RedyNeighbours> fetchDetails(String postalCode, String neighbour) {
        // neighbour must not be null; an empty code delegates to the postal-code-only comparison.
        if (neighbour.isEmpty()) {
            return fetchReport(postalCode);
        }
        // The full language tag upper-cased, for example pt-PT becomes "PT-PT", unlike the "PT"
        // that getLanguageCode returns.
        final String language = RedyLocate.Companion.getLocale().toLanguageTag().toUpperCase();
        final String token = getAccessToken();
        return getApi().getRedyNeighbours(
                getUserId(),
                token,
                language,
                postalCode,
                neighbour
        ).map(
                response -> mapNeighbours(neighbour, postalCode, response)
        );
    }

    /**
     * Retrofit leaves body() null for non-2xx responses, so a failure already hits the first
     * check; both checks throw HttpException, and success passes the neighbour and postal code on
     * to the model.
     */
    private static RedyNeighbours mapNeighbours(String neighbour, String postalCode, retrofit2.Response response) throws Exception {
        if (response.body() == null) {
            throw new HttpException(response);
        }
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        return RedyNeighbours.Companion.fromNeighbourSavings(
                (NeighbourSavings) response.body(),
                neighbour,
                postalCode
        );
    }

    /**
     * Compares the user with the neighbours of the given postal code.
     *
     * @param postalCode the postal code to compare with.
     * @return RedyNeighbours model
     */
    @Override
    public Observable<RedyNeighbours> fetchReport(String postalCode) {
        final String language = RedyLocate.Companion.getLocale().toLanguageTag().toUpperCase();
        final String token = getAccessToken();
        // Calls the overload without a neighbour; the method reference resolves to the
        // one-argument mapNeighbours.
        return getApi().getRedyNeighbours(
                getUserId(),
                token,
                language,
                postalCode
        ).map(AnalyticsRepository::mapNeighbours);
    }

    private static RedyNeighbours mapNeighbours(retrofit2.Response response) throws Exception {
        if (response.body() == null) {
            throw new HttpException(response);
        }
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        return RedyNeighbours.Companion.fromNeighbourSavings((NeighbourSavings) Objects.requireNonNull(response.body()));
    }

    @Override
    public Observable<String> fetchToken() {
        return getApi().getUserToken().map(
                AnalyticsRepository::extractBody
        );
    }

    /**
     * Emits the JSON object of a successful response serialised back to text.
     */
    private static String extractBody(retrofit2.Response response) throws Exception {
        if (response.body() == null) {
            throw new HttpException(response);
        }
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        return ((JsonObject) response.body()).toString();
    }

    // Blocks until the login manager reports a refreshed token (empty on error).
    private String refreshAccessToken() {
        // Blocks the caller until a callback fires; a refresh failure yields "" instead of an
        // error, and if no callback is ever called it waits indefinitely.
        return refreshToken(EdpRedyApplication.getLoginManager()).blockingFirst();
    }

    private Observable<String> refreshToken(RedyLoginManager loginManager) {
        // Observable.create is cold, so each subscription asks the login manager for a new
        // refresh.
        return Observable.create((io.reactivex.ObservableOnSubscribe<String>) emitter -> requestTokenRefresh(loginManager, emitter));
    }

    /**
     * The listener goes with this refresh, so a concurrent refresh cannot replace it and a callback
     * that fires at once, on the calling thread, is not missed.
     */
    private void requestTokenRefresh(RedyLoginManager loginManager, ObservableEmitter<String> emitter) throws Exception {
        loginManager.refreshedToken(new RedySplashScreenRefreshTokenNavigator() {
            @Override
            public void hasRefreshedTokenSuccessful(@NonNull String token) {
                // The token is saved before it is emitted, so the token repository is up to date
                // when blockingFirst returns.
                EdpRedyApplication.getTokenRepository().saveToken(token);
                emitter.onNext(token);
                emitter.onComplete();
            }

            @Override
            public void errorOnRefreshToken() {
                // Logs, then emits "" and completes so that blocked callers resume.
                timber.log.Timber.e("errorOnRefreshToken ");
                emitter.onNext("");
                emitter.onComplete();
            }
        });
    }

    /**
     * Not supported
     */
    @Override
    public Observable<Pair<Boolean, TaskStatus>> updateSettings(String mode, TaskStatus type) {
        return null;

    }

    protected String getName() {
        return "Analytics";
    }

}
