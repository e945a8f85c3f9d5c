package pt.edp.redy.view.programming.powerlimitcontrol.editpowerlimitcontroldevice

import pt.edp.redy.view.base.Navigator

/**
 * Interface for callbacks on navigation action from a ViewModel to an Activity.
 */
interface EditPowerLimitControlDeviceNavigator : Navigator {

    /**
     * Called 3 seconds after a posted rule returns a rule id.
     */
    fun onScheduleSuccessfully()

    /**
     * Called when the response carries no rule id.
     */
    fun onScheduleError()

}
