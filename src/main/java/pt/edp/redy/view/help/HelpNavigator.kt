package pt.edp.redy.view.help

import pt.edp.redy.view.base.BaseNavigator

/**
 * HelpActivity's side of HelpViewModel: one destination per card.
 */
interface HelpNavigator : BaseNavigator {

    fun openVideoTutorials()

    fun openDeviceProblem()

    fun openInfo()

    fun openWalkthrough()
}
