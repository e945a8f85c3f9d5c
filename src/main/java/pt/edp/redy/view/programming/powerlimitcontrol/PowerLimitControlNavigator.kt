/*
 * Callbacks a power-limit control screen implements to show loading, saving, empty, rule and
 * device-list states.
 */
package pt.edp.redy.view.programming.powerlimitcontrol

import pt.edp.redy.view.base.BaseNavigator

interface PowerLimitControlNavigator : BaseNavigator {
    fun setLoading(loading: Boolean)
    fun setSaving(saving: Boolean)
    fun showEmptyState()
    fun showEmptyRules()
    fun showRules()
    fun showDeviceList()
    fun showModules()
    fun onRuleSaved()
}
