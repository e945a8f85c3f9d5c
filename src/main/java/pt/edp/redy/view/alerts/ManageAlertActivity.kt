/*
 * Shows and saves the device settings of one alert type, received as the enum ordinal. The
 * activity hands ten injected use cases to its view model and asks it to load the alert. The view
 * model answers through showAlertForm with sections: their rows fill the adapter, and the device
 * rows of the first section form the selection list. The on/off switch and each row change ask the
 * view model whether saving is allowed, save sends the marked device list, and success sets the
 * result and finishes.
 */
package pt.edp.redy.view.alerts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.android.AndroidInjection
import javax.inject.Inject
import pt.edp.edpc.redy.R
import pt.edp.redy.databinding.ActivityManageAlertBinding
import pt.edp.redy.domain.alerts.UseCaseCreateConsumptionOutsideEconomicPeriod
import pt.edp.redy.domain.alerts.UseCaseCreateNoConsumptionByFridge
import pt.edp.redy.domain.usecase.alerts.UseCaseCreateSignificantConsumptionIncreaseAlert
import pt.edp.redy.domain.usecase.alerts.UseCaseDeleteConsumptionOutsideEconomicPeriod
import pt.edp.redy.domain.usecase.alerts.UseCaseDeleteNoConsumptionByFridge
import pt.edp.redy.domain.usecase.alerts.UseCaseDeleteSignificantConsumptionIncreaseAlert
import pt.edp.redy.domain.usecase.alerts.UseCaseGetAlert
import pt.edp.redy.domain.usecase.alerts.UseCaseUpdateNoConsumptionByFridge
import pt.edp.redy.domain.usecase.alerts.UseCaseUpdateSignificantConsumptionIncreaseAlert
import pt.edp.redy.domain.usecase.equipment.UseCaseGetModules
import pt.edp.redy.utils.AlertMessageType
import pt.edp.redy.view.base.BaseMVVMActivity
import pt.edp.redy.view.widget.form.DeviceHolderItem
import pt.edp.redy.view.widget.form.FormHolderItem
import pt.edp.redy.view.widget.form.ItemRecyclerViewAdapter
import pt.edp.redy.view.widget.list.SectionForm

/**
 * One device alert with values (significant consumption increase, consumption outside the
 * economic period, fridge without consumption): which devices have it and with what value.
 * Saving returns RESULT_OK to AlertsActivity, which then reloads.
 */
