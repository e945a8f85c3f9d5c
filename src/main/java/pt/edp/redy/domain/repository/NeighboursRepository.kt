/*
 * Contract for streaming neighbour data for a given year and month, plus a clean() operation.
 */
package pt.edp.redy.domain.repository

import io.reactivex.Observable
import pt.edp.redy.domain.chart.neighbours.RedyNeighbours

interface NeighboursRepository {

    fun loadNeighbours(year: String, month: String): Observable<RedyNeighbours>
    fun clean()
}
