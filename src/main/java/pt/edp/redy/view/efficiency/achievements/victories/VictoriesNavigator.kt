/*
 * Callbacks a victories view model uses to drive its screen: list updates, empty state, progress
 * and refresh indicators, sharing, and paging configuration.
 */
package pt.edp.redy.view.efficiency.achievements.victories

import androidx.paging.PagedList
import pt.com.calrozo.redydata.alert.Alert as RedyVictory
import pt.edp.redy.view.base.BaseNavigator

/**
 * Navigator Interface for Victories View
 */
interface VictoriesNavigator : BaseNavigator {
    fun onVictoryChanged(shouldDelete: Boolean, victory: RedyVictory)
    fun addData(victories : List<RedyVictory>)
    fun swapData(victories : List<RedyVictory>)
    fun showOrHideEmptyView()
    fun showProgressBar(flag: Boolean)
    fun stopRefreshing()
    fun onShareVictory(victory: RedyVictory)
    /**
     * Callers get the defaults of 20 and 1, and an override cannot declare its own defaults.
     */
    fun getPagingConfig(pageSize: Int = 20, pageDistance: Int = 1): PagedList.Config
}
