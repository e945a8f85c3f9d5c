/*
 * Gets the view model scoped to the fragment through ViewModelProviders, so the same instance is
 * reused for that owner. On every provision it subscribes the view model to the fragment's
 * lifecycle and sets the fragment as its navigator.
 */
package pt.edp.redy.view.routines.newroutine.newroutinemodulesroutine

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides

@Module
class NewRoutineModulesRoutineViewModelModule {
    @Provides
    fun provideViewModel(fragment: NewRoutineModulesRoutineFragment): NewRoutineModulesRoutineViewModel {
        val viewModel = ViewModelProviders.of(fragment).get(NewRoutineModulesRoutineViewModel::class.java)
        viewModel.observeLifecycle(fragment)
        viewModel.setNavigator(fragment)
        return viewModel
    }
}
