package pt.edp.redy.view.configurations

import android.view.View

/**
 * Click listener variable of fragment_configuration's binding.
 */
interface ViewClickListener {

    fun onViewClicked(view: View?)
}
