/*
 * Holds the state shared by rule-detail screens: one device, the rule map keyed by module id, and
 * that module's rules split into desired and reported lists. Use cases are injected through
 * setters. The device must be set before setRules or getRules, because both read its moduleId.
 * Enabling, refetching and retrying a rule each send the user's country with the rule's
 * correlation id and report outcomes to the navigator, while subclasses decide how rules are
 * reloaded.
 */
package pt.edp.redy.view.programming.baseprogramming.basedetailprogramming

import android.os.Handler
import com.google.gson.JsonObject
import io.reactivex.functions.Consumer
import pt.com.calrozo.redydata.model.Device as Module
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand as Rule
import pt.com.calrozo.redydata.d.a.l.rules.RuleWrapper
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.rule.UseCaseEnableRule
import pt.edp.redy.domain.usecase.rule.UseCaseGetRuleById
import pt.edp.redy.domain.usecase.rule.UseCasePutRetryRule
import pt.edp.redy.view.base.BaseViewModel

abstract class BaseDetailProgrammingViewModel : BaseViewModel<BaseDetailProgrammingNavigator>() {

    protected lateinit var mModule: Module
    /**
     * Rule lists keyed by module id; only the entry for mModule's id is read here.
     */
    protected lateinit var mRuleMap: MutableMap<String, MutableList<Rule>>

    protected lateinit var mReportedRules: MutableList<Rule>
    protected lateinit var mDesiredRules: MutableList<Rule>

    private lateinit var useCaseEnableRule: UseCaseEnableRule
    private lateinit var useCaseGetRuleById: UseCaseGetRuleById
    private lateinit var useCasePutRetryRule: UseCasePutRetryRule

    fun setUseCaseEnableRule(useCaseEnableRule: UseCaseEnableRule) {
        this.useCaseEnableRule = useCaseEnableRule
    }

    fun setUseCaseGetRuleById(useCase: UseCaseGetRuleById) {
        useCaseGetRuleById = useCase
    }

    fun setUseCasePutRetryRule(useCase: UseCasePutRetryRule) {
        useCasePutRetryRule = useCase
    }

    fun getModule(): Module {
        return mModule
    }

    fun setModule(module: Module) {
        mModule = module
    }

    /**
     * Each call replaces both lists with new empty ones. A missing map entry leaves both empty,
     * and a rule whose desired and reported rules are both null goes into neither.
     */
    fun setRules(ruleMap: MutableMap<String, MutableList<Rule>>) {
        mRuleMap = ruleMap
        mDesiredRules = ArrayList()
        mReportedRules = ArrayList()
        val moduleRules = mRuleMap[mModule.moduleId]

        // Rules of this module with a desired state are kept apart from those only reported
        moduleRules?.forEach {
            // Rules stored under this key but tagged with another module id are skipped.
            if (it.moduleId == mModule.moduleId) {
                if (it.rules.desired.rules != null) {
                    mDesiredRules.add(it)
                } else if (it.rules.reported.rules != null) {
                    mReportedRules.add(it)
                }
            }
        }
    }

    /**
     * Returns null when the map has no entry for the current module.
     */
    fun getRules(): List<Rule>? {
        return mRuleMap[mModule.moduleId]
    }

    fun getReportedRules(): MutableList<Rule> {
        return mReportedRules
    }

    fun getDesiredRules(): MutableList<Rule> {
        return mDesiredRules
    }

    /**
     * The request body is a single "state" property; for example, isChecked false sends
     * {"state":false}.
     */
    fun enableSchedule(rule: Rule, isChecked: Boolean) {
        val userSession = EdpRedyApplication.getRedyAccountManagerInstance()
        val country = userSession.country
        val jsonObject = JsonObject()
        jsonObject.addProperty("state", isChecked)
        executeSilently(useCaseEnableRule, Pair(
                country,
                Pair(
                        rule.correlationId,
                        jsonObject
                )), Consumer<Boolean> {
            if (it) {
                // On success, waits 3000 ms, then refetches the rule by correlation id and shows
                // it. Handler() posts to the calling thread's Looper.
                Handler().postDelayed({ updateRule(rule.correlationId) }, 3000)
            } else {
                navigator.onEnableFailed()
                loadRules()
            }
        })
    }

    private fun updateRule(correlationId: String) {
        val userSession = EdpRedyApplication.getRedyAccountManagerInstance()
        val country = userSession.country
        executeSilently(useCaseGetRuleById, Pair(country, correlationId), Consumer<RuleWrapper> {
            navigator.showRule(it.rule)
        })
    }

    fun retry(correlationId: String) {
        val userSession = EdpRedyApplication.getRedyAccountManagerInstance()
        val country = userSession.country
        // A false response refetches and shows the rule; a true one asks the navigator to show the
        // retry state for that correlation id.
        executeSilently(useCasePutRetryRule, Pair(country, correlationId), Consumer<Boolean> { response ->
            if (!response) {
                updateRule(correlationId)
            } else {
                navigator.showRetry(correlationId)
            }
        })
    }

    /**
     * Called after an enable request reports failure; each subclass supplies how its rules are
     * fetched again.
     */
    abstract fun loadRules()
}
