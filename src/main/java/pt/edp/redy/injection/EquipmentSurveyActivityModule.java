/*
 * Registers a subcomponent for EquipmentSurveyActivity and binds its builder into the class-keyed
 * injector factory map. When the activity is injected, that builder is seeded with the activity
 * and built, so each activity instance gets a fresh graph.
 */
package pt.edp.redy.injection;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import pt.edp.redy.view.survey.equipments.survey.EquipmentSurveyActivity;
import pt.edp.redy.view.survey.equipments.survey.EquipmentSurveyModule;

/*
*
* Module that manages the needed dependencies to the injector
* It connects this dependencies using the subcomponents methods
*
*/

@Module(subcomponents = EquipmentSurveyActivityModule.EquipmentSurveyActivitySubcomponent.class)
public abstract class EquipmentSurveyActivityModule {
    private EquipmentSurveyActivityModule() {}

    @Binds
    @ClassKey(EquipmentSurveyActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindEquipmentSurveyActivityInjectorFactory(EquipmentSurveyActivitySubcomponent.Builder builder);

    /**
     * Only EquipmentSurveyModule is installed here. Any other dependency the activity injects has
     * to come from the parent graph, or Dagger fails the build.
     */
    @Subcomponent(modules = {EquipmentSurveyModule.class})
    public interface EquipmentSurveyActivitySubcomponent extends AndroidInjector<EquipmentSurveyActivity> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<EquipmentSurveyActivity>{}
    }
}
