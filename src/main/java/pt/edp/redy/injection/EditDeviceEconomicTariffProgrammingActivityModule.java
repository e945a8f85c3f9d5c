/*
 * Registers EditDeviceEconomicTariffProgrammingActivity for class-keyed injection. Dagger keeps
 * the subcomponent Builder in the factory map. On injection the Builder seeds the activity, builds
 * a subcomponent from ProgrammingModule and EditDeviceEconomicTariffProgrammingModule with the
 * parent's bindings, and injects the activity's members.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.provision.ProgrammingModule;
import pt.edp.redy.view.programming.economictariff.editeconomictariff.EditDeviceEconomicTariffProgrammingActivity;
import pt.edp.redy.view.programming.economictariff.editeconomictariff.EditDeviceEconomicTariffProgrammingModule;

@Module(subcomponents = EditDeviceEconomicTariffProgrammingActivityModule.EditDeviceEconomicTariffProgrammingActivitySubcomponent.class)
public abstract class EditDeviceEconomicTariffProgrammingActivityModule {

    private EditDeviceEconomicTariffProgrammingActivityModule() {
    }

    /**
     * The wildcard factory type lets Builders for different activity classes share one map value
     * type.
     */
    @Binds
    @IntoMap
    @ClassKey(EditDeviceEconomicTariffProgrammingActivity.class)
    abstract AndroidInjector.Factory<?> bindEditDeviceEconomicTariffProgrammingActivityInjector(
            EditDeviceEconomicTariffProgrammingActivitySubcomponent.Builder builder);

    @Subcomponent(
            modules = {
                    ProgrammingModule.class,
                    EditDeviceEconomicTariffProgrammingModule.class
            }
    )
    public interface EditDeviceEconomicTariffProgrammingActivitySubcomponent extends AndroidInjector<EditDeviceEconomicTariffProgrammingActivity> {

        // Dagger generates the implementation; the subcomponent is created anew for each activity
        // instance that is injected.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EditDeviceEconomicTariffProgrammingActivity> {
        }
    }
}
