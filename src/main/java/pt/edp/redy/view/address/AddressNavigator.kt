/*
 * loadView hands over the rows of the form and showProgress toggles progress. save,
 * finishWithSuccess and errorOnSave cover the save request and its two outcomes.
 */
package pt.edp.redy.view.address

import pt.edp.redy.view.base.BaseNavigator

/**
 * AddressActivity's side of AddressViewModel.
 */
interface AddressNavigator : BaseNavigator {

    fun loadView(list: MutableList<AddressViewHolderItem>)

    fun showProgress(flag: Boolean)

    fun save()

    fun finishWithSuccess()

    fun errorOnSave()
}
