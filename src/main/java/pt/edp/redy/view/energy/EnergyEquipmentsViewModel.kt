/*
 * Loads energy totals for the default house and passes them to the navigator. onCreate records the
 * default house id, and shouldReload compares it with the storage manager's current default house
 * to decide whether to fetch again. loadTotals runs the injected use case, which must be set
 * through setUseCaseTotals first or the lateinit field throws.
 */
package pt.edp.redy.view.energy

import androidx.lifecycle.LifecycleOwner
import io.reactivex.functions.Consumer
import pt.com.calrozo.redydata.model.consumption.EnergyBalance as EnergyTotals
import pt.com.calrozo.redydata.model.consumption.StringTriple
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.metering.GetEnergyTotalsUseCase as UseCaseGetEnergyTotals
import pt.edp.redy.utils.extensions.defaultHouse
import pt.edp.redy.view.base.BaseViewModel

class EnergyEquipmentsViewModel: BaseViewModel<EnergyEquipmentsNavigator>(){

    private lateinit var useCaseGetEnergyTotals: UseCaseGetEnergyTotals

    /**
     * Read by shouldReload: while false, every call asks for a reload whatever the house.
     */
    var hasCompleteTotals = false

    /**
     * Default house id captured in onCreate and replaced by shouldReload when the house changes.
     */
    private var houseId = ""


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        houseId = EdpRedyApplication.getStorageManagerInstance().defaultHouseId
    }

    fun setUseCaseTotals(useCaseGetEnergyTotals: UseCaseGetEnergyTotals) {
        this.useCaseGetEnergyTotals = useCaseGetEnergyTotals
    }

    /**
     * Checks if the totals need to be reloaded.
     * It checks if they were successfully loaded the first time.
     * It checks if the house has changed.
     */
    fun shouldReload(): Boolean {

        if(!hasCompleteTotals){
            return true
        }else{
            val id = EdpRedyApplication.getStorageManagerInstance().defaultHouseId
            val houseHasChanged = houseId != id

            // Storing the new id here makes the next call return false, e.g. stored house A,
            // default now B: true, then false.
            if(houseHasChanged){
                houseId = id
                return true
            }else {
                return false
            }
        }
    }

    /**
     * Loads totals for selected house.
     */
    fun loadTotals() {

        // The house id and nickname are read fresh from storage on each call, not taken from
        // houseId.
        val params = StringTriple().apply {
            this.first = EdpRedyApplication.getStorageManagerInstance().defaultHouseId
            this.third = EdpRedyApplication.getStorageManagerInstance().nickname
        }

        execute(useCaseGetEnergyTotals, params, object: Consumer<EnergyTotals> {
            override fun accept(results: EnergyTotals) {
                // Loading is cleared on every result, but totals are only shown when consumption
                // is present; otherwise the screen gets nothing more.
                navigator.loading(false)

                if(results.consumption != null){
                    navigator.loadTotals(results, true)
                }
            }
        })
    }

    /**
     * Checks if spanish user.
     */
    private fun isSpanishUser(): Boolean {
        val houses = EdpRedyApplication.getStorageManagerInstance().houses
        // A missing default house or an unknown provider counts as not Spanish.
        return when(houses.defaultHouse()?.serviceProvider){
            "ES-TOTAL" -> true
            "ES" -> true
            "PT" -> false
            else -> false
        }
    }

}
