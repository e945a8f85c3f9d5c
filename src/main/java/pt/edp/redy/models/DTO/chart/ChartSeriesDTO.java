/*
 * Describes one chart series decoded by Gson: its source id, index, axis index, value type and a
 * list of ChartAggregationNameDTO entries. Through a Parcel it keeps only SourceId and Index.
 * After unparcelling, AxisIndex and TypeOfValues are null and AggregationNames is an empty list.
 */
package pt.edp.redy.models.DTO.chart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChartSeriesDTO implements Parcelable {

    public ChartSeriesDTO() {
    }

    @Expose
    @SerializedName("AggregationNames")
    private List<ChartAggregationNameDTO> AggregationNames = new ArrayList<>();

    @Expose
    @SerializedName("AxisIndex")
    private Integer AxisIndex;

    @Expose
    @SerializedName("SourceId")
    private String SourceId;

    @Expose
    @SerializedName("Index")
    private Integer Index;

    @Expose
    @SerializedName("TypeOfValues")
    private String TypeOfValues;

    public List<ChartAggregationNameDTO> getAggregationNames() {
        return AggregationNames;
    }

    public void setAggregationNames(List<ChartAggregationNameDTO> aggregationNames) {
        AggregationNames = aggregationNames;
    }

    public Integer getAxisIndex() {
        return AxisIndex;
    }

    public void setAxisIndex(Integer axisIndex) {
        AxisIndex = axisIndex;
    }

    public String getSourceId() {
        return SourceId;
    }

    public void setSourceId(String sourceId) {
        SourceId = sourceId;
    }

    public Integer getIndex() {
        return Index;
    }

    public void setIndex(Integer index) {
        Index = index;
    }

    public String getTypeOfValues() {
        return TypeOfValues;
    }

    public void setTypeOfValues(String typeOfValues) {
        TypeOfValues = typeOfValues;
    }

    /**
     * Reads SourceId and then Index, matching writeToParcel; the two orders must stay in step.
     */
    protected ChartSeriesDTO(Parcel in) {
        this.SourceId = in.readString();
        // readValue restores either a boxed Integer or null, so a null Index survives, unlike with
        // readInt, which has no null.
        this.Index = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.SourceId);
        // writeValue tags the value with its type, so a null Index is written as a null marker and
        // no unboxing happens.
        dest.writeValue(this.Index);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChartSeriesDTO> CREATOR = new Creator<ChartSeriesDTO>() {
        @Override
        public ChartSeriesDTO createFromParcel(Parcel in) {
            return new ChartSeriesDTO(in);
        }

        @Override
        public ChartSeriesDTO[] newArray(int size) {
            return new ChartSeriesDTO[size];
        }
    };
}
