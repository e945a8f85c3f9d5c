/*
 * Gives SchedulerProvider a second name; both names denote one type.
 */
package pt.edp.redy.domain.scheduler

typealias Scheduler = SchedulerProvider
