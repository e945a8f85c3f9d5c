/*
 * Fetches the HVAC brand list as a JSON document from a fixed absolute address, adding no
 * interceptors of its own. The Retrofit response becomes the list, or an HttpException for a
 * non-success status.
 */
package pt.edp.redy.data.network.rx.reports;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

import okhttp3.Interceptor;

import pt.edp.redy.data.base.NetworkSecurityPins;
import pt.edp.redy.data.network.rx.base.BaseRxApi;
import pt.edp.redy.data.network.rx.services.AWSFilesApiService;
import pt.edp.redy.data.service.HvacBrandApi;
import pt.edp.redy.domain.protocols.UserSession;
import pt.edp.redy.models.DTO.HVACBrandList;

import retrofit2.HttpException;
import retrofit2.Response;

public class HvacBrandService extends BaseRxApi<AWSFilesApiService> implements HvacBrandApi {

    private final String baseUrl;

    public HvacBrandService(final String baseUrl,
                            @Nullable final okhttp3.Cache cache,
                            @Nullable final NetworkSecurityPins networkSecurityPins,
                            @NonNull final UserSession UserSession) {

        super(cache, networkSecurityPins, UserSession);
        this.baseUrl = baseUrl;

        // init runs after baseUrl is assigned, so getBaseUrl already returns it during set-up.
        init();
    }

    @Override
    protected Class<AWSFilesApiService> getApiClass() {
        return AWSFilesApiService.class;
    }

    @Override
    protected String getBaseUrl() {
        return baseUrl;
    }

    @NonNull
    @Override
    protected List<Interceptor> getInterceptors() {
        return Collections.emptyList();
    }

    @Override
    public Observable<HVACBrandList> fetchProfile() {

        // The same absolute address is requested every time, and nothing from the session is used.
        return getApi().getHVACInformation(
                "https://files.example/prod-general-purpose/Public/hvac.json")
                .map(HvacBrandService::extractBody);
    }

    private static HVACBrandList extractBody(
            @NonNull final Response<HVACBrandList> response)
            throws Exception {

        // Only the status is checked. A successful response with no body returns null, which
        // RxJava's map reports downstream as a NullPointerException error.
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }

        return response.body();
    }
}
