/*
 * Holds the bindable state for one tip card and sends an optimization request for the tip shown.
 * Assigning redyTip copies the tip's status into tipStatus. onOptimizationRequested first fetches
 * the house tariff for the account's country. It then builds a contract request from the tip's
 * cycle or power data plus that tariff and submits it, reporting success or error through the
 * navigator. Both use cases are lateinit, so their setters must run before a request is made.
 */
package pt.edp.redy.view.efficiency.redy.cards

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import io.reactivex.functions.Consumer
import java.text.SimpleDateFormat
import java.util.Locale
import pt.com.calrozo.redydata.models.aws.HouseTariff as ElectricityDetails
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.data.network.rx.model.ElectricityContractRequest
import pt.edp.redy.domain.filter.RedyTip
import pt.edp.redy.domain.flags.UseCaseRequestRedyOptimization
import pt.edp.redy.domain.usecase.equipment.UseCaseGetHouseTariff
import pt.edp.redy.view.base.BaseViewModel

class RedyTipCardViewModel : BaseViewModel<RedyTipCardNavigator>() {

    /**
     * A non-null tip overwrites tipStatus with the tip's own status, while assigning null only
     * clears the field and leaves tipStatus unchanged.
     */
    var redyTip: RedyTip? = null
        set(tip) {
            field = tip
            val sdf = SimpleDateFormat("dd MMM", Locale.getDefault())

            tip?.let {
                if (it.isTariffTip()) {
                tipStatus.set(it.getTipStatus())
                } else {
                    tipStatus.set(it.getTipStatus())
                }
            }
        }

    /**
     * Reading either use case before its setter has run throws
     * UninitializedPropertyAccessException, so the factory injects both right after construction.
     */
    private lateinit var requestRedyOptimizationUseCase: UseCaseRequestRedyOptimization
    private lateinit var requestUseCaseGetHouseTariff : UseCaseGetHouseTariff

    fun setRequestRedyOptimizationUseCase(requestRedyOptimizationUseCase: UseCaseRequestRedyOptimization) {
        this.requestRedyOptimizationUseCase = requestRedyOptimizationUseCase
    }

    fun setRequestUseCaseGetHouseTariff(requestUseCaseGetHouseTariff: UseCaseGetHouseTariff) {
        this.requestUseCaseGetHouseTariff = requestUseCaseGetHouseTariff
    }

    fun setIcon(drawable: Drawable) {
        this.icon.set(drawable)
    }

    fun setTipStatus(status: Int) {
        tipStatus.set(status)
    }

    /**
     * Two chained calls run inside navigator.runAction: the tariff lookup, then the optimization
     * request built from its result. Each failure path ends in onOptimizationRequestError.
     */
    fun onOptimizationRequested() {
        navigator.runAction {

            val usrCountry = EdpRedyApplication.getRedyAccountManagerInstance().country

            execute(requestUseCaseGetHouseTariff, usrCountry, Consumer<ElectricityDetails> {
                // A null tariff stops here, so no optimization request is sent.
                if (it == null) {
                    navigator.onOptimizationRequestError()
                    return@Consumer
                }

                //Do I have a timedto or a power dto
                val requestBody: ElectricityContractRequest
                // The !! throws if redyTip was never assigned. Tariff tips combine the current
                // hour option and cycle with the name and period of the tip's cycle DTO.
                if(redyTip?.isTariffTip()!!) {
                    requestBody = ElectricityContractRequest(it.electricity?.hourOption,
                    it.electricity?.cycle,
                        redyTip?.getCycleDto()?.name,
                        redyTip?.getCycleDto()?.period,
                    usrCountry)
                } else {
                     // Contracted-power tips send the tip's power DTO name together with the
                     // tariff's current power value.
                     if(redyTip?.isContractedPowerTip()!!) {
                         requestBody = ElectricityContractRequest(redyTip?.getPowerDto()?.name,
                             it.electricity.power.value,
                             usrCountry)

                     } else {
                         // A tip that is neither a tariff nor a contracted-power tip ends the
                         // consumer with this exception.
                         throw RuntimeException("Redy tip should have a type, this should not happen")
                     }
                }

                requestBody.houseId = usrCountry
                execute(requestRedyOptimizationUseCase, requestBody, Consumer<Boolean> {
                    // The !! throws on a null result; true maps to success and false to error.
                    if (it!!) {
                        navigator.onOptimizationRequestSuccess()
                    } else {
                        navigator.onOptimizationRequestError()
                    }
                })
            })
        }
    }

    val date = ObservableField<String>()

    val description = ObservableField<String>()

    val title = ObservableField<String>()

    val subtitle = ObservableField<String>()

    val icon = ObservableField<Drawable>()

    /**
     * Stays 0 until a tip is assigned or setTipStatus is called.
     */
    val tipStatus = ObservableInt(0)
}
