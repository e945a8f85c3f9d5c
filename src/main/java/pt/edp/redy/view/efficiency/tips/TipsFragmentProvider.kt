/*
 * Declares a Dagger injector for RedyTipsFragment whose subcomponent installs DataUseCaseModule
 * and RedyTipsModule, so the fragment's dependencies are supplied from those modules.
 */
package pt.edp.redy.view.efficiency.tips

import dagger.Module
import dagger.android.ContributesAndroidInjector
import pt.edp.redy.provision.DataUseCaseModule
import pt.edp.redy.view.efficiency.redy.RedyTipsFragment
import pt.edp.redy.view.efficiency.redy.RedyTipsModule

@Module
abstract class TipsFragmentProvider {

    @ContributesAndroidInjector(modules = arrayOf(
            DataUseCaseModule::class,
            RedyTipsModule::class))
    internal abstract fun bindRedyTips(): RedyTipsFragment
}
