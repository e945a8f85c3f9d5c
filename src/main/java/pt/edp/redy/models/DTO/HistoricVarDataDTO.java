/*
 * Carries the server's historic record for one device variable: identifiers, unit, record dates
 * and counts, a sum, the last value, trend info and a list of named statistics. Gson fills it
 * through the no-args constructor, and Android parcels rebuild it field by field in a fixed order.
 * The named-stat getters share a private name-to-value map that is built lazily from VarStats on
 * first use. setVarStats clears the mapped flag so the next getter rebuilds the map, and a
 * missing, NaN or non-positive stat reads as 0.
 */
package pt.edp.redy.models.DTO;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Historic var data class containing information of a specific time range of its device variable
 */
public class HistoricVarDataDTO implements Parcelable {
    private Map<String, Float> mVarStatsMap;
    /**
     * False until mapStateVars runs. Only setVarStats resets it, so changing the list returned by
     * getVarStats in place after a lookup leaves the map stale.
     */
    boolean mIsVarStatsMapped;

    @Expose
    @SerializedName("PKID")
    private String PKID;

    @Expose
    @SerializedName("SourceId")
    private String SourceId;

    @Expose
    @SerializedName("Global")
    private Boolean Global;

    @Expose
    @SerializedName("ModuleId")
    private String ModuleId;

    @Expose
    @SerializedName("Variable")
    private String Variable;

    @Expose
    @SerializedName("Unit")
    private String Unit;

    @Expose
    @SerializedName("FirstRecordDate")
    private String FirstRecordDate;

    @Expose
    @SerializedName("LastRecordDate")
    private String LastRecordDate;

    @Expose
    @SerializedName("NumberOfSeconds")
    private Integer NumberOfSeconds;

    @Expose
    @SerializedName("NumberOfRecords")
    private Integer NumberOfRecords;

    @Expose
    @SerializedName("Sum")
    private Float Sum;

    @Expose
    @SerializedName("Timezone")
    private String Timezone;

    @Expose
    @SerializedName("LastRecordValue")
    private Float LastRecordValue;

    @Expose
    @SerializedName("TrendInfo")
    private TrendInfoDTO TrendInfo;

    @Expose
    @SerializedName("VarStats")
    private List<VarStatDTO> VarStats;

    /**
     * No args constructor for use in serialization
     */
    public HistoricVarDataDTO() {
        // Starts with an empty list, so a new instance that is read before Gson fills it maps to
        // an empty map and every named getter returns 0.
        VarStats = new ArrayList<>();
    }

    /**
     * Detach a historic var data class from its parcel
     *
     * @param in historic var data parcel
     */
    protected HistoricVarDataDTO(Parcel in) {
        // Reads happen in exactly the order writeToParcel writes them; moving one read without its
        // write misaligns every field after it.
        PKID = in.readString();
        SourceId = in.readString();
        // Boxed fields go through readValue so a null written by writeValue comes back as null
        // rather than a default.
        Global = (Boolean) in.readValue(Boolean.class.getClassLoader());
        ModuleId = in.readString();
        Variable = in.readString();
        Unit = in.readString();
        FirstRecordDate = in.readString();
        LastRecordDate = in.readString();
        NumberOfSeconds = (Integer) in.readValue(Integer.class.getClassLoader());
        NumberOfRecords = (Integer) in.readValue(Integer.class.getClassLoader());
        Sum = (Float) in.readValue(Float.class.getClassLoader());
        Timezone = in.readString();
        LastRecordValue = (Float) in.readValue(Float.class.getClassLoader());
        // Pairs with writeParcelable below; a null TrendInfo is read back as null.
        TrendInfo = in.readParcelable(TrendInfoDTO.class.getClassLoader());
        // Must stay paired with writeTypedList, which writes the length and then each VarStatDTO
        // through its own writeToParcel.
        VarStats = in.createTypedArrayList(VarStatDTO.CREATOR);
    }

    /**
     * @return PK ID
     */
    public String getPKID() {
        return PKID;
    }

    /**
     * @param PKID the historic var data PK ID
     */
    public void setPKID(String PKID) {
        this.PKID = PKID;
    }


    /**
     * @return SourceId
     */
    public String getSourceId() {
        return SourceId;
    }

    /**
     * @param sourceId SourceId
     */
    public void setSourceId(String sourceId) {
        SourceId = sourceId;
    }

    /**
     * @return if is Global
     */
    public Boolean getGlobal() {
        return Global;
    }

    /**
     * @param global is global
     */
    public void setGlobal(Boolean global) {
        Global = global;
    }

    /**
     * @return ModuleId
     */
    public String getModuleId() {
        return ModuleId;
    }

    /**
     * @param moduleId ModuleId
     */
    public void setModuleId(String moduleId) {
        ModuleId = moduleId;
    }

    /**
     * @return Variable
     */
    public String getVariable() {
        return Variable;
    }

    /**
     * @param variable Variable
     */
    public void setVariable(String variable) {
        Variable = variable;
    }

    /**
     * @return Unit
     */
    public String getUnit() {
        return Unit;
    }

    /**
     * @param unit Unit
     */
    public void setUnit(String unit) {
        Unit = unit;
    }

    /**
     * @return FirstRecordDate
     */
    public String getFirstRecordDate() {
        return FirstRecordDate;
    }

    /**
     * @param firstRecordDate FirstRecordDate
     */
    public void setFirstRecordDate(String firstRecordDate) {
        FirstRecordDate = firstRecordDate;
    }

