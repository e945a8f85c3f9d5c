/*
 * Lets HelpActivity be injected by its class. The activity's subcomponent builder goes into the
 * injector factory map under HelpActivity, and each injection builds a new subcomponent from
 * HelpModule.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.view.help.HelpActivity;
import pt.edp.redy.view.help.HelpModule;

/*
*
* Module that manages the needed dependencies to the injector
* It connects this dependencies using the subcomponents methods
*
*/

@Module(subcomponents = HelpActivityModule.HelpActivitySubcomponent.class)
public abstract class HelpActivityModule {
    private HelpActivityModule() {}

    @Binds
    @ClassKey(HelpActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindHelpActivityInjectorFactory(HelpActivitySubcomponent.Builder builder);

    @Subcomponent(modules = {HelpModule.class})
    public interface HelpActivitySubcomponent extends AndroidInjector<HelpActivity> {

        // The builder declares nothing itself. AndroidInjector.Builder's create(activity) seeds
        // the instance and then builds the subcomponent.
        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<HelpActivity>{}
    }
}
