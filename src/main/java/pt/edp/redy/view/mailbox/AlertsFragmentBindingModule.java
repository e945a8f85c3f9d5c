/*
 * Registers an injector factory for AlertsFragment in Dagger's class-keyed map, so dispatching
 * injectors can inject that fragment through a subcomponent built from AlertsFragmentModule.
 */
package pt.edp.redy.view.mailbox;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pt.edp.redy.view.mailbox.alerts.AlertsFragment;
import pt.edp.redy.view.mailbox.alerts.AlertsFragmentModule;

@Module(subcomponents = AlertsFragmentBindingModule.AlertsFragmentSubcomponent.class)
public abstract class AlertsFragmentBindingModule {

    /**
     * The constructor is private because the class only holds abstract binding declarations that
     * Dagger reads.
     */
    private AlertsFragmentBindingModule(){}

    @Binds
    @IntoMap
    @ClassKey(AlertsFragment.class)
    abstract AndroidInjector.Factory<?> bindAlertsFragmentInjectorFactory(
            AlertsFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = {AlertsFragmentModule.class})
    public interface AlertsFragmentSubcomponent extends AndroidInjector<AlertsFragment> {

        // The builder takes the fragment instance as its seed before it builds the subcomponent.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AlertsFragment>{}
    }
}
