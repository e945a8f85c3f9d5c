/*
 * Shows the mailbox alerts tab. Dagger injects AlertsViewModel on attach, the fragment acts as its
 * own MailboxNavigator, and it gives the base fragment an alerts empty view and an analytics
 * screen name.
 */
package pt.edp.redy.view.mailbox.alerts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import pt.edp.edpc.redy.R
import pt.edp.redy.view.mailbox.MailboxBaseFragment
import pt.edp.redy.view.mailbox.redymail.MailboxNavigator

class AlertsFragment : MailboxBaseFragment(), MailboxNavigator {

    @Inject internal lateinit var alertsViewModel: AlertsViewModel

    override fun getViewModel(): AlertsViewModel {
        return alertsViewModel
    }

    companion object {
        fun newInstance(): AlertsFragment {
            return AlertsFragment()
        }
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach sets alertsViewModel before any base-class lifecycle
        // code can read it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun getEmptyView(): View {
        // With attachToRoot false, the view is returned unattached, and frameContainer only
        // supplies its layout params.
        return LayoutInflater.from(requireContext())
            .inflate(
                R.layout.layout_account_alerts_empty_view,
                binding.frameContainer,
                false
            )
    }

    override fun getAnalyticsScreenName(): String {
        return "Mensagens - Alerta"
    }

}
