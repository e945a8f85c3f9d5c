/*
 * Makes UserProfileActivity injectable: the bind method registers this subcomponent's builder
 * under the activity class in the class-keyed injector map, so dispatching injection builds a
 * per-activity graph for it.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.AppModule;
import pt.edp.redy.view.profile.userprofile.UserProfileActivity;

/**
 * Provides {@link UserProfileActivity} through the components
 */
@Module(subcomponents = UserProfileActivityModule.UserProfileActivitySubcomponent.class)
public abstract class UserProfileActivityModule {

    private UserProfileActivityModule() {
    }

    /**
     * The AppModule installed below is the provision package's, imported explicitly, which shadows
     * the injection package's AppModule of the same name.
     */
    @Binds
    @IntoMap
    @ClassKey(UserProfileActivity.class)
    abstract AndroidInjector.Factory<?> bindUserProfileActivityInjector(UserProfileActivitySubcomponent.Builder builder);

    /**
     * Only AppModule is installed. Other dependencies of the activity come from the app
     * component's singletons.
     */
    @Subcomponent(modules = {
            AppModule.class
    })
    public interface UserProfileActivitySubcomponent extends AndroidInjector<UserProfileActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UserProfileActivity> {
        }
    }
}
