/*
 * Holds the parameters of a readings query that Gson turns into JSON, each field under a key
 * matching its name. The constructor and initializers set defaults: GroupByFields holds a single
 * 0, GlobalAggrFunc is 0, the four flags are false and SourceIds is an empty list. Those keys
 * therefore carry values even when the caller sets nothing, while the date strings and integration
 * integers stay null until set.
 */
package pt.edp.redy.models.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class QueryReadingsParametersDTO {

    @Expose
    @SerializedName("Variable")
    private String Variable;
    @Expose
    @SerializedName("Unit")
    private String Unit;
    @Expose
    @SerializedName("GlobalAggrFunc")
    private Integer GlobalAggrFunc;


    @Expose
    @SerializedName("StartDate")
    private String StartDate;
    @Expose
    @SerializedName("EndDate")
    private String EndDate;
    @Expose
    @SerializedName("IntegrationPeriod")
    private Integer IntegrationPeriod;
    @Expose
    @SerializedName("IntegrationPeriodType")
    private Integer IntegrationPeriodType;

    /**
     * Starts as an empty list rather than null, so callers can add to the list returned by
     * getSourceIds without calling the setter.
     */
    @Expose
    @SerializedName("SourceIds")
    private List<String> SourceIds = new ArrayList<>();
    @Expose
    @SerializedName("GroupByFields")
    private List<Integer> GroupByFields = new ArrayList<>();

    @Expose
    @SerializedName("IncludeCorrelatedWeatherData")
    private Boolean IncludeCorrelatedWeatherData = false;
    @Expose
    @SerializedName("IncludeAnnotations")
    private Boolean IncludeAnnotations = false;
    @Expose
    @SerializedName("Accumulate")
    private Boolean Accumulate = false;
    @Expose
    @SerializedName("Predict")
    private Boolean Predict =false;

    /**
     * The 0 entry is added here; setGroupByFields replaces the whole list and drops this default.
     */
    public QueryReadingsParametersDTO() {//set default values
        GroupByFields.add(0);
        GlobalAggrFunc = 0;
    }

    public Boolean getAccumulate() {
        return Accumulate;
    }

    public void setAccumulate(Boolean accumulate) {
        Accumulate = accumulate;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public Integer getIntegrationPeriod() {
        return IntegrationPeriod;
    }

    public void setIntegrationPeriod(Integer integrationPeriod) {
        IntegrationPeriod = integrationPeriod;
    }

    public Integer getIntegrationPeriodType() {
        return IntegrationPeriodType;
    }

    public void setIntegrationPeriodType(Integer integrationPeriodType) {
        IntegrationPeriodType = integrationPeriodType;
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter the query that is
     * serialized.
     */
    public List<String> getSourceIds() {
        return SourceIds;
    }

    /**
     * Replaces the list itself; passing null leaves the field null, and Gson skips null fields
     * unless it is configured to serialize nulls.
     */
    public void setSourceIds(List<String> sourceIds) {
        SourceIds = sourceIds;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getVariable() {
        return Variable;
    }

    public void setVariable(String variable) {
        Variable = variable;
    }

    public List<Integer> getGroupByFields() {
        return GroupByFields;
    }

    public void setGroupByFields(List<Integer> groupByFields) {
        GroupByFields = groupByFields;
    }

    public Boolean getIncludeAnnotations() {
        return IncludeAnnotations;
    }

    public void setIncludeAnnotations(Boolean includeAnnotations) {
        IncludeAnnotations = includeAnnotations;
    }

    public Boolean getIncludeCorrelatedWeatherData() {
        return IncludeCorrelatedWeatherData;
    }

    public void setIncludeCorrelatedWeatherData(Boolean includeCorrelatedWeatherData) {
        IncludeCorrelatedWeatherData = includeCorrelatedWeatherData;
    }

    public Integer getGlobalAggrFunc() {
        return GlobalAggrFunc;
    }

    public void setGlobalAggrFunc(Integer globalAggrFunc) {
        GlobalAggrFunc = globalAggrFunc;
    }

    public Boolean getPredict() {
        return Predict;
    }

    public void setPredict(Boolean predict) {
        Predict = predict;
    }
}
