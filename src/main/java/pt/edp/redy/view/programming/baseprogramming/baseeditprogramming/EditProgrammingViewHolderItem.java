/*
 * Holds the data for one row of a programming form. The row kind is fixed when the row is built,
 * and every other field stays null or zero until it is set. Several accessors are aliases over a
 * single field, so a value written through any alias is read back through all of them.
 */
package pt.edp.redy.view.programming.baseprogramming.baseeditprogramming;

import android.graphics.drawable.Drawable;

import pt.edp.redy.adapter.WeekDayAdapter;

/**
 * One row of a programming form; type is a ProgrammingItemType value (0 enable, 1 start time,
 * 2 end time, 3 repeat days, 4 power, 5 thermostat temperature).
 */
public class EditProgrammingViewHolderItem {

    /**
     * Set only in the constructor and the only field with no setter, so a row never changes kind.
     */
    private final int type;
    private String title;
    private Boolean enabled;
    private Drawable icon;
    private String time;
    private int temperature;
    private int power;
    /**
     * This one field backs setAdapter, setWeekDayAdapter and setContent, and getAdapter,
     * getRepeatAdapter and getContent all read it.
     */
    private WeekDayAdapter adapter;

    public EditProgrammingViewHolderItem(int type) {
        this.type = type;
    }

    public int getType() { return type; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    /**
     * Alias of setTitle: the name is stored as the title.
     */
    public void setName(String name) { this.title = name; }

    public Boolean getEnabled() { return enabled; }

    /**
     * Null-safe read: an enabled value that was never set (null) reads as false here, while
     * getEnabled returns the null itself.
     */
    public boolean isEnabled() { return enabled != null && enabled; }

    public void setEnabled(Boolean enabled) { this.enabled = enabled; }

    /**
     * Alias of setEnabled taking a primitive, so after this call enabled is never null.
     */
    public void setChecked(boolean checked) { this.enabled = checked; }

    public Drawable getIcon() { return icon; }

    public void setIcon(Drawable icon) { this.icon = icon; }

    public String getTime() { return time; }

    public void setTime(String time) { this.time = time; }

    public int getTemperature() { return temperature; }

    public void setTemperature(int temperature) { this.temperature = temperature; }

    public int getPower() { return power; }

    public void setPower(int power) { this.power = power; }

    public WeekDayAdapter getAdapter() { return adapter; }

    public void setAdapter(WeekDayAdapter adapter) { this.adapter = adapter; }

    public void setWeekDayAdapter(WeekDayAdapter adapter) { this.adapter = adapter; }

    public WeekDayAdapter getRepeatAdapter() { return adapter; }

    public WeekDayAdapter getContent() { return adapter; }

    public void setContent(WeekDayAdapter adapter) { this.adapter = adapter; }
}
