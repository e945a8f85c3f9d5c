/*
 * Makes MailboxMenuActivity injectable by registering its subcomponent builder under the
 * activity's class in the injector factory map. On injection, a new subcomponent is seeded with
 * the activity and resolves fields from three modules and the parent graph.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.AppModule;
import pt.edp.redy.view.mailbox.MailboxMenuActivity;
import pt.edp.redy.view.mailbox.MailboxMenuModule;
import pt.edp.redy.view.mailbox.MailboxModule;

/*
*
* Module that manages the needed dependencies to the injector
* It connects this dependencies using the subcomponents methods
*
*/

@Module(subcomponents = MailboxMenuActivityModule.MailboxMenuActivitySubcomponent.class)
public abstract class MailboxMenuActivityModule {
    private MailboxMenuActivityModule() {}

    @Binds
    @ClassKey(MailboxMenuActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindMailboxMenuActivityInjectorFactory(MailboxMenuActivitySubcomponent.Builder builder);

    /**
     * Both MailboxMenuModule and MailboxModule are installed. A type bound in both would be a
     * duplicate binding that Dagger rejects at compile time.
     */
    @Subcomponent(modules = {AppModule.class, MailboxMenuModule.class, MailboxModule.class})
    public interface MailboxMenuActivitySubcomponent extends AndroidInjector<MailboxMenuActivity> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<MailboxMenuActivity>{}
    }
}
