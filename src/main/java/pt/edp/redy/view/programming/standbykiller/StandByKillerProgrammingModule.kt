/*
 * Dagger module that supplies the standby-killer view model, already tied to the activity's
 * lifecycle and navigator and given the three use cases it reads from.
 */
package pt.edp.redy.view.programming.standbykiller

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import pt.edp.redy.domain.usecase.equipment.UseCaseGetFilteredModules
import pt.edp.redy.domain.usecase.equipment.UseCaseGetFilteredModulesAnd
import pt.edp.redy.domain.usecase.rule.UseCaseGetStandByKillerRule

@Module
class StandByKillerProgrammingModule {

    @Provides
    fun provideViewModel(activity: StandByKillerProgrammingActivity,
                         useCaseGetStandByKillerRule: UseCaseGetStandByKillerRule,
                         useCaseGetFilteredModules: UseCaseGetFilteredModules,
                         useCaseGetFilteredModulesAnd: UseCaseGetFilteredModulesAnd): StandByKillerProgrammingViewModel {
        // The instance comes from the activity's ViewModel store, so it outlives configuration
        // changes. The setters below run again on each provision, pointing lifecycle observation
        // and the navigator at the current activity.
        val vm = ViewModelProviders.of(activity).get(StandByKillerProgrammingViewModel::class.java)
        with(vm) {
            observeLifecycle(activity)
            setNavigator(activity)
            setUseCaseGetStandByKillerRule(useCaseGetStandByKillerRule)
            setUseCaseGetFilteredModules(useCaseGetFilteredModules)
            setUseCaseGetFilteredModulesAnd(useCaseGetFilteredModulesAnd)
        }

        return vm
    }
}
