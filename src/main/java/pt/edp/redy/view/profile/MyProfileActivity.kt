/*
 * Shows the house's users and its address as a two-line list and sends a tap to the right screen.
 * onCreate hands the injected use cases and itself, as ProfileNavigator, to MyProfileViewModel,
 * then sets up the list. The view model reaches the screen through showLoading, setLanguage and
 * setUsers. setUsers hides the progress bar and installs a new UsersAdapter, whose rows call open.
 * open picks the destination from the row's type, its isEmpty flag and whether an admin is logged.
 */
package pt.edp.redy.view.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.android.AndroidInjection
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.databinding.MyProfileBinding
import pt.edp.redy.domain.usecase.usermanagemenet.UseCaseGetHouseAccess
import pt.edp.redy.domain.usermanagement.UseCaseGetHouseUsers
import pt.edp.redy.domain.usermanagement.UseCaseGetUserInfo
import pt.edp.redy.view.address.AddressActivity
import pt.edp.redy.view.base.BaseMVVMActivity
import pt.edp.redy.view.profile.manageuser.ManageUserActivity
import pt.edp.redy.view.profile.userprofile.UserProfileActivity
import javax.inject.Inject

/**
 * My profile, from the configurations tab: my user, the other users of the house (admins only)
 * and the house address. A row opens that user's profile, the empty row adds a user, the address
 * row opens the address.
 */
class MyProfileActivity : BaseMVVMActivity<MyProfileBinding, MyProfileViewModel>(), ProfileNavigator {

    @Inject lateinit var useCaseGetHouseUsers: UseCaseGetHouseUsers
    @Inject lateinit var useCaseGetUserInfo: UseCaseGetUserInfo
    @Inject lateinit var getHouseAccessUseCase: UseCaseGetHouseAccess

    private lateinit var viewModel: MyProfileViewModel
    private lateinit var recyclerView: RecyclerView

    override fun getViewModel(): MyProfileViewModel = viewModel

    override fun getBindingVariable(): Int = 10

    override fun getLayoutId(): Int = R.layout.activity_my_profile

    override fun getAnalyticsScreenName(): String = "Perfil"

    /**
     * The view model is created and given its navigator and use cases before super.onCreate.
     * getViewModel reads a lateinit field, so it would throw if the base class asked for it
     * earlier.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        viewModel = ViewModelProviders.of(this).get(MyProfileViewModel::class.java)
        viewModel.setNavigator(this)
        viewModel.useCaseGetHouseUsers = useCaseGetHouseUsers
        viewModel.useCaseGetUserInfo = useCaseGetUserInfo
        viewModel.useCaseGetHouseAccess = getHouseAccessUseCase
        super.onCreate(savedInstanceState)
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view)!!
        recyclerView.layoutManager = LinearLayoutManager(this)
        findViewById<View>(R.id.back)!!.setOnClickListener { finish() }
    }

    override fun showLoading(show: Boolean) {
        findViewById<View>(R.id.progressBar)!!.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * recreate rebuilds the activity so its views are created again under the new locale.
     */
    override fun setLanguage(language: String) {
        EdpRedyApplication.languageHelper.setNewLocale(baseContext, language)
        recreate()
    }

    /**
     * Each call installs a fresh adapter instead of updating the old one, so the list shows
     * exactly the users given in that call.
     */
    override fun setUsers(users: List<HouseUserViewAdapter>) {
        showLoading(false)
        recyclerView.adapter = UsersAdapter(users)
    }

    /**
     * The order of the branches matters. Rows of type 1 and 3 open for anyone, and only after them
     * does a non-admin stop. So for a non-admin, a tap on another user or on the empty row does
     * nothing. Example: admin false and type 2 returns; admin true with isEmpty set opens
     * ManageUserActivity.
     */
    private fun open(user: HouseUserViewAdapter) {
        val admin = viewModel.isAdminLogged
        when {
            // The last argument tells UserProfileActivity whether this is the logged user's own
            // profile: true here, false for another user below.
            user.type == 1 -> startActivity(UserProfileActivity.getStartIntent(this, user.createModel(), admin, true))
            user.type == 3 -> startActivity(AddressActivity.getStartIntent(this, admin))
            !admin -> return
            user.isEmpty -> startActivity(Intent(this, ManageUserActivity::class.java))
            else -> startActivity(UserProfileActivity.getStartIntent(this, user.createModel(), admin, false))
        }
    }

    private inner class UsersAdapter(private val users: List<HouseUserViewAdapter>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Rows use the platform two-line item layout, so text1 and text2 are the only views bound.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                        .inflate(android.R.layout.simple_list_item_2, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val user = users[position]
            // The empty row shows "+", and the logged user shows only name. Others show name and
            // lastName trimmed, so an empty lastName leaves no trailing space: "Ana" with "" gives
            // "Ana".
            holder.itemView.findViewById<TextView>(android.R.id.text1)!!.text =
                    if (user.isEmpty) "+" else if (user.type == 1) user.name else "${user.name} ${user.lastName}".trim()
            holder.itemView.findViewById<TextView>(android.R.id.text2)!!.text = user.permissionRole
            // The listener captures this position's user and is set again on every bind, so a
            // reused holder never opens the previous row.
            holder.itemView.setOnClickListener { open(user) }
        }

        override fun getItemCount(): Int = users.size
    }
}
