/*
 * Deprecated snooze request holding a box id, device type, device endpoint and duration. Gson maps
 * it to JSON through the annotated fields, while the Parcelable methods let Android pass it
 * between components. writeToParcel and the Parcel constructor must move the fields in one shared
 * order.
 */
package pt.edp.redy.models.DTO.messaging;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Deprecated
public class SnoozeNotificationDTO implements Parcelable {

    @SerializedName("redyBoxId")
    @Expose
    private String redyBoxId;

    @SerializedName("deviceType")
    @Expose
    private String deviceType;

    @SerializedName("deviceEndpoint")
    @Expose
    private String deviceEndpoint;

    /**
     * A primitive int, so a JSON body without duration deserializes to 0.
     */
    @SerializedName("duration")
    @Expose
    private int duration;

    public String getRedyBoxId() {
        return redyBoxId;
    }

    public void setRedyBoxId(String redyBoxId) {
        this.redyBoxId = redyBoxId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceEndpoint() {
        return deviceEndpoint;
    }

    public void setDeviceEndpoint(String deviceEndpoint) {
        this.deviceEndpoint = deviceEndpoint;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Lets callers create an empty instance and fill it through the setters.
     */
    public SnoozeNotificationDTO() {

    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Writes redyBoxId, deviceType, deviceEndpoint, then duration; adding or reordering a field
     * here without the same change in the Parcel constructor shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.redyBoxId);
        dest.writeString(this.deviceType);
        dest.writeString(this.deviceEndpoint);
        dest.writeInt(this.duration);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote, so the two strings and the int line up.
     */
    protected SnoozeNotificationDTO(Parcel in) {
        this.redyBoxId = in.readString();
        this.deviceType = in.readString();
        this.deviceEndpoint = in.readString();
        this.duration = in.readInt();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; without it
     * unparceling fails.
     */
    public static final Creator<SnoozeNotificationDTO> CREATOR = new Creator<SnoozeNotificationDTO>() {
        @Override
        public SnoozeNotificationDTO createFromParcel(Parcel source) {
            return new SnoozeNotificationDTO(source);
        }

        @Override
        public SnoozeNotificationDTO[] newArray(int size) {
            return new SnoozeNotificationDTO[size];
        }
    };
}
