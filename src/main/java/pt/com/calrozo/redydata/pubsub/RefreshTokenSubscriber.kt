/*
 * Declares the method through which a new token string is handed in.
 */
package pt.com.calrozo.redydata.pubsub

interface RefreshTokenSubscriber {

    fun onNewToken(token: String)

}
