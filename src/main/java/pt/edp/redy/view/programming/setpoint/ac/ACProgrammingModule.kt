/*
 * Supplies the AC programming screen's view model through Dagger: it fetches the activity-scoped
 * instance and wires the activity and schedule use cases into it before handing it over.
 */
package pt.edp.redy.view.programming.setpoint.ac

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import pt.edp.redy.domain.usecase.interfacedata.UseCaseGetAcModel
import pt.edp.redy.domain.usecase.rule.UseCaseDeleteScheduleRule
import pt.edp.redy.domain.usecase.rule.UseCasePostOnOffScheduleRule
import pt.edp.redy.domain.usecase.rule.UseCasePutOnOffScheduleRule

@Module
class ACProgrammingModule {
    @Provides
    fun provideViewModel(activity: ACProgrammingActivity, useCasePostScheduleRule: UseCasePostOnOffScheduleRule,
                         useCaseDeleteScheduleRule: UseCaseDeleteScheduleRule, useCasePutScheduleRule: UseCasePutOnOffScheduleRule, useCaseGetAcModel: UseCaseGetAcModel): ACProgrammingViewModel {

        // ViewModelProviders returns the same instance for the same activity scope, so each
        // provision sets the lifecycle observer, navigator and use cases on that instance again.
        ViewModelProviders.of(activity).get(ACProgrammingViewModel::class.java).let {
            it.observeLifecycle(activity)
            it.setNavigator(activity)
            it.setUseCaseDeleteScheduleRule(useCaseDeleteScheduleRule)
            it.setUseCasePostScheduleRule(useCasePostScheduleRule)
            it.setUseCasePutScheduleRule(useCasePutScheduleRule)
            it.setUseCaseGetAcModel(useCaseGetAcModel)
            it.setUseCaseGetAcModel(useCaseGetAcModel)

            return it
        }

    }
}
