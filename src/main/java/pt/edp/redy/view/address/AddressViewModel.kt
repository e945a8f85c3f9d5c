/*
 * Builds the address form rows from the stored default house and sends edited values to the
 * server, updating the local copy on success. setUpViews fills list in a fixed order that
 * saveHouseUpdates relies on when it reads values by index. Both methods report to the activity
 * through the navigator. setUseCase must be called before saveHouseUpdates, since the use case is
 * lateinit.
 */
package pt.edp.redy.view.address

import android.content.Context
import io.reactivex.functions.Consumer
import pt.com.calrozo.redydata.model.HouseInfoRequest
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.equipment.UseCaseUpdateHouseInfo
import pt.edp.redy.utils.extensions.defaultHouse
import pt.edp.redy.view.base.BaseViewModel

class AddressViewModel() : BaseViewModel<AddressNavigator>() {

    private lateinit var useCaseUpdateHouseInfo: UseCaseUpdateHouseInfo

    /**
     * Rows are added in the order name, address, city, district, postal code. If there is no
     * default house, nothing is added and loadView is not called.
     */
    var list = mutableListOf<AddressViewHolderItem>()

    fun setUseCase(useCaseUpdateHouseInfo: UseCaseUpdateHouseInfo){
        this.useCaseUpdateHouseInfo = useCaseUpdateHouseInfo
    }

    fun setUpViews(context: Context){
        EdpRedyApplication.getStorageManagerInstance().houses.defaultHouse()?.let {
            house ->
            list.add(AddressViewHolderItem(context.getString(R.string.settings_name), house.name.validString()))
            list.add(AddressViewHolderItem(context.getString(R.string.address), house.address.validString()))
            list.add(AddressViewHolderItem(context.getString(R.string.city), house.city.validString()))
            list.add(AddressViewHolderItem(context.getString(R.string.district), house.district.validString()))
            list.add(AddressViewHolderItem(context.getString(R.string.postal_code), house.postalCode.validString()))
            navigator.loadView(list)
        }
    }

    /**
     * Null house fields become empty strings so every row has a value.
     */
    private fun String?.validString(): String = this ?: ""

    /**
     * Expects at least five items in the order setUpViews produces. Indices 0 to 4 map to name,
     * address, city, district and postalCode, and fewer items throw IndexOutOfBoundsException.
     */
    fun saveHouseUpdates(items: List<AddressViewHolderItem>){
        val request = HouseInfoRequest()

        navigator.showProgress(true)
        val name = items[0].value
        val address = items[1].value
        val city = items[2].value
        val district = items[3].value
        val postalCode = items[4].value

        request.addInfo("name", name)
        request.addInfo("address", address)
        request.addInfo("city", city)
        request.addInfo("district", district)
        request.addInfo("postalCode", postalCode)
        // The house id comes from storage, not from the form items.
        request.houseId = EdpRedyApplication.getStorageManagerInstance().houseId

        // When the update reports true, the cached house with the same id gets the new values and
        // the list is written back to storage. If no house matches, storage is left unchanged, but
        // the activity still finishes with success. Progress is hidden before either outcome is
        // reported.
        executeSilently(useCaseUpdateHouseInfo, request, Consumer<Boolean> { hasUpdated ->
            if(hasUpdated){
                val houses = EdpRedyApplication.getStorageManagerInstance().houses
                houses.find { it.houseId == request.houseId }?.let {
                    val pos = houses.indexOf(it)
                    it.name = name
                    it.address = address
                    it.city = city
                    it.district = district
                    it.postalCode = postalCode
                    houses[pos] = it
                    EdpRedyApplication.getStorageManagerInstance().houses = houses
                }

                navigator.showProgress(false)
                navigator.finishWithSuccess()
            }else{
                navigator.showProgress(false)
                navigator.errorOnSave()
            }
        })
    }
}
