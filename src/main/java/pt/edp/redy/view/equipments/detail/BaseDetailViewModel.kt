/*
 * Base view model for an equipment detail screen. It holds the current module and its schedule
 * rules, and it forwards real-time commands to a real-time manager. Use cases arrive through
 * setters and the manager through initIoT, and each operation silently does nothing while its
 * dependency is unset. mModule is protected and never assigned here, so loadRules fetches nothing
 * until it is set. Results come back through navigator callbacks such as onRulesLoaded,
 * onRuleUpdated, onRuleRetried and onEnableScheduleFailed.
 */
package pt.edp.redy.view.equipments.detail

import android.os.Handler
import com.google.gson.JsonObject
import io.reactivex.functions.Consumer
import pt.com.calrozo.redyaws.iot.RedyIoTNavigator
import pt.com.calrozo.redyaws.iot.RedyIoTUpdateModuleListener
import pt.com.calrozo.redyaws.iot.RedyRealTimeManager
import pt.com.calrozo.redydata.model.Device as Module
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand as Rule
import pt.com.calrozo.redydata.d.a.l.rules.RuleWrapper
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.equipment.UseCaseGetModule
import pt.edp.redy.domain.usecase.rule.UseCaseEnableRule
import pt.edp.redy.domain.usecase.rule.UseCaseGetAllScheduleRule
import pt.edp.redy.domain.usecase.rule.UseCaseGetRuleById
import pt.edp.redy.domain.usecase.rule.UseCasePutRetryRule
import pt.edp.redy.view.base.BaseViewModel

abstract class BaseDetailViewModel<N : BaseDetailNavigator> : BaseViewModel<N>(), RedyIoTUpdateModuleListener, RedyIoTNavigator {

    private lateinit var useCaseGetModule: UseCaseGetModule
    private lateinit var useCaseGetAllScheduleRule: UseCaseGetAllScheduleRule
    private lateinit var useCaseGetRuleById: UseCaseGetRuleById
    private lateinit var useCasePutRetryRule: UseCasePutRetryRule
    private lateinit var useCaseEnableRule: UseCaseEnableRule
    private lateinit var realTimeManager: RedyRealTimeManager
    protected lateinit var mModule: Module
    /**
     * Holds every fetched rule; mDesiredRules and mReportedRules are subsets of it, rebuilt on
     * each load.
     */
    private lateinit var mRules: MutableList<Rule>
    private lateinit var mDesiredRules: MutableList<Rule>
    private lateinit var mReportedRules: MutableList<Rule>

    fun setUseCaseGetAllScheduleRule(useCase: UseCaseGetAllScheduleRule) {
        useCaseGetAllScheduleRule = useCase
    }

    fun setUseCaseEnableRule(useCase: UseCaseEnableRule) {
        useCaseEnableRule = useCase
    }

    fun setUseCaseGetRuleById(useCase: UseCaseGetRuleById) {
        useCaseGetRuleById = useCase
    }

    fun setUseCasePutRetryRule(useCase: UseCasePutRetryRule) {
        useCasePutRetryRule = useCase
    }

    fun setUseCaseGetModule(useCase: UseCaseGetModule) {
        useCaseGetModule = useCase
    }

    fun getCaseGetModule() = useCaseGetModule


