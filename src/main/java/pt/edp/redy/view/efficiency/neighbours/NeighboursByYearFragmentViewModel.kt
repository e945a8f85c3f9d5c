package pt.edp.redy.view.efficiency.neighbours

import androidx.lifecycle.LiveData
import pt.edp.redy.domain.chart.neighbours.RedyNeighbours

/**
 * The yearly neighbours comparison: each period item as it is included, and the page shown.
 */
class NeighboursByYearFragmentViewModel : BaseNeighboursFragmentViewModel() {

    override fun periodType() = BASE_NEIGHBOURS_YEAR_PERIOD

    override fun currentPeriodMinusN() = 3

    override fun howManyEmptyScreenBeforeStop() = 3

    fun getNeighbours(): LiveData<RedyNeighbours> = currentItem

    fun getIndex() = currentIndex

    fun setIndex(index: Int) = changeTime(index)
}
