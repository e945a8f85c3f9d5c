package pt.edp.redy.utils

import java.util.Calendar

object ProgrammingRules {

    /**
     * If final hour is before or equal to start hour (e.g. sanity check is below:
     * start = 12h
     * endHR = 2h
     * Then apparently the programmed device does not respect the rules on programmability. In
     * such case the programmed device is assumed to be on the next day. (e.g. day d + 1).
     *
     * @param startDte - start-hour calendar instance
     * @param endDte - end-hour calendar instance
     * @return flag indicating if the device schedule is to be triggered on the next day or not.
     */

    fun isOnNextDay(startDte: Calendar, endDte: Calendar) : Boolean {
        // Equal times also count as next day, so start 12:00 with end 12:00 returns true, just
        // like end 02:00.
        return endDte.before(startDte) || (endDte.timeInMillis == startDte.timeInMillis);
    }
}
