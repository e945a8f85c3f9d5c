/*
 * Dagger module that builds the no-power device detail view model. It injects the same five use
 * cases as the AC screen, sets the activity as navigator and lifecycle owner, then gives the model
 * the application's IoT device manager.
 */
package pt.edp.redy.view.equipments.detail.nopowerdevice

import pt.edp.redy.EdpRedyApplication
import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import pt.edp.redy.domain.usecase.equipment.UseCaseGetModule
import pt.edp.redy.domain.usecase.rule.UseCaseEnableRule
import pt.edp.redy.domain.usecase.rule.UseCaseGetAllScheduleRule
import pt.edp.redy.domain.usecase.rule.UseCaseGetRuleById
import pt.edp.redy.domain.usecase.rule.UseCasePutRetryRule

@Module
class NoPowerDeviceDetailModule {

    /**
     * Dagger matches parameters by type, so their order here, which differs from the AC module,
     * has no effect.
     */
    @Provides
    fun provideViewModel(activity: NoPowerDeviceDetailActivity,
                         useCaseGetAllScheduleRule: UseCaseGetAllScheduleRule,
                         useCaseGetRuleById: UseCaseGetRuleById,
                         useCasePutRetryRule: UseCasePutRetryRule,
                         useCaseEnableRule: UseCaseEnableRule,
                         useCaseGetModule: UseCaseGetModule): NoPowerDeviceDetailViewModel {

        // The model is activity-scoped, so it outlives configuration changes, and the setters then
        // rerun on the existing instance.
        val model = ViewModelProviders.of(activity).get(NoPowerDeviceDetailViewModel::class.java)
        model.observeLifecycle(activity)
        model.navigator = activity
        model.setUseCaseGetAllScheduleRule(useCaseGetAllScheduleRule)
        model.setUseCaseEnableRule(useCaseEnableRule)
        model.setUseCasePutRetryRule(useCasePutRetryRule)
        model.setUseCaseGetRuleById(useCaseGetRuleById)
        model.setUseCaseGetModule(useCaseGetModule)
        model.initIoT(EdpRedyApplication.getIotDeviceManager())
        return model
    }

}
