/*
 * Labels chart axis values as apparent power in kVA. Values below 0.001, negatives included, show
 * "0 kVA", values below 0.01 get three decimals and the rest two, so 3.456 gives "3.46 kVA", with
 * the decimal separator taken from the default locale.
 */
package pt.edp.redy.utils.formatters;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class KvaAxisFormatter implements IAxisValueFormatter {

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        String result;
        if(value < 0.001) {
            result = "0 kVA";
        }
        else if(value < 0.01) {
            result = String.format("%.3f", value) + " kVA";
        }
        else {
            result = String.format("%.2f", value) + " kVA";
        }

        return result;
    }
}
