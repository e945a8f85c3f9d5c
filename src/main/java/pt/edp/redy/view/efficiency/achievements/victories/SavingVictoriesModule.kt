/*
 * Builds the savings victories view model for Dagger, scoping it to the fragment and wiring its
 * lifecycle owner, navigator and both use cases before returning it.
 */
package pt.edp.redy.view.efficiency.achievements.victories

import dagger.Module
import dagger.Provides
import androidx.lifecycle.ViewModelProviders
import pt.edp.redy.domain.usermanagement.UseCaseGetRedyVictoryList
import pt.edp.redy.domain.usermanagement.UseCaseUpdateRedyVictory

@Module
class SavingVictoriesModule {
    @Provides
    fun provideViewModel(
        view: SavingVictoriesFragment,
        markAsReadUseCase: UseCaseUpdateRedyVictory,
        getRedyVictoryList: UseCaseGetRedyVictoryList
    ): SavingVictoriesViewModel {
        // The fragment-scoped store may return an existing instance, which the setters below then
        // re-wire.
        val viewModel = ViewModelProviders.of(view).get(SavingVictoriesViewModel::class.java)
        viewModel.setLifecycleOwner(view)
        viewModel.navigator = view
        viewModel.setMarkAsReadUseCase(markAsReadUseCase)
        viewModel.setRedyVictoryListUseCase(getRedyVictoryList)
        return viewModel
    }
}
