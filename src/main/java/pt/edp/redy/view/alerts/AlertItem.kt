package pt.edp.redy.view.alerts

import pt.edp.edpc.redy.R
import pt.edp.redy.utils.AlertMessageType
import pt.edp.redy.view.widget.list.SectionForm

/** The manage-alert screens call the same row model ManageAlertListItem. */
typealias ManageAlertListItem = AlertItem

/**
 * One alert row: its kind, whether it is on, its id on the back end and the text under the title
 * (the budget amount, or the number of devices with the alert).
 */
class AlertItem(val type: AlertMessageType) {

    @get:JvmName("isEnabled")
    var enabled = false
    var alertId: String? = null
    var viewType = 0
    var subTitle = ""
    val footer = SectionForm("", mutableListOf())

    val intTitle: Int
        get() = TITLES[type.ordinal]

    val intSubTitle: Int
        get() = SUBTITLES[type.ordinal]

    private companion object {
        // In AlertMessageType order
        val TITLES = intArrayOf(R.string.alert_fridge_off_title, R.string.alert_out_of_economic_title,
                R.string.alert_high_consumption_title, R.string.alert_budget_control_title,
                R.string.alert_power_outage_title, R.string.alert_production_outage_title,
                R.string.alert_unusual_consumption_title, R.string.alert_equipment_left_on_title)
        val SUBTITLES = intArrayOf(R.string.alert_fridge_off_subtitle, R.string.alert_out_of_economic_subtitle,
                R.string.alert_high_consumption_subtitle, R.string.alert_budget_control_subtitle,
                R.string.alert_power_outage_subtitle, R.string.alert_production_outage_subtitle,
                R.string.alert_unusual_consumption_subtitle, R.string.alert_equipment_left_on_subtitle)
    }
}
