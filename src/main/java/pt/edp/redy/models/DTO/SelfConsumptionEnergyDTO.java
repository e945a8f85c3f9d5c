/*
 * Holds daily and monthly self-consumption figures for production, consumption, self-consumption
 * percentage, solar savings and consumption from the grid, and can be written to and read from a
 * Parcel. Each value is a nullable Float that stays null until its setter runs, and the setters
 * take a primitive float, so none of them can store null. The two Formatted methods turn a daily
 * kWh figure into display text through the application's resources, switching to watts below 1
 * kWh.
 */
package pt.edp.redy.models.DTO;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import pt.edp.edpc.redy.R;
import pt.edp.redy.EdpRedyApplication;

public class SelfConsumptionEnergyDTO implements Parcelable {

    private Float mCurrentDayTotalProduction; // kWh
    private Float mCurrentDayPercentageSelfConsumption; // %
    private Float mCurrentDayTotalConsumption; // kWh
    private Float mCurrentDaySolarEnergySavings;
    private Float mCurrentDayConsumptionFromGrid;
    private Float mCurrentMonthTotalProduction;
    private Float mCurrentMonthPercentageSelfConsumption; // %
    private Float mCurrentMonthTotalConsumption;
    private Float mCurrentMonthSolarEnergySavings;
    private Float mCurrentMonthConsumptionFromGrid;

    /**
     * Leaves every figure null; callers fill them through the setters before using the formatters.
     */
    public SelfConsumptionEnergyDTO() {

    }

    // region Current Day

    public Float getCurrentDayTotalProduction() {
        return mCurrentDayTotalProduction;
    }
    public String getCurrentDayTotalProductionFormatted() {
        // Values under 1 are multiplied by 1000 and shown with the watts format, and all others
        // with the kilowatts format. For example, 0.45 becomes 450.0 watts, 2.3 stays 2.3
        // kilowatts, and exactly 1 goes to kilowatts. The text is rebuilt on each call. The field
        // must be set first, because comparing a null Float unboxes it and throws
        // NullPointerException.
        if(mCurrentDayTotalProduction < 1) {
            // watts
            return getString(R.string.format_watts, mCurrentDayTotalProduction * 1000);
        } else {
            // kilowatts
            return getString(R.string.format_kilowatts, mCurrentDayTotalProduction);
        }
    }
    public void setCurrentDayTotalProduction(float value) {
        mCurrentDayTotalProduction = value;
    }

    public Float getCurrentDayPercentageSelfConsumption() {
        return mCurrentDayPercentageSelfConsumption;
    }
    public void setCurrentDayPercentageSelfConsumption(float value) {
        mCurrentDayPercentageSelfConsumption = value;
    }

    public Float getCurrentDayTotalConsumption() {
        return mCurrentDayTotalConsumption;
    }
    public String getCurrentDayTotalConsumptionFormatted() {
        // Same switch between watts and kilowatts as the production formatter, applied to daily
        // consumption, with the same need for a set value.
        if(mCurrentDayTotalConsumption < 1) {
            // watts
            return getString(R.string.format_watts, mCurrentDayTotalConsumption * 1000);
        } else {
            // kilowatts
            return getString(R.string.format_kilowatts, mCurrentDayTotalConsumption);
        }
    }
    public void setCurrentDayTotalConsumption(float value) {
        mCurrentDayTotalConsumption = value;
    }

    public Float getCurrentDaySolarEnergySavings() {
        return mCurrentDaySolarEnergySavings;
    }
    public void setCurrentDaySolarEnergySavings(float value) {
        mCurrentDaySolarEnergySavings = value;
    }

    public Float getCurrentDayConsumptionFromGrid() {
        return mCurrentDayConsumptionFromGrid;
    }
    public void setCurrentDayConsumptionFromGrid(float value) {
        mCurrentDayConsumptionFromGrid = value;
    }

    // endregion

    // region Current Month

    public Float getCurrentMonthTotalProduction() {
        return mCurrentMonthTotalProduction;
    }
    public void setCurrentMonthTotalProduction(float value) {
        mCurrentMonthTotalProduction = value;
    }

