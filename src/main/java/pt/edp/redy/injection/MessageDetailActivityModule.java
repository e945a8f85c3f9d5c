/*
 * Lets MessageDetailActivity be injected through dagger-android. Its subcomponent builder is bound
 * into the injector factory map under the activity's class. Each injection creates a subcomponent
 * seeded with the activity, built from MessageDetailModule and AppModule plus the parent's
 * bindings.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.AppModule;
import pt.edp.redy.view.mailbox.detail.MessageDetailActivity;
import pt.edp.redy.view.mailbox.detail.MessageDetailModule;

/*
*
* Module that manages the needed dependencies to the injector
* It connects this dependencies using the subcomponents methods
*
*/

@Module(subcomponents = MessageDetailActivityModule.MessageDetailActivitySubcomponent.class)
public abstract class MessageDetailActivityModule {
    private MessageDetailActivityModule() {}

    @Binds
    @ClassKey(MessageDetailActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindMessageDetailActivityInjectorFactory(MessageDetailActivitySubcomponent.Builder builder);

    /**
     * The order of modules in this list does not matter to Dagger. Bindings from both are merged
     * into one graph, and a duplicate type is a compile error.
     */
    @Subcomponent(modules = {MessageDetailModule.class, AppModule.class})
    public interface MessageDetailActivitySubcomponent extends AndroidInjector<MessageDetailActivity> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<MessageDetailActivity>{}
    }
}
