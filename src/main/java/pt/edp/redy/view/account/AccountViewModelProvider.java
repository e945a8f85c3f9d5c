/*
 * Dagger factory for AccountViewModel. Each get() takes the activity from its provider and
 * delegates to the module's provides method. The static helper rejects a null result, throwing
 * with the quoted message, because the provides method is not marked nullable.
 */
package pt.edp.redy.view.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountViewModelProvider implements Factory<AccountViewModel> {
  private final AccountViewModelModule moduleInstance;

  private final Provider<AccountActivity> activityProvider;

  public AccountViewModelProvider(AccountViewModelModule moduleInstance,
      Provider<AccountActivity> activityProvider) {
    this.moduleInstance = moduleInstance;
    this.activityProvider = activityProvider;
  }

  @Override
  public AccountViewModel get() {
    return provideAccountViewModel(moduleInstance, activityProvider.get());
  }

  public static AccountViewModelProvider create(AccountViewModelModule moduleInstance,
      Provider<AccountActivity> activityProvider) {
    return new AccountViewModelProvider(moduleInstance, activityProvider);
  }

  public static AccountViewModel provideAccountViewModel(AccountViewModelModule instance,
      AccountActivity activity) {
    return Preconditions.checkNotNull(instance.provideAccountViewModel(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
