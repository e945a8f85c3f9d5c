package pt.edp.redy.view.energy.gas

import pt.edp.redy.view.base.BaseViewModel

/**
 * The gas chart screen loads its profiles itself; the view model follows the screen's lifecycle.
 */
class ConsumptionGasChartViewModel : BaseViewModel<ConsumptionGasChartNavigator>() {

    fun attachView(activity: ConsumptionGasChartActivity) = observeLifecycle(activity)
}
