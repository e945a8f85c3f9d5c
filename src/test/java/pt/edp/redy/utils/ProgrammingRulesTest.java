package pt.edp.redy.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import org.junit.Test;

/** A schedule whose end is not after its start runs into the next day. */
public class ProgrammingRulesTest {

    private static Calendar at(int hour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2026, Calendar.MARCH, 2, hour, 0);
        return c;
    }

    @Test
    public void endBeforeOrEqualToStartIsNextDay() {
        assertTrue(ProgrammingRules.INSTANCE.isOnNextDay(at(12), at(2)));
        assertTrue(ProgrammingRules.INSTANCE.isOnNextDay(at(12), at(12)));
        assertFalse(ProgrammingRules.INSTANCE.isOnNextDay(at(8), at(10)));
    }
}
