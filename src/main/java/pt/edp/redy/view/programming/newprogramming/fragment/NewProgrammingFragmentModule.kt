/*
 * Provides the fragment's view model from the fragment's ViewModelProvider, then attaches
 * lifecycle observation and the injected navigator.
 */
package pt.edp.redy.view.programming.newprogramming.fragment

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides

@Module
class NewProgrammingFragmentModule {

    @Provides
    internal fun provideViewModel(fragment: NewProgrammingFragment, navigator: NewProgrammingNavigator): NewProgrammingFragmentViewModel {
        // The apply block reruns on each injection, even when the provider returns a retained
        // instance.
        return ViewModelProviders.of(fragment).get(NewProgrammingFragmentViewModel::class.java).apply {
            observeLifecycle(fragment)
            setNavigator(navigator)
        }
    }

}
