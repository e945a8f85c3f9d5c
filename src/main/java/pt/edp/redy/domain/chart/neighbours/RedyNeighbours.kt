package pt.edp.redy.domain.chart.neighbours

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import pt.edp.redy.data.network.rx.model.NeighbourSavings

/**
 * The house compared with its neighbours for one period (a month, or a year when month is 0),
 * cached in Room's `neighbours` table under yearMonth ("yyyyMM", or "yyyy" for a year). The
 * @Ignore fields are what the neighbours screen sets and shows.
 */
@Entity(tableName = "neighbours")
class RedyNeighbours(@PrimaryKey var yearMonth: Int,
                     var title: String,
                     var body: String,
                     var allNeighbors: String,
                     var myValues: String,
                     var topNeighbors: String,
                     var calculated: Boolean,
                     var icon: String,
                     var month: Int,
                     var year: Int,
                     var period: String) {

    var emptyMessage: String = ""
    var serverError: Boolean = false

    @Ignore var value: Int = 0
    @Ignore var legend: String = ""
    @Ignore var typeResult: Int = 1
    @Ignore var isAnim: Boolean = false

    val iconURL: String get() = icon
    val noContentMessage: String get() = emptyMessage
    val isNoContent: Boolean get() = !calculated
    val consumptionText: String get() = myValues
    val consumption: Int get() = myValues.toDoubleOrNull()?.toInt() ?: 0

    fun isNotEmpty(): Boolean = calculated

    companion object {
        /**
         * month is "" for a whole year; both come from the request, as the response may omit them.
         */
        fun fromNeighbourSavings(savings: NeighbourSavings, month: String, year: String): RedyNeighbours =
                fromNeighbourSavings(savings).apply {
                    this.year = year.toInt()
                    this.month = month.toIntOrNull() ?: 0
                    this.yearMonth = (year + month).toInt()
                }

        fun fromNeighbourSavings(savings: NeighbourSavings): RedyNeighbours {
            val key = if (savings.month == 0) savings.year else String.format("%d%02d", savings.year, savings.month).toInt()
            return RedyNeighbours(key, savings.title ?: "", savings.body ?: "", savings.allNeighbors ?: "",
                    savings.myValues ?: "", savings.topNeighbors ?: "", savings.calculated, savings.icon ?: "",
                    savings.month, savings.year, savings.period ?: "").apply {
                emptyMessage = savings.emptyMessage ?: ""
            }
        }
    }
}
