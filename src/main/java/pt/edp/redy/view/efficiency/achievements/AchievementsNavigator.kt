package pt.edp.redy.view.efficiency.achievements

import pt.com.calrozo.redydata.alert.Alert as RedyVictory
import pt.edp.redy.view.base.BaseNavigator

/**
 * Callbacks the achievements screen exposes for adding a single victory to the production,
 * consumption or saving group.
 */
interface AchievementsNavigator : BaseNavigator {
    fun addProduction(victory: RedyVictory)

    fun addConsumption(victory: RedyVictory)

    fun addSaving(victory: RedyVictory)
}
