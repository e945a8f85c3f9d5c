/*
 * Connects LoginActivity to dagger-android. The activity's subcomponent builder is registered in
 * the class-keyed factory map. Injecting the activity builds that subcomponent, seeded with the
 * activity, from ServiceModule and AppModule.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.activity.LoginActivity;
import pt.edp.redy.provision.AppModule;
import pt.edp.redy.provision.ServiceModule;

/*
*
* Module that manages the needed dependencies to the injector
* It connects this dependencies using the subcomponents methods
*
*/

@Module(subcomponents = LoginActivityModule.LoginActivitySubcomponent.class)
public abstract class LoginActivityModule {
    private LoginActivityModule() {}

    @Binds
    @ClassKey(LoginActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindLoginActivityInjectorFactory(LoginActivitySubcomponent.Builder builder);

    /**
     * AppModule and ServiceModule also appear in other screens' subcomponents. Each screen still
     * gets its own unscoped instances.
     */
    @Subcomponent(modules = {ServiceModule.class, AppModule.class})
    public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<LoginActivity>{}
    }
}
