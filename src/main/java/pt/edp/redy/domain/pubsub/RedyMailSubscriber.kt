/*
 * Takes the message id of a newly arrived RedyMail.
 */
package pt.edp.redy.domain.pubsub

interface RedyMailSubscriber {
    fun onNewRedyMail(msgId: String)
}
