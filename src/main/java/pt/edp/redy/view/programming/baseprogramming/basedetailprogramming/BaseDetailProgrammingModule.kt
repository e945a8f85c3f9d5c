/*
 * Dagger module that provides the detail-programming view model. It fetches the model from the
 * activity's ViewModelProviders scope and sets its enable-rule use case, its lifecycle observer
 * and its navigator before returning it.
 */
package pt.edp.redy.view.programming.baseprogramming.basedetailprogramming

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import pt.edp.redy.domain.usecase.rule.UseCaseEnableRule

@Module
class BaseDetailProgrammingModule {

    @Provides
    fun provideViewModel(activity: BaseDetailProgrammingActivity,
                         useCaseEnableRule: UseCaseEnableRule): BaseDetailProgrammingViewModel {

        // ViewModelProviders.of(activity) scopes the instance to the activity, so repeated
        // provisions for the same activity reuse one model.
        val viewModel = ViewModelProviders.of(activity)[BaseDetailProgrammingViewModel::class.java]
        viewModel.setUseCaseEnableRule(useCaseEnableRule)
        viewModel.observeLifecycle(activity)
        viewModel.setNavigator(activity)
        return viewModel
    }
}
