/*
 * Labels chart axis values as energy in kWh using the same cut-offs as the kVA formatter. Values
 * below 0.001 or negative show "0 kWh", 0.0052 gives "0.005 kWh" and 12.5 gives "12.50 kWh", with
 * the separator set by the default locale.
 */
package pt.edp.redy.utils.formatters;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class KwhAxisFormatter implements IAxisValueFormatter {

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        String result;
        if(value < 0.001) {
            result = "0 kWh";
        }
        else if(value < 0.01) {
            result = String.format("%.3f", value) + " kWh";
        }
        else {
            result = String.format("%.2f", value) + " kWh";
        }

        return result;
    }
}
