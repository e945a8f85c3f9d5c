/*
 * Calls the view model makes on the user screen: show the form sections, toggle loading, apply a
 * language, and report a saved user, a general error or a failed delete.
 */
package pt.edp.redy.view.profile.userprofile

import pt.edp.redy.view.base.BaseNavigator
import pt.edp.redy.view.widget.list.SectionForm

/**
 * UserProfileActivity's side of UserProfileViewModel.
 */
interface UserProfileNavigator : BaseNavigator {

    fun showSections(sections: List<SectionForm>)

    fun setLoading(loading: Boolean)

    fun setLanguage(language: String)

    fun onSuccess()

    fun onError()

    fun onDeleteError()
}
