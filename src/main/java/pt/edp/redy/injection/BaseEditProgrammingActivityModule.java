/*
 * Lets BaseEditProgrammingActivity be injected by class key. The bound Builder receives the
 * activity, builds a subcomponent from ProgrammingModule and BaseEditProgrammingModule together
 * with the parent component's bindings, and then injects the activity's members.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.ProgrammingModule;
import pt.edp.redy.view.programming.baseprogramming.baseeditprogramming.BaseEditProgrammingActivity;
import pt.edp.redy.view.programming.baseprogramming.baseeditprogramming.BaseEditProgrammingModule;

@Module(subcomponents = BaseEditProgrammingActivityModule.BaseEditProgrammingActivitySubcomponent.class)
public abstract class BaseEditProgrammingActivityModule {

    private BaseEditProgrammingActivityModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(BaseEditProgrammingActivity.class)
    abstract AndroidInjector.Factory<?> bindBaseEditProgrammingActivityInjector(
            BaseEditProgrammingActivitySubcomponent.Builder builder);

    @Subcomponent(
            modules = {
                    ProgrammingModule.class,
                    BaseEditProgrammingModule.class
            }
    )
    public interface BaseEditProgrammingActivitySubcomponent extends AndroidInjector<BaseEditProgrammingActivity> {

        // The body is empty because Dagger generates all the building logic, including seeding the
        // activity instance, from the inherited AndroidInjector.Builder contract.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BaseEditProgrammingActivity> {
        }
    }
}
