/*
 * Retrofit calls to list victories page by page and to change one victory's flags; both return the
 * raw Response, so callers check the status themselves.
 */
package pt.edp.redy.data.network.achievements

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

/** Retrofit service of the achievements (victories v2) on the messaging API. */
interface AchievementsApiServiceContract {

    /**
     * A null type, isVisible or cursor is left out of the query; pass the cursor of the previous
     * VictoriesPage to get the next page.
     */
    @GET("victories")
    fun getVictories(@Query("userId") userId: String,
                     @Query("redyBoxId") redyBoxId: String,
                     @Query("type") type: String? = null,
                     @Query("isVisible") isVisible: Boolean? = null,
                     @Query("cursor") cursor: String? = null): Observable<Response<VictoriesPage>>

    @PATCH("victories/{victoryId}")
    fun patchVictory(@Path("victoryId") victoryId: String, @Body patch: VictoryPatch): Observable<Response<ResponseBody>>
}
