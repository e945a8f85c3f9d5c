/*
 * Shared base for energy chart view models, holding tip, optimization, power peek and chart use
 * cases that are injected through setters. Getters on the lateinit fields throw if they are read
 * before the matching setter has run. Subclasses decide through isTheCorrectTip which tip applies,
 * and checkForSavingPotential publishes the first matching tip to the tip LiveData, or null when
 * none matches.
 */
package pt.edp.redy.view.energy.base

import androidx.lifecycle.MutableLiveData
import pt.edp.redy.domain.filter.RedyTip
import pt.edp.redy.domain.metering.GetEnergyPowerChartUseCase as UseCaseGetEnergyPowerChart
import pt.edp.redy.domain.metering.GetPowerPeekUseCase as UseCaseGetPowerPeek
import pt.edp.redy.domain.flags.UseCaseGetRedyTips
import pt.edp.redy.domain.flags.UseCaseRequestRedyOptimization
import pt.edp.redy.view.base.BaseViewModel

/**
 * Base view model for the energy screens, holding the tip and chart use cases.
 */

abstract class BaseEnergyViewModel: BaseViewModel<EnergyChartNavigator>() {

    private lateinit var getRedyTipsUseCase: UseCaseGetRedyTips
    private lateinit var requestRedyOptimizationUseCase: UseCaseRequestRedyOptimization
    private lateinit var useCaseGetPowerPeek: UseCaseGetPowerPeek
    private lateinit var useCaseGetEnergyPowerChart: UseCaseGetEnergyPowerChart
    /**
     * Observed by the screen; holds the matching tip, or null when none in the latest list
     * matched.
     */
    val tip = MutableLiveData<RedyTip>()

    fun setGetRedyTipsUseCase(getRedyTipsUseCase: UseCaseGetRedyTips){
        this.getRedyTipsUseCase = getRedyTipsUseCase
    }

    fun setUseCaseGetPowerPeek(useCaseGetPowerPeek: UseCaseGetPowerPeek){
        this.useCaseGetPowerPeek = useCaseGetPowerPeek
    }

    fun getUseCaseGetPowerPeek(): UseCaseGetPowerPeek {
        return useCaseGetPowerPeek
    }

    fun setRequestRedyOptimizationUseCase(requestRedyOptimizationUseCase: UseCaseRequestRedyOptimization){
        this.requestRedyOptimizationUseCase = requestRedyOptimizationUseCase
    }

    fun setUseCaseGetEnergyPowerChart(useCase: UseCaseGetEnergyPowerChart){
        this.useCaseGetEnergyPowerChart = useCase
    }

    fun getUseCaseGetEnergyPowerChart(): UseCaseGetEnergyPowerChart {
        return useCaseGetEnergyPowerChart
    }

    /**
     * Filter each subclass supplies; when several tips match, list order decides which one wins.
     */
    protected abstract fun isTheCorrectTip(tip: RedyTip): Boolean

    fun requestOptimization(tip: RedyTip){
    }

    private fun checkForSavingPotential(tips: List<RedyTip>){
        var found = false
        for (tip in tips) {
            if(isTheCorrectTip(tip)){
                // LiveData.setValue, so this must run on the main thread.
                this.tip.value = tip
                found = true
                break
            }
        }
        // Clearing on no match stops an earlier tip from lingering; an empty list clears it too.
        if(!found){
            this.tip.value = null
        }
    }

}