    public Float getCurrentMonthPercentageSelfConsumption() {
        return mCurrentMonthPercentageSelfConsumption;
    }
    public void setCurrentMonthPercentageSelfConsumption(float value) {
        mCurrentMonthPercentageSelfConsumption = value;
    }

    public Float getCurrentMonthTotalConsumption() {
        return mCurrentMonthTotalConsumption;
    }
    public void setCurrentMonthTotalConsumption(float value) {
        mCurrentMonthTotalConsumption = value;
    }

    public Float getCurrentMonthSolarEnergySavings() {
        return mCurrentMonthSolarEnergySavings;
    }
    public void setCurrentMonthSolarEnergySavings(float value) {
        mCurrentMonthSolarEnergySavings = value;
    }

    public Float getCurrentMonthConsumptionFromGrid() {
        return mCurrentMonthConsumptionFromGrid;
    }
    public void setCurrentMonthConsumptionFromGrid(float value) {
        mCurrentMonthConsumptionFromGrid = value;
    }

    // endregion

    @NonNull
    private String getString(@StringRes int id, Object... formatArguments) throws Resources.NotFoundException {
        // Looks the text up through the application singleton instead of a passed Context, so that
        // instance must exist. A missing id throws Resources.NotFoundException, and the arguments
        // fill the format placeholders.
        return EdpRedyApplication.getInstance().getResources().getString(id, formatArguments);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all ten fields with writeValue, so null Floats survive the round trip; the order,
        // daily figures first and then monthly, must match the Parcel constructor.
        dest.writeValue(mCurrentDayTotalProduction);
        dest.writeValue(mCurrentDayPercentageSelfConsumption);
        dest.writeValue(mCurrentDayTotalConsumption);
        dest.writeValue(mCurrentDaySolarEnergySavings);
        dest.writeValue(mCurrentDayConsumptionFromGrid);
        dest.writeValue(mCurrentMonthTotalProduction);
        dest.writeValue(mCurrentMonthPercentageSelfConsumption);
        dest.writeValue(mCurrentMonthTotalConsumption);
        dest.writeValue(mCurrentMonthSolarEnergySavings);
        dest.writeValue(mCurrentMonthConsumptionFromGrid);
    }

    protected SelfConsumptionEnergyDTO(Parcel in) {
        // Reads in the same order that writeToParcel writes, casting each value back to Float; a
        // value written as null comes back as null.
        mCurrentDayTotalProduction = (Float) in.readValue(Float.class.getClassLoader());
        mCurrentDayPercentageSelfConsumption = (Float) in.readValue(Float.class.getClassLoader());
        mCurrentDayTotalConsumption = (Float) in.readValue(Float.class.getClassLoader());
        mCurrentDaySolarEnergySavings = (Float) in.readValue(Float.class.getClassLoader());
        mCurrentDayConsumptionFromGrid = (Float) in.readValue(Float.class.getClassLoader());
        mCurrentMonthTotalProduction = (Float) in.readValue(Float.class.getClassLoader());
        mCurrentMonthPercentageSelfConsumption = (Float) in.readValue(Float.class.getClassLoader());
        mCurrentMonthTotalConsumption = (Float) in.readValue(Float.class.getClassLoader());
        mCurrentMonthSolarEnergySavings = (Float) in.readValue(Float.class.getClassLoader());
        mCurrentMonthConsumptionFromGrid = (Float) in.readValue(Float.class.getClassLoader());
    }

    /**
     * Android uses this creator to rebuild single objects and arrays from a Parcel through the
     * protected constructor.
     */
    public static final Parcelable.Creator<SelfConsumptionEnergyDTO> CREATOR = new Parcelable.Creator<SelfConsumptionEnergyDTO>() {
        @Override
        public SelfConsumptionEnergyDTO createFromParcel(Parcel in) {
            return new SelfConsumptionEnergyDTO(in);
        }

        @Override
        public SelfConsumptionEnergyDTO[] newArray(int size) {
            return new SelfConsumptionEnergyDTO[size];
        }
    };
}
