/*
 * Screen callbacks for a programming view model: initialise modules, set rules, toggle progress.
 */
package pt.edp.redy.view.programming.baseprogramming

import pt.edp.redy.view.base.BaseNavigator

interface BaseProgrammingNavigator  : BaseNavigator {
    fun initModules()
    fun setRules()
    fun showProgress(flag: Boolean)
}
