/*
 * Callback that receives the new list of routines after a drag-and-drop.
 */
package pt.edp.redy.view.routines

import pt.com.calrozo.redydata.models.aws.routines.Routine

interface OnDragAndDropListener {
    fun onDragAndDrop(newArray: List<Routine>)
}
