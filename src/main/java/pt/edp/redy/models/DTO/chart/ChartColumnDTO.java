/*
 * Holds one chart column: a label plus lists of values, emptiness flags, annotations and
 * aggregation names, decoded by Gson. As a Parcelable it can be passed between Android components,
 * but only Emptiness, Label and Values travel through a Parcel. ChartDataDTO writes its columns
 * through this class's CREATOR.
 */
package pt.edp.redy.models.DTO.chart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChartColumnDTO implements Parcelable {

    public ChartColumnDTO() {
    }

    /**
     * The lists start empty, so the getters return a list even when the JSON omits the key. An
     * explicit JSON null can still replace that list with null.
     */
    @Expose
    @SerializedName("Annotations")
    private List<Object> Annotations = new ArrayList<>();

    @Expose
    @SerializedName("Emptiness")
    private List<Boolean> Emptiness = new ArrayList<>();

    @Expose
    @SerializedName("Label")
    private String Label;

    @Expose
    @SerializedName("Values")
    private List<Float> Values = new ArrayList<>();

    @Expose
    @SerializedName("AggregationNames")
    private List<Object> AggregationNames = new ArrayList<>();


    public List<Object> getAggregationNames() {
        return AggregationNames;
    }

    public void setAggregationNames(List<Object> aggregationNames) {
        AggregationNames = aggregationNames;
    }

    public List<Object> getAnnotations() {
        return Annotations;
    }

    public void setAnnotations(List<Object> annotations) {
        Annotations = annotations;
    }

    public List<Boolean> getEmptiness() {
        return Emptiness;
    }

    public void setEmptiness(List<Boolean> emptiness) {
        Emptiness = emptiness;
    }

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        Label = label;
    }

    public List<Float> getValues() {
        return Values;
    }

    public void setValues(List<Float> values) {
        Values = values;
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them, and the two orders must
     * change together or the data is misaligned. Field initializers run first, so Annotations and
     * AggregationNames come back as empty lists.
     */
    protected ChartColumnDTO(Parcel in) {
        this.Emptiness = new ArrayList<>();
        // readList fills the fresh list, using the Boolean class loader for its elements.
        in.readList(this.Emptiness, Boolean.class.getClassLoader());
        this.Label = in.readString();
        this.Values = new ArrayList<>();
        in.readList(this.Values, Float.class.getClassLoader());

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.Emptiness);
        dest.writeString(this.Label);
        dest.writeList(this.Values);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }


    public static final Creator<ChartColumnDTO> CREATOR = new Creator<ChartColumnDTO>() {
        @Override
        public ChartColumnDTO createFromParcel(Parcel in) {
            return new ChartColumnDTO(in);
        }

        @Override
        public ChartColumnDTO[] newArray(int size) {
            return new ChartColumnDTO[size];
        }
    };
}
