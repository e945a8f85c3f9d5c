/*
 * Dagger module that gives the configurations screen its navigator and view model, both taken from
 * the injected fragment. The view model is bound to the fragment's lifecycle and given its
 * unsubscribe use case and navigator before it is returned.
 */
package pt.edp.redy.view.configurations

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import pt.edp.redy.domain.usecase.notifications.UseCaseUnsubscribeFromNotifications

@Module
class ConfigurationsFragmentModule
{
    @Provides
    fun provideNavigator(fragment: ConfigurationsFragment): ConfigurationsNavigator
    {
        // The cast throws ClassCastException unless the fragment implements
        // ConfigurationsNavigator.
        return fragment as ConfigurationsNavigator
    }

    @Provides
    fun providesViewModel(fragment: ConfigurationsFragment,
                          navigator: ConfigurationsNavigator,
                          useCaseUnsubscribeFromNotifications: UseCaseUnsubscribeFromNotifications): ConfigurationsViewModel
    {
        val viewModel = ViewModelProviders.of(fragment).get(ConfigurationsViewModel::class.java)
        viewModel.observeLifecycle(fragment)
        viewModel.setUseCaseUnsubscribeFromNotifications(useCaseUnsubscribeFromNotifications)
        viewModel.setNavigator(navigator)
        return viewModel
    }
}
