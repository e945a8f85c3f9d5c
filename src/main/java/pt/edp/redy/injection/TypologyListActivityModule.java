/*
 * Registers a subcomponent that injects TypologyListActivity, filing its builder under the
 * activity class in the class-keyed injector map used by dispatching injection.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.view.survey.equipments.list.TypologyListActivity;
import pt.edp.redy.view.survey.equipments.list.TypologyListModule;

@Module(subcomponents = TypologyListActivityModule.TypologyListActivitySubcomponent.class)
public abstract class TypologyListActivityModule {

    /**
     * The module has only abstract methods, so it is never instantiated.
     */
    private TypologyListActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(TypologyListActivity.class)
    abstract AndroidInjector.Factory<?> bindTypologyListActivityInjector(TypologyListActivitySubcomponent.Builder builder);

    /**
     * Beyond TypologyListModule, the activity's graph sees only what the parent component binds.
     */
    @Subcomponent(modules = {
            TypologyListModule.class
    })
    public interface TypologyListActivitySubcomponent extends AndroidInjector<TypologyListActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<TypologyListActivity> {
        }
    }
}
