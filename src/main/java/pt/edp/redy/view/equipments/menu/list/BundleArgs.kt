package pt.edp.redy.view.equipments.menu.list

/**
 * Argument keys used in the [DeviceListFragment] bundle.
 */
const val PARAM = "models"
/**
 * Holds the Int value of DeviceListMenuActivity.Companion.Type, while PARAM holds the module list
 * as JSON.
 */
const val TYPE_LIST = "type"
