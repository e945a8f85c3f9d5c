/*
 * Registers the three victory fragments with dagger-android so that each one can inject itself
 * when it is attached. Each binding generates a subcomponent whose graph also includes the
 * matching per-fragment module, and that module supplies the fragment's view model.
 */
package pt.edp.redy.view.efficiency.achievements

import dagger.Module
import dagger.android.ContributesAndroidInjector
import pt.edp.redy.view.efficiency.achievements.victories.ConsumptionVictoriesFragment
import pt.edp.redy.view.efficiency.achievements.victories.ConsumptionVictoriesModule
import pt.edp.redy.view.efficiency.achievements.victories.ProductionVictoriesFragment
import pt.edp.redy.view.efficiency.achievements.victories.ProductionVictoriesModule
import pt.edp.redy.view.efficiency.achievements.victories.SavingVictoriesFragment
import pt.edp.redy.view.efficiency.achievements.victories.SavingVictoriesModule

@Module
abstract class AchievementsFragmentProvider {

    /**
     * The fragment instance is bound inside its subcomponent, which is what lets
     * ProductionVictoriesModule take it as a parameter.
     */
    @ContributesAndroidInjector(modules = [ProductionVictoriesModule::class])
    abstract fun bindProductionVictoriesFragment(): ProductionVictoriesFragment

    @ContributesAndroidInjector(modules = [ConsumptionVictoriesModule::class])
    abstract fun bindConsumptionVictoriesFragment(): ConsumptionVictoriesFragment

    @ContributesAndroidInjector(modules = [SavingVictoriesModule::class])
    abstract fun bindSavingVictoriesFragment(): SavingVictoriesFragment
}