    fun loadRules() {

        val houseId = EdpRedyApplication.getSettingsRepository().houseId

        // If either dependency is missing, no request is made and onRulesLoaded is never called.
        if (::useCaseGetAllScheduleRule.isInitialized && (::mModule.isInitialized)) {

            executeSilently(this.useCaseGetAllScheduleRule, Pair(houseId, mModule.moduleId), Consumer {
                val list = it as List<Rule>

                // Fresh lists on each load keep entries from repeating, but lists already handed
                // out by the getters keep their old contents.
                mDesiredRules = ArrayList()
                mReportedRules = ArrayList()

                mRules = if (list.isNotEmpty()) list.toMutableList() else ArrayList()

                mRules.forEach { rule ->
                    // Power limit control rules are skipped
                    if (rule.type.lowercase() != "powerlimitcontrol") {
                        // Desired wins: a rule with both desired and reported rules goes only to
                        // mDesiredRules, and a rule with neither stays in mRules but appears in
                        // neither subset.
                        if (rule.rules.desired.rules != null) {
                            mDesiredRules.add(rule)
                        } else if (rule.rules.reported.rules != null) {
                            mReportedRules.add(rule)
                        }
                    }
                }

                navigator.onRulesLoaded()
            })
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if called before mModule is assigned.
     */
    fun getModule(): Module = mModule

    /**
     * Before the first load this returns a new empty list each call, so anything added to it is
     * lost.
     */
    fun getRules(): MutableList<Rule> = if (::mRules.isInitialized) mRules else ArrayList()

    fun getReportedRules(): MutableList<Rule> = if (::mReportedRules.isInitialized) mReportedRules else ArrayList()

    fun getDesiredRules(): MutableList<Rule> = if (::mDesiredRules.isInitialized) mDesiredRules else ArrayList()

    /** Rules the device reports as applied. */
    fun getActiveRules(): MutableList<Rule> = getReportedRules()

    /** Rules still only desired, not yet applied by the device. */
    fun getInactiveRules(): MutableList<Rule> = getDesiredRules()


    /**
     * Reports false until a module is set.
     */
    open fun isOutOfOrder(): Boolean {
        return if (::mModule.isInitialized) {
            mModule.isUnavailable()
        } else {
            false
        }
    }

    fun enableSchedule(rule: Rule, isChecked: Boolean) {

        val houseId = EdpRedyApplication.getSettingsRepository().houseId
        val body = JsonObject()
        // The request body is a single boolean, for example {"state":true} when the switch is
        // turned on.
        body.addProperty("state", isChecked)

        if (::useCaseEnableRule.isInitialized)
            executeSilently(this.useCaseEnableRule, Pair(houseId, Pair(rule.correlationId, body)), Consumer {
                val enabled = it as Boolean
                if (enabled) {
                    // On success it waits 3000 ms on a Handler bound to the calling thread's
                    // looper, then re-fetches the rule so the navigator gets its refreshed state.
                    Handler().postDelayed({ updateRule(rule.correlationId) }, 3000L)
                } else {
                    // On failure the rule lists are reloaded so the screen can drop the attempted
                    // change, and then the failure is reported.
                    loadRules()
                    navigator.onEnableScheduleFailed()
                }
            })
    }

    private fun updateRule(correlationId: String) {
        val houseId = EdpRedyApplication.getSettingsRepository().houseId

        if (::useCaseGetRuleById.isInitialized) {
            executeSilently(this.useCaseGetRuleById, Pair(houseId, correlationId), Consumer {
                navigator.onRuleUpdated((it as RuleWrapper).rule)
            })
        }
    }

    fun retry(correlationId: String) {

        val houseId = EdpRedyApplication.getSettingsRepository().houseId

        if (::useCasePutRetryRule.isInitialized)
            executeSilently(this.useCasePutRetryRule, Pair(houseId, correlationId), Consumer {
                // A false result re-fetches the rule and reports it through onRuleUpdated, while
                // true reports only the correlation id through onRuleRetried.
                if (!(it as Boolean)) {
                    updateRule(correlationId)
                } else navigator.onRuleRetried(correlationId)
            })
    }


    fun updateRelayState(moduleLocalId: String, checked: Boolean) {
        // Before initIoT runs, this and the two methods below drop the command without telling
        // anyone.
        if (::realTimeManager.isInitialized) {
            realTimeManager.updateRelayState(moduleLocalId, checked)
        }
    }

    fun updateAcOperationMode(moduleLocalId: String, operationModeState: String) {
        if (::realTimeManager.isInitialized) {
            realTimeManager.updateAcOperationMode(moduleLocalId, operationModeState)
        }
    }

    fun updateModuleRequest(moduleLocalId: String, stateVarToFind: String, value: String) {
        if (::realTimeManager.isInitialized) {
            realTimeManager.updateModuleRequest(moduleLocalId, stateVarToFind, value)
        }
    }

    fun initIoT(realTimeManager: RedyRealTimeManager) {
        this.realTimeManager = realTimeManager
        // Registering this object as both listener and navigator sends module updates and IoT
        // callbacks back into this view model.
        this.realTimeManager.setUpdateModuleListener(this)
        this.realTimeManager.setIoTNavigator(this)
    }

    /**
     * Unlike the update methods, this does not check initialization and throws if initIoT has not
     * run.
     */
    fun realtime(): RedyRealTimeManager = realTimeManager
}
