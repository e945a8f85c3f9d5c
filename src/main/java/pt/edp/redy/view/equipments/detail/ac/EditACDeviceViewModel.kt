/*
 * Backs a screen that edits an air-conditioner module's name, brand and model. The two use-case
 * setters and initModule must run before onCreate, because onCreate uses both useCaseGetAcModels
 * and mModule. onCreate loads the brand list into mBrands and passes the module and brands to the
 * navigator. updateModule sends the edits and, only on success, copies them onto the local module,
 * with the loading state shown around each request.
 */
package pt.edp.redy.view.equipments.detail.ac

import androidx.lifecycle.LifecycleOwner
import io.reactivex.functions.Consumer
import pt.com.calrozo.redydata.constants.Constants.Types.DeviceType
import pt.com.calrozo.redydata.model.DeviceBrand as AcDevice
import pt.com.calrozo.redydata.model.AcDeviceList
import pt.com.calrozo.redydata.model.Device as Module
import pt.com.calrozo.redydata.model.ModuleInfo
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.equipment.UseCaseUpdateModuleInfo
import pt.edp.redy.domain.usecase.interfacedata.UseCaseGetAcModels
import pt.edp.redy.utils.extensions.createModule
import pt.edp.redy.view.base.BaseViewModel

class EditACDeviceViewModel : BaseViewModel<EditACDeviceNavigator>() {

    private lateinit var useCaseGetAcModels: UseCaseGetAcModels
    /**
     * Stays empty until a non-empty brand list arrives, so getBrand(index) called before that
     * throws IndexOutOfBoundsException.
     */
    private var mBrands: List<AcDevice> = emptyList()
    private lateinit var useCaseUpdateModuleInfo: UseCaseUpdateModuleInfo
    private lateinit var mModule: Module

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        navigator.setLoading(true)

        // showModule runs only once the brand request answers, so the module and its brands appear
        // together; an empty reply leaves mBrands as it was.
        execute(useCaseGetAcModels, null, Consumer<AcDeviceList> {
            navigator.showModule(mModule)
            if (it.acDevices.isNotEmpty()) {
                mBrands = it.acDevices
                navigator.showBrands(it.acDevices.toList())
            }
            navigator.setLoading(false)
        })
    }

    fun setUseCaseGetAcModels(useCase: UseCaseGetAcModels) {
        useCaseGetAcModels = useCase
    }

    fun setUseCaseUpdateModuleInfo(useCase: UseCaseUpdateModuleInfo) {
        useCaseUpdateModuleInfo = useCase
    }

    /**
     * Must run before onCreate or any getter, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    fun initModule(model: String) {
        mModule = model.createModule()
    }

    fun getModule(): Module = mModule

    fun getBrand(index: Int): AcDevice = mBrands[index]
    fun getBrands(): List<AcDevice> = mBrands
    fun isProduction(): Boolean = getModule().hasCapability(DeviceType.PRODUCTION_METER.value)
    fun hasPower(): Boolean = getModule().hasCapability(DeviceType.SMART_ENERGY_METER.value)
    /**
     * Throws NullPointerException if the module has no local id.
     */
    fun getAddress(): String = getModule().moduleLocalId!!
    fun getBrand(): String = mModule.getStateVariables().getValue("brand")
    fun getBrandModelName(): String = mModule.getStateVariables().getValue("model")

    private fun isValidName(name: String): Boolean {
        return name.isNotEmpty()
    }

    fun updateModule(name: String, brand: String, model: String) {
        // Only an empty name is rejected; a name of spaces, such as " ", still passes.
        if (isValidName(name)) {
            navigator.setLoading(true)
            val moduleInfo = ModuleInfo()
            moduleInfo.putAttribute("name", name)
            moduleInfo.putAttribute("brand", brand)
            moduleInfo.putAttribute("model", model)
            moduleInfo.moduleName = mModule.houseId
            moduleInfo.moduleType = getModule().moduleId
            execute(useCaseUpdateModuleInfo, moduleInfo, Consumer<Boolean> {
                // The local module changes only when the save reports true, so after a failure it
                // keeps its old name, brand and model.
                if (it) {
                    getModule().name = name
                    getModule().refreshInitials()
                    getModule().putUserAttribute("brand", brand)
                    getModule().putUserAttribute("model", model)
                    navigator.onModuleUpdated()
                    navigator.setLoading(false)
                } else {
                    navigator.setLoading(false)
                    navigator.onUpdateError()
                }
            })
        } else {
            navigator.onInvalidName()
        }
    }
}
