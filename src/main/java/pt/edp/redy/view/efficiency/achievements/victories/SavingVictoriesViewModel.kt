/*
 * Loads and handles only victories of the message type savings.
 */
package pt.edp.redy.view.efficiency.achievements.victories

class SavingVictoriesViewModel : VictoriesViewModel() {
    override fun getMessageType() = "savings"
}
