/*
 * Supplies the mailbox navigator to the injection graph. get defers to getOwner, which takes a
 * fragment from the provider, passes it through the module's provideOwner and rejects a null
 * result.
 */
package pt.edp.redy.view.mailbox.redymail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MailboxModuleOwnerFactory 
    implements Factory {
  private final MailboxModule module;

  private final Provider<MailboxFragment> ownerProvider;

  public MailboxModuleOwnerFactory(MailboxModule 
      module, Provider<MailboxFragment> ownerProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
  }

  public MailboxNavigator getOwner() {
    return provideOwner(module, ownerProvider.get());
  }

  public static MailboxModuleOwnerFactory create(
      MailboxModule module, Provider<MailboxFragment> ownerProvider) {
    return new MailboxModuleOwnerFactory(module, ownerProvider);
  }
  
  @Override
  public Object get() {
    return getOwner();
  }

  public static MailboxNavigator provideOwner(MailboxModule instance, MailboxFragment mailboxFragment) {
    // checkNotNull throws NullPointerException with this message if the module returns null. Since
    // the module returns its argument, a fragment provider that yields null fails here rather than
    // later.
    return Preconditions.checkNotNull(
        instance.provideOwner(mailboxFragment), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
