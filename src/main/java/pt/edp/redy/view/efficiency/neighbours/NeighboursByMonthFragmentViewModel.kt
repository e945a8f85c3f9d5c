package pt.edp.redy.view.efficiency.neighbours

import androidx.lifecycle.LiveData
import pt.edp.redy.domain.chart.neighbours.RedyNeighbours

/**
 * The monthly neighbours comparison: each period item as it is included, and the page shown.
 */
class NeighboursByMonthFragmentViewModel : BaseNeighboursFragmentViewModel() {

    override fun periodType() = BASE_NEIGHBOURS_MONTH_PERIOD

    override fun currentPeriodMinusN() = 12

    override fun howManyEmptyScreenBeforeStop() = 3

    fun getNeighbours(): LiveData<RedyNeighbours> = currentItemMonthly

    fun getSelectedNeighbours(): LiveData<RedyNeighbours> = startAt

    fun getIndex() = currentIndex

    fun setIndex(index: Int) = changeTime(index)
}
