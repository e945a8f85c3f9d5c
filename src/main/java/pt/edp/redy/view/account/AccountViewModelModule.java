/*
 * Provides the AccountViewModel scoped to the given activity. Unlike AccountActivity's lazy
 * getter, it also makes the model observe the activity's lifecycle and sets the activity as
 * navigator.
 */
package pt.edp.redy.view.account;

import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

@Module
public class AccountViewModelModule {
    @Provides
    AccountViewModel provideAccountViewModel(AccountActivity accountActivity) {
        AccountViewModel accountViewModel = ViewModelProviders.of(accountActivity).get(AccountViewModel.class);
        accountViewModel.observeLifecycle(accountActivity);
        accountViewModel.setNavigator(accountActivity);
        return accountViewModel;
    }
}
