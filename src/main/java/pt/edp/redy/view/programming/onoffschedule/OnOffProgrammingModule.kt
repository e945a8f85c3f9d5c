/*
 * Builds the on/off programming view model from the activity's ViewModelProvider and injects its
 * dependencies, using the activity itself as navigator.
 */
package pt.edp.redy.view.programming.onoffschedule

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import pt.edp.redy.domain.usecase.equipment.UseCaseGetFilteredModules
import pt.edp.redy.domain.usecase.rule.UseCaseGetOnOffScheduleRule

@Module
class OnOffProgrammingModule {

    @Provides
    fun provideViewModel(activity: OnOffProgrammingActivity, useCaseGetScheduleRule: UseCaseGetOnOffScheduleRule, useCaseGetFilteredModules: UseCaseGetFilteredModules): OnOffProgrammingViewModel {
        return ViewModelProviders.of(activity).get(OnOffProgrammingViewModel::class.java).apply {
            observeLifecycle(activity)
            setNavigator(activity)
            // These setters must run before loadRules, because the rule use case is a lateinit
            // field that throws UninitializedPropertyAccessException when read unset.
            setUseCaseGetScheduleRule(useCaseGetScheduleRule)
            setUseCaseGetFilteredModules(useCaseGetFilteredModules)
        }
    }

}
