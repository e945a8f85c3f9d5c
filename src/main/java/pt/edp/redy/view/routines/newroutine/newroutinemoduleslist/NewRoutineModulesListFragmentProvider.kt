/*
 * Tells Dagger to generate an injector for the fragment that uses the view model module, so the
 * fragment's viewModel field gets injected.
 */
package pt.edp.redy.view.routines.newroutine.newroutinemoduleslist

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class NewRoutineModulesListFragmentProvider {
    @ContributesAndroidInjector(modules = [(NewRoutineModulesListViewModelModule::class)])
    internal abstract fun provideNewRoutineModulesListFragment(): NewRoutineModulesListFragment
}
