/*
 * Sets up member injection for ConfirmAccountActivity. Its subcomponent Builder is placed in the
 * class-keyed injector factory map, and the built subcomponent draws on ServiceModule and
 * AppModule in addition to the parent component.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.AppModule;
import pt.edp.redy.provision.ServiceModule;
import pt.edp.redy.view.login.confirmaccount.ConfirmAccountActivity;

@Module(subcomponents = ConfirmAccountActivityModule.ConfirmAccountActivitySubcomponent.class)
public abstract class ConfirmAccountActivityModule {

    private ConfirmAccountActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(ConfirmAccountActivity.class)
    abstract AndroidInjector.Factory<?> bindConfirmAccountActivityInjector(
            ConfirmAccountActivitySubcomponent.Builder builder);

    /**
     * The single-type import makes ServiceModule here the provision package's class, shadowing the
     * same-named ServiceModule in this package.
     */
    @Subcomponent(
            modules = {
                    ServiceModule.class,
                    AppModule.class
            }
    )
    public interface ConfirmAccountActivitySubcomponent extends AndroidInjector<ConfirmAccountActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ConfirmAccountActivity> {
        }
    }
}
