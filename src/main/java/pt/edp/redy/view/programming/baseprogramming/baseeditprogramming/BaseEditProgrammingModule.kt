/*
 * Provides Dagger with the edit-programming ViewModel. It gets the instance that
 * ViewModelProviders holds for the activity, then passes the activity to observeLifecycle and
 * setNavigator, and sets the schedule-deletion use case.
 */
package pt.edp.redy.view.programming.baseprogramming.baseeditprogramming

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import pt.edp.redy.domain.usecase.rule.UseCaseDeleteScheduleRule as DeleteScheduleRule

/**
 * Module class for the Base Edit Programming
 */
@Module class BaseEditProgrammingModule {

    @Provides
    fun provideViewModel(
        activity: BaseEditProgrammingActivity,
        useCaseDeleteScheduleRule: DeleteScheduleRule
    ): BaseEditProgrammingViewModel {

        var viewModel =
            ViewModelProviders.of(activity).get(BaseEditProgrammingViewModel::class.java)
        viewModel.observeLifecycle(activity)
        viewModel.setNavigator(activity)
        // This must happen before deleteSchedule runs, because that method reads this lateinit
        // field.
        viewModel.setUseCaseDeleteScheduleRule(useCaseDeleteScheduleRule)
        return viewModel
    }
}
