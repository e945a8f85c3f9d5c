/*
 * Creates card view models that share one lifecycle owner, one navigator and the two use cases
 * given to the constructor. Both methods wire these into each new instance so
 * onOptimizationRequested can run. Only createViewModelFrom also assigns a tip.
 */
package pt.edp.redy.view.efficiency.redy.cards

import androidx.lifecycle.LifecycleOwner
import pt.edp.redy.domain.filter.RedyTip
import pt.edp.redy.domain.flags.UseCaseRequestRedyOptimization
import pt.edp.redy.domain.usecase.equipment.UseCaseGetHouseTariff
import pt.edp.redy.view.base.ViewModelFactory

class RedyTipCardViewModelFactory(owner: LifecycleOwner,
                                  navigator: RedyTipCardNavigator,
                                  private val requestRedyOptimization: UseCaseRequestRedyOptimization,
                                  private val requestHouseTariff : UseCaseGetHouseTariff) : ViewModelFactory<RedyTip, RedyTipCardViewModel, RedyTipCardNavigator>(owner, navigator) {

    override fun createViewModelFrom(model : RedyTip): RedyTipCardViewModel {
        return RedyTipCardViewModel().also { viewModel ->
            viewModel.observeLifecycle(lifecycleOwner)
            viewModel.setNavigator(navigator)
            viewModel.setRequestRedyOptimizationUseCase(requestRedyOptimization)
            viewModel.setRequestUseCaseGetHouseTariff(requestHouseTariff)
            // Assigned after the dependencies, and its setter fills tipStatus from the tip.
            viewModel.redyTip = model
        }
    }

    /**
     * No tip is assigned here, so tipStatus stays 0. Requesting optimization before a tip is set
     * throws at the !! check.
     */
    override fun createViewModel(): RedyTipCardViewModel {
        return RedyTipCardViewModel().also { viewModel ->
            viewModel.observeLifecycle(lifecycleOwner)
            viewModel.setNavigator(navigator)
            viewModel.setRequestRedyOptimizationUseCase(requestRedyOptimization)
            viewModel.setRequestUseCaseGetHouseTariff(requestHouseTariff)
        }
    }
}
