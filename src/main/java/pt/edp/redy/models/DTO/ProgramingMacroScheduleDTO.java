/*
 * Holds one weekly time slot: a From and To time string plus a nullable flag for each weekday,
 * which Gson maps to the JSON keys From, To and Mon to Sun, and which can also travel in a Parcel.
 * Parsed TimeParser objects for both times and two display strings are built on first request and
 * kept in fields. Every setter that changes an input clears the cached values that depend on it,
 * so the next read rebuilds them. toListItemString combines the day names string with both parsed
 * times, and needs a Context to resolve the localized day and separator texts.
 */
package pt.edp.redy.models.DTO;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import pt.edp.edpc.redy.R;
import pt.edp.redy.models.TimeParser;

public class ProgramingMacroScheduleDTO implements Parcelable {

    @Expose
    @SerializedName("From")
    private String mFrom;
    @Expose
    @SerializedName("To")
    private String mTo;
    @Expose
    @SerializedName("Mon")
    private Boolean Mon;
    @Expose
    @SerializedName("Tue")
    private Boolean Tue;
    @Expose
    @SerializedName("Wed")
    private Boolean Wed;
    @Expose
    @SerializedName("Thu")
    private Boolean Thu;
    @Expose
    @SerializedName("Fri")
    private Boolean Fri;
    @Expose
    @SerializedName("Sat")
    private Boolean Sat;
    @Expose
    @SerializedName("Sun")
    private Boolean Sun;
    /**
     * Transient, so Gson neither writes nor reads it; it travels only through the Parcel, as the
     * last value written and read.
     */
    private transient double Temp;
    public String getFrom() {
        return mFrom;
    }
    /**
     * Cache for the parsed From time; null means not built yet, and getFromParts fills it on
     * demand.
     */
    private TimeParser mFromParts = null;
    public void setFrom(String from) {
        mFrom = from;

        // deferred population of time parts
        mFromParts = null;

        // de-populate list item string
        mListItemString = null;
    }
    public String getTo() {
        return mTo;
    }
    private TimeParser mToParts = null;
    public void setTo(String to) {
        mTo = to;

        // deferred population of time parts
        mToParts = null;

        // de-populate list item string
        mListItemString = null;
    }
    public Boolean getMon() {
        return Mon;
    }
    /**
     * Each day setter clears both display strings, since the day names and the full list item both
     * depend on the flags; the parsed times stay valid.
     */
    public void setMon(Boolean mon) {
        Mon = mon;

        // de-populate list item strings
        mListItemString = null;
        mDaysOfTheWeekListItemString = null;
    }
    public Boolean getTue() {
        return Tue;
    }
    public void setTue(Boolean tue) {
        Tue = tue;

        // de-populate list item strings
        mListItemString = null;
        mDaysOfTheWeekListItemString = null;
    }
    public Boolean getWed() {
        return Wed;
    }
    public void setWed(Boolean wed) {
        Wed = wed;

        // de-populate list item strings
        mListItemString = null;
        mDaysOfTheWeekListItemString = null;
    }
    public Boolean getThu() {
        return Thu;
    }
    public void setThu(Boolean thu) {
        Thu = thu;

        // de-populate list item strings
        mListItemString = null;
        mDaysOfTheWeekListItemString = null;
    }
    public Boolean getFri() {
        return Fri;
    }
    public void setFri(Boolean fri) {
        Fri = fri;

        // de-populate list item strings
        mListItemString = null;
        mDaysOfTheWeekListItemString = null;
    }
    public Boolean getSat() {
        return Sat;
    }
    public void setSat(Boolean sat) {
        Sat = sat;

        // de-populate list item strings
        mListItemString = null;
        mDaysOfTheWeekListItemString = null;
    }
    public Boolean getSun() {
        return Sun;
    }
    public void setSun(Boolean sun) {
        Sun = sun;

        // de-populate list item strings
        mListItemString = null;
        mDaysOfTheWeekListItemString = null;
    }

    public double getTemp() {
        return Temp;
    }

