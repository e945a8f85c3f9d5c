/*
 * Callback through which a speed pick reports its position and value.
 */
package pt.edp.redy.view.equipments.detail.ac

interface AcSpeedSelectedListener {
    fun onSpeedInteraction(position: Int, value: String)
}
