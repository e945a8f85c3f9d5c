/*
 * Declares the callbacks an edit screen must offer: save result, start and expiry dates, errors,
 * loading and closing, plus Navigator's members.
 */
package pt.edp.redy.view.programming.baseprogramming.baseeditprogramming;

import java.util.Calendar;

import pt.edp.redy.view.base.Navigator;

public interface BaseEditProgrammingView extends Navigator {

    void showSaveState(Boolean savedSucess);

    void showDateRange(Calendar startDate, Calendar expDate);

    void showError(Throwable error);

    void showLoading();

    void finishView();
}
