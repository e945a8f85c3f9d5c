/*
 * Wraps a Calendar so it can pass through an Android Parcel, writing the instant in milliseconds
 * followed by the time zone ID.
 */
package pt.edp.redy.models.DTO;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class CalendarDTO implements Parcelable {

    public Calendar cal;

    public CalendarDTO(Calendar c) {

        cal = c;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeLong(cal.getTimeInMillis());
        parcel.writeString(cal.getTimeZone().getID());
    }

    public static final Parcelable.Creator<CalendarDTO> CREATOR
            = new Parcelable.Creator<CalendarDTO>() {
        @Override
        public CalendarDTO createFromParcel(Parcel in) {
            return new CalendarDTO(in);
        }

        @Override
        public CalendarDTO[] newArray(int size) {
            return new CalendarDTO[size];
        }
    };

    /**
     * Reads in the order writeToParcel wrote: the long, then the string. Only the instant and the
     * zone travel, so the rebuilt GregorianCalendar takes default settings for everything else. An
     * unrecognised zone ID yields GMT.
     */
    protected CalendarDTO(Parcel in) {

        long time = in.readLong();
        String timeZoneID = in.readString();
        cal = new GregorianCalendar(TimeZone.getTimeZone(timeZoneID));
        cal.setTimeInMillis(time);
    }
}
