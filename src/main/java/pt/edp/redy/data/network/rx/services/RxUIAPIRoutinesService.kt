/*
 * Declares the Retrofit endpoints for routines. Listing, reading and running a routine are scoped
 * to a house path. Create, update and delete go to the top-level routines path, keyed only by
 * routine id.
 */
package pt.edp.redy.data.network.rx.services

import io.reactivex.Observable
import okhttp3.ResponseBody
import pt.com.calrozo.redydata.models.aws.routines.Routine
import pt.com.calrozo.redydata.models.aws.routines.RoutineList
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** UI API of routines: named sets of device commands run together. */
interface RxUIAPIRoutinesService {

    @GET("houses/{houseId}/routines")
    fun getRoutines(@Path("houseId") houseId: String): Observable<Response<RoutineList>>

    @GET("houses/{houseId}/routines/{routineId}")
    fun getRoutine(@Path("houseId") houseId: String, @Path("routineId") routineId: String): Observable<Response<Routine>>

    /**
     * Posts with no body, so the path alone names the routine to run.
     */
    @POST("houses/{houseId}/routines/{routineId}/execute")
    fun executeRoutine(@Path("houseId") houseId: String, @Path("routineId") routineId: String): Observable<Response<ResponseBody>>

    /**
     * The whole Routine is the body and the reply is read back as a Routine, whereas update and
     * delete leave it unparsed.
     */
    @POST("routines")
    fun createRoutine(@Body routine: Routine): Observable<Response<Routine>>

    @PUT("routines/{routineId}")
    fun updateRoutine(@Path("routineId") routineId: String, @Body routine: Routine): Observable<Response<ResponseBody>>

    @DELETE("routines/{routineId}")
    fun deleteRoutine(@Path("routineId") routineId: String): Observable<Response<ResponseBody>>
}
