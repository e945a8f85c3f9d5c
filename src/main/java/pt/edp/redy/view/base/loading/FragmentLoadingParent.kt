/*
 * Contract for a host that switches loading on or off and exposes that state as an observable
 * boolean.
 */
package pt.edp.redy.view.base.loading

import androidx.databinding.ObservableBoolean

interface FragmentLoadingParent {
    fun toggleLoading(isLoading: Boolean)

    fun getLoadingObservable(): ObservableBoolean
}
