/*
 * Routes injection requests for MailboxFragment to a RedymailFragmentSubcomponent. The
 * subcomponent's builder is bound into the injector map under that class, and a dispatching
 * injector uses that builder to seed and build the subcomponent.
 */
package pt.edp.redy.view.mailbox;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import pt.edp.redy.view.mailbox.redymail.MailboxFragment;

/**
 * Adds the injector factory for MailboxFragment, built with redymail.MailboxModule bindings.
 */
@Module(subcomponents = RedymailFragmentBindingModule.RedymailFragmentSubcomponent.class)
public abstract class RedymailFragmentBindingModule {

    private RedymailFragmentBindingModule(){}

    @Binds
    @IntoMap
    @ClassKey(MailboxFragment.class)
    abstract AndroidInjector.Factory<?> bindRedymailFragmentInjectorFactory(
            RedymailFragmentSubcomponent.Builder builder);

    /**
     * This name is fully qualified because this package also has its own class named
     * MailboxModule.
     */
    @Subcomponent(modules = {pt.edp.redy.view.mailbox.redymail.MailboxModule.class})
    public interface RedymailFragmentSubcomponent extends AndroidInjector<MailboxFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MailboxFragment>{}
    }
}
