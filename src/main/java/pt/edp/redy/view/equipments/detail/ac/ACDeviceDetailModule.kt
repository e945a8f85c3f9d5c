/*
 * Dagger module that builds the AC device detail view model. It takes the activity-scoped
 * instance, passes the activity to it as lifecycle owner and navigator, and injects five rule and
 * module use cases through setters. Last, it hands over the application's IoT device manager.
 */
package pt.edp.redy.view.equipments.detail.ac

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
class ACDeviceDetailModule {

    @Provides
    fun provideViewModel(activity: ACDeviceDetailActivity,
                         useCaseGetAllScheduleRule: UseCaseGetAllScheduleRule,
                         useCaseGetRuleById: UseCaseGetRuleById,
                         useCasePutRetryRule: UseCasePutRetryRule,
                         useCaseGetModule: UseCaseGetModule,
                         useCaseEnableRule: UseCaseEnableRule): ACDeviceDetailViewModel {
        // The instance is scoped to the activity, so a later provision reuses the same object and
        // runs every setter on it again.
        val model = ViewModelProviders.of(activity).get(ACDeviceDetailViewModel::class.java)
        model.observeLifecycle(activity)
        model.navigator = activity
        model.setUseCaseGetAllScheduleRule(useCaseGetAllScheduleRule)
        model.setUseCaseGetRuleById(useCaseGetRuleById)
        model.setUseCaseEnableRule(useCaseEnableRule)
        model.setUseCasePutRetryRule(useCasePutRetryRule)
        model.setUseCaseGetModule(useCaseGetModule)
        // Unlike the use cases, the IoT manager comes from the application object, not from the
        // Dagger graph.
        model.initIoT(EdpRedyApplication.getIotDeviceManager())
        return model
    }

}
