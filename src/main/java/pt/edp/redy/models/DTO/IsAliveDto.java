/*
 * Holds a service liveness answer, made up of a state flag and a reason, along with an OData
 * context. Gson reads the context from JSON but does not write it back out, and the object can be
 * parcelled with all three values.
 */
package pt.edp.redy.models.DTO;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IsAliveDto implements Parcelable {
    @Expose(serialize = false)
    @SerializedName("@odata.context")
    private String OdataContext;

    /**
     * A primitive, so it stays false when the JSON has no State.
     */
    @Expose
    @SerializedName("State")
    private boolean state;

    @Expose
    @SerializedName("Reason")
    private String reason;


    /**
     * No args constructor for use in serialization
     */
    public IsAliveDto() {
    }

    /**
     * @return odataContext
     */
    public String getOdataContext() {
        return OdataContext;
    }

    /**
     * @param odataContext odataContext
     */
    public void setOdataContext(String odataContext) {
        OdataContext = odataContext;
    }

    /**
     * @return true if the service is alive
     */
    public boolean isServiceAlive() {
        return state;
    }

    /**
     * @param state true or false
     */
    public void setState(boolean state) {
        this.state = state;
    }

    /**
     * @return reason
     */
    public String getReason() {
        return reason;
    }

    /**
     * @param reason reason string
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.OdataContext);
        // Parcel stores the flag as one byte: 1 for true and 0 for false.
        dest.writeByte((byte) (this.state ? 1 : 0));
        dest.writeString(this.reason);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        return 0;
    }


    protected IsAliveDto(Parcel in) {
        this.OdataContext = in.readString();
        // Any nonzero byte counts as true, matching the single byte that writeToParcel writes.
        this.state = in.readByte() != 0;
        this.reason = in.readString();
    }

    public static final Parcelable.Creator<IsAliveDto> CREATOR = new Parcelable.Creator<IsAliveDto>() {
        @Override
        public IsAliveDto createFromParcel(Parcel source) {
            return new IsAliveDto(source);
        }

        @Override
        public IsAliveDto[] newArray(int size) {
            return new IsAliveDto[size];
        }
    };
}
