/*
 * Actions a victory list item reports: delete, share and open a victory.
 */
package pt.edp.redy.view.efficiency.achievements.victories

import pt.com.calrozo.redydata.alert.Alert as RedyVictory

interface ListItemVictoryActionHandler {

    fun pressedDeleteVictory(victory: RedyVictory)

    /**
     * There are two pressedVictory overloads: one takes a Runnable to run on success, and the
     * other takes the item's list position.
     */
    fun pressedVictory(victory: RedyVictory, onSuccess: Runnable)

    fun pressedVictory(victory: RedyVictory, position: Int)

    fun pressedShareVictory(victory: RedyVictory)

}
