/*
 * Holds the shared state of programming screens: modules (Device imported as Module), rule
 * commands, and rule lists grouped under string keys. Getters hand out the same mutable
 * collections, and subclasses supply loadModules and loadRules.
 */
package pt.edp.redy.view.programming.baseprogramming

import pt.com.calrozo.redydata.model.Device as Module
import pt.com.calrozo.redydata.d.a.l.rules.RuleCommand as Rule
import pt.edp.redy.domain.usecase.equipment.UseCaseGetFilteredModules
import pt.edp.redy.view.base.BaseViewModel

abstract class BaseProgrammingViewModel : BaseViewModel<BaseProgrammingNavigator>(){
    /**
     * All three are lateinit, so reading modules, rules or rulesMap before a subclass assigns them
     * throws UninitializedPropertyAccessException.
     */
    protected lateinit var mModules: MutableList<Module>
    protected lateinit var mRules: MutableList<Rule>
    protected lateinit var mRulesMap : MutableMap<String,MutableList<Rule>>

    val modules : MutableList<Module>
        get() = mModules
    val rules : MutableList<Rule>
        get() = mRules
    val rulesMap : MutableMap<String,MutableList<Rule>>
        get() = mRulesMap
    private lateinit var useCaseGetFilteredModules : UseCaseGetFilteredModules

    fun getUseCaseGetFilteredModules(): UseCaseGetFilteredModules = useCaseGetFilteredModules

    /**
     * BaseProgrammingModule calls this at injection time. Until then, getUseCaseGetFilteredModules
     * throws because the field is lateinit.
     */
    fun setUseCaseGetFilteredModules(useCase: UseCaseGetFilteredModules) {
        useCaseGetFilteredModules = useCase
    }

    abstract fun loadModules()

    abstract fun loadRules()

}
