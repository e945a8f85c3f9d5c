/*
 * Builds the Go Redy profile and totalizer requests for the signed-in customer and sends each one
 * as a JSON string through the ProfileApi service. Each request reads the customer id at call
 * time. Its period comes from the given date as read in the device's default time zone. That
 * period is a yyyy-MM-dd day, a year, or a year with a 1-based month. The callback goes straight
 * to Retrofit.
 */
package pt.edp.redy.api;

import android.content.Context;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import pt.edp.redy.EdpRedyApplication;
import pt.edp.redy.di.module.EndpointModule;
import pt.edp.redy.models.DTO.goredy.DayTotalizerRequest;
import pt.edp.redy.models.DTO.goredy.MonthTotalizerRequest;
import pt.edp.redy.models.DTO.goredy.ProfileDayRequestDTO;
import pt.edp.redy.models.DTO.goredy.ProfileYearRequestDTO;
import pt.edp.redy.network.device.ProfileApi;
import retrofit.Callback;
import retrofit.RestAdapter;

/**
 * Go Redy profile and totalizer queries of the customer's meter. Each query is the JSON of its
 * request DTO; unit 1 asks for kWh, unit 2 for currency (as ConsumptionGasChartActivity sends them).
 */
public class RedyApiClient {

    private static final int UNIT_CURRENCY = 2;
    private static final int UNIT_KWH = 1;

    private final ProfileApi api;
    private final Gson gson = new Gson();

    public RedyApiClient(Context context) {
        api = new RestAdapter.Builder().setEndpoint(EndpointModule.setting("goredy-api")).build().create(ProfileApi.class);
    }

    /**
     * Read on every call, so a change of signed-in account applies to the next request.
     */
    private static String id() {
        return EdpRedyApplication.getRedyAccountManagerInstance().getCustomerId();
    }

    private static String day(Date date) {
        // Locale.US keeps the digits ASCII whatever the device language. The time zone is still
        // the device's, so an instant at 23:30 UTC is sent as the next day on a device at UTC+1.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    /**
     * Calendar.getInstance() uses the same default time zone as day(), so the year and month agree
     * with the day sent for the same date.
     */
    private static int field(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }

    public void getDayProfile(String tag, Date date, int unit, int resolution, Callback callback) {
        api.getProfileDay(gson.toJson(new ProfileDayRequestDTO(id(), day(date), unit, resolution)), callback);
    }

    public void getMonthProfile(String tag, Date date, int unit, Callback callback) {
        // Calendar.MONTH counts from 0, so the +1 sends 1 for January and 12 for December; a date
        // in March sends 3.
        api.getProfileMonth(gson.toJson(new MonthTotalizerRequest(id(), unit, field(date, Calendar.YEAR), field(date, Calendar.MONTH) + 1)), callback);
    }

    public void getYearProfile(String tag, Date date, int unit, Callback callback) {
        // In this DTO the year comes before the unit, unlike the month request.
        api.getProfileYear(gson.toJson(new ProfileYearRequestDTO(id(), field(date, Calendar.YEAR), unit)), callback);
    }

    public void getDayCurrencyTotalizer(String tag, Date date, Callback callback) {
        // The currency and kWh totalizers differ only in the unit constant they send.
        api.getTotalizerDay(gson.toJson(new DayTotalizerRequest(id(), UNIT_CURRENCY, day(date))), callback);
    }

    public void getDayKwhTotalizer(String tag, Date date, Callback callback) {
        api.getTotalizerDay(gson.toJson(new DayTotalizerRequest(id(), UNIT_KWH, day(date))), callback);
    }

    public void getMonthCurrencyTotalizer(String tag, Date date, Callback callback) {
        api.getTotalizerMonth(gson.toJson(new MonthTotalizerRequest(id(), UNIT_CURRENCY, field(date, Calendar.YEAR), field(date, Calendar.MONTH) + 1)), callback);
    }

    public void getMonthKwhTotalizer(String tag, Date date, Callback callback) {
        api.getTotalizerMonth(gson.toJson(new MonthTotalizerRequest(id(), UNIT_KWH, field(date, Calendar.YEAR), field(date, Calendar.MONTH) + 1)), callback);
    }
}
