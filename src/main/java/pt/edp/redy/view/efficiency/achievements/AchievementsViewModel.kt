/*
 * Fetches a single victory by country and id. It then passes the victory to the navigator method
 * that matches its message type.
 */
package pt.edp.redy.view.efficiency.achievements

import io.reactivex.functions.Consumer
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usermanagement.UseCaseGetRedyVictory
import pt.edp.redy.view.base.BaseViewModel

class AchievementsViewModel : BaseViewModel<AchievementsNavigator>() {

    lateinit var useCaseGetRedyVictory: UseCaseGetRedyVictory

    /*
    * Data Loading
     */
    fun loadVictory(id: String) {
        val country = EdpRedyApplication.getRedyAccountManagerInstance().getCountry()

        // Only "savings", "consumption" and "production" are handled. A null or any other message
        // type is silently ignored.
        execute(useCaseGetRedyVictory, Pair(country, id), Consumer { victory ->
            if (victory.messageType != null) {
                if (victory.messageType == "savings") {
                    navigator.addSaving(victory)
                } else if (victory.messageType == "consumption") {
                    navigator.addConsumption(victory)
                } else if (victory.messageType == "production") {
                    navigator.addProduction(victory)
                }
            }
        })

    }
}
