/*
 * Callback for telling a host that a programming was deleted.
 */
package pt.edp.redy.view.programming.baseprogramming.baseeditprogramming

interface EditProgrammingListener {
    fun onDeleteProgramming()
}
