/*
 * Fills hours, minutes and seconds once, in the constructor, from a duration string. Each stays 0
 * when its part is absent or the input is null or empty. Characters before the first 'T' are
 * skipped, so a day part such as "P2D" or a month part "P1M" is ignored. After the 'T', digits
 * collect in a buffer, and the next 'H', 'M' or 'S' parses that buffer into the matching field.
 * For "PT1H30M5S" this gives 1, 30 and 5.
 */
package pt.edp.redy.models;

import android.text.TextUtils;

import com.badlogic.gdx.utils.StringBuilder;

import timber.log.Timber;

// Reads the hour, minute and second fields that follow 'T' in a duration such as "PT1H30M5S"
public class TimeParser {

    private final int initialZero;
    private final int initialOne;
    private final int initialTwo;
    /**
     * Package-private and changeable through the setters, so values read later may differ from
     * what the constructor parsed.
     */
    int hours, minutes, seconds;

    public TimeParser(String time)
    {
        this.initialZero = 0;
        this.initialOne = 1;
        this.initialTwo = 2;

        if (TextUtils.isEmpty(time))
            return;

        StringBuilder timeBuffer = new StringBuilder();

        boolean startRead = false;

        for(int i = initialZero; i < time.length(); i++)
        {
            char c = time.charAt(i);

            if (c == 'T') {
                startRead = true;
            }


            if (startRead) {
                // A failed parse, such as a number beyond int range, is logged and leaves the
                // field at its earlier value. The buffer is emptied either way, so the next unit
                // starts fresh. When a letter repeats, the later value wins.
                if (c == 'H') {
                    try {
                        String periodAsString = timeBuffer.toString();
                        if (periodAsString.length() > 0) {
                            this.hours = Integer.parseInt(periodAsString);
                        }
                    } catch (Exception ex) {
                        Timber.e(ex, "Error Parsing Hour: %s", timeBuffer.toString());
                    }
                    timeBuffer.delete(initialZero, timeBuffer.length());
                    timeBuffer.clear();
                } else if (c == 'M') {
                    try {
                        String periodAsString = timeBuffer.toString();
                        if (periodAsString.length() > 0) {
                            this.minutes = Integer.parseInt(periodAsString);
                        }
                    } catch (Exception ex) {
                        Timber.e(ex, "Error Parsing Hour: %s", timeBuffer.toString());
                    }
                    timeBuffer.delete(initialZero, timeBuffer.length());
                    timeBuffer.clear();
                } else if (c == 'S') {
                    try {
                        String periodAsString = timeBuffer.toString();
                        if (periodAsString.length() > 0) {
                            this.seconds = Integer.parseInt(periodAsString);
                        }
                    } catch (Exception ex) {
                        Timber.e(ex, "Error Parsing Hour: %s", timeBuffer.toString());
                    }
                    timeBuffer.delete(initialZero, timeBuffer.length());
                    timeBuffer.clear();
                } else if (Character.isDigit(c)) {
                    timeBuffer.append(c);
                } else {
                    // Any other character drops the digits gathered so far, so "PT1.5S" sets
                    // seconds to 5 and leaves hours and minutes at 0.
                    timeBuffer.delete(initialZero, timeBuffer.length());
                    timeBuffer.clear();
                }

            }
        }
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }
}
