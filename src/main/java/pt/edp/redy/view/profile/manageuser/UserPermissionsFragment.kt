/*
 * Shows three on/off switches (monthly reports, notifications, emails) in a vertical list and
 * turns their states into a UserHouseInputModel with the role "User". onViewCreated finds the
 * views, routes both button clicks to onClick and calls loadItems, which builds the items and a
 * new adapter. getUserData reads the switches back from that adapter by position, so it needs
 * loadItems to have run first. The back and add buttons call ManageUserActivity's showPage(0) and
 * save() when that activity is the host.
 */
package pt.edp.redy.view.profile.manageuser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pt.com.calrozo.redydata.models.aws.UserHouseInputModel
import pt.edp.edpc.redy.R
import pt.edp.redy.view.widget.form.FormHolderItem
import pt.edp.redy.view.widget.form.ItemRecyclerViewAdapter

/**
 * A simple [Fragment] subclass.
 * Use the [UserPermissionsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class UserPermissionsFragment : Fragment(), View.OnClickListener {

    /**
     * These stay null until onViewCreated runs, and the ?. calls on them do nothing until then.
     */
    private var recyclerView: RecyclerView? = null
    private var btnAddUser: Button? = null
    private var btnBack: Button? = null

    var items: MutableList<FormHolderItem> = ArrayList()
    var adapter: ItemRecyclerViewAdapter? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return LayoutInflater.from(context)
                .inflate(R.layout.fragment_user_permissions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById<View>(R.id.recyclerView) as RecyclerView?

        btnBack = view.findViewById<View>(R.id.btn_back) as Button?
        btnBack?.setOnClickListener(this)

        btnAddUser = view.findViewById<View>(R.id.btn_add_user) as Button?
        btnAddUser?.setOnClickListener(this)

        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.isNestedScrollingEnabled = false


        recyclerView?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        loadItems()
    }

    fun getUserData(): UserHouseInputModel {
        // Positions follow the add order in buildItems: 0 is reports, 1 is notifications and 2 is
        // emails.
        val reportRecord = adapter?.getData(0)
        val notificationRecord = adapter?.getData(1)
        val emailRecord = adapter?.getData(2)

        val userContact = UserHouseInputModel()
        userContact.permissionRole = "User"
        // The !! here throw if the adapter is still null because loadItems has not run yet.
        userContact.receiveReport = reportRecord!!.isChecked
        userContact.receiveEmail = emailRecord!!.isChecked
        userContact.receivePush = notificationRecord!!.isChecked
        return userContact
    }

    fun loadItems() {

        // Each call replaces both the list and the adapter, so any switch states set earlier are
        // discarded.
        items = buildItems()
        adapter = ItemRecyclerViewAdapter(items)
        adapter?.canBeAdmin = false
        recyclerView?.adapter = adapter
    }
    private fun buildItems(): MutableList<FormHolderItem> {

        val records = ArrayList<FormHolderItem>()

        // All three items use the switch view type, which is why getUserData can read isChecked
        // from each of them.
        val receiveReports = FormHolderItem(
                getString(R.string.receive_monthly_reports),
                "check",
                ItemRecyclerViewAdapter.VIEW_SWITCH_TYPE,
                2)

        val receiveNotification = FormHolderItem(
                getString(R.string.receive_notifications),
                "check",
                ItemRecyclerViewAdapter.VIEW_SWITCH_TYPE,
                2)

        val receiveEmail = FormHolderItem(
                getString(R.string.receive_emails),
                "check",
                ItemRecyclerViewAdapter.VIEW_SWITCH_TYPE,
                2)

        records.add(receiveReports)
        records.add(receiveNotification)
        records.add(receiveEmail)

        return records
    }


    override fun onDestroyView() {

        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        // This throws on a null view.
        val id = v!!.id

        // Ids are compared rather than view references. Under a host other than
        // ManageUserActivity, neither button does anything.
        if (btnBack?.id == id) {
            val activity = activity
            if (activity is ManageUserActivity) {
                activity.showPage(0);
            }
        } else if (btnAddUser?.id == id) {
            val activity = activity
            if (activity is ManageUserActivity) {
                activity.save();
            }
        }
    }

	companion object {
		@JvmStatic
		fun newInstance(): UserPermissionsFragment {
			return UserPermissionsFragment()
		}
	}
}
