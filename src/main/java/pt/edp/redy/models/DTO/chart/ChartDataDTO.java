/*
 * Holds a full chart response: date, axes, columns, series and guide lists, plus the error fields
 * from BaseResponse, all decoded by Gson. As a Parcelable it carries only its columns and series,
 * each written through the element class's own CREATOR. A rebuilt instance therefore has a null
 * Date, empty Axis and guide lists, and null BaseResponse fields.
 */
package pt.edp.redy.models.DTO.chart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import pt.edp.redy.models.DTO.base.BaseResponse;

public class ChartDataDTO extends BaseResponse implements Parcelable {

    public ChartDataDTO() {
    }

    @Expose
    @SerializedName("Date")
    private String Date;

    /**
     * The lists start empty, so callers get a list when the JSON omits a key.
     */
    @Expose
    @SerializedName("Axis")
    private List<ChartAxisDTO> Axis = new ArrayList<>();

    @Expose
    @SerializedName("ColumnGuides")
    private List<Object> ColumnGuides = new ArrayList<>();

    @Expose
    @SerializedName("Columns")
    private List<ChartColumnDTO> Columns = new ArrayList<>();

    @Expose
    @SerializedName("RowGuides")
    private List<Object> RowGuides = new ArrayList<>();

    @Expose
    @SerializedName("Series")
    private List<ChartSeriesDTO> Series = new ArrayList<>();

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public List<ChartAxisDTO> getAxis() {
        return Axis;
    }

    public void setAxis(List<ChartAxisDTO> axis) {
        Axis = axis;
    }

    public List<Object> getColumnGuides() {
        return ColumnGuides;
    }

    public void setColumnGuides(List<Object> columnGuides) {
        ColumnGuides = columnGuides;
    }

    public List<ChartColumnDTO> getColumns() {
        return Columns;
    }

    public void setColumns(List<ChartColumnDTO> columns) {
        Columns = columns;
    }

    public List<Object> getRowGuides() {
        return RowGuides;
    }

    public void setRowGuides(List<Object> rowGuides) {
        RowGuides = rowGuides;
    }

    public List<ChartSeriesDTO> getSeries() {
        return Series;
    }

    public void setSeries(List<ChartSeriesDTO> series) {
        Series = series;
    }

    protected ChartDataDTO(Parcel in) {
        // Must read Columns and then Series, the order that writeToParcel uses. If a null list was
        // written, createTypedArrayList returns null and replaces the empty default.
        this.Columns = in.createTypedArrayList(ChartColumnDTO.CREATOR);
        this.Series = in.createTypedArrayList(ChartSeriesDTO.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList calls each element's writeToParcel, so those classes decide which fields
        // of each column and series survive.
        dest.writeTypedList(this.Columns);
        dest.writeTypedList(this.Series);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Lets Android rebuild instances and arrays of this type from a Parcel, including inside typed
     * lists.
     */
    public static final Creator<ChartDataDTO> CREATOR = new Creator<ChartDataDTO>() {
        @Override
        public ChartDataDTO createFromParcel(Parcel in) {
            return new ChartDataDTO(in);
        }

        @Override
        public ChartDataDTO[] newArray(int size) {
            return new ChartDataDTO[size];
        }
    };
}
