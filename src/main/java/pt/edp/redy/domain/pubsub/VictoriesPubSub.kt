/*
 * Combines the victories publisher and subscriber contracts into one type.
 */
package pt.edp.redy.domain.pubsub

interface VictoriesPubSub : VictoriesPublisher, VictoriesSubscriber
