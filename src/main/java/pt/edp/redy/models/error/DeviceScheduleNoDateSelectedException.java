/*
 * Empty checked Exception subclass that carries only the default message and cause of Exception.
 */
package pt.edp.redy.models.error;

public class DeviceScheduleNoDateSelectedException extends Exception {
}