    /**
     * @return LastRecordDate
     */
    public String getLastRecordDate() {
        return LastRecordDate;
    }

    /**
     * @param lastRecordDate LastRecordDate
     */
    public void setLastRecordDate(String lastRecordDate) {
        LastRecordDate = lastRecordDate;
    }

    /**
     * @return NumberOfSeconds
     */
    public Integer getNumberOfSeconds() {
        return NumberOfSeconds;
    }

    /**
     * @param numberOfSeconds NumberOfSeconds
     */
    public void setNumberOfSeconds(Integer numberOfSeconds) {
        NumberOfSeconds = numberOfSeconds;
    }

    /**
     * @return NumberOfRecords
     */
    public Integer getNumberOfRecords() {
        return NumberOfRecords;
    }

    /**
     * @param numberOfRecords NumberOfRecords
     */
    public void setNumberOfRecords(Integer numberOfRecords) {
        NumberOfRecords = numberOfRecords;
    }

    /**
     * @return Sum
     */
    public Float getSum() {
        return Sum;
    }

    /**
     * @param sum Sum
     */
    public void setSum(Float sum) {
        Sum = sum;
    }


    /**
     * @return Timezone
     */
    public String getTimezone() {
        return Timezone;
    }

    /**
     * @param timezone Timezone
     */
    public void setTimezone(String timezone) {
        Timezone = timezone;
    }

    /**
     * @return LastRecordValue
     */
    public Float getLastRecordValue() {
        return LastRecordValue;
    }

    /**
     * @param lastRecordValue LastRecordValue
     */
    public void setLastRecordValue(Float lastRecordValue) {
        LastRecordValue = lastRecordValue;
    }

    /**
     * @return TrendInfo
     */
    public TrendInfoDTO getTrendInfo() {
        return TrendInfo;
    }

    /**
     * @param trendInfo TrendInfo
     */
    public void setTrendInfo(TrendInfoDTO trendInfo) {
        TrendInfo = trendInfo;
    }

    /**
     * @return VarStats
     */
    public List<VarStatDTO> getVarStats() {
        return VarStats;
    }

    /**
     * @param varStats VarStats
     */
    public void setVarStats(List<VarStatDTO> varStats) {
        VarStats = varStats;
        // Makes the next getVarStat call rebuild the map from the new list, even when the new list
        // is null.
        mIsVarStatsMapped = false;
    }

    /**
     * Builds a fresh map on each call. A null list leaves it empty, and with duplicate stat names
     * the later entry wins. Either way, the flag is set so that later lookups reuse the map.
     */
    private void mapStateVars() {
        this.mVarStatsMap = new HashMap<>();
        List<VarStatDTO> stats = this.getVarStats();
        if (stats == null) {
            this.mVarStatsMap.clear();
        } else {
            for (VarStatDTO stat : stats) {
                this.mVarStatsMap.put(stat.getStatName(), stat.getValue());
            }
        }

        mIsVarStatsMapped = true;
    }

    /**
     * Maps on first use, then turns anything unusable into 0. For example, a stored -3.5 returns
     * 0, an absent name returns 0, and 12.4 returns 12.4.
     */
    private float getVarStat(String statName) {
        if (!mIsVarStatsMapped) mapStateVars();

        Float val = mVarStatsMap.get(statName);
        if (val == null || Float.isNaN(val) || val <= 0f) val = 0f;

        return val;
    }

    /**
     * @return current day measure
     */
    public float getCurrentDay() {
        // The key must match a StatName in VarStats exactly, since HashMap lookup is
        // case-sensitive.
        return this.getVarStat("CurrentDay");
    }

    /**
     * @return current month measure
     */
    public float getCurrentMonth() {
        return this.getVarStat("CurrentMonth");
    }

    /**
     * @return last 12 month measure
     */
    public float getLast12Months() {
        return this.getVarStat("Last12Months");
    }

    /**
     * @return last 24h measure
     */
    public float getLast24Hours() {
        return this.getVarStat("Last24Hours");
    }

    /**
     * @return last 30 days measure
     */
    public float getLast30Days() {
        return this.getVarStat("Last30Days");
    }

    /**
     * @return current month prediction
     */
    public float getCurrentMonthPrediction() {
        return this.getVarStat("CurrentMonthPrediction");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor: strings, then boxed values, then
        // the parcelable, then the typed list.
        dest.writeString(PKID);
        dest.writeString(SourceId);
        dest.writeValue(Global);
        dest.writeString(ModuleId);
        dest.writeString(Variable);
        dest.writeString(Unit);
        dest.writeString(FirstRecordDate);
        dest.writeString(LastRecordDate);
        dest.writeValue(NumberOfSeconds);
        dest.writeValue(NumberOfRecords);
        dest.writeValue(Sum);
        dest.writeString(Timezone);
        dest.writeValue(LastRecordValue);
        // Written with no flags; the constructor reads it back with the TrendInfoDTO class loader.
        dest.writeParcelable(TrendInfo, 0);
        dest.writeTypedList(VarStats);
    }

    /**
     * Historic var data class creator function
     */
    public static final Creator<HistoricVarDataDTO> CREATOR = new Creator<HistoricVarDataDTO>() {
        @Override
        public HistoricVarDataDTO createFromParcel(Parcel in) {
            return new HistoricVarDataDTO(in);
        }

        @Override
        public HistoricVarDataDTO[] newArray(int size) {
            return new HistoricVarDataDTO[size];
        }
    };
}
