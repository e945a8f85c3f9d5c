/*
 * Describes one parameter definition: its id, code name, display name, icon and type code names, a
 * mandatory flag, a default value string and an optional ParameterDataSourceDTO. MacrosGroupDTO's
 * mapParams switches on the code name held here to choose how each value is parsed, and
 * UpdateMacrosGroupDTO indexes parameters by it. The nested data source is written inside this
 * object's parcel, so a parceled template carries its whole tree.
 */
package pt.edp.redy.models.DTO.macrosgroup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParameterTemplateDTO implements Parcelable {

    @Expose
    @SerializedName("PKID")
    private String pKID;
    @Expose
    @SerializedName("CodeName")
    private String codeName;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("IconCodeName")
    private String iconCodeName;
    @Expose
    @SerializedName("TypeCodeName")
    private String typeCodeName;
    /**
     * Boxed Boolean, so an absent JSON value stays null rather than defaulting to false.
     */
    @Expose
    @SerializedName("IsMandatory")
    private Boolean isMandatory;
    @Expose
    @SerializedName("DefaultValue")
    private String defaultValue;
    /**
     * May be null; writeParcelable and readParcelable carry a null through unchanged.
     */
    @Expose
    @SerializedName("DataSource")
    private ParameterDataSourceDTO dataSource;

    public String getPKID() {
        return pKID;
    }

    public void setPKID(String pKID) {
        this.pKID = pKID;
    }

    public String getCodeName() {
        return codeName;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconCodeName() {
        return iconCodeName;
    }

    public void setIconCodeName(String iconCodeName) {
        this.iconCodeName = iconCodeName;
    }

    public String getTypeCodeName() {
        return typeCodeName;
    }

    public void setTypeCodeName(String typeCodeName) {
        this.typeCodeName = typeCodeName;
    }

    public Boolean getIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(Boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public ParameterDataSourceDTO getDataSource() {
        return dataSource;
    }

    public void setDataSource(ParameterDataSourceDTO dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match the Parcel constructor's reads exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pKID);
        dest.writeString(codeName);
        dest.writeString(name);
        dest.writeString(iconCodeName);
        dest.writeString(typeCodeName);
        // writeValue keeps a null flag distinguishable from false.
        dest.writeValue(isMandatory);
        dest.writeString(defaultValue);
        // writeParcelable records the concrete class name and then the contents, passing the
        // caller's flags down to the nested object.
        dest.writeParcelable(dataSource, flags);
    }

    public static final Creator<ParameterTemplateDTO> CREATOR = new Creator<ParameterTemplateDTO>() {
        @Override
        public ParameterTemplateDTO createFromParcel(Parcel in) {
            return new ParameterTemplateDTO(in);
        }

        @Override
        public ParameterTemplateDTO[] newArray(int size) {
            return new ParameterTemplateDTO[size];
        }
    };


    /**
     * Needed because the Parcel constructor replaces the implicit no-argument constructor.
     */
    public ParameterTemplateDTO() {

    }

    protected ParameterTemplateDTO(Parcel in) {
        pKID = in.readString();
        codeName = in.readString();
        name = in.readString();
        iconCodeName = in.readString();
        typeCodeName = in.readString();
        isMandatory = (Boolean) in.readValue(Boolean.class.getClassLoader());
        defaultValue = in.readString();
        // The class loader is used to resolve the class name written by writeParcelable back to
        // ParameterDataSourceDTO.
        dataSource = in.readParcelable(ParameterDataSourceDTO.class.getClassLoader());
    }
}
