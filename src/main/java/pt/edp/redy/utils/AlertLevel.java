package pt.edp.redy.utils;

/**
 * Sensor states, from worst to harmless, as the sensor views show them.
 */
public enum AlertLevel {
    DANGER, ALERT, SAFE, NEUTRAL
}
