/*
 * Dagger factory for the mailbox menu view model, which needs both the activity and a
 * RedyMailPublisher. Each get() resolves both providers and passes them to
 * MailboxMenuModule.provideViewModel, and returns that result only if it is not null.
 */
package pt.edp.redy.view.mailbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.edp.redy.domain.pubsub.RedyMailPublisher;

public final class MailboxMenuViewModelFactory implements Factory<MailboxMenuViewModel> {
  private final MailboxMenuModule module;

  private final Provider<MailboxMenuActivity> activityProvider;

  /**
   * Supplies the RedyMailPublisher that is passed as the second argument to the module method.
   */
  private final Provider<RedyMailPublisher> serviceProvider;

  public MailboxMenuViewModelFactory(
      MailboxMenuModule module,
      Provider<MailboxMenuActivity> activityProvider,
      Provider<RedyMailPublisher> serviceProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MailboxMenuViewModel get() {
    // The activity is resolved before the publisher, which matches the parameter order of the
    // module method.
    return proxyProvideViewModel(module, activityProvider.get(), serviceProvider.get());
  }

  public static MailboxMenuViewModelFactory create(
      MailboxMenuModule module,
      Provider<MailboxMenuActivity> activityProvider,
      Provider<RedyMailPublisher> serviceProvider) {
    return new MailboxMenuViewModelFactory(module, activityProvider, serviceProvider);
  }

  public static MailboxMenuViewModel proxyProvideViewModel(
      MailboxMenuModule instance, MailboxMenuActivity activity, RedyMailPublisher redyMailPublisher) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideViewModel(activity, redyMailPublisher),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
