/*
 * Supplies the mailbox screen's navigator and view model. The fragment itself serves as the
 * navigator, and it is also the owner that the view model is scoped to.
 */
package pt.edp.redy.view.mailbox.redymail;

import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

import pt.edp.redy.domain.usermanagement.UseCaseGetRedyMailList;

@Module
public class MailboxModule {

  @Provides
  MailboxNavigator provideOwner(MailboxFragment mailboxFragment) {
    return mailboxFragment;
  }

  @Provides
  MailboxViewModel provideMailboxViewModel(MailboxFragment mailboxFragment, MailboxNavigator navigator, UseCaseGetRedyMailList useCaseGetRedyMailList) {
    // ViewModelProviders returns the same instance for the same fragment store, so the setters
    // below run again on every provision.
    MailboxViewModel viewModel = ViewModelProviders.of(mailboxFragment).get(MailboxViewModel.class);
    viewModel.observeLifecycle(mailboxFragment);
    viewModel.setNavigator(navigator);
    viewModel.setUseCaseGetRedyMailList(useCaseGetRedyMailList);
    return viewModel;
  }
}
