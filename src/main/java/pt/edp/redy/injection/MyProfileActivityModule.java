/*
 * Wires MyProfileActivity into dagger-android by binding its subcomponent builder into the
 * class-keyed factory map. Each injection builds a fresh subcomponent from AppModule and the
 * parent graph.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.AppModule;
import pt.edp.redy.view.profile.MyProfileActivity;

/*
*
* Module that manages the needed dependencies to the injector
* It connects this dependencies using the subcomponents methods
*
*/

@Module(subcomponents = MyProfileActivityModule.MyProfileActivitySubcomponent.class)
public abstract class MyProfileActivityModule {
    private MyProfileActivityModule() {}

    @Binds
    @ClassKey(MyProfileActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindMyProfileActivityInjectorFactory(MyProfileActivitySubcomponent.Builder builder);

    /**
     * AppModule is installed by the user management and mailbox screens as well, but each screen
     * gets separate unscoped instances.
     */
    @Subcomponent(modules = {AppModule.class})
    public interface MyProfileActivitySubcomponent extends AndroidInjector<MyProfileActivity> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<MyProfileActivity>{}
    }
}
