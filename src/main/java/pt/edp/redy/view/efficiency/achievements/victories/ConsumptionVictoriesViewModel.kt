/*
 * Loads and handles only victories of the message type consumption.
 */
package pt.edp.redy.view.efficiency.achievements.victories

class ConsumptionVictoriesViewModel : VictoriesViewModel() {
    override fun getMessageType() = "consumption"
}
