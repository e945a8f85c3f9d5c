/*
 * Makes AddressActivity injectable by binding its subcomponent Builder into the class-keyed
 * factory map; the subcomponent installs AppModule and UseCaseModule on top of the parent graph.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.AppModule;
import pt.edp.redy.provision.UseCaseModule;
import pt.edp.redy.view.address.AddressActivity;

@Module(subcomponents = AddressActivityModule.AddressActivitySubcomponent.class)
public abstract class AddressActivityModule {

    /**
     * Private, so nothing outside can instantiate or subclass the class; Dagger needs no instance
     * because every method here is abstract.
     */
    private AddressActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(AddressActivity.class)
    abstract AndroidInjector.Factory<?> bindAddressActivityInjector(
            AddressActivitySubcomponent.Builder builder);

    @Subcomponent(
            modules = {
                    AppModule.class,
                    UseCaseModule.class
            }
    )
    public interface AddressActivitySubcomponent extends AndroidInjector<AddressActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AddressActivity> {
        }
    }
}
