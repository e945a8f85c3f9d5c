/*
 * Settings screen that gets its view model injected in onAttach, binds it as the layout's listener
 * and opens the profile or help screens from their cards. It also serves as the
 * ConfigurationsNavigator for that view model. A logout action comes back as showLogoutPopup, and
 * confirming the dialog calls performLogout, which in turn calls finishActivity. finishActivity
 * then replaces the whole task with a login screen.
 */
package pt.edp.redy.view.configurations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.activity.DemoLoginActivity
import pt.edp.redy.activity.LoginActivity
import pt.edp.redy.databinding.FragmentConfigurationBinding
import pt.edp.redy.data.remote.DataSourceProvider as DemoMockClient
import pt.edp.redy.view.base.BaseFragment
import pt.edp.redy.view.help.HelpActivity
import pt.edp.redy.view.profile.MyProfileActivity

class ConfigurationsFragment : BaseFragment<FragmentConfigurationBinding, ConfigurationsViewModel>(), View.OnClickListener, ConfigurationsNavigator {

    @Inject
    lateinit var mViewModel: ConfigurationsViewModel

    protected override fun getAnalyticsScreenName(): String {
        return "Configuração"
    }

    override fun getBindingVariable(): Int {
        return 10
    }

    override fun getViewModel(): ConfigurationsViewModel {
        return mViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_configuration
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so mViewModel is already set when lifecycle code
        // calls getViewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewDataBinding
        // The view model handles the layout's click actions, such as logout.
        binding.listener = getViewModel()
        binding.helpCard.setOnClickListener(this)
        binding.profileCard.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Only the profile and help card ids lead anywhere; a null view or any other id does
        // nothing.
        if (v != null && v.id == R.id.card_profile) {
            startActivity(Intent(activity, MyProfileActivity::class.java))
            return
        }

        if (v != null && v.id == R.id.card_help) {
            startActivity(Intent(activity, HelpActivity::class.java))
            return
        }

    }

    override fun showLogoutPopup() {
        // context!! throws if the fragment is no longer attached. The positive button reuses the
        // dialog title string as its label.
        AlertDialog.Builder(context!!, R.style.Theme_Dialog)
                .setTitle(R.string.logout_dialog_title).setMessage(R.string.logout_dialog_message)
                .setPositiveButton(R.string.logout_dialog_title) { dialog, id ->
                    mViewModel.performLogout(context!!)
                }
                .setNegativeButton(android.R.string.cancel, null).show()
    }

    override fun finishActivity() {
        val intent: Intent
        // The is_demo resource picks the login screen. In demo mode the demo service's token is
        // first set to null.
        if (resources.getBoolean(R.bool.is_demo)) {
            (EdpRedyApplication.getDemoService() as DemoMockClient).saveToken(null)
            intent = Intent(activity, DemoLoginActivity::class.java)
        } else {
            intent = Intent(activity, LoginActivity::class.java)
        }
        // Together these flags start the login screen in a fresh task, so Back cannot return to
        // the logged-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        activity!!.finish()
    }

    /**
     * Left empty: this screen shows no progress indicator.
     */
    override fun showProgress(show: Boolean) {

    }

    companion object {
        @JvmStatic
        fun newInstance(): BaseFragment<*, *> {
            return ConfigurationsFragment()
        }
    }
}
