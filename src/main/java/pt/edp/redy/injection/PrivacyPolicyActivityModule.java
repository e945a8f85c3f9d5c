/*
 * Binds PrivacyPolicyActivity's subcomponent builder into the class-keyed injector factory map.
 * When the activity is injected, a subcomponent built from PrivacyPolicyModule is seeded with it.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.view.privacypolicy.PrivacyPolicyActivity;
import pt.edp.redy.view.privacypolicy.PrivacyPolicyModule;

/*
*
* Module that manages the needed dependencies to the injector
* It connects this dependencies using the subcomponents methods
*
*/

@Module(subcomponents = PrivacyPolicyActivityModule.PrivacyPolicyActivitySubcomponent.class)
public abstract class PrivacyPolicyActivityModule {
    private PrivacyPolicyActivityModule() {}

    /**
     * The returned Factory<?> is what the dispatching injector looks up by the activity's class.
     * Its create call yields the injector for the activity.
     */
    @Binds
    @ClassKey(PrivacyPolicyActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindPrivacyPolicyActivityInjectorFactory(PrivacyPolicyActivitySubcomponent.Builder builder);

    @Subcomponent(modules = {PrivacyPolicyModule.class})
    public interface PrivacyPolicyActivitySubcomponent extends AndroidInjector<PrivacyPolicyActivity> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<PrivacyPolicyActivity>{}
    }
}
