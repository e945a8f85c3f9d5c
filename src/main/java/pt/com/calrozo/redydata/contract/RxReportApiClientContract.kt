/*
 * Declares RxJava Observable calls for signing in, getting a token and listing reports, leaving
 * the requests to implementations.
 */
package pt.com.calrozo.redydata.contract

import com.google.gson.JsonObject
import io.reactivex.Observable
import pt.com.calrozo.redydata.d.api.LoginResult as ReportAuthCredentials
import pt.com.calrozo.redydata.d.api.ReportList as ReportListDTO
import pt.com.calrozo.redydata.d.api.LoginRequest as ReportLoginDTO
import pt.com.calrozo.redydata.d.api.AuthToken as ReportTokenReplyDTO
import pt.com.calrozo.redydata.d.api.LoginRequest as ReportTokenRequestDTO

interface RxReportApiClientContract {


    fun signIn( reportLoginDTO: ReportLoginDTO): Observable<ReportAuthCredentials>

    /**
     * Takes and returns raw Gson JsonObject, so no typed model fixes the shape.
     */
    fun signInAWS(objects: JsonObject) : Observable<JsonObject>

    /**
     * ReportTokenRequestDTO aliases the same LoginRequest type as ReportLoginDTO, so this takes
     * the same data as signIn.
     */
    fun tokenAsync( reportTokenRequestDTO: ReportTokenRequestDTO) : Observable<ReportTokenReplyDTO>

    fun reports(): Observable<ReportListDTO>
}
