/*
 * Keeps one thermostat module parsed from a model string and shows its name, local id and online
 * flag as soon as it is parsed. It renames the module through an update use case. setUseCase must
 * run before changeModuleName, and initModule before getModel, because unset lateinit fields throw
 * when read.
 */
package pt.edp.redy.view.equipments.detail.thermostat

import io.reactivex.functions.Consumer
import pt.com.calrozo.redydata.model.Device as Module
import pt.com.calrozo.redydata.model.ModuleInfo
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.equipment.UseCaseUpdateModuleInfo
import pt.edp.redy.utils.extensions.createModule
import pt.edp.redy.view.base.BaseViewModel

class EditThermostatViewModel : BaseViewModel<EditThermostatNavigator>() {

    private lateinit var module: Module
    private lateinit var useCaseUpdateModuleInfo: UseCaseUpdateModuleInfo

    fun initModule(model: String) {
        module = model.createModule()
        navigator.showModule(module.name, module.moduleLocalId, module.isOnline)
    }

    fun setUseCase(useCaseUpdateModuleInfo: UseCaseUpdateModuleInfo) {
        this.useCaseUpdateModuleInfo = useCaseUpdateModuleInfo
    }

    fun getModel() : String {
        val gson = EdpRedyApplication.getInstance().gson
        return gson.toJson(module)
    }

    fun changeModuleName(name : String){
        // An empty name only triggers nameCannotBeEmpty: no progress is shown and no request is
        // sent.
        if(name.isNotEmpty()){
            navigator.showProgress(true)
            val moduleInfo: ModuleInfo = ModuleInfo()
            moduleInfo.moduleType = module.moduleId
            moduleInfo.moduleName = module.houseId
            moduleInfo.putAttribute("name", name)

            executeSilently(useCaseUpdateModuleInfo, moduleInfo, Consumer {
                // Progress is hidden before either outcome is handled, so the indicator is cleared
                // whether the save succeeds or fails.
                navigator.showProgress(false)
                if (it as Boolean) {
                    module.setName(name)
                    navigator.finishWithSave()
                } else {
                    navigator.errorOnSave()
                }
            })
        }else{
            //nome não pode ser vazio
            navigator.nameCannotBeEmpty()
        }
    }




}
