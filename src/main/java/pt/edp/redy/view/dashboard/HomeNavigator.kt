/*
 * Contract that the home dashboard logic uses to drive its view. It joins the generic navigator,
 * the libGDX fragment-application callbacks, the dashboard callbacks and cell event listening with
 * operations for houses, modules, devices, routines, battery data and update prompts. Note the
 * import aliases: Device here is DeviceInfo, House is HouseInfo, and Module is the data model's
 * Device class. Several parameters are nullable, so implementations must handle absent lists.
 */
package pt.edp.redy.view.dashboard

import com.badlogic.gdx.backends.android.AndroidFragmentApplication
import pt.com.calrozo.redydata.model.DeviceInfo as Device
import pt.com.calrozo.redydata.model.HouseInfo as House
import pt.com.calrozo.redydata.model.Device as Module
import pt.com.calrozo.redydata.models.aws.routines.Routine
import pt.edp.redy.domain.model.RedyUpdate
import pt.edp.redy.interfaces.IDashboardCallbacks
import pt.edp.redy.models.DTO.BatteryDataDTO
import pt.edp.redy.ui.cell.CellScreen
import pt.edp.redy.view.base.Navigator

interface HomeNavigator:
    Navigator, AndroidFragmentApplication.Callbacks, IDashboardCallbacks,
    CellScreen.CellEventListener
{
    fun showAppUpdateDialog(hasUpdates: RedyUpdate)

    fun updateBatteryData(batteryDataDTO: BatteryDataDTO?)

    fun onLoadRoutines(routines: List<Routine>)

    fun updateBox(device: List<Device>?)

    fun refreshModules(list: List<Module>, devices: List<Device>?)

    // Callers that omit showNoDeviceView get false.
    fun initialLoad(modules: List<Module>?, devices: List<Device>?,
                    showNoDeviceView: Boolean = false)

    fun loadCellFragment()

    fun executeRoutine(routine: Routine)

    fun onRoutineExecuted(routine: Routine, success: Boolean)

    fun loadViewPager(houses: List<House>)

    fun loading(flag: Boolean)

    fun noHouses()

    fun loadHouseByPosition(position: Int)

    fun updateTitle(title: String)

    fun showBannerForNonInitializedHouse()

    fun showGetDevicesError()

    fun refreshRoutines()
}
