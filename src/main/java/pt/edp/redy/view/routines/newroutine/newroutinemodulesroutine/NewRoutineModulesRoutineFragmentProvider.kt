/*
 * Registers the fragment with dagger-android so that it receives its own subcomponent with
 * NewRoutineModulesRoutineViewModelModule.
 */
package pt.edp.redy.view.routines.newroutine.newroutinemodulesroutine

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class NewRoutineModulesRoutineFragmentProvider {

    @ContributesAndroidInjector(modules = [(NewRoutineModulesRoutineViewModelModule::class)])
    internal abstract fun provideNewRoutineModulesRoutineFragment(): NewRoutineModulesRoutineFragment
}
