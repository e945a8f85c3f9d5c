/*
 * Retrofit endpoints, each returning an RxJava Observable of the whole Response so callers can
 * read the status and headers as well as the body. Paths begin with a slash, so Retrofit resolves
 * them from the host root and ignores any path in the base URL.
 */
package pt.com.calrozo.redydata.network

import com.google.gson.JsonObject
import io.reactivex.Observable
import pt.com.calrozo.redydata.d.api.LoginResult as ReportAuthCredentials
import pt.com.calrozo.redydata.d.api.ReportList as ReportListDTO
import pt.com.calrozo.redydata.d.api.LoginRequest as ReportLoginDTO
import pt.com.calrozo.redydata.d.api.AuthToken as ReportTokenReplyDTO
import pt.com.calrozo.redydata.d.api.LoginRequest as ReportTokenRequestDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface RxReportApiService {

    /**
     * Shares its path and request type with signIn; only the type the reply body is parsed into
     * differs.
     */
    @POST("/users/sign_in")
    @Headers("Content-Type: application/json")
    fun tokenAsync(@Body reportTokenRequestDTO: ReportTokenRequestDTO): Observable<Response<ReportTokenReplyDTO>>

    @POST("/users/sign_in")
    @Headers("Content-Type: application/json")
    fun signIn(@Body reportLoginDTO: ReportLoginDTO): Observable<Response<ReportAuthCredentials>>

    /**
     * Sends and receives raw Gson JsonObject, so no typed model shapes this body.
     */
    @POST("/api/users/edptoken")
    @Headers("Content-Type: application/json")
    fun signInAWS(@Body objects: JsonObject): Observable<Response<JsonObject>>

    @GET("/api/reports")
    @Headers("Content-Type: application/json")
    fun reports(): Observable<Response<ReportListDTO>>
}
