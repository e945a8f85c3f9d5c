/*
 * Callbacks of the device list menu screen: progress, box online state, empty and error states,
 * fragment and pager setup, and refreshing one module or all three lists.
 */
package pt.edp.redy.view.equipments.menu

import androidx.fragment.app.Fragment
import pt.com.calrozo.redydata.model.Device as Module
import pt.edp.redy.view.base.Navigator

interface DeviceListMenuNavigator : Navigator {
    fun showProgress(flag: Boolean)
    fun showNoDeviceView()
    fun boxOffLine()
    fun boxOnline()
    fun updateRealTimeUi()
    fun loadData()
    fun setupViewPager()
    fun loadFragment(fragment: Fragment, type: DeviceListMenuActivity.Companion.Type)
    fun clearFragments()
    fun showEmptyDevice()
    fun showGetDevicesError()
    fun hideEmptyDevice()
    fun updateModule(module: Module)
    fun reloadAllLists(mDeviceModules: List<Module>, mProductionDeviceModules: List<Module>, mClimateDeviceModules: List<Module>)
}
