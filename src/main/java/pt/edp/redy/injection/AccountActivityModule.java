/*
 * Makes AccountActivity injectable through a per-activity subcomponent, whose builder is bound
 * into the class-keyed injector map that dispatching injection reads when the activity is
 * injected.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.ServiceModule;
import pt.edp.redy.provision.AppModule;
import pt.edp.redy.provision.UseCaseModule;
import pt.edp.redy.view.account.AccountActivity;
import pt.edp.redy.view.account.AccountFragmentsModule;

@Module(subcomponents = AccountActivityModule.AccountActivitySubcomponent.class)
public abstract class AccountActivityModule {

    private AccountActivityModule() {
    }

    /**
     * The map key is the activity class; a second binding under the same key in one component
     * makes Dagger fail the build with a duplicate key.
     */
    @Binds
    @IntoMap
    @ClassKey(AccountActivity.class)
    abstract AndroidInjector.Factory<?> bindAccountActivityInjector(AccountActivitySubcomponent.Builder builder);

    @Subcomponent(modules = {
            AccountFragmentsModule.class,
            UseCaseModule.class,
            ServiceModule.class,
            AppModule.class
    })
    public interface AccountActivitySubcomponent extends AndroidInjector<AccountActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AccountActivity> {
        }
    }
}
