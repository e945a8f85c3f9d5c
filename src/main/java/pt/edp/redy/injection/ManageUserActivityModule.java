/*
 * Registers ManageUserActivity's subcomponent builder in the class-keyed map used by
 * dagger-android. Injecting the activity builds a subcomponent seeded with that instance, with
 * AppModule as its only installed module.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.AppModule;
import pt.edp.redy.view.profile.manageuser.ManageUserActivity;

/*
*
* Module that manages the needed dependencies to the injector
* It connects this dependencies using the subcomponents methods
*
*/

@Module(subcomponents = ManageUserActivityModule.ManageUserActivitySubcomponent.class)
public abstract class ManageUserActivityModule {
    /**
     * The constructor is private and the class is abstract because the module holds only abstract
     * bindings, so nothing ever needs an instance of it.
     */
    private ManageUserActivityModule() {}

    @Binds
    @ClassKey(ManageUserActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindManageUserActivityInjectorFactory(ManageUserActivitySubcomponent.Builder builder);

    @Subcomponent(modules = {AppModule.class})
    public interface ManageUserActivitySubcomponent extends AndroidInjector<ManageUserActivity> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<ManageUserActivity>{}
    }
}
