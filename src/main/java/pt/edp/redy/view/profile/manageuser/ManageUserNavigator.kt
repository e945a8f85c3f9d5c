/*
 * Lists the calls the add-user screen must answer. They cover showing a page with its index text,
 * title and a description split into plain and bold parts, two kinds of loading indicator, saving,
 * and the success or failure of adding the user.
 */
package pt.edp.redy.view.profile.manageuser

import pt.com.calrozo.redydata.model.HouseInfo as House
import pt.edp.redy.view.base.BaseNavigator

/**
 * ManageUserActivity's side of ManageUserViewModel: the two pages of adding a user.
 */
interface ManageUserNavigator : BaseNavigator {

    fun loadFirstFragment(house: House)

    fun loading(flag: Boolean)

    fun showProgress(flag: Boolean)

    fun showPage(index: Int)

    fun updatePageIndex(text: String)

    fun updateTitle(value: String)

    fun updateDescription(text: String, boldText: String)

    fun save()

    fun hasAddedTheUser()

    fun errorOnAddUser()
}
