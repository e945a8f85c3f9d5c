/*
 * Supplies PowerLimitControlViewModel to Dagger. The instance comes from ViewModelProviders scoped
 * to the activity, and it is given the activity as lifecycle observer and navigator plus five use
 * cases before it is returned. Callers therefore receive a view model already wired to this
 * activity and its use cases.
 */
package pt.edp.redy.view.programming.powerlimitcontrol

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import pt.edp.redy.domain.usecase.equipment.UseCaseGetFilteredModules
import pt.edp.redy.domain.usecase.rule.UseCaseDeletePowerControlRule
import pt.edp.redy.domain.usecase.rule.UseCaseGetPowerControlRule
import pt.edp.redy.domain.usecase.rule.UseCasePostPowerControlRule
import pt.edp.redy.domain.usecase.rule.UseCasePutRetryRule

@Module
class PowerLimitControlModule {

    @Provides
    fun provideViewModel(
        activity: PowerLimitControlActivity,
        useCaseGetPowerControlRule: UseCaseGetPowerControlRule,
        useCasePostPowerControlRule: UseCasePostPowerControlRule,
        useCaseDeletePowerControlRule: UseCaseDeletePowerControlRule,
        useCasePutRetryRule: UseCasePutRetryRule,
        useCaseGetFilteredModules: UseCaseGetFilteredModules
    ): PowerLimitControlViewModel {
        // ViewModelProviders returns the instance kept for this activity, so after a configuration
        // change the same view model can come back and the calls below run on it again.
        val viewModel = ViewModelProviders.of(activity).get(PowerLimitControlViewModel::class.java)
        viewModel.let {
            it.observeLifecycle(activity)
            it.setNavigator(activity)
            it.setUseCaseGetPowerControlRule(useCaseGetPowerControlRule)
            it.setUseCasePostPowerControlRule(useCasePostPowerControlRule)
            it.setUseCaseDeletePowerControlRule(useCaseDeletePowerControlRule)
            it.setUseCaseGetFilteredModules(useCaseGetFilteredModules)
            it.setUseCasePutRetryRule(useCasePutRetryRule)
        }
        return viewModel
    }
}
