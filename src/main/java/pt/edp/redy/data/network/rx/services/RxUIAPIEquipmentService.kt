/*
 * Declares the Retrofit endpoints for houses and their contents: the house list, devices, modules
 * with optional filters, module and house updates, tariff and contracted power. Every call returns
 * an Observable of the whole Response. The two PUTs take a caller-built JsonObject and leave the
 * reply unparsed.
 */
package pt.edp.redy.data.network.rx.services

import com.google.gson.JsonObject
import io.reactivex.Observable
import okhttp3.ResponseBody
import pt.com.calrozo.redydata.model.Tariff as ContractedPower
import pt.com.calrozo.redydata.model.HouseList
import pt.com.calrozo.redydata.model.ModuleList
import pt.com.calrozo.redydata.model.DeviceInfo as Device
import pt.com.calrozo.redydata.models.aws.HouseTariff
import pt.com.calrozo.redydata.model.DeviceModule as ModuleModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** UI API of houses, their modules and devices, tariff and contracted power. */
interface RxUIAPIEquipmentService {

    @GET("houses")
    fun getHouses(): Observable<Response<HouseList>>

    /**
     * The body is read straight into a list, with no wrapper object.
     */
    @GET("houses/{houseId}/devices")
    fun getDevice(@Path("houseId") houseId: String): Observable<Response<List<Device>>>

    /**
     * Retrofit drops null query values, so with both filters null this requests
     * houses/{houseId}/modules with no query string.
     */
    @GET("houses/{houseId}/modules")
    fun getModules(@Path("houseId") houseId: String, @Query("filter") filter: String?, @Query("filterAnd") filterAnd: String?): Observable<Response<ModuleList>>

    @GET("houses/{houseId}/modules/{moduleId}")
    fun getModule(@Path("houseId") houseId: String, @Path("moduleId") moduleId: String): Observable<Response<ModuleModel>>

    @PUT("houses/{houseId}/modules/{moduleId}")
    fun updateModule(@Path("houseId") houseId: String, @Path("moduleId") moduleId: String, @Body body: JsonObject): Observable<Response<ResponseBody>>

    @PUT("houses/{houseId}")
    fun updateHouse(@Path("houseId") houseId: String, @Body body: JsonObject): Observable<Response<ResponseBody>>

    @GET("houses/{houseId}/tariff")
    fun getHouseTariff(@Path("houseId") houseId: String): Observable<Response<HouseTariff>>

    /**
     * ContractedPower is an import alias of the tariff model, while getHouseTariff reads a
     * separate HouseTariff type.
     */
    @GET("houses/{houseId}/contractedpower")
    fun getContractedPower(@Path("houseId") houseId: String): Observable<Response<ContractedPower>>
}
