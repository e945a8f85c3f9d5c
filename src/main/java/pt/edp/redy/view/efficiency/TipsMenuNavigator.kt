package pt.edp.redy.view.efficiency

import pt.edp.redy.view.base.BaseNavigator

/**
 * The efficiency hub: three cards (tips, achievements, neighbours) with their info buttons.
 */
interface TipsMenuNavigator : BaseNavigator {
    fun showVictories(hasVictories: Boolean, showNeighbours: Boolean)
    fun showNeighbourInfo()
    fun showTipsInfo()
    fun showTipsOptions()
    fun showAchievementsInfo()
    fun showAchievementsOptions()
    fun showSavingsInfo()
    fun openNeighbours()
}
