/*
 * Declares profile queries for a user that report through a ResultCallback. Period fetches take a
 * date plus a count of months, years, hours, days or weeks. They return either lists of day, month
 * or year values or a single BaseGoRedyValueDTO.
 */
package pt.edp.redy.data.service;

import java.util.ArrayList;
import java.util.Date;

import pt.edp.redy.data.base.ResultCallback;
import pt.edp.redy.models.DTO.goredy.BaseGoRedyValueDTO;
import pt.edp.redy.models.DTO.goredy.ProfileDayValue;
import pt.edp.redy.models.DTO.goredy.ProfileMonthValue;
import pt.edp.redy.models.DTO.goredy.ProfileYearValue;

/**
 * Unlike the Observable-based interfaces, results arrive through ResultCallback instead of a return value.
 */
public interface ProfileValueApi {
    void fetchProfileSummary(String userId, Date startAt, ResultCallback<BaseGoRedyValueDTO> callback);
    void fetchMonthlyProfile(String userId, Date atDate, int months, ResultCallback<ArrayList<ProfileMonthValue>> callback);
    void fetchYearlyProfile(String userId, Date atDate, int years, ResultCallback<ArrayList<ProfileYearValue>> callback);
    /**
     * The only query that takes two counts, hours and days, both placed before the callback.
     */
    void fetchDailyProfile(String userId, Date atDate, int hours, int days, ResultCallback<ArrayList<ProfileDayValue>> callback);
    void fetchHourlyValue(String userId, Date atDate, int hours, ResultCallback<BaseGoRedyValueDTO> callback);
    void fetchWeeklyValue(String userId, Date atDate, int weeks, ResultCallback<BaseGoRedyValueDTO> callback);
    void fetchYearSummary(String userId, Date atDate, ResultCallback<BaseGoRedyValueDTO> callback);
    void fetchRawValue(String userId, Date atDate, ResultCallback<BaseGoRedyValueDTO> callback);
    void fetchValue(String userId, Date atDate, ResultCallback<BaseGoRedyValueDTO> callback);
    /**
     * Takes no callback, so callers get no completion signal through this interface.
     */
    void clearProfile(String userId);
}
