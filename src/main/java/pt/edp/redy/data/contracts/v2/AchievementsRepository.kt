/*
 * Declares the reactive calls that read the signed-in user's victories and mark, unmark or delete
 * one by id, each returning an Observable. getVictories() is the only member with a body: it asks
 * getVictoriesGivenType() for the page that has no cursor.
 */
package pt.edp.redy.data.contracts.v2

import io.reactivex.Observable
import pt.edp.redy.data.network.achievements.VictoriesPage
import pt.edp.redy.domain.model.achievements.Victory

/**
 * Victories (achievements) of the signed-in user's box.
 */
interface AchievementsRepository {

    fun hasVictories(): Observable<Boolean>

    /**
     * The page as the server returns it, with every filter nullable.
     */
    fun rawGetVictories(type: String?, cursor: String?, quantity: Int?, isVisible: Boolean?): Observable<VictoriesPage>

    fun getVictoriesGivenType(type: String?, cursor: String?): Observable<List<Victory>>

    /** The first page of visible victories of one type. */
    fun getVictories(type: String?): Observable<List<Victory>> = getVictoriesGivenType(type, null)

    fun markVictoryAsRead(victoryId: String): Observable<Boolean>

    fun markVictoryAsUnread(victoryId: String): Observable<Boolean>

    fun deleteVictory(victoryId: String): Observable<Boolean>
}
