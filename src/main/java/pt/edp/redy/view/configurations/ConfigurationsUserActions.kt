package pt.edp.redy.view.configurations

import android.view.View

/**
 * User actions of the configurations tab. The binding's button click is the logout.
 */
interface ConfigurationsUserActions : ViewClickListener {

    fun logout(view: View?)

    override fun onViewClicked(view: View?) {
        logout(view)
    }
}
