/*
 * Combines the notification publisher and subscriber contracts into one type.
 */
package pt.edp.redy.domain.pubsub

interface NotificationsPubSub : NotificationsPublisher, NotificationsSubscriber
