/*
 * Hands dependency injection a BaseProgrammingViewModel obtained from the activity's
 * ViewModelProviders store and set up for that activity.
 */
package pt.edp.redy.view.programming.baseprogramming

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import pt.edp.redy.domain.usecase.equipment.UseCaseGetFilteredModules

@Module
class BaseProgrammingModule {

    @Provides
    fun provideViewModel(activity: BaseProgrammingActivity, useCaseGetFilteredModules: UseCaseGetFilteredModules): BaseProgrammingViewModel = ViewModelProviders.of(activity)
            .get(BaseProgrammingViewModel::class.java).apply {
                // Setup runs inside apply, so the injected instance already has its lifecycle
                // owner, navigator and use case set.
                observeLifecycle(activity)
                setNavigator(activity)
                setUseCaseGetFilteredModules(useCaseGetFilteredModules)
            }

}
