/*
 * Declares RxJava Observable calls for module categories, Ac model lists and lookup, and module
 * state variables.
 */
package pt.com.calrozo.redydata.contract

import io.reactivex.Observable
import pt.com.calrozo.redydata.model.AcDeviceList
import pt.com.calrozo.redydata.models.aws.AcModel
import pt.com.calrozo.redydata.model.ModuleCategories as ModuleCategoriesList
import pt.com.calrozo.redydata.model.ModuleVariablesResponse as ModuleStateVariablesList

interface RxUIAPIDataInterfaceClientContract {
    fun getCategories(): Observable<ModuleCategoriesList>
    fun getAcModels(): Observable<AcDeviceList>
    /**
     * The only call here taking arguments; emits one AcModel rather than a list.
     */
    fun getAcModelByBrand(
        acBrand: String,
        acModel: String
    ): Observable<AcModel>
    /**
     * ModuleStateVariablesList is an import alias of ModuleVariablesResponse.
     */
    fun getModuleStateVariables(): Observable<ModuleStateVariablesList>

}
