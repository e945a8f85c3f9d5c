package pt.edp.redy.view.programming.newprogramming.fragment

import pt.edp.redy.view.base.BaseNavigator

/**
 * Declares no members of its own; only the BaseNavigator callbacks apply.
 */
interface NewProgrammingNavigator : BaseNavigator {
}
