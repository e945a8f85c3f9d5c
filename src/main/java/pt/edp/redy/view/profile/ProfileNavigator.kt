package pt.edp.redy.view.profile

import pt.edp.redy.view.base.BaseNavigator

/**
 * MyProfileActivity's side of MyProfileViewModel.
 */
interface ProfileNavigator : BaseNavigator {

    fun showLoading(show: Boolean)

    /** The server holds another language for this user: apply it. */
    fun setLanguage(language: String)

    fun setUsers(users: List<HouseUserViewAdapter>)
}
