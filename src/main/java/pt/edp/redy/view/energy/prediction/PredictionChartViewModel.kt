/*
 * Loads the stored house's prediction chart and then its prediction totals each time the screen
 * resumes, and hands both to the navigator. Both use cases must be set before onResume, because
 * they are lateinit and read on first use. The totals request starts only from the chart callback,
 * so data is set by the time the totals callback reads it. The loading indicator stays on until
 * the totals arrive.
 */
package pt.edp.redy.view.energy.prediction

import androidx.lifecycle.LifecycleOwner
import io.reactivex.functions.Consumer
import pt.com.calrozo.redydata.invoice.InvoiceTotals
import pt.com.calrozo.redydata.invoice.prediction.PredictionChart as PredictionChartList
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.metering.GetPredictionChartUseCase as UseCaseGetPredictionChart
import pt.edp.redy.domain.metering.GetPredictionTotalsUseCase as UseCaseGetPredictionTotals
import pt.edp.redy.view.base.BaseViewModel

class PredictionChartViewModel : BaseViewModel<PredictionChartNavigator>() {
    private lateinit var useCaseGetPredictionChart: UseCaseGetPredictionChart
    private lateinit var useCaseGetPredictionTotals: UseCaseGetPredictionTotals

    var last = 0.0f
    private lateinit var data: PredictionChartList

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        loadChart()
    }

    fun setUseCaseForChart(useCaseGetPrediction: UseCaseGetPredictionChart) {
        this.useCaseGetPredictionChart = useCaseGetPrediction
    }

    fun setUseCaseTotals(useCaseGetPredictionTotals: UseCaseGetPredictionTotals) {
        this.useCaseGetPredictionTotals = useCaseGetPredictionTotals
    }

    private fun loadChart() {
        requireNavigator().setLoading(true)

        // The double-bang throws if no house id is stored, before either request starts.
        val houseId = EdpRedyApplication.getStorageManagerInstance().houseId!!

        execute(
            useCaseGetPredictionChart, houseId, Consumer<PredictionChartList> {
                data = it
                // Chaining here rather than running both calls in parallel means a failed chart
                // call never requests the totals.
                loadTotals(houseId)
            })
    }

    private fun loadTotals(houseId: String) {
        execute(
            useCaseGetPredictionTotals, houseId, Consumer<InvoiceTotals> {
                requireNavigator().setLoading(false)
                requireNavigator().setTotals(it)

                // Totals are always shown first; a response whose predictionChart is null then
                // shows the empty state instead of a chart.
                if (data.predictionChart != null) {
                    requireNavigator().loadChart(data)
                } else {
                    requireNavigator().noChart()
                }
            })
    }
}
