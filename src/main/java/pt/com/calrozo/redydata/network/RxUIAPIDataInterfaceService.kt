/*
 * Retrofit endpoints for reading module state variables, categories and air-conditioning models,
 * each wrapped as an Observable of the full Response. These paths have no leading slash, so they
 * resolve relative to the base URL's path.
 */
package pt.com.calrozo.redydata.network

import io.reactivex.Observable
import pt.com.calrozo.redydata.model.AcDeviceList
import pt.com.calrozo.redydata.models.aws.AcModel
import pt.com.calrozo.redydata.model.ModuleCategories as ModuleCategoriesList
import pt.com.calrozo.redydata.model.ModuleVariablesResponse as ModuleStateVariablesList
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * REST API Service Interface for module definitions.
 */
interface RxUIAPIDataInterfaceService {

    @GET("modules/statevariables")
    @Headers("Content-Type: application/json")
    fun getModuleStateVariables():Observable<Response<ModuleStateVariablesList>>

    @GET("modules/categories")
    @Headers("Content-Type: application/json")
    fun getCategories():Observable<Response<ModuleCategoriesList>>

    @GET("modules/acmodels")
    @Headers("Content-Type: application/json")
    fun getAcModels():Observable<Response<AcDeviceList>>

    /**
     * For example, acBrand X and acModel Y request modules/acmodels/brand/X?acmodel=Y, with both
     * values URL-encoded.
     */
    @GET("modules/acmodels/brand/{acbrand}")
    @Headers("Content-Type: application/json")
    fun getAcModelByBrand(@Path("acbrand") acBrand:String, @Query("acmodel") acModel:String):Observable<Response<AcModel>>

}
