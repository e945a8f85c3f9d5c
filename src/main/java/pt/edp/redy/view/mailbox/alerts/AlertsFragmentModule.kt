/*
 * Dagger bindings for AlertsFragment. The fragment itself is provided as the MailboxNavigator, and
 * the view model is taken from the fragment's ViewModel store, then given its lifecycle, navigator
 * and use case.
 */
package pt.edp.redy.view.mailbox.alerts

import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import pt.edp.redy.domain.usermanagement.UseCaseGetRedyMailList
import pt.edp.redy.view.mailbox.redymail.MailboxNavigator

@Module
class AlertsFragmentModule {

    @Provides
    fun provideNavigator(fragment: AlertsFragment): MailboxNavigator = fragment

    @Provides
    fun provideViewModel(
        fragment: AlertsFragment,
        navigator: MailboxNavigator,
        getMessages: UseCaseGetRedyMailList
    ): AlertsViewModel {
        // The store keeps one instance per fragment, so these setters run again on each injection.
        val viewModel = ViewModelProviders.of(fragment).get(AlertsViewModel::class.java)
        viewModel.observeLifecycle(fragment)
        viewModel.setNavigator(navigator)
        viewModel.setUseCaseGetRedyMailList(getMessages)
        return viewModel
    }

}