    public void setTemp(double temp) {
        Temp = temp;
    }

    /**
     * Leaves every field null and Temp at 0.0; Gson and callers fill the fields afterwards.
     */
    public ProgramingMacroScheduleDTO() {

    }

    /**
     * Reads in exactly the order writeToParcel writes: From, To, the seven day flags starting with
     * Monday, then Temp. readValue restores a null flag as null, and a change to either method's
     * order must be mirrored in the other.
     */
    protected ProgramingMacroScheduleDTO(Parcel in) {
        mFrom = in.readString();
        mTo = in.readString();
        Mon = (Boolean) in.readValue(Boolean.class.getClassLoader());
        Tue = (Boolean) in.readValue(Boolean.class.getClassLoader());
        Wed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        Thu = (Boolean) in.readValue(Boolean.class.getClassLoader());
        Fri = (Boolean) in.readValue(Boolean.class.getClassLoader());
        Sat = (Boolean) in.readValue(Boolean.class.getClassLoader());
        Sun = (Boolean) in.readValue(Boolean.class.getClassLoader());
        Temp = in.readDouble();
    }

    // constructor
    private ProgramingMacroScheduleDTO(String from, String to, Boolean mon, Boolean tue, Boolean wed,
                                          Boolean thu, Boolean fri, Boolean sat, Boolean sun) {
        // Called only by clone; the caches stay null, so the copy rebuilds its parsed times and
        // strings from the copied values.
        mFrom = from;
        mTo = to;
        Mon = mon;
        Tue = tue;
        Wed = wed;
        Thu = thu;
        Fri = fri;
        Sat = sat;
        Sun = sun;
    }

    public TimeParser getFromParts() {
        // Parses mFrom once and reuses the result until setFrom clears it; getToParts follows the
        // same pattern for mTo and setTo.
        if(mFromParts == null) {
            // lazy loading
            mFromParts = new TimeParser(mFrom);
        }
        return mFromParts;
    }

    public TimeParser getToParts() {
        if(mToParts == null) {
            // lazy loading
            mToParts = new TimeParser(mTo);
        }
        return mToParts;
    }

    /**
     * building string
     */

    private String mListItemString = null;

    /**
     * Builds the day names, a space, then start and end times, each as zero-padded HH:MM, joined
     * by the localized until text. For example, Monday and Friday with a From of 8 hours 5 minutes
     * and a To of 17 hours 30 minutes give the two short day names, then 08:05, the until text,
     * and 17:30. The result is cached whatever Context is passed, so a later call with another
     * locale gets the first text until a setter clears it.
     */
    public String toListItemString(Context context) {
        if(mListItemString == null) {
            String daysOfTheWeekListItem = getDaysOfTheWeekListItemString(context);

            // %02d pads single digits, so 7 hours becomes 07; the parts come from the parsed
            // times, not from the raw strings.
            String timeStartEnd = String.format("%02d", getFromParts().getHours()) + ":" + String.format("%02d", getFromParts().getMinutes()) +
                    context.getString(R.string.until)
                    + String.format("%02d", getToParts().getHours()) + ":" + String.format("%02d", getToParts().getMinutes());

            // building full string
            mListItemString = daysOfTheWeekListItem + " " + timeStartEnd;
        }
        return mListItemString;
    }

    private String mDaysOfTheWeekListItemString = null;

    @NonNull
    public List<Integer> getDaysOfTheWeekListItem() {
        // Builds a new list on each call, with no caching. Days are numbered from Sunday as 1 to
        // Saturday as 7, like java.util.Calendar's day constants. A null flag counts as not
        // selected, so with no day set the list is empty; Sunday and Wednesday give [1, 4].
        List<Integer> days = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            switch (i) {
                case 1:
                    if (Boolean.TRUE.equals(getSun())) {
                        days.add(1);
                    }
                    break;
                case 2:
                    if (Boolean.TRUE.equals(getMon())) {
                        days.add(2);
                    }
                    break;
                case 3:
                    if (Boolean.TRUE.equals(getTue())){
                        days.add(3);
                    }
                    break;
                case 4:
                    if (Boolean.TRUE.equals(getWed())) {
                        days.add(4);
                    }
                    break;
                case 5:
                    if (Boolean.TRUE.equals(getThu())) {
                        days.add(5);
                    }
                    break;
                case 6:
                    if (Boolean.TRUE.equals(getFri())){
                        days.add(6);
                    }
                    break;
                case 7:
                    if (Boolean.TRUE.equals(getSat())) {
                        days.add(7);
                    }
                    break;
            }
        }

