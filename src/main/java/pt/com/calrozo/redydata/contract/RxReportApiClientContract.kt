package pt.com.calrozo.redydata.contract

import com.google.gson.JsonObject
import io.reactivex.Observable
import pt.com.calrozo.redydata.models.reports.ReportAuthCredentials
import pt.com.calrozo.redydata.models.reports.ReportListDTO
import pt.com.calrozo.redydata.models.reports.ReportLoginDTO
import pt.com.calrozo.redydata.models.reports.ReportTokenReplyDTO
import pt.com.calrozo.redydata.models.reports.ReportTokenRequestDTO

interface RxReportApiClientContract {


    fun signIn( reportLoginDTO: ReportLoginDTO): Observable<ReportAuthCredentials>

    /**
     * Takes and returns a raw Gson JsonObject, so field names are not checked at compile time.
     */
    fun signInAWS(objects: JsonObject) : Observable<JsonObject>

    fun tokenAsync( reportTokenRequestDTO: ReportTokenRequestDTO) : Observable<ReportTokenReplyDTO>

    fun reports(): Observable<ReportListDTO>
}
