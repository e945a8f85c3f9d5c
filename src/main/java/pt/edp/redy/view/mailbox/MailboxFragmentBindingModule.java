/*
 * Registers an injector factory under the MailboxBaseFragment key in Dagger's class-keyed injector
 * map.
 */
package pt.edp.redy.view.mailbox;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MailboxFragmentBindingModule.MailboxFragmentSubcomponent.class)
public abstract class MailboxFragmentBindingModule {

    private MailboxFragmentBindingModule(){}

    /**
     * Binds the subcomponent builder as the factory that is looked up when a MailboxBaseFragment
     * asks to be injected.
     */
    @Binds
    @IntoMap
    @ClassKey(MailboxBaseFragment.class)
    abstract AndroidInjector.Factory<?> bindMailboxFragmentInjectorFactory(
            MailboxFragmentSubcomponent.Builder builder);

    /**
     * No modules are declared, so the fragment can only receive bindings that the parent component
     * already offers.
     */
    @Subcomponent()
    public interface MailboxFragmentSubcomponent extends AndroidInjector<MailboxBaseFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MailboxBaseFragment>{}
    }
}
