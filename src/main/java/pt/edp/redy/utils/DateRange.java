/*
 * A chart period given by a Calendar field and an offset from now, turned into a start date and a
 * display label. It is parcelled as its two ints only; the context is not written.
 */
package pt.edp.redy.utils;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * One chart period: a day, month or year (the Calendar field given as length), moved back from
 * the current one by offset (0 is the current period, -1 the one before).
 */
public class DateRange implements Parcelable {

    private final Context context;
    public final int length;
    public int offset;

    public DateRange(Context context, int length) {
        this.context = context;
        this.length = length;
    }

    /**
     * A restored range formats its label with the application's locale.
     */
    protected DateRange(Parcel in) {
        this(pt.edp.redy.EdpRedyApplication.getAppContext(), in.readInt());
        offset = in.readInt();
    }

    public static final Creator<DateRange> CREATOR = new Creator<DateRange>() {
        @Override
        public DateRange createFromParcel(Parcel in) {
            return new DateRange(in);
        }

        @Override
        public DateRange[] newArray(int size) {
            return new DateRange[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order the Parcel constructor reads them: length, then offset.
        dest.writeInt(length);
        dest.writeInt(offset);
    }

    public Date getStart() {
        Calendar calendar = Calendar.getInstance();
        // Moves by offset units of the length field before truncating. With length MONTH and
        // offset -1 on the 15th, the start is midnight on the 1st of the previous month.
        calendar.add(length, offset);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Day periods keep their day, months move to day 1, and years also move to January.
        if (length == Calendar.MONTH || length == Calendar.YEAR) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        if (length == Calendar.YEAR) {
            calendar.set(Calendar.MONTH, Calendar.JANUARY);
        }
        return calendar.getTime();
    }

    public String formatLabel() {
        // YEAR shows only the year, and MONTH the full month name with the year. Any other length
        // shows the day, abbreviated month and year.
        String pattern = length == Calendar.YEAR ? "yyyy" : length == Calendar.MONTH ? "MMMM yyyy" : "dd MMM yyyy";
        return new SimpleDateFormat(pattern, context.getResources().getConfiguration().locale).format(getStart());
    }
}
