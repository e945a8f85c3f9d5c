/*
 * Supplies NewProgrammingViewModel to Dagger for NewProgrammingActivity. The view model is fetched
 * from the activity's ViewModel store and tied to its lifecycle and navigator. Each injected use
 * case is then handed over through a setter before the instance is returned.
 */
package pt.edp.redy.view.programming.newprogramming

import androidx.lifecycle.ViewModelProviders

import dagger.Module
import dagger.Provides

import pt.edp.redy.domain.usecase.equipment.UseCaseGetFilteredModules
import pt.edp.redy.domain.usecase.equipment.UseCaseGetHouseTariff
import pt.edp.redy.domain.usecase.rule.UseCasePostOnOffScheduleRule
import pt.edp.redy.domain.usecase.rule.UseCasePostScheduleLowTariffRule
import pt.edp.redy.domain.usecase.rule.UseCasePostScheduleStandByKillerRule

@Module
class NewProgrammingModule {

    @Provides
    fun provideViewModel(activity: NewProgrammingActivity, useCaseGetHouseTariff: UseCaseGetHouseTariff, useCasePostScheduleStandByKillerRule: UseCasePostScheduleStandByKillerRule, useCasePostOnOffScheduleRule: UseCasePostOnOffScheduleRule, useCaseGetFilteredModules: UseCaseGetFilteredModules, useCasePostScheduleLowTariffRule: UseCasePostScheduleLowTariffRule): NewProgrammingViewModel {
        // ViewModelProviders scopes the instance to the activity, so after a configuration change
        // it can return the kept instance, and the setters below then run again on that same
        // object.
        val vm = ViewModelProviders.of(activity).get(NewProgrammingViewModel::class.java)
        vm.observeLifecycle(activity)
        vm.setNavigator(activity)
        vm.setUseCaseGetHouseTariff(useCaseGetHouseTariff)
        vm.setUseCasePostScheduleStandByKillerRule(useCasePostScheduleStandByKillerRule)
        vm.setUseCasePostOnOffScheduleRule(useCasePostOnOffScheduleRule)
        vm.setUseCasePostScheduleLowTariffRule(useCasePostScheduleLowTariffRule)
        vm.setUseCaseGetFilteredModules(useCaseGetFilteredModules)
        return vm
    }
}
