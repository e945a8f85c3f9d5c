/*
 * Specialises VictoryFragment for savings victories by overriding hooks that return the injected
 * view model, the savings icon and the analytics screen name.
 */
package pt.edp.redy.view.efficiency.achievements.victories

import android.content.Context
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import pt.edp.edpc.redy.R

class SavingVictoriesFragment : VictoryFragment() {
    @Inject
    lateinit var mViewModel: SavingVictoriesViewModel

    override fun onAttach(context: Context) {
        // Injects before super.onAttach so mViewModel is already set if the base class reads
        // getViewModel during attach.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun getViewModel(): VictoriesViewModel {
        return mViewModel
    }

    override fun getIconResId(): Int {
        return R.drawable.ic_victory_savings
    }

    override fun getAnalyticsScreenName(): String {
        return "Eficiência - Vitórias Poupança"
    }
}
