/*
 * Wires member injection for AchievementsActivity. Its subcomponent Builder is bound into the
 * injector factory map under the activity class. Each injection builds a fresh subcomponent that
 * combines four modules with the bindings inherited from the parent component.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.AppModule;
import pt.edp.redy.provision.CommonModule;
import pt.edp.redy.view.efficiency.achievements.AchievementsActivity;
import pt.edp.redy.view.efficiency.achievements.AchievementsFragmentProvider;
import pt.edp.redy.view.efficiency.achievements.AchievementsModule;

@Module(subcomponents = AchievementsActivityModule.AchievementsActivitySubcomponent.class)
public abstract class AchievementsActivityModule {

    private AchievementsActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(AchievementsActivity.class)
    abstract AndroidInjector.Factory<?> bindAchievementsActivityInjector(
            AchievementsActivitySubcomponent.Builder builder);

    @Subcomponent(
            modules = {
                    AchievementsModule.class,
                    AchievementsFragmentProvider.class,
                    CommonModule.class,
                    AppModule.class
            }
    )
    public interface AchievementsActivitySubcomponent extends AndroidInjector<AchievementsActivity> {

        // Inherits seedInstance from AndroidInjector.Builder, so the activity itself is a binding
        // inside this graph, and create(activity) both seeds and builds.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AchievementsActivity> {
        }
    }
}