        return days;
    }

    @NonNull
    public String getDaysOfTheWeekListItemString(Context context) {
        // Joins the short names of the selected days with single spaces, in order from Sunday. No
        // selected day leaves an empty string, and exactly seven are replaced by the everyday
        // text. For example, Monday, Wednesday and Friday give their three short names separated
        // by spaces.
        if(mDaysOfTheWeekListItemString == null) {
            String days = "";
            int daysCount = 0;
            for (int i = 1; i <= 7; i++) {
                String day = "";
                switch (i) {
                    case 1:
                        if (Boolean.TRUE.equals(getSun())) {
                            day = context.getString(R.string.short_sunday);
                            daysCount++;
                        }
                        break;
                    case 2:
                        if (Boolean.TRUE.equals(getMon())) {
                            day = context.getString(R.string.short_monday);
                            daysCount++;
                        }
                        break;
                    case 3:
                        if (Boolean.TRUE.equals(getTue())) {
                            day = context.getString(R.string.short_tuesday);
                            daysCount++;
                        }
                        break;
                    case 4:
                        if (Boolean.TRUE.equals(getWed())) {
                            day = context.getString(R.string.short_wednesday);
                            daysCount++;
                        }
                        break;
                    case 5:
                        if (Boolean.TRUE.equals(getThu())) {
                            day = context.getString(R.string.short_thursday);
                            daysCount++;
                        }
                        break;
                    case 6:
                        if (Boolean.TRUE.equals(getFri())) {
                            day = context.getString(R.string.short_friday);
                            daysCount++;
                        }
                        break;
                    case 7:
                        if (Boolean.TRUE.equals(getSat())) {
                            day = context.getString(R.string.short_saturday);
                            daysCount++;
                        }
                        break;
                }
                // Unselected days leave day empty and are skipped; a space goes only between
                // names, so there is none at either end.
                if(day.length() > 0) {
                    // add previous space
                    if(days.length() > 0) {
                        days += " " + day;
                    } else {
                        days += day;
                    }
                }
            }
            if(daysCount == 7) {
                // extract everyday from resources
                days = context.getString(R.string.everyday);
            }
            // saving member variable
            mDaysOfTheWeekListItemString = days;
        }
        return mDaysOfTheWeekListItemString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor. writeValue keeps a null flag distinct
        // from false, and the caches are not written but rebuilt after reading.
        dest.writeString(mFrom);
        dest.writeString(mTo);
        dest.writeValue(Mon);
        dest.writeValue(Tue);
        dest.writeValue(Wed);
        dest.writeValue(Thu);
        dest.writeValue(Fri);
        dest.writeValue(Sat);
        dest.writeValue(Sun);
        dest.writeDouble(Temp);
    }

    public static final Creator<ProgramingMacroScheduleDTO> CREATOR = new Creator<ProgramingMacroScheduleDTO>() {
        @Override
        public ProgramingMacroScheduleDTO createFromParcel(Parcel in) {
            return new ProgramingMacroScheduleDTO(in);
        }

        @Override
        public ProgramingMacroScheduleDTO[] newArray(int size) {
            return new ProgramingMacroScheduleDTO[size];
        }
    };

    @Override
    public ProgramingMacroScheduleDTO clone() {
        // Copies the times and day flags through the private constructor, so the copy starts with
        // empty caches.
        return new ProgramingMacroScheduleDTO(mFrom, mTo, Mon, Tue, Wed, Thu, Fri, Sat, Sun);
    }
}
