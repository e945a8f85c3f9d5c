/*
 * Dagger module that builds the tips fragment's view model and its tip card factory, each around
 * the fragment itself. The view model is fetched from the fragment's ViewModelProviders scope and
 * then wired with its navigator, lifecycle and tips use case; the card factory gets the fragment
 * twice, plus the optimization and tariff use cases.
 */
package pt.edp.redy.view.efficiency.redy

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import pt.edp.redy.domain.usecase.equipment.UseCaseGetHouseTariff
import pt.edp.redy.domain.flags.UseCaseGetRedyTips
import pt.edp.redy.domain.flags.UseCaseRequestRedyOptimization
import pt.edp.redy.view.efficiency.redy.cards.RedyTipCardViewModelFactory

@Module
class RedyTipsModule {

    @Provides
    internal fun provideViewModel(
        fragment: RedyTipsFragment,
        getRedyTips: UseCaseGetRedyTips
    ): RedyTipsViewModel {

        val viewModel =
            ViewModelProviders.of(fragment).get(RedyTipsViewModel::class.java)
        viewModel.setNavigator(fragment)
        viewModel.observeLifecycle(fragment)
        // Needed before onResume, which reads this lateinit field.
        viewModel.setGetRedyTipsUseCase(getRedyTips)
        return viewModel
    }


    @Provides
    internal fun provideFactory(
        fragment: RedyTipsFragment,
        requestRedyOptimization: UseCaseRequestRedyOptimization,
        requestHouseTariff: UseCaseGetHouseTariff
    ): RedyTipCardViewModelFactory {
        return RedyTipCardViewModelFactory(
            fragment,
            fragment,
            requestRedyOptimization,
            requestHouseTariff
        )
    }

}
