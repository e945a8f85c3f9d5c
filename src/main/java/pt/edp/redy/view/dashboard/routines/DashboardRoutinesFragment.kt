package pt.edp.redy.view.dashboard.routines

import pt.edp.redy.models.DashboardDataModel
import pt.edp.redy.view.dashboard.base.BaseCellLabelsFragment

/**
 * Labels fragment whose subclass reacts to the model through three hooks: new live values
 * (onDataModelChanged), the equipments' on/off state (onEquipmentsStateChanged) and the model after
 * a (re)load (onDataModelReceived).
 */
abstract class DashboardRoutinesFragment : BaseCellLabelsFragment() {

    open fun onDataModelChanged(dataModel: DashboardDataModel?) {}

    open fun onEquipmentsStateChanged(model: DashboardDataModel?) {}

    open fun onDataModelReceived(model: DashboardDataModel?) {}

    override fun updateLabels(data: DashboardDataModel?) {
        super.updateLabels(data)
        onDataModelChanged(data)
        onEquipmentsStateChanged(data)
    }

    override fun updateViews(data: DashboardDataModel?) {
        onDataModelReceived(data)
    }

    override fun updateBatteryData(data: DashboardDataModel?) {}
}
