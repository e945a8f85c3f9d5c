package pt.edp.redy.view.utils;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import org.junit.Test;

/** The dashboard's power labels: watts up to 1 kW, kilowatts above, "--" when unavailable. */
public class PowerFormatterTest {

    @Test
    public void switchesUnitAboveOneKilowattAndHidesUnavailableReadings() {
        Locale.setDefault(Locale.US);
        assertEquals("0 W", PowerFormatter.formatPower(0));
        assertEquals("1000 W", PowerFormatter.formatPower(1000));
        assertEquals("1.50 kW", PowerFormatter.formatPower(1500));
        assertEquals("--", PowerFormatter.formatPowerOptional(1500, false));
    }
}