class ManageAlertActivity : BaseMVVMActivity<ActivityManageAlertBinding, ManageAlertActivityViewModel>(),
        ManageAlertNavigator, ManageAlertListener {

    companion object {
        private const val EXTRA_ALERT_TYPE = "EXTRA_ALERT_TYPE"
        /**
         * The code the caller's onActivityResult compares against to recognise this screen
         * closing.
         */
        const val REQUEST_CODE = 78

        /**
         * Opened for a result so the caller learns when a save succeeded; fromIndex turns the
         * ordinal back into the type.
         */
        fun start(activity: Activity, type: AlertMessageType) {
            val intent = Intent(activity, ManageAlertActivity::class.java)
            intent.putExtra(EXTRA_ALERT_TYPE, type.ordinal)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    /**
     * Each injected field is passed to one view-model property in getViewModel. That list of
     * assignments, not the field name, shows which use case each property gets.
     */
    @Inject
    lateinit var manageAlertUseCase: UseCaseGetModules
    @Inject
    lateinit var periodAlertsUseCase: UseCaseGetAlert
    @Inject
    lateinit var consumptionAlertsUseCase: UseCaseCreateSignificantConsumptionIncreaseAlert
    @Inject
    lateinit var notificationAlertsUseCase: UseCaseUpdateSignificantConsumptionIncreaseAlert
    @Inject
    lateinit var thresholdAlertsUseCase: UseCaseDeleteSignificantConsumptionIncreaseAlert
    @Inject
    lateinit var sensorAlertsUseCase: UseCaseCreateConsumptionOutsideEconomicPeriod
    @Inject
    lateinit var tariffAlertsUseCase: UseCaseDeleteConsumptionOutsideEconomicPeriod
    @Inject
    lateinit var reminderAlertsUseCase: UseCaseCreateNoConsumptionByFridge
    @Inject
    lateinit var alertStatusUseCase: UseCaseUpdateNoConsumptionByFridge
    @Inject
    lateinit var alertHistoryUseCase: UseCaseDeleteNoConsumptionByFridge

    /**
     * Every row the adapter draws, section labels included. The adapter was built on this list, so
     * it is cleared and refilled in place, never replaced.
     */
    private val formItems = mutableListOf<FormHolderItem>()
    /**
     * Only the device rows of the first section; the save and can-save checks go through this
     * list.
     */
    private val deviceItems = mutableListOf<DeviceHolderItem>()
    private lateinit var adapter: ItemRecyclerViewAdapter

    override fun getViewModel(): ManageAlertActivityViewModel {
        val viewModel = ViewModelProviders.of(this).get(ManageAlertActivityViewModel::class.java)
        viewModel.setNavigator(this)
        viewModel.useCaseGetModules = manageAlertUseCase
        viewModel.useCaseGetAlert = periodAlertsUseCase
        viewModel.useCaseCreateSignificantConsumptionIncreaseAlert = consumptionAlertsUseCase
        viewModel.useCaseUpdateSignificantConsumptionIncreaseAlert = notificationAlertsUseCase
        viewModel.useCaseDeleteSignificantConsumptionIncreaseAlert = thresholdAlertsUseCase
        viewModel.useCaseCreateConsumptionOutsideEconomicPeriod = sensorAlertsUseCase
        viewModel.useCaseDeleteConsumptionOutsideEconomicPeriod = tariffAlertsUseCase
        viewModel.useCaseCreateNoConsumptionByFridge = reminderAlertsUseCase
        viewModel.useCaseUpdateNoConsumptionByFridge = alertStatusUseCase
        viewModel.useCaseDeleteNoConsumptionByFridge = alertHistoryUseCase
        return viewModel
    }

    override fun getBindingVariable(): Int = 0

    override fun getLayoutId(): Int = R.layout.activity_manage_alert

    override fun getAnalyticsScreenName(): String = "Alertas - Gerir Alerta"

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // A missing extra falls back to HighConsumption.
        val type = AlertMessageType.fromIndex(intent.getIntExtra(EXTRA_ALERT_TYPE, AlertMessageType.HighConsumption.ordinal))
        adapter = ItemRecyclerViewAdapter(formItems, this)
        viewDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewDataBinding.recyclerView.adapter = adapter
        viewDataBinding.alertName.setText(AlertItem(type).intTitle)
        viewDataBinding.back.setOnClickListener { finish() }
        // Save sends the list after markSelection has copied each row's selection into isActive.
        viewDataBinding.saveButton.setOnClickListener { getViewModel().updateAlert(markSelection()) }
        // Disabled at start; only setSaveEnabled or setSaving turn it back on.
        viewDataBinding.saveButton.isEnabled = false
        viewDataBinding.switchAlert.setOnCheckedChangeListener { _, checked ->
            if (!checked) {
                // Turning the alert off clears every device's selection and picked value before
                // the check, so all devices are then inactive and count as removed.
                deviceItems.forEach { it.isSelected = false; it.pickValue = "" }
                adapter.notifyDataSetChanged()
            }
            // Runs for both on and off, so the view model rechecks whether saving is allowed after
            // every switch change.
            onAlertChanged()
        }
        getViewModel().associatedDeviceText = getString(R.string.alert_associated_devices)
        getViewModel().inactiveDeviceText = getString(R.string.alert_inactive_devices)
        // Only HighConsumption and FridgeOff get a prompt text; every other type passes an empty
        // one.
        val verb = when (type) {
            AlertMessageType.HighConsumption -> getString(R.string.alert_pick_percent)
            AlertMessageType.FridgeOff -> getString(R.string.alert_pick_hours)
            else -> ""
        }
        getViewModel().loadAlert(type.ordinal, verb)
    }

    /** The view model counts an active item as kept or added, and an inactive one as removed. */
    private fun markSelection(): MutableList<DeviceHolderItem> {
        // Changes the rows in place and returns the same list, so the view model receives the live
        // rows the adapter shows.
        deviceItems.forEach { it.isActive = it.isSelected }
        return deviceItems
    }

    override fun setLoading(loading: Boolean) {
        viewDataBinding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun setSaving(saving: Boolean) {
        // Saving reuses the loading bar and blocks a second save until setSaving(false) is called
        // or the activity finishes.
        setLoading(saving)
        viewDataBinding.saveButton.isEnabled = !saving
    }

    override fun setSaveEnabled(enabled: Boolean) {
        viewDataBinding.saveButton.isEnabled = enabled
    }

    override fun onSaveSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onSaveError() {
        setSaving(false)
        // Both buttons only close the popup, and the form keeps its state so the user can try
        // again.
        showConfirmationDialog(getString(R.string.app_name), getString(R.string.error_cant_save), Runnable { }, Runnable { })
    }

    override fun setHouseName(name: String) {
        viewDataBinding.subtitle.text = name
    }

    override fun showAlertForm(alert: AlertItem, sections: List<SectionForm>, isOn: Boolean) {
        setLoading(false)
        formItems.clear()
        deviceItems.clear()
        sections.forEach { section ->
            if (section.title.isNotEmpty()) {
                formItems.add(FormHolderItem().apply {
                    title = section.title
                    viewType = ItemRecyclerViewAdapter.VIEW_SIMPLE_LABEL_TYPE
                })
            }
            formItems.addAll(section.items)
        }
        // sections.first() throws NoSuchElementException on an empty list. Device rows in later
        // sections are drawn but are not part of the list sent to the view model.
        deviceItems.addAll(sections.first().items.filterIsInstance<DeviceHolderItem>())
        // Changing isChecked calls the listener set in onCreate, which runs onAlertChanged and, on
        // false, also clears the device selections; setting the value it already has calls
        // nothing.
        viewDataBinding.switchAlert.isChecked = isOn
        adapter.notifyDataSetChanged()
    }

    override fun onAlertChanged() {
        // The adapter also calls this on each row change, and markSelection refreshes isActive
        // before every check.
        getViewModel().canSave(markSelection())
    }

    override fun onConfigureDeviceClicked() {
        // Configuring a device closes this screen without setting a result.
        finish()
    }
}
