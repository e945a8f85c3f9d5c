/*
 * Gets the fragment's view model from ViewModelProviders, which keeps one instance per fragment.
 * Each time it is provided, the view model is tied to the fragment's lifecycle and the fragment is
 * set as its navigator.
 */
package pt.edp.redy.view.routines.newroutine.newroutinemoduleslist

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides

@Module
class NewRoutineModulesListViewModelModule {
    @Provides
    fun provideViewModel(fragment: NewRoutineModulesListFragment): NewRoutineModulesListViewModel = ViewModelProviders
        .of(fragment).get(NewRoutineModulesListViewModel::class.java)
        .apply {
            observeLifecycle(fragment)
            setNavigator(fragment)
        }
}
