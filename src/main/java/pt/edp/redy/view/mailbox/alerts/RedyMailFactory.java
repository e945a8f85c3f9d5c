/*
 * Supplies the MailboxNavigator for the alerts screen by taking the fragment from fragmentProvider
 * and passing it to the module's provideNavigator. The fragment is resolved again on each get, and
 * a null navigator from the module fails in checkNotNull instead of being returned.
 */
package pt.edp.redy.view.mailbox.alerts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pt.edp.redy.view.mailbox.redymail.MailboxNavigator;

public final class RedyMailFactory implements Factory{
  private final AlertsFragmentModule module;

  private final Provider<AlertsFragment> fragmentProvider;

  public RedyMailFactory(
      AlertsFragmentModule module, Provider<AlertsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Returns the navigator typed as Object, as the untyped Factory interface requires.
   */
  @Override
  public Object get() {
    return getRedyMail();
  }
  public MailboxNavigator getRedyMail() {
    return provideRedyMail(module, fragmentProvider.get());
  }

  public static RedyMailFactory create(
      AlertsFragmentModule module, Provider<AlertsFragment> fragmentProvider) {
    return new RedyMailFactory(module, fragmentProvider);
  }

  public static MailboxNavigator provideRedyMail(
      AlertsFragmentModule instance, AlertsFragment context) {
    return Preconditions.checkNotNull(instance.provideNavigator(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
