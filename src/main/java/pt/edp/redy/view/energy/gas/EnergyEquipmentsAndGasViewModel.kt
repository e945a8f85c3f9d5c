/*
 * Fetches energy totals for the stored default house and hands the electricity figures to the
 * navigator. setUseCaseTotals must run before loadTotals because the use case is a lateinit field.
 * onCreate records the current default house id. shouldReload then asks for a reload until
 * hasCompleteTotals is set, or whenever the default house id has changed, storing the new id as it
 * answers.
 */
package pt.edp.redy.view.energy.gas

import androidx.lifecycle.LifecycleOwner
import io.reactivex.functions.Consumer
import pt.com.calrozo.redydata.model.consumption.EnergyBalance as EnergyTotals
import pt.com.calrozo.redydata.model.consumption.StringTriple
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.metering.GetEnergyTotalsUseCase as UseCaseGetEnergyTotals
import pt.edp.redy.view.base.BaseViewModel

class EnergyEquipmentsAndGasViewModel : BaseViewModel<EnergyEquipmentsGasNavigator>() {

    private lateinit var useCase: UseCaseGetEnergyTotals

    /**
     * Never set inside this class, so shouldReload keeps returning true until a caller sets it.
     */
    var hasCompleteTotals = false
    private var houseId = ""

    fun setUseCaseTotals(useCaseGetEnergyTotals: UseCaseGetEnergyTotals){
        this.useCase = useCaseGetEnergyTotals
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        val houseId = EdpRedyApplication.getStorageManagerInstance().defaultHouseId
        this.houseId = houseId
    }

    fun shouldReload(): Boolean {
        if (!hasCompleteTotals) return true
        //If the user changes the House update energy chart data
        val houseId = EdpRedyApplication.getStorageManagerInstance().defaultHouseId
        return if (this.houseId != houseId) {
            this.houseId = houseId
            true
        } else {
            false
        }
    }

    fun loadTotals() {
        val params = StringTriple()
        params.first = EdpRedyApplication.getStorageManagerInstance().defaultHouseId
        execute(useCase, params, Consumer { totals: EnergyTotals? ->
            requireNavigator().loading(false)
            if (totals!!.consumption != null) {
                // The second argument is false only when the subscriber's portal code is ES.
                requireNavigator().loadTotalsForElectricity(totals, !isSpanishUser)
            }
        })
    }

    /**
     * Both sides are upper-cased, so "es" also matches; a missing subscriber or portal code counts
     * as false.
     */
    private val isSpanishUser: Boolean
        get() {
            val subscriber = EdpRedyApplication.getRedyAccountManagerInstance().subscriber
            return if (subscriber != null && subscriber.portalCodeName != null) {
                subscriber.portalCodeName.uppercase() == "ES".uppercase()
            } else false
        }
}
