/*
 * Keeps one module parsed from a model string and renames it through an update use case, reporting
 * each step to the navigator. initModule and setUseCase must run before the other methods, because
 * reading an unset lateinit field throws. getModel serializes the current module with the
 * application's Gson, including a new name once it has been saved.
 */
package pt.edp.redy.view.equipments.detail.sensor.edit

import io.reactivex.functions.Consumer
import pt.com.calrozo.redydata.model.Device as Module
import pt.com.calrozo.redydata.model.ModuleInfo
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.equipment.UseCaseUpdateModuleInfo
import pt.edp.redy.utils.extensions.createModule
import pt.edp.redy.view.base.BaseViewModel

class EditSensorViewModel : BaseViewModel<EditSensorNavigator>() {

    private lateinit var module: Module
    private lateinit var useCaseUpdateModuleInfo: UseCaseUpdateModuleInfo

    fun initModule(model: String) {
        module = model.createModule()
    }

    fun getSensor(): Module = this.module

    fun setUseCase(useCaseUpdateModuleInfo: UseCaseUpdateModuleInfo) {
        this.useCaseUpdateModuleInfo = useCaseUpdateModuleInfo
    }

    fun getModel() : String {
        val gson = EdpRedyApplication.getInstance().gson
        return gson.toJson(module)
    }


    fun changeModule(name : String){
        // Only a non-empty name sends a request; a name made only of spaces still passes this
        // check.
        if(name.isNotEmpty()){
            navigator.showProgress(true)
            val moduleInfo: ModuleInfo = ModuleInfo()
            moduleInfo.moduleType = module.moduleId
            moduleInfo.moduleName = module.houseId
            moduleInfo.putAttribute("name", name)

            executeSilently(useCaseUpdateModuleInfo, moduleInfo, Consumer {
                navigator.showProgress(false)
                // The local name changes only on a true result, so after a failed save getModel
                // still returns the old name.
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
