/*
 * Shows a list of devices that arrives in the fragment arguments as JSON, hands it to
 * DeviceListFragmentViewModel, and renders whatever the view model sends back through the
 * navigator callbacks. newInstance stores the list and a type code; onViewCreated reads the type,
 * sets the empty-list text, then decodes the devices and passes them on. The adapter exists only
 * once addAllToAdapter has run after the RecyclerView's layout, so item updates arriving earlier
 * are skipped. Row taps open a detail screen, while refresh and switch callbacks go to the host
 * DeviceListMenuActivity.
 */
package pt.edp.redy.view.equipments.menu.list

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.blissapplications.android.views.TextViewPlus
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import pt.com.calrozo.redydata.model.Device as Module
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.databinding.FragmentDeviceListBinding
import pt.edp.redy.utils.extensions.onLayoutReady
import pt.edp.redy.utils.extensions.showDetailActivityFrom
import pt.edp.redy.view.base.BaseFragment
import pt.edp.redy.view.equipments.menu.DeviceListMenuActivity
import pt.edp.redy.view.widget.list.SectionModule

/**
 * A fragment representing a list of Items.
 */
class DeviceListFragment : BaseFragment<FragmentDeviceListBinding, DeviceListFragmentViewModel>(), DeviceListFragmentNavigator {

    internal lateinit var adapter: DeviceListSectionAdapter
    /**
     * Stays 1 when the fragment has no arguments; otherwise onViewCreated replaces it with the
     * TYPE_LIST value.
     */
    var type: Int = 1

    override fun getAnalyticsScreenName(): String = "Equipamento"

    override fun getBindingVariable(): Int = 10

    override fun getLayoutId(): Int = R.layout.fragment_device_list

    /**
     * Each call returns the same instance scoped to this fragment, but it runs observeLifecycle
     * and setNavigator again every time.
     */
    override fun getViewModel(): DeviceListFragmentViewModel =
            ViewModelProviders.of(this).get(DeviceListFragmentViewModel::class.java).apply {
                observeLifecycle(this@DeviceListFragment)
                setNavigator(this@DeviceListFragment)
            }

    companion object {

        fun newInstance(devices: List<Module>, type: DeviceListMenuActivity.Companion.Type): DeviceListFragment {
            val fragment = DeviceListFragment()
            val args = Bundle()
            // The devices are stored as a JSON string made with the application's Gson;
            // initDevices decodes them with that same Gson.
            args.putString(PARAM, EdpRedyApplication.getInstance().gson.toJson(devices))
            args.putInt(TYPE_LIST, type.value)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If arguments exist but lack TYPE_LIST, getInt returns 0, not 1.
        type = if (arguments != null)
            arguments!!.getInt(TYPE_LIST)
        else
            1

        setUpAdapter()

        initDevices()
    }

    fun updateModule(module: Module){
        // Updates are dropped while the fragment is not attached.
        if (isAdded) {
            getViewModel().updateModule(module)
        }
    }

    fun updateList(list: List<Module>) {
        if (isAdded) {
            // Each module is passed to the view model on an io thread, not the caller's. The
            // result of map is discarded.
            Observable.fromCallable {
                list.map { updateModule(it) }
            }.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe()
        }
    }

    private fun initDevices() {

        // Requires arguments, as newInstance sets them; without the PARAM key, the view model is
        // never given devices.
        arguments!!.let { bundle ->

            if (bundle.containsKey(PARAM)) {
                val modulesJson = bundle.getString(PARAM)
                val gson = EdpRedyApplication.getInstance().gson

                // The TypeToken keeps the generic element type, so Gson builds Module objects
                // instead of plain maps.
                val itemType = object : TypeToken<List<Module>>() {}.type
                val devices = gson.fromJson<List<Module>>(modulesJson!!, itemType)!!

                getViewModel().setDevices(devices)
            }
        }
    }

    private fun setUpAdapter() {

        // With no item animator, in-place updates from updateItem redraw without change
        // animations.
        viewDataBinding.recyclerView.itemAnimator = null

        val emptyListView = viewDataBinding.root.findViewById<LinearLayout>(R.id.empty_list_view)
        val emptyTextView = emptyListView.findViewById<TextViewPlus>(R.id.empty_list_view_text)

        val emptyText = getString(R.string.no_devices)
        emptyTextView.text = emptyText
    }

    override fun onListFragmentInteraction(item: Module) {
        item.showDetailActivityFrom(activity!!)
    }

    override fun onListRefresh() {
        val activity = activity

        if (activity is DeviceListMenuActivity) {
            activity.showProgress(false)
        }

    }

    override fun showExceptionDialog(message: String) {
        showMessageDialog(getString(R.string.app_name_label), message)
    }

    override fun onSwitch(item: Module, isChecked: Boolean) {
        val activity = activity

        // Thermostat switches are ignored here; other devices go to the activity only when it is a
        // DeviceListMenuActivity.
        if (!item.isThermostat && activity is DeviceListMenuActivity) {
            activity.callSetDeviceState(item, isChecked)
        }
    }

    override fun noDevicesViewVisibility(value: Int) {
        val view = viewDataBinding.root.findViewById<LinearLayout>(R.id.empty_list_view)

        view.visibility = value
    }

    override fun recyclerViewVisibility(value: Int) {
        viewDataBinding.recyclerView.visibility = value
    }

    override fun addAllToAdapter(list: List<SectionModule>) {

        // The layout manager and adapter are set only after onLayoutReady and a post to the view;
        // until then, updateItemOnAdapter finds adapter uninitialized.
        viewDataBinding.recyclerView.onLayoutReady {
            viewDataBinding.recyclerView.post {
                viewDataBinding.recyclerView.layoutManager = LinearLayoutManager(context)
                adapter = DeviceListSectionAdapter(list.toMutableList(), this@DeviceListFragment)
                viewDataBinding.recyclerView.adapter = adapter

            }
        }
    }

    override fun updateItemOnAdapter(module: Module) {
        // Callers such as updateList run on io threads, so the update moves to the UI thread; it
        // is skipped when there is no activity.
        activity?.runOnUiThread {
            if (::adapter.isInitialized) {
                adapter.updateItem(module)
            }
        }
    }
}
