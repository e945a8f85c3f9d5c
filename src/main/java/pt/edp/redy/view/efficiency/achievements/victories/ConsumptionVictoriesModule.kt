/*
 * Builds the consumption victories view model for its fragment and wires in the fragment and the
 * two victory use cases it depends on.
 */
package pt.edp.redy.view.efficiency.achievements.victories

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import pt.edp.redy.domain.usermanagement.UseCaseGetRedyVictoryList
import pt.edp.redy.domain.usermanagement.UseCaseUpdateRedyVictory

@Module
class ConsumptionVictoriesModule {

    @Provides
    fun provideViewModel(view: ConsumptionVictoriesFragment,
                         markAsReadUseCase: UseCaseUpdateRedyVictory,
                         getRedyVictoryList: UseCaseGetRedyVictoryList): ConsumptionVictoriesViewModel {
        // The view model is scoped to the fragment. After a configuration change the retained
        // instance is returned, and these setters run again with the new fragment instance.
        return ViewModelProviders.of(view)
                .get(ConsumptionVictoriesViewModel::class.java).apply {
                    setLifecycleOwner(view)
                    setNavigator(view)
                    setMarkAsReadUseCase(markAsReadUseCase)
                    setRedyVictoryListUseCase(getRedyVictoryList)
                }
    }
}
