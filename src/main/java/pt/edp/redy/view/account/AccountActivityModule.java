/*
 * Declares a Dagger subcomponent that injects ConfigurationsFragment with its fragment module and
 * the notifications module. Its builder is bound into the injector-factory map keyed by
 * ConfigurationsFragment, which is how a dispatching injector finds it.
 */
package pt.edp.redy.view.account;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pt.edp.redy.provision.UseCaseNotificationsModule;
import pt.edp.redy.view.configurations.ConfigurationsFragment;
import pt.edp.redy.view.configurations.ConfigurationsFragmentModule;

@dagger.Module(
        subcomponents = AccountActivityModule.AccountActivitySubcomponent.class
)
public abstract class AccountActivityModule {
    @Subcomponent(
            modules = {ConfigurationsFragmentModule.class, UseCaseNotificationsModule.class}
    )
    public interface AccountActivitySubcomponent extends AndroidInjector<ConfigurationsFragment> {
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<ConfigurationsFragment> {}
    }
    @dagger.Binds
    @IntoMap
    @ClassKey( ConfigurationsFragment.class)
    abstract AndroidInjector.Factory<?> contributeConfigurationsInjectorFactory(
            AccountActivitySubcomponent.Builder builder);
    /**
     * The module holds only an abstract binding, so it is never instantiated.
     */
    private AccountActivityModule() {
    }
}
