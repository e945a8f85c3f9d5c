/*
 * Has Dagger generate a ConfigurationsFragment injector subcomponent that uses the configurations
 * and notifications modules.
 */
package pt.edp.redy.view.account;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import pt.edp.redy.provision.UseCaseNotificationsModule;
import pt.edp.redy.view.configurations.ConfigurationsFragment;
import pt.edp.redy.view.configurations.ConfigurationsFragmentModule;

@Module
public abstract class AccountFragmentsModule {
    @ContributesAndroidInjector(modules = {ConfigurationsFragmentModule.class, UseCaseNotificationsModule.class})
    abstract ConfigurationsFragment provideConfigurationsFragment();
}
