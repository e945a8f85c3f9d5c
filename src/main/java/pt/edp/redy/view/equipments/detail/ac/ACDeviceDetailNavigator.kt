package pt.edp.redy.view.equipments.detail.ac

import pt.edp.redy.view.equipments.detail.BaseDetailNavigator

interface ACDeviceDetailNavigator : BaseDetailNavigator {
    fun setLoading(isLoading: Boolean)
    fun setSupportedOperationModes(operationModes: List<String>)
    /** First load: the AC's fan speeds (with AUTO when supported). */
    fun setupFanSpeeds(supportsAutoSpeed: Boolean, fanSpeeds: List<String>)
    /** Live update of the AC's mode and fan speed. */
    fun updateFanSpeeds(supportsAutoSpeed: Boolean, fanSpeeds: List<String>)
    fun setTemperature(temperature: Int)
}
