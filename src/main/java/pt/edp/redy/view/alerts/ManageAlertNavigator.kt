/*
 * Covers loading and saving for the manage-alert screen: setSaving also drives the save button,
 * setSaveEnabled carries the can-save answer, and showAlertForm delivers the alert, its form
 * sections and whether it is on.
 */
package pt.edp.redy.view.alerts

import pt.edp.redy.view.base.Navigator
import pt.edp.redy.view.widget.list.SectionForm

/** What ManageAlertActivityViewModel asks of ManageAlertActivity. */
interface ManageAlertNavigator : Navigator {

    fun setLoading(loading: Boolean)

    fun setSaving(saving: Boolean)

    fun setSaveEnabled(enabled: Boolean)

    fun onSaveSuccess()

    fun onSaveError()

    fun setHouseName(name: String)

    fun showAlertForm(alert: AlertItem, sections: List<SectionForm>, isOn: Boolean)
}
