package pt.edp.redy.models.DTO;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Function data transfer object representing a function of a module
 */
public class FunctionDTO implements Parcelable {
    /**
     * Gson maps these from the keys named in SerializedName. Only fields marked Expose take part
     * when Gson excludes unannotated fields.
     */
    @Expose
    @SerializedName("Function")
    private String Function;

    @Expose
    @SerializedName("Attribute")
    private String Attribute;

    @Expose
    @SerializedName("Flavor")
    private String Flavor;

    /**
     * No args constructor for use in serialization
     */
    public FunctionDTO() {
    }

    /**
     * Detach a function class from its parcel
     *
     * @param in parcel
     */
    protected FunctionDTO(Parcel in) {
        // The read order must match writeToParcel: Function, Attribute, Flavor.
        Function = in.readString();
        Attribute = in.readString();
        Flavor = in.readString();
    }

    /**
     * @return function function
     */
    public String getFunction() {
        return Function;
    }

    /**
     * @param function function function
     */
    public void setFunction(String function) {
        Function = function;
    }

    /**
     * @return function attribute
     */
    public String getAttribute() {
        return Attribute;
    }

    /**
     * @param attribute function attribute
     */
    public void setAttribute(String attribute) {
        Attribute = attribute;
    }

    /**
     * @return function flavor
     */
    public String getFlavor() {
        return Flavor;
    }

    /**
     * @param flavor function flavor
     */
    public void setFlavor(String flavor) {
        Flavor = flavor;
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
        // All three are strings, so null values survive the round trip as null.
        dest.writeString(Function);
        dest.writeString(Attribute);
        dest.writeString(Flavor);
    }

    /**
     * Function class creator function
     */
    public static final Creator<FunctionDTO> CREATOR = new Creator<FunctionDTO>() {
        @Override
        public FunctionDTO createFromParcel(Parcel in) {
            return new FunctionDTO(in);
        }

        @Override
        public FunctionDTO[] newArray(int size) {
            return new FunctionDTO[size];
        }
    };

    @Override
    public String toString() {
        // Null fields print as 'null' inside the quotes, so a null and the string "null" look the
        // same here.
        return "FunctionDTO{" +
                "Function='" + Function + '\'' +
                ", Attribute='" + Attribute + '\'' +
                ", Flavor='" + Flavor + '\'' +
                '}';
    }
}
