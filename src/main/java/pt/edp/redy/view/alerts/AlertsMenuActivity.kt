/*
 * Hosts the alerts menu. It hands the two injected use cases to its view model and wires the
 * device and house cards to AlertsActivity. Through AlertsMenuActivityNavigator, the view model
 * then decides which cards show and which message appears. Both cards start hidden until showCards
 * is called with true. Each message opens a MessageDialogFragment titled with the app name, after
 * the loading bar is hidden.
 */
package pt.edp.redy.view.alerts

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import dagger.android.AndroidInjection
import javax.inject.Inject
import pt.edp.edpc.redy.R
import pt.edp.redy.databinding.ActivityAlertsMenuBinding
import pt.edp.redy.domain.usecase.alerts.UseCaseGetAlerts
import pt.edp.redy.domain.usecase.equipment.UseCaseGetDevice
import pt.edp.redy.fragment.dialog.MessageDialogFragment
import pt.edp.redy.view.base.menu.BaseMenuActivity
import pt.edp.redy.view.widget.menu.RedyMenu
import pt.edp.redy.view.widget.toolbar.RedyToolbar

/**
 * Side-menu Alerts: once every device of the house is connected, one card for the device alerts
 * and one for the house alerts the house supports, each opening AlertsActivity.
 */
class AlertsMenuActivity : BaseMenuActivity<ActivityAlertsMenuBinding, AlertsMenuActivityViewModel>(),
        AlertsMenuActivityNavigator {

    @Inject
    lateinit var alertsUseCase: UseCaseGetAlerts

    @Inject
    lateinit var alertsMenuUseCase: UseCaseGetDevice

    /**
     * Runs on each call: ViewModelProviders returns the same instance for this activity, and the
     * navigator and use cases are set on it again every time.
     */
    override fun getViewModel(): AlertsMenuActivityViewModel {
        val viewModel = ViewModelProviders.of(this).get(AlertsMenuActivityViewModel::class.java)
        viewModel.setNavigator(this)
        viewModel.useCaseGetAlerts = alertsUseCase
        viewModel.useCaseGetDevice = alertsMenuUseCase
        return viewModel
    }

    override fun getBindingVariable(): Int = 0

    override fun getLayoutId(): Int = R.layout.activity_alerts_menu

    override fun getAnalyticsScreenName(): String = "Alertas"

    override fun getRedyToolbar(): RedyToolbar = viewDataBinding.toolbar

    override fun getRedyMenu(): RedyMenu = viewDataBinding.redyMenu

    override fun getMenuViewId(): Int = R.id.goto_alerts

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so the lateinit use cases are set before getViewModel reads them;
        // reading one unset throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // false opens AlertsActivity on device alerts and true on house alerts.
        viewDataBinding.deviceAlertsButton.setOnClickListener { AlertsActivity.start(this, false) }
        viewDataBinding.houseAlertsButton.setOnClickListener { AlertsActivity.start(this, true) }
        showCards(false, false)
    }

    override fun setLoading(loading: Boolean) {
        viewDataBinding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun showCards(showDevice: Boolean, showHouse: Boolean) {
        viewDataBinding.deviceAlertsButton.visibility = if (showDevice) View.VISIBLE else View.GONE
        viewDataBinding.houseAlertsButton.visibility = if (showHouse) View.VISIBLE else View.GONE
    }

    override fun showNoDevices() {
        setLoading(false)
        showMessage(R.string.alerts_no_devices)
    }

    /**
     * Only a disconnected state ends loading and shows a message; false does nothing here, so the
     * loading bar stays until another callback changes it.
     */
    override fun showDeviceState(disconnected: Boolean) {
        if (disconnected) {
            setLoading(false)
            showMessage(R.string.alerts_devices_disconnected)
        }
    }

    override fun showNoAlerts() {
        setLoading(false)
        // Having no alerts is reported with the generic error text.
        showMessage(R.string.error_has_ocurred)
    }

    private fun showMessage(messageResId: Int) {
        val dialog = MessageDialogFragment()
        dialog.arguments = Bundle().apply {
            putString(MessageDialogFragment.DIALOG_TITLE_ARGUMENT_KEY, getString(R.string.app_name))
            putString(MessageDialogFragment.MESSAGE_ARGUMENT_KEY, getString(messageResId))
        }
        // commitAllowingStateLoss lets the dialog be added even after the activity state is saved,
        // though it is not restored if that state is later restored.
        supportFragmentManager.beginTransaction().add(dialog, "MessageDialog").commitAllowingStateLoss()
    }
}
