/*
 * Registers a generated Dagger subcomponent that injects NewProgrammingFragment with the bindings
 * in NewProgrammingFragmentModule.
 */
package pt.edp.redy.view.programming.newprogramming.fragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class NewProgrammingFragmentProvider {

    @ContributesAndroidInjector(modules = [NewProgrammingFragmentModule::class])
    internal abstract fun provideNewProgrammingFragment(): NewProgrammingFragment

}
