/*
 * Supplies a DeviceDetailViewModel to the device detail screen through Dagger. The view model is
 * taken from the activity's ViewModel store and bound to the activity's lifecycle and navigation.
 * Each rule and module use case is then handed over by setter before the instance is returned.
 */
package pt.edp.redy.view.equipments.detail.onoff

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import pt.edp.redy.domain.usecase.rule.UseCaseEnableRule
import pt.edp.redy.domain.usecase.rule.UseCaseGetAllScheduleRule
import pt.edp.redy.domain.usecase.rule.UseCaseGetRuleById
import pt.edp.redy.domain.usecase.rule.UseCasePutRetryRule

@Module
class DeviceDetailModule {

    @Provides
    fun provideViewModel(activity: DeviceDetailActivity,
                         useCaseGetAllScheduleRule: UseCaseGetAllScheduleRule,
                         useCaseGetRuleById: UseCaseGetRuleById,
                         useCasePutRetryRule: UseCasePutRetryRule,
                         useCaseEnableRule: UseCaseEnableRule,
                         useCaseGetModule : pt.edp.redy.domain.usecase.equipment.UseCaseGetModule
    ): DeviceDetailViewModel {
        // ViewModelProviders scopes the instance to the activity, so a recreated activity gets the
        // same view model back, and the setters below run again on it.
        val vm = ViewModelProviders.of(activity).get(DeviceDetailViewModel::class.java)
        vm.observeLifecycle(activity)
        vm.navigator = activity
        vm.setUseCaseGetAllScheduleRule(useCaseGetAllScheduleRule)
        vm.setUseCaseGetRuleById(useCaseGetRuleById)
        vm.setUseCaseEnableRule(useCaseEnableRule)
        vm.setUseCasePutRetryRule(useCasePutRetryRule)
        vm.setUseCaseGetModule(useCaseGetModule)
        return vm
    }

}
