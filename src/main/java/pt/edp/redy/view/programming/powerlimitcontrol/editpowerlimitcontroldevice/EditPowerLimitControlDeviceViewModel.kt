/*
 * Turns chosen modules and an existing rule into a power-limit request, posts it through the
 * injected use case and tells the navigator whether scheduling worked.
 * setUseCasePostPowerControlRule must be called before createRule, because reading the unset
 * lateinit field throws.
 */
package pt.edp.redy.view.programming.powerlimitcontrol.editpowerlimitcontroldevice

import android.os.Handler
import pt.com.calrozo.redydata.model.Device as Module
import pt.com.calrozo.redydata.d.a.l.powerlimit.PowerLimitRequest
import pt.com.calrozo.redydata.d.a.l.powerlimit.PriorityModules
import pt.com.calrozo.redydata.d.a.l.powerlimit.DeviceCommand as RulePowerLimitControl
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.rule.UseCasePostPowerControlRule
import pt.edp.redy.view.base.BaseViewModel

class EditPowerLimitControlDeviceViewModel : BaseViewModel<EditPowerLimitControlDeviceNavigator>() {

    private lateinit var useCasePostPowerControlRule: UseCasePostPowerControlRule

    fun setUseCasePostPowerControlRule(useCase: UseCasePostPowerControlRule) {
        useCasePostPowerControlRule = useCase
    }

    /**
     * Ids keep list order, so modules A then B give priority ids [A, B]; an empty list gives empty
     * priorities.
     */
    fun createRule(modules: ArrayList<Module>, rule: RulePowerLimitControl, powerLimit: Number) {
        val session = EdpRedyApplication.getRedyAccountManagerInstance()
        val country = session.country
        val ids = ArrayList<String>()
        modules.forEach {
            ids.add(it.moduleId)
        }

        val priorityModules = PriorityModules(ids)
        // Take the enabled flag from the desired state, else from the reported state
        val powerLimitRequest = when {
            rule.rules.desired.rules != null -> PowerLimitRequest(
                rule.rules.desired.enabled,
                powerLimit,
                priorityModules
            )
            rule.rules.reported.rules != null -> PowerLimitRequest(
                rule.rules.reported.enabled,
                powerLimit,
                priorityModules
            )
            else -> PowerLimitRequest()
        }

        // The session's country is sent with the request JSON; with no desired or reported rules,
        // the no-argument request ignores powerLimit and the modules.
        executeSilently(
            useCasePostPowerControlRule,
            Pair(powerLimitRequest.toJsonObject(), country)
        ) {
            // A non-null ruleId counts as success, reported 3000 ms later through the current
            // thread's looper; a null ruleId reports an error at once.
            if (it.ruleId != null) {
                Handler().postDelayed({
                    navigator.onScheduleSuccessfully()
                }, 3000)

            } else navigator.onScheduleError()
        }
    }

}
