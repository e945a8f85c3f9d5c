/*
 * Wires HowToUseRedyActivity into dagger-android. Its subcomponent builder is bound into the map
 * of injector factories keyed by activity class. Each injection of the activity creates a new
 * subcomponent backed by HowToUseRedyModule.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.view.help.howtouseredy.HowToUseRedyActivity;
import pt.edp.redy.view.help.howtouseredy.HowToUseRedyModule;

/*
*
* Module that manages the needed dependencies to the injector
* It connects this dependencies using the subcomponents methods
*
*/

@Module(subcomponents = HowToUseRedyActivityModule.HowToUseRedyActivitySubcomponent.class)
public abstract class HowToUseRedyActivityModule {
    private HowToUseRedyActivityModule() {}

    @Binds
    @ClassKey(HowToUseRedyActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindHowToUseRedyActivityInjectorFactory(HowToUseRedyActivitySubcomponent.Builder builder);

    @Subcomponent(modules = {HowToUseRedyModule.class})
    public interface HowToUseRedyActivitySubcomponent extends AndroidInjector<HowToUseRedyActivity> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<HowToUseRedyActivity>{}
    }
}
