/*
 * Dagger module that builds the view model for the on/off schedule edit screen. It takes the
 * instance scoped to the activity and wires that activity in as lifecycle owner and navigator,
 * then sets the delete, post and put schedule rule use cases.
 */
package pt.edp.redy.view.programming.onoffschedule.editonoffschedule

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import pt.edp.redy.domain.usecase.rule.UseCaseDeleteScheduleRule
import pt.edp.redy.domain.usecase.rule.UseCasePostOnOffScheduleRule
import pt.edp.redy.domain.usecase.rule.UseCasePutOnOffScheduleRule

@Module
class EditOnOffProgrammingModule {

    @Provides
    fun provideViewModel(activity: EditOnOffProgrammingActivity,
                         useCasePostScheduleRule: UseCasePostOnOffScheduleRule,
                         useCaseDeleteScheduleRule: UseCaseDeleteScheduleRule,
                         useCasePutScheduleRule: UseCasePutOnOffScheduleRule
    ): EditOnOffProgrammingViewModel {
        // ViewModelProviders returns the instance kept for this activity, so each time this
        // provider runs, the observer, navigator and use cases are set again on that same object.
        return ViewModelProviders.of(activity).get(EditOnOffProgrammingViewModel::class.java).apply {
            observeLifecycle(activity)
            setNavigator(activity)
            setUseCaseDeleteScheduleRule(useCaseDeleteScheduleRule)
            setUseCasePostScheduleRule(useCasePostScheduleRule)
            setUseCasePutScheduleRule(useCasePutScheduleRule)
        }
    }

}
