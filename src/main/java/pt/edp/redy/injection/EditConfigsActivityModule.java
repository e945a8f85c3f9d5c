/*
 * Makes EditConfigsActivity injectable. The Builder stored under its class key builds a
 * subcomponent that adds AppModule to the parent component's bindings.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.activity.EditConfigsActivity;
import pt.edp.redy.provision.AppModule;

@Module(subcomponents = EditConfigsActivityModule.EditConfigsActivitySubcomponent.class)
public abstract class EditConfigsActivityModule {

    private EditConfigsActivityModule() {
    }

    /**
     * The dispatching injector finds this entry by the activity's exact class; without it,
     * injecting EditConfigsActivity throws an IllegalArgumentException because no factory is
     * registered.
     */
    @Binds
    @IntoMap
    @ClassKey(EditConfigsActivity.class)
    abstract AndroidInjector.Factory<?> bindEditConfigsActivityInjector(
            EditConfigsActivitySubcomponent.Builder builder);

    @Subcomponent(
            modules = {
                    AppModule.class
            }
    )
    public interface EditConfigsActivitySubcomponent extends AndroidInjector<EditConfigsActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EditConfigsActivity> {
        }
    }
}
