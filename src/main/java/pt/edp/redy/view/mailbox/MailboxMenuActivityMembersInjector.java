/*
 * Injects a MailboxMenuActivity with its view model and with a DispatchingAndroidInjector for
 * fragments. injectMembers takes one value from each provider per call, the view model first, and
 * writes both fields directly through static setters.
 */
package pt.edp.redy.view.mailbox;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MailboxMenuActivityMembersInjector implements MembersInjector<MailboxMenuActivity> {
  private final Provider<MailboxMenuViewModel> viewModelProvider;

  /**
   * A DispatchingAndroidInjector chooses an injector factory by the fragment's class from Dagger's
   * class-keyed map, which includes entries such as those added by the mailbox binding modules.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public MailboxMenuActivityMembersInjector(
      Provider<MailboxMenuViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<MailboxMenuActivity> create(
      Provider<MailboxMenuViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new MailboxMenuActivityMembersInjector(viewModelProvider, fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(MailboxMenuActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    // The dispatcher is fetched on every injection and is not cached here.
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectViewModel(
      MailboxMenuActivity instance, MailboxMenuViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectFragmentInjector(
      MailboxMenuActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
