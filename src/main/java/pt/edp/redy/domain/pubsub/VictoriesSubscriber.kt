/*
 * Takes the id of a reported victory, which may be null.
 */
package pt.edp.redy.domain.pubsub

interface VictoriesSubscriber {
    fun onVictory(victoryID: String?)
}
