/*
 * Declares what an AC programming screen must do beyond Navigator: toggle submission, display a
 * Calendar period, report an outcome and close.
 */
package pt.edp.redy.view.programming.setpoint.ac;

import java.util.Calendar;

import pt.edp.redy.view.base.Navigator;

public interface ACProgrammingView extends Navigator {

    void setSubmitEnabled(Boolean isEnabled);

    void showPeriod(Calendar start, Calendar end);

    void showError(Throwable error);

    void showSuccess();

    void close();

}
