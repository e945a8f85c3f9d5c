/*
 * Shows a dialog that lists the alert kinds a caller reports as supported, one row per alert with
 * a title and subtitle taken from string resources. showIt packs a flag and a list of strings into
 * the fragment arguments. onCreateView reads them back, wires the cancel button and builds either
 * the house list or the device list, depending on the flag. Each supported string is tested
 * against fixed keys, and every match adds one resolved pair to the array given to the inner
 * adapter. A separate cache of child views is emptied when the view is destroyed.
 */
package pt.edp.redy.ui.dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import pt.edp.edpc.redy.R
import pt.edp.redy.utils.AlertMessageType as NotificationType
import pt.edp.redy.view.alerts.AlertItem

class AlertsPopUp : DialogFragment(), View.OnClickListener {

    /**
     * Child views keyed by view id. findChildView creates this map on first use, and onDestroyView
     * clears it.
     */
    private var viewCache: HashMap<Int, View>? = null
    private var showHouse: Boolean = false
    /**
     * Alert key strings read from the arguments in onCreateView, before loadItems uses them.
     */
    private var supported: List<String> = emptyList()
    private lateinit var btnCancel: TextView
    private lateinit var listView: ListView

    companion object {
        /**
         * The values travel in a Bundle rather than fields, so they survive when the system
         * re-creates the fragment. The keys "showHouse" and "supported" must match the reads in
         * onCreateView.
         */
        fun showIt(context: AppCompatActivity, showHouse: Boolean, supported: java.util.ArrayList<String>) {
            val popup = AlertsPopUp()

            val bundle= Bundle()
            bundle.putBoolean("showHouse", showHouse)
            bundle.putStringArrayList("supported", supported)
            popup.arguments = bundle

            popup.show(context.supportFragmentManager, "AlertsPopUp")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.popup_alerts, container, false)
        // Both reads need the arguments that showIt sets. If the arguments are missing, or the
        // list is absent, the !! throws a NullPointerException.
        showHouse = arguments?.getBoolean("showHouse", false)!!
        supported = arguments?.getStringArrayList("supported")!!
        // Views must be bound first, because setUpListeners and loadItems both use the lateinit
        // fields.
        initViews(rootView)
        setUpListeners()
        loadItems()
        return rootView
    }

    private fun initViews(layout: View) {
        btnCancel = layout.findViewById<TextView>(R.id.btn_cancel)!!
        listView = layout.findViewById<ListView>(R.id.listView)!!
    }

    private fun setUpListeners() {
        btnCancel.setOnClickListener(this)
    }

    private fun loadItems() {

        if (showHouse){
            // context!! throws if the fragment is not attached. Here it is called from
            // onCreateView, where it is attached.
            val gridArrayAdapter = MyItemsArrayAdapter(context!!, getHouseAlertItems().toTypedArray())
            listView.adapter = gridArrayAdapter
        }else{
            val gridArrayAdapter = MyItemsArrayAdapter(context!!, getDeviceAlertItems().toTypedArray())
            listView.adapter = gridArrayAdapter

        }

    }

    /**
     * Matching uses contains, so a key inside a longer string also matches. Rows follow the order
     * of supported, then the key order within each string. A string listed twice gives two
     * identical rows.
     */
    private fun getDeviceAlertItems(): List<Pair<String, String>> {
        val items = mutableListOf<Pair<String, String>>()

        supported.forEach {
            if (it.contains("noConsumptionByFridge")){
                val item = AlertItem(NotificationType.FridgeOff)
                items.add(
                    buildPair(item.intTitle,
                        item.intSubTitle
                    )
                )
            }
            if (it.contains("consumptionOutsideEconomicPeriod")){
                val item = AlertItem(NotificationType.OutOfEconomic)
                items.add(
                    buildPair(item.intTitle,
                        item.intSubTitle
                    )
                )
            }
            if (it.contains("significantConsumptionIncrease")){
                val item = AlertItem(NotificationType.HighConsumption)
                items.add(
                    buildPair(item.intTitle,
                        item.intSubTitle
                    )
                )
            }
        }

        return items.toList()
    }

    /**
     * Works like the device list with house keys. For example, supported = ["noProduction",
     * "budgetControl"] gives the ProductionOutage row and then the BudgetControl row. An empty
     * list gives an empty dialog.
     */
    private fun getHouseAlertItems(): List<Pair<String, String>> {
        val items = mutableListOf<Pair<String, String>>()

        supported.forEach {
            if (it.contains("budgetControl")){
                val item = AlertItem(NotificationType.BudgetControl)
                items.add(
                    buildPair(item.intTitle,
                        item.intSubTitle
                    )
                )
            }
            if (it.contains("deviceDisconnection")){
                val item = AlertItem(NotificationType.PowerOutage)
                items.add(
                    buildPair(item.intTitle,
                        item.intSubTitle
                    )
                )
            }
            if (it.contains("noProduction")){
                val item = AlertItem(NotificationType.ProductionOutage)
                items.add(
                    buildPair(item.intTitle,
                        item.intSubTitle
                    )
                )
            }
            if (it.contains("unusualWeekHourConsumption")){
                val item = AlertItem(NotificationType.UnusualConsumption)
                items.add(
                    buildPair(item.intTitle,
                        item.intSubTitle
                    )
                )
            }
            if (it.contains("equipmentLeftOnTooLong")){
                val item = AlertItem(NotificationType.EquipmentLeftOnTooLong)
                items.add(
                    buildPair(item.intTitle,
                        item.intSubTitle
                    )
                )
            }
        }

        return items.toList()
    }

    /**
     * getString resolves the resource ids, so this needs an attached fragment. An unknown id
     * throws Resources.NotFoundException.
     */
    private fun buildPair(
        intTitle: Int,
        intSubTitle: Int
    ): Pair<String, String> {
        return Pair(getStringFrom(intTitle), getStringFrom(intSubTitle))
    }

    private fun getStringFrom(intTitle: Int): String {
        return getString(intTitle)
    }

    /**
     * Only the cancel button's id is handled. Clicks with any other id do nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            btnCancel.id -> {
                dismiss()
            }
        }
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    // Looks up a child of the fragment's view by id, caching the result
    fun findChildView(id: Int): View? {

        if (viewCache == null) {
            viewCache = HashMap()
        }
        // On a cache miss, the id is looked up in the current view. With no view yet, null is
        // returned and nothing is stored. A null lookup result is stored too, but it reads as a
        // miss, so the next call searches again.
        var view: View? = viewCache!!.get(id)
        if (view == null) {
            view = if (getView() != null) {
                getView()!!.findViewById(id)
            } else {
                return null
            }
            viewCache!![id] = view
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here drops views from the destroyed hierarchy, so a re-created view is looked
        // up fresh.
        clearViewCache()
    }

    /**
     * The superclass gets only the titles, so its count matches values. The -1 layout id is never
     * inflated, because getView builds each row itself.
     */
    private inner class MyItemsArrayAdapter(
        context: Context,
        val values: Array<Pair<String, String>>
    ) :
        ArrayAdapter<String>(context, -1, values.map { it.first }) {

        @SuppressLint("ViewHolder")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val inflater =
                context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val rowView = inflater.inflate(R.layout.list_item_subtitle, parent, false)
            val textView = rowView.findViewById(R.id.title) as TextView
            val subtitle = rowView.findViewById(R.id.subtitle) as TextView
            textView.text = values[position].first
            subtitle.text = values[position].second
            return rowView
        }
    }

}
