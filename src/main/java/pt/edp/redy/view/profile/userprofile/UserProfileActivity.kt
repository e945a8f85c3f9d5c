/*
 * Edits one house user as a form of sections that UserProfileViewModel builds. onCreate passes the
 * injected use cases to the view model, then calls loadItems with the JSON user and the admin and
 * editing-me flags from the start intent. The view model answers through UserProfileNavigator,
 * mainly showSections, which creates the UserProfileAdapter that save reads back. Save sends the
 * sections only when every item is filled, and onSuccess returns RESULT_OK and closes. Deleting
 * goes from a row button through DeleteUserPopUp and ends in wantToDeleteUser.
 */
package pt.edp.redy.view.profile.userprofile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.android.AndroidInjection
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.databinding.UserProfileBinding
import pt.edp.redy.domain.usecase.usermanagemenet.UseCaseDeleteUserFromHouse
import pt.edp.redy.domain.usecase.usermanagemenet.UseCaseGetHouseAccess
import pt.edp.redy.domain.usermanagement.UseCaseUpdateUser
import pt.edp.redy.domain.usermanagement.UseCaseUpdateUserHouse
import pt.edp.redy.ui.dialogs.DeleteListener
import pt.edp.redy.ui.dialogs.DeleteUserPopUp
import pt.edp.redy.view.base.BaseMVVMActivity
import pt.edp.redy.view.login.changepassword.ChangePasswordActivity
import pt.edp.redy.view.widget.form.FormHolderItem
import pt.edp.redy.view.widget.list.SectionForm
import javax.inject.Inject

/**
 * One user of the house, from the profile list: name, language, house permissions; the logged
 * user also changes the password here, an admin removes other users.
 */
class UserProfileActivity : BaseMVVMActivity<UserProfileBinding, UserProfileViewModel>(), UserProfileNavigator,
        UserProfileFormAdapterListener, DeleteListener {

    /**
     * Keys of the start intent's extras: getStartIntent writes them, and onCreate and showSections
     * read them.
     */
    companion object {
        private const val EXTRA_USER = "EXTRA_USER"
        private const val EXTRA_ADMIN = "EXTRA_ADMIN"
        private const val EXTRA_EDITING_ME = "EXTRA_EDITING_ME"

        /** user is a HouseUserViewAdapter as JSON (createModel). */
        @JvmStatic
        fun getStartIntent(context: Context, user: String, admin: Boolean, editingMe: Boolean): Intent =
                Intent(context, UserProfileActivity::class.java)
                        .putExtra(EXTRA_USER, user)
                        .putExtra(EXTRA_ADMIN, admin)
                        .putExtra(EXTRA_EDITING_ME, editingMe)
    }

    @Inject lateinit var updateUser: UseCaseUpdateUser
    @Inject lateinit var updateUserHouse: UseCaseUpdateUserHouse
    @Inject lateinit var getHouseAccessUseCase: UseCaseGetHouseAccess
    @Inject lateinit var deleteUserFromHouseUseCase: UseCaseDeleteUserFromHouse

    private lateinit var viewModel: UserProfileViewModel
    private var adapter: UserProfileAdapter? = null

    override fun getViewModel(): UserProfileViewModel = viewModel

    override fun getBindingVariable(): Int = 10

    override fun getLayoutId(): Int = R.layout.activity_user_profile

    override fun getAnalyticsScreenName(): String = "Perfil - Utilizador"

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        viewModel = ViewModelProviders.of(this).get(UserProfileViewModel::class.java)
        viewModel.setNavigator(this)
        viewModel.useCaseUpdateUser = updateUser
        viewModel.useCaseUpdateUserHouse = updateUserHouse
        viewModel.useCaseGetHouseAccess = getHouseAccessUseCase
        viewModel.useCaseDeleteUserFromHouse = deleteUserFromHouseUseCase
        super.onCreate(savedInstanceState)
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)!!.layoutManager = LinearLayoutManager(this)
        findViewById<View>(R.id.back)!!.setOnClickListener { finish() }
        findViewById<View>(R.id.save_button)!!.setOnClickListener { save() }
        // Missing extras fall back to an empty user string and false flags, so a bare intent opens
        // as a non-admin viewing another user.
        viewModel.loadItems(this, intent.getStringExtra(EXTRA_USER) ?: "",
                intent.getBooleanExtra(EXTRA_ADMIN, false), intent.getBooleanExtra(EXTRA_EDITING_ME, false))
    }

    /**
     * Does nothing until showSections has created an adapter, and sends nothing while any item is
     * unfilled. The view model gets a new list holding the same section objects, not the adapter's
     * own list.
     */
    private fun save() {
        val current = adapter ?: return
        hideKeyboard()
        if (current.allItemsAreFilled()) {
            viewModel.save(current.sections.toMutableList())
        }
    }

    override fun showSections(sections: List<SectionForm>) {
        // The admin flag is read from the intent again on each call. The adapter it builds
        // replaces the previous one, and save reads from whichever adapter is current.
        val newAdapter = UserProfileAdapter(intent.getBooleanExtra(EXTRA_ADMIN, false), sections, this)
        adapter = newAdapter
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)!!.adapter = newAdapter
    }

    override fun setLoading(loading: Boolean) {
        findViewById<View>(R.id.progress_bar)!!.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Sets the new locale without calling recreate, so this screen is not rebuilt here, unlike
     * MyProfileActivity.setLanguage.
     */
    override fun setLanguage(language: String) {
        EdpRedyApplication.languageHelper.setNewLocale(baseContext, language)
    }

    /**
     * RESULT_OK reports the save to the opener. MyProfileActivity starts this screen with plain
     * startActivity, so the result is not read there.
     */
    override fun onSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onError() {
        Toast.makeText(this, R.string.error_has_ocurred, Toast.LENGTH_LONG).show()
    }

    /**
     * A failed delete shows the same long toast as any other error.
     */
    override fun onDeleteError() {
        onError()
    }

    override fun itemHasFocus() {
    }

    /**
     * The row's value goes to the pop-up as its "email" argument.
     */
    override fun deleteUser(item: FormHolderItem) {
        val popup = DeleteUserPopUp()
        popup.arguments = Bundle().apply { putString("email", item.value) }
        popup.show(supportFragmentManager, "DeleteUserPopUp")
    }

    /**
     * Only this path calls viewModel.deleteUser; the row button merely opens DeleteUserPopUp.
     */
    override fun wantToDeleteUser() {
        viewModel.deleteUser()
    }

    override fun changePassword() {
        startActivity(Intent(this, ChangePasswordActivity::class.java))
    }

    // Changed rows are read back when Save is pressed.
    override fun onSettingChanged() {
    }

    /**
     * A row's button leads to the same confirmation pop-up as deleteUser.
     */
    override fun onButtonClicked(item: FormHolderItem) = deleteUser(item)
}
