/*
 * Gives UserSession a second name; both names denote one type.
 */
package pt.edp.redy.domain.protocols

typealias AccountManagerProtocol = UserSession
