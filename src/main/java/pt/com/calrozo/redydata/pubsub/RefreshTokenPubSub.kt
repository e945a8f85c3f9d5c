/*
 * Joins the publisher and subscriber roles for refresh tokens in one type.
 */
package pt.com.calrozo.redydata.pubsub

interface RefreshTokenPubSub : RefreshTokenPublisher, RefreshTokenSubscriber
