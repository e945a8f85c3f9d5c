/*
 * Interface that supplies a dashboard data model and an item count.
 */
package pt.edp.redy.callbacks;

import pt.edp.redy.models.DashboardDataModel;

public interface DataProvider {
    DashboardDataModel getModel();
    int getCount();
}
