package pt.edp.redy.view.efficiency.redy.cards

import pt.edp.redy.view.base.BaseNavigator

/**
 * The Redy tips screen and its tip cards: loading, and the tariff optimisation a card asks for.
 */
interface RedyTipCardNavigator : BaseNavigator {
    fun showLoading()
    fun hideLoading()

    /**
     * Asks the user to confirm, then runs the action.
     */
    fun runAction(action: () -> Unit)

    fun onOptimizationRequestSuccess()
    fun onOptimizationRequestError()
}
