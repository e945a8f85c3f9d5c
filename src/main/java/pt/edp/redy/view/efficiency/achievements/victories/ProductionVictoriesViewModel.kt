/*
 * Loads and handles only victories of the message type production.
 */
package pt.edp.redy.view.efficiency.achievements.victories

class ProductionVictoriesViewModel : VictoriesViewModel() {
    override fun getMessageType() = "production"
}
