/*
 * Marker navigator contract for the neighbours fragments; it adds no members.
 */
package pt.edp.redy.view.efficiency.neighbours

import pt.edp.redy.view.base.BaseNavigator

interface BaseNeighboursFragmentNavigator : BaseNavigator {

}
