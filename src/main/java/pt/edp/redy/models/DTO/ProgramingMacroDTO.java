/*
 * Describes an on/off schedule program for a device's module. It holds device and module IDs, a
 * type that defaults to OnOffSchedule, an expiration date kept as a string, a list of schedule
 * entries and an enabled flag. Gson reads and writes it, Android components pass it between them
 * as a Parcelable, and comparison uses only type, device and module. The expiration string can be
 * set from a Date and read back as a Date through several accepted formats.
 */
package pt.edp.redy.models.DTO;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import pt.edp.redy.models.DTO.base.BaseResponse;

public class ProgramingMacroDTO extends BaseResponse implements Parcelable {


    @Expose
    @SerializedName("DeviceId")
    private String mDeviceId;
    @Expose
    @SerializedName("ExpirationDate")
    private String mExpirationDate;
    @Expose
    @SerializedName("ModuleId")
    private String mModuleId;
    @Expose
    @SerializedName("Schedules")
    private List<ProgramingMacroScheduleDTO> mSchedules = new ArrayList<>();
    @Expose
    @SerializedName("Type")
    private String mType;
    @Expose
    @SerializedName("Enabled")
    private Boolean mEnabled;


    //Constructors

    public ProgramingMacroDTO() {
        // Both public constructors set this type, so a new instance is tagged before any other
        // field is filled.
        this.mType = "OnOffSchedule";
    }


    public ProgramingMacroDTO(String ModuleId, String DeviceId) {
        this.mType = "OnOffSchedule";
        this.mModuleId = ModuleId;
        this.mDeviceId = DeviceId;
        // Replaces the field's initial list with a fresh empty one; either way, schedules start
        // empty, not null.
        mSchedules = new ArrayList<>();
    }


    /**
     * Reads in the order writeToParcel writes, which differs from field declaration order. The
     * type comes from the parcel, not the default.
     */
    protected ProgramingMacroDTO(Parcel in) {
        this.mDeviceId = in.readString();
        this.mModuleId = in.readString();
        this.mType = in.readString();
        this.mExpirationDate = in.readString();
        this.mSchedules = in.createTypedArrayList(ProgramingMacroScheduleDTO.CREATOR);
        this.mEnabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }


    //Getters and Setters

    public String getDeviceId() {
        return mDeviceId;
    }


    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }


    public String getModuleId() {
        return mModuleId;
    }


    public void setModuleId(String moduleId) {
        this.mModuleId = moduleId;
    }


    public String getType() {
        return mType;
    }


    public void setType(String type) {
        this.mType = type;
    }

    public String getExpirationDate() {
        return mExpirationDate;
    }

    public void setExpirationDate(String mExpirationDate) {
        this.mExpirationDate = mExpirationDate;
    }

    public void setExpirationDate(Date mExpirationDate) {
        // Keeps only the calendar date, using the device's default time zone and locale; the time
        // of day is dropped.
        this.mExpirationDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(mExpirationDate);
    }

    public Date getExpirationDateAsDate() {

        if (mExpirationDate == null) {
            return null;
        }

        // Built on every call because SimpleDateFormat is not thread-safe. Tried in order: a
        // literal trailing Z first (UTC), then a numeric offset such as +01:00, then a date only.
        SimpleDateFormat utcFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        utcFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        List<SimpleDateFormat> formatters = Arrays.asList(
                utcFormatter,
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault()),
                new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));

        for (SimpleDateFormat formatter : formatters) {
            try {
                // parse reads from the start and ignores trailing text. The date-only pattern
                // therefore accepts any string beginning with a date, such as a timestamp with
                // fractional seconds that both earlier patterns rejected, and gives midnight local
                // time on that date.
                return formatter.parse(getExpirationDate());
            } catch (ParseException exception) {
                // Ignore this formatter.
            }
        }
        // Reached when no pattern parses, so a malformed string yields null rather than an
        // exception.
        return null;
    }




    public List<ProgramingMacroScheduleDTO> getSchedules() {
        return mSchedules;
    }


    public void setSchedules(List<ProgramingMacroScheduleDTO> schedules) {
        this.mSchedules = schedules;
    }


    public Boolean getEnabled() {
        return mEnabled;
    }


    public void setEnabled(Boolean enabled) {
        this.mEnabled = enabled;
    }


    //Parcelable methods

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only this class's six fields, none from BaseResponse. The typed list and boxed
        // Boolean must keep these positions for the Parcel constructor.
        dest.writeString(this.mDeviceId);
        dest.writeString(this.mModuleId);
        dest.writeString(this.mType);
        dest.writeString(this.mExpirationDate);
        dest.writeTypedList(this.mSchedules);
        dest.writeValue(this.mEnabled);
    }


    public static final Creator<ProgramingMacroDTO> CREATOR = new Creator<ProgramingMacroDTO>() {
        @Override
        public ProgramingMacroDTO createFromParcel(Parcel source) {
            return new ProgramingMacroDTO(source);
        }

        @Override
        public ProgramingMacroDTO[] newArray(int size) {
            return new ProgramingMacroDTO[size];
        }
    };


    //Equal when type, device and module match

    @Override
    public boolean equals(Object object) {

        if (this == object) {
            return true;
        }

        if (object == null) {
            return false;
        }

        if (object instanceof ProgramingMacroDTO) {
            ProgramingMacroDTO comparableSchedule = (ProgramingMacroDTO) object;
            // Schedules, expiration date and enabled flag play no part, so two macros for the same
            // device and module with different schedules are equal.
            return getType().equals(comparableSchedule.getType()) && getDeviceId().equals(comparableSchedule.getDeviceId()) && getModuleId().equals(comparableSchedule.getModuleId());
        }

        return false;

    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects get equal hash
        // codes; null entries are allowed here.
        return Arrays.hashCode(new Object[]{mType, mDeviceId, mModuleId});
    }

}
