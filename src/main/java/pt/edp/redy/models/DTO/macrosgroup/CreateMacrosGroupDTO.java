/*
 * Carries the fields needed to create a macros group from a template, adding template id, type,
 * description, icon, category, execution engine, multiplicity and area to what
 * UpdateMacrosGroupDTO already holds. MacroGroupTemplateDTO.buildCreateMacroGroupDTO fills an
 * instance from a template. As a Parcelable, it writes the superclass state first and then its own
 * eight strings, and the Parcel constructor reads them back in that same sequence.
 */
package pt.edp.redy.models.DTO.macrosgroup;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateMacrosGroupDTO extends UpdateMacrosGroupDTO implements Parcelable {
    /**
     * Receives the PKID of the template this request was built from and is sent as
     * MacrosGroupTemplateId.
     */
    @Expose
    @SerializedName("MacrosGroupTemplateId")
    private String macrosGroupTemplateId;

    @Expose
    @SerializedName("TypeCodeName")
    private String typeCodeName;

    @Expose
    @SerializedName("Description")
    private String description;

    @Expose
    @SerializedName("IconCodeName")
    private String iconCodeName;

    @Expose
    @SerializedName("CategoryCodeName")
    private String categoryCodeName;

    @Expose
    @SerializedName("MacrosExecutionEngineCodeName")
    private String macrosExecutionEngineCodeName;

    @Expose
    @SerializedName("Multiplicity")
    private String multiplicity;

    @Expose
    @SerializedName("MacrosArea")
    private String macrosArea;

    /**
     * Leaves every field null; callers fill it through setters, as buildCreateMacroGroupDTO does.
     */
    public CreateMacrosGroupDTO() {
    }

    public String getMacrosGroupTemplateId() {
        return macrosGroupTemplateId;
    }

    public void setMacrosGroupTemplateId(String macrosGroupTemplateId) {
        this.macrosGroupTemplateId = macrosGroupTemplateId;
    }

    public String getTypeCodeName() {
        return typeCodeName;
    }

    public void setTypeCodeName(String typeCodeName) {
        this.typeCodeName = typeCodeName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIconCodeName() {
        return iconCodeName;
    }

    public void setIconCodeName(String iconCodeName) {
        this.iconCodeName = iconCodeName;
    }

    public String getCategoryCodeName() {
        return categoryCodeName;
    }

    public void setCategoryCodeName(String categoryCodeName) {
        this.categoryCodeName = categoryCodeName;
    }

    public String getMacrosExecutionEngineCodeName() {
        return macrosExecutionEngineCodeName;
    }

    public void setMacrosExecutionEngineCodeName(String macrosExecutionEngineCodeName) {
        this.macrosExecutionEngineCodeName = macrosExecutionEngineCodeName;
    }

    public String getMultiplicity() {
        return multiplicity;
    }

    public void setMultiplicity(String multiplicity) {
        this.multiplicity = multiplicity;
    }

    public String getMacrosArea() {
        return macrosArea;
    }

    public void setMacrosArea(String macrosArea) {
        this.macrosArea = macrosArea;
    }

    @Override
    public int describeContents() {
        // Zero signals that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state must be written first because the Parcel constructor calls super(in)
        // before it reads these strings. The eight writes below must keep the same order as the
        // reads.
        super.writeToParcel(dest, flags);
        dest.writeString(this.macrosGroupTemplateId);
        dest.writeString(this.typeCodeName);
        dest.writeString(this.description);
        dest.writeString(this.iconCodeName);
        dest.writeString(this.categoryCodeName);
        dest.writeString(this.macrosExecutionEngineCodeName);
        dest.writeString(this.multiplicity);
        dest.writeString(this.macrosArea);
    }

    protected CreateMacrosGroupDTO(Parcel in) {
        // Reads the superclass part of the parcel before this class's own fields, mirroring
        // writeToParcel.
        super(in);
        this.macrosGroupTemplateId = in.readString();
        this.typeCodeName = in.readString();
        this.description = in.readString();
        this.iconCodeName = in.readString();
        this.categoryCodeName = in.readString();
        this.macrosExecutionEngineCodeName = in.readString();
        this.multiplicity = in.readString();
        this.macrosArea = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances and arrays when the object crosses a Parcel
     * boundary, and unparcelling needs a static field with exactly this name.
     */
    public static final Parcelable.Creator<CreateMacrosGroupDTO> CREATOR = new Parcelable.Creator<CreateMacrosGroupDTO>() {
        @Override
        public CreateMacrosGroupDTO createFromParcel(Parcel source) {
            return new CreateMacrosGroupDTO(source);
        }

        @Override
        public CreateMacrosGroupDTO[] newArray(int size) {
            return new CreateMacrosGroupDTO[size];
        }
    };
}
