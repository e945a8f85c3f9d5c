package pt.edp.redy.data.local

import io.reactivex.Observable
import pt.edp.redy.data.service.RedyApi
import pt.edp.redy.domain.chart.neighbours.RedyNeighbours
import pt.edp.redy.domain.repository.NeighboursRepository

/**
 * Neighbours comparison by period: served from the Room cache (keyed by yearMonth, "2024" + "03"
 * or "2024" alone for a year) and otherwise fetched from the analytics API; only a calculated
 * period is cached, so one with no result yet is asked again next time.
 */
class NeighboursRepositoryImpl(private val dao: NeighboursDao,
                               private val api: RedyApi) : NeighboursRepository {

    /**
     * month is "" for a whole year; the analytics call then asks for the year only.
     */
    override fun loadNeighbours(year: String, month: String): Observable<RedyNeighbours> {
        val yearMonth = (year + month).toInt()
        return dao.get(yearMonth).toObservable()
                .onErrorResumeNext(api.fetchDetails(year, month)
                        .doOnNext { if (it.calculated) dao.insert(it) })
    }

    override fun clean() {
        dao.clear()
    }
}
