/*
 * Shows the basic mailbox tab. Dagger injects MailboxViewModel on attach, the fragment serves as
 * its own MailboxNavigator, and it gives the base fragment a message empty view and an analytics
 * screen name.
 */
package pt.edp.redy.view.mailbox.redymail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import pt.edp.edpc.redy.R
import pt.edp.redy.view.mailbox.MailboxBaseFragment

class MailboxFragment : MailboxBaseFragment(), MailboxNavigator{

    @Inject internal lateinit var mailboxViewModel: MailboxViewModel

    override fun getViewModel(): MailboxViewModel {
        return mailboxViewModel
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so mailboxViewModel is set before base-class
        // lifecycle code uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    companion object {
        fun newInstance(): MailboxFragment {
            return MailboxFragment()
        }
    }

    override fun getEmptyView(): View {
        // attachToRoot is false, so frameContainer only gives layout params and the view is
        // returned unattached.
        return LayoutInflater.from(requireContext())
            .inflate(
                R.layout.layout_account_message_empty_view,
                binding.frameContainer,
                false
            )
    }

    override fun getAnalyticsScreenName(): String {
        return "Mensagens - Básica"
    }

}
