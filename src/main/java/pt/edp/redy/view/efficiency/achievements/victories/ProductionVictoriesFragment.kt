package pt.edp.redy.view.efficiency.achievements.victories

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import pt.edp.edpc.redy.R
import javax.inject.Inject

/**
 * Production variant of VictoryFragment. It gives the base class the injected view model, the
 * production icon and the analytics screen name.
 */
class ProductionVictoriesFragment : VictoryFragment() {

    @Inject
    lateinit var mViewModel: ProductionVictoriesViewModel

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so that mViewModel is assigned before getViewModel
        // can be reached.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun getViewModel(): VictoriesViewModel = mViewModel

    override fun getIconResId() = R.drawable.ic_victory_production

    override fun getAnalyticsScreenName() = "Eficiência - Vitórias Produção"

}
