/*
 * Callbacks through which the configurations view model drives its host screen's dialogs, progress
 * display and exit.
 */
package pt.edp.redy.view.configurations

import pt.edp.redy.view.base.BaseNavigator

interface ConfigurationsNavigator: BaseNavigator
{
    fun showLogoutPopup()

    fun showProgress(show: Boolean)

    fun finishActivity()
}
