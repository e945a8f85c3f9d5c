package pt.edp.redy.domain.usecase.notifications

import java.util.concurrent.TimeUnit

/**
 * Default snooze is 120 minutes. Longer values are capped at 10080 minutes when read.
 */
data class SnoozeNotificationRequest(val device: String,
                                     private val _duration: Long = 2 * 60) {

    /**
     * The duration in minutes the device should be snoozed for. It will never be more than a week.
     */
    val duration: Long
        get() = if (_duration > TimeUnit.DAYS.toMinutes(7)) TimeUnit.DAYS.toMinutes(7) else _duration
}
