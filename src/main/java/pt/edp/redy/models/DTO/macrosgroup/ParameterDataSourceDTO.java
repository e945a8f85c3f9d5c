/*
 * Carries a parameter's data-source settings: several plain strings, a DependsOn string list and
 * an inline list of ParameterDataValueDTO items. It is filled from JSON through Gson and moved
 * between Android components as a Parcelable. The Parcel constructor reads the fields in the same
 * order that writeToParcel writes them.
 */
package pt.edp.redy.models.DTO.macrosgroup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ParameterDataSourceDTO implements Parcelable {

    @Expose
    @SerializedName("DisplayMemberPath")
    private String displayMemberPath;
    @Expose
    @SerializedName("ValueMemberPath")
    private String valueMemberPath;
    @Expose
    @SerializedName("IdMemberPath")
    private String idMemberPath;
    @Expose
    @SerializedName("Url")
    private String url;
    /**
     * Null unless set or deserialized. It is written with writeStringList and read with
     * createStringArrayList, which keeps a null list null on the reading side.
     */
    @Expose
    @SerializedName("DependsOn")
    private List<String> dependsOn = null;
    @Expose
    @SerializedName("DisplayControlType")
    private String displayControlType;
    /**
     * Starts as an empty list, so a newly constructed object has non-null data, though setData or
     * unparceling a null list can still leave it null.
     */
    @Expose
    @SerializedName("Data")
    private List<ParameterDataValueDTO> data = new ArrayList<ParameterDataValueDTO>();

    /**
     * Must read the fields in the same order writeToParcel writes them; a mismatch misassigns
     * every following field.
     */
    protected ParameterDataSourceDTO(Parcel in) {
        displayMemberPath = in.readString();
        valueMemberPath = in.readString();
        idMemberPath = in.readString();
        url = in.readString();
        dependsOn = in.createStringArrayList();
        displayControlType = in.readString();
        data = in.createTypedArrayList(ParameterDataValueDTO.CREATOR);
    }

    /**
     * Declaring the Parcel constructor removes the implicit no-argument one, so this constructor
     * is needed for plain construction.
     */
    public ParameterDataSourceDTO() {

    }

    public static final Creator<ParameterDataSourceDTO> CREATOR = new Creator<ParameterDataSourceDTO>() {
        @Override
        public ParameterDataSourceDTO createFromParcel(Parcel in) {
            return new ParameterDataSourceDTO(in);
        }

        @Override
        public ParameterDataSourceDTO[] newArray(int size) {
            return new ParameterDataSourceDTO[size];
        }
    };

    public String getDisplayMemberPath() {
        return displayMemberPath;
    }

    public void setDisplayMemberPath(String displayMemberPath) {
        this.displayMemberPath = displayMemberPath;
    }

    public String getValueMemberPath() {
        return valueMemberPath;
    }

    public void setValueMemberPath(String valueMemberPath) {
        this.valueMemberPath = valueMemberPath;
    }

    public String getIdMemberPath() {
        return idMemberPath;
    }

    public void setIdMemberPath(String idMemberPath) {
        this.idMemberPath = idMemberPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getDependsOn() {
        return dependsOn;
    }

    public void setDependsOn(List<String> dependsOn) {
        this.dependsOn = dependsOn;
    }

    public String getDisplayControlType() {
        return displayControlType;
    }

    public void setDisplayControlType(String displayControlType) {
        this.displayControlType = displayControlType;
    }

    public List<ParameterDataValueDTO> getData() {
        return data;
    }

    public void setData(List<ParameterDataValueDTO> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The seven writes mirror the constructor's reads one for one; a field added to one side must
     * be added to the other at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayMemberPath);
        dest.writeString(valueMemberPath);
        dest.writeString(idMemberPath);
        dest.writeString(url);
        dest.writeStringList(dependsOn);
        dest.writeString(displayControlType);
        dest.writeTypedList(data);
    }

}
