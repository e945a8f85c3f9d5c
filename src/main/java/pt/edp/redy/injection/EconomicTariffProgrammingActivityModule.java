/*
 * Makes EconomicTariffProgrammingActivity injectable through dagger-android. The builder for its
 * subcomponent is bound into the injector factory map under the activity's class. An injection
 * request for that class creates the subcomponent, seeds the activity instance and fills the
 * activity's fields from the listed modules plus the parent graph.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.ProgrammingModule;
import pt.edp.redy.provision.UseCaseModule;
import pt.edp.redy.view.programming.economictariff.EconomicTariffProgrammingActivity;
import pt.edp.redy.view.programming.economictariff.EconomicTariffViewModelModule;

/*
*
* Module that manages the needed dependencies to the injector
* It connects this dependencies using the subcomponents methods
*
*/

@Module(subcomponents = EconomicTariffProgrammingActivityModule.EconomicTariffProgrammingActivitySubcomponent.class)
public abstract class EconomicTariffProgrammingActivityModule {
    private EconomicTariffProgrammingActivityModule() {}

    /**
     * Dagger rejects two map entries with the same class key at compile time, so no other module
     * may also register EconomicTariffProgrammingActivity.
     */
    @Binds
    @ClassKey(EconomicTariffProgrammingActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindEconomicTariffProgrammingActivityInjectorFactory(EconomicTariffProgrammingActivitySubcomponent.Builder builder);

    /**
     * ProgrammingModule and UseCaseModule are installed by several programming screens, yet each
     * screen's subcomponent builds its own unscoped instances.
     */
    @Subcomponent(modules = {ProgrammingModule.class, EconomicTariffViewModelModule.class, UseCaseModule.class})
    public interface EconomicTariffProgrammingActivitySubcomponent extends AndroidInjector<EconomicTariffProgrammingActivity> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<EconomicTariffProgrammingActivity>{}
    }
}
