/*
 * Picks the default house from stored houses when constructed and drives a ManageUserNavigator
 * from it. `initialLoad` opens the first fragment only if a default house exists. `addUserToHouse`
 * merges notification flags from a second model into the first, then sets role "User", the house
 * id and an upper-cased language code. It then runs `useCaseAddUserHouse` and reports success or
 * failure to the navigator.
 */
package pt.edp.redy.view.profile.manageuser

import io.reactivex.functions.Consumer
import pt.com.calrozo.redydata.model.HouseInfo as House
import pt.com.calrozo.redydata.models.aws.UserHouseInputModel
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.usermanagemenet.UseCaseAddUserHouse
import pt.edp.redy.utils.extensions.defaultHouse
import pt.edp.redy.view.base.BaseViewModel

class ManageUserViewModel : BaseViewModel<ManageUserNavigator>() {

    val house: House?

    init {
        val preferences = EdpRedyApplication.getStorageManagerInstance()
        val list = preferences.houses
        this.house = list.defaultHouse()
    }

    fun initialLoad() {
        if (house != null) {
            loadPageOneItems()
        }
    }

    private fun loadPageOneItems() {
        navigator.showProgress(false)
        navigator.loadFirstFragment(house!!)
    }

    /**
     * Mutates partialModel in place. It requires a non-null house and an assigned
     * useCaseAddUserHouse.
     */
    fun addUserToHouse(partialModel: UserHouseInputModel, anotherParts: UserHouseInputModel) {
        navigator.loading(true)
        partialModel.receiveReport = anotherParts.receiveReport
        partialModel.receiveEmail = anotherParts.receiveEmail
        partialModel.receivePush = anotherParts.receivePush
        partialModel.setPermissionRole("User")
        partialModel.houseId = house!!.getHouseId()
        partialModel.languageCode = partialModel.languageCode.uppercase()

        // Loading is turned off before branching, and the result is cast to Boolean: true calls
        // hasAddedTheUser, false calls errorOnAddUser.
        executeSilently(useCaseAddUserHouse, partialModel, Consumer {
            navigator.loading(false)
            if (it as Boolean) {
                navigator.hasAddedTheUser()
            } else {
                navigator.errorOnAddUser()
            }
        })
    }

    /**
     * Must be assigned before addUserToHouse, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var useCaseAddUserHouse: UseCaseAddUserHouse

}
