/*
 * Backs a user profile screen for the current house: it loads the house access, turns a serialized
 * user into form sections, then saves the edited values or removes the user from the house.
 * `loadItems` must finish first, because it sets `editingMe`, `isAdmin`, `houseAccess` and `user`,
 * which every other method reads. `save` reads values back from the sections by position, so the
 * item order in the `buildSection*` methods must match what `save` reads. Every async call sets
 * the navigator's loading flag to true before it starts and back to false when the result arrives,
 * and then reports success or an error to the navigator.
 */
package pt.edp.redy.view.profile.userprofile

import android.content.Context
import io.reactivex.functions.Consumer
import java.util.Locale
import pt.com.calrozo.redydata.models.aws.HouseAccess
import pt.com.calrozo.redydata.models.aws.UserHouseInputModel as UserContact
import pt.com.calrozo.redydata.models.aws.UserInfoInputModel as UserProfileUpdate
import pt.edp.edpc.redy.R
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.usermanagemenet.UseCaseDeleteUserFromHouse
import pt.edp.redy.domain.usecase.usermanagemenet.UseCaseGetHouseAccess
import pt.edp.redy.domain.usermanagement.UseCaseUpdateUser
import pt.edp.redy.domain.usermanagement.UseCaseUpdateUserHouse
import pt.edp.redy.view.base.BaseViewModel
import pt.edp.redy.view.profile.HouseUserViewAdapter
import pt.edp.redy.view.profile.createUser
import pt.edp.redy.view.utils.RedyLocate
import pt.edp.redy.view.widget.form.FormHolderItem
import pt.edp.redy.view.widget.form.ItemRecyclerViewAdapter
import pt.edp.redy.view.widget.list.SectionForm

class UserProfileViewModel : BaseViewModel<UserProfileNavigator>() {
    /**
     * Assigned from outside as lateinit properties, so they must be set before any method calls
     * `execute` with them.
     */
    lateinit var useCaseUpdateUser: UseCaseUpdateUser
    lateinit var useCaseUpdateUserHouse: UseCaseUpdateUserHouse
    lateinit var useCaseGetHouseAccess: UseCaseGetHouseAccess
    lateinit var useCaseDeleteUserFromHouse: UseCaseDeleteUserFromHouse

    /**
     * Set by `loadItems`. It controls whether name and language are editable, whether `save` sends
     * a user update, and what section three shows.
     */
    private var editingMe = false
    /**
     * The admin flag of the person viewing the screen, used only by `buildSectionThree`. The local
     * `isAdmin` in `buildSectionTwo` is a different value: the viewed user's role.
     */
    private var isAdmin = false
    /**
     * Assigned only inside the `loadItems` callback, so calling `save` or `deleteUser` before that
     * callback runs throws.
     */
    private lateinit var user: HouseUserViewAdapter
    lateinit var houseAccess: HouseAccess
    /**
     * Kept in a field so the async callback in `save` can copy it into the local subscriber.
     */
    private var fullName = ""

    fun save(sections: MutableList<SectionForm>) {
        // Indexes 0, 1 and 2 are first name, last name and email, in the order `buildSectionOne`
        // adds them.
        val firstName = sections[0].items[0].value
        val lastName = sections[0].items[1].value
        val email = sections[0].items[2].value.lowercase(Locale.getDefault())
        // The role is taken from the loaded user, not from the form, so `save` sends back the same
        // permission role it loaded.
        val accessLevel = user.permissionRole
        fullName = "$firstName $lastName"

        // checkbox items of the permissions section: monthly reports, notifications, emails
        val reportsChecked = sections[1].items.filter { it.type == ItemRecyclerViewAdapter.VIEW_SWITCH_TYPE }.first().isChecked
        // The access-level info item is filtered out, so indexes 0 to 2 are the report,
        // notification and email switches in `buildSectionTwo`'s order. If there are fewer than
        // three switches, this throws.
        val notificationsChecked = sections[1].items.filter { it.type == ItemRecyclerViewAdapter.VIEW_SWITCH_TYPE }[1].isChecked
        val emailsChecked = sections[1].items.filter { it.type == ItemRecyclerViewAdapter.VIEW_SWITCH_TYPE }[2].isChecked

        val userProfileUpdate = UserProfileUpdate()

        userProfileUpdate.setFirstName(firstName)
        userProfileUpdate.setLastName(lastName)

        if (editingMe) {
            // Index 3 exists only when `editingMe` is true, because `buildSectionOne` adds the
            // language pick list only then.
            val language = sections[0].items[3].value
            // The navigator gets the language before the server call returns, and the update model
            // gets the code in upper case.
            requireNavigator().setLanguage(RedyLocate.getLanguageCodeFrom(language))
            userProfileUpdate.setLanguageCode(RedyLocate.getLanguageCodeFrom(language).uppercase(Locale.getDefault()))
        }

        requireNavigator().setLoading(true)

        // For your own profile the calls are chained: the house update starts only after the user
        // update reports true. Either failure clears loading and calls `onError`.
        if (editingMe) {
            execute(useCaseUpdateUser, userProfileUpdate, object : Consumer<Boolean> {
                override fun accept(userInfoResult: Boolean) {
                    if (userInfoResult) {
                        if (editingMe) {
                            // Writes the new name and language back into the account manager's
                            // subscriber, so other screens see them without reloading.
                            val localUser = EdpRedyApplication.getRedyAccountManagerInstance().subscriber
                            localUser.setName(fullName)
                            localUser.setLanguageCode(userProfileUpdate.getLanguageCode())
                            EdpRedyApplication.getRedyAccountManagerInstance().subscriber = localUser
                        }
                        val userContact = UserContact()
                        // `currency` holds the house id from the storage manager, which the house
                        // update needs.
                        val currency = EdpRedyApplication.getStorageManagerInstance().houseId
                        userContact.houseId = currency
                        userContact.setEmail(email)
                        userContact.setReceiveReport(reportsChecked)
                        userContact.setReceiveEmail(emailsChecked)
                        userContact.setReceivePush(notificationsChecked)
                        userContact.setPermissionRole(accessLevel)

                        execute(useCaseUpdateUserHouse, userContact, object : Consumer<Boolean> {
                            override fun accept(success: Boolean) {
                                // Loading is cleared before branching, so both outcomes leave the
                                // screen idle.
                                requireNavigator().setLoading(false)
                                if (success) {
                                    requireNavigator().onSuccess()
                                } else {
                                    requireNavigator().onError()
                                }
                            }
                        })
                    } else {
                        requireNavigator().setLoading(false)
                        requireNavigator().onError()
                    }
                }
            })
        } else {
            // Viewing someone else: only house-level settings (email, switches, role) are sent, in
            // one call.
            val userContact = UserContact()
            val currency = EdpRedyApplication.getStorageManagerInstance().houseId
            userContact.houseId = currency
            userContact.setEmail(email)
            userContact.setReceiveReport(reportsChecked)
            userContact.setReceiveEmail(emailsChecked)
            userContact.setReceivePush(notificationsChecked)
            userContact.setPermissionRole(accessLevel)

            execute(useCaseUpdateUserHouse, userContact, object : Consumer<Boolean> {
                override fun accept(success: Boolean) {
                    requireNavigator().setLoading(false)
                    if (success) {
                        requireNavigator().onSuccess()
                    } else {
                        requireNavigator().onError()
                    }
                }
            })
        }
    }

    /**
     * Removes the loaded user from the current house, identified by the stored house id and the
     * lowercased email. A failure calls `onDeleteError` rather than `onError`.
     */
    fun deleteUser() {
        requireNavigator().setLoading(true)

        val currency = EdpRedyApplication.getStorageManagerInstance().houseId
        val email = user.email.lowercase(Locale.getDefault())
        val userPair = Pair(currency, email)

        execute(useCaseDeleteUserFromHouse, userPair, object : Consumer<Boolean> {
            override fun accept(success: Boolean) {
                requireNavigator().setLoading(false)

                if (success) {
                    requireNavigator().onSuccess()
                } else {
                    requireNavigator().onDeleteError()
                }
            }
        })
    }

    /**
     * `userModel` is turned into a `HouseUserViewAdapter` by `createUser`. The sections are built
     * only after house access arrives, so `buildSectionTwo` can use it; until then nothing is
     * shown.
     */
    fun loadItems(context: Context, userModel: String, admin: Boolean, editingMe: Boolean) {
        this.editingMe = editingMe
        isAdmin = admin
        val currency = EdpRedyApplication.getStorageManagerInstance().houseId
        execute(useCaseGetHouseAccess, currency, object : Consumer<HouseAccess> {
            override fun accept(houseAccessResult: HouseAccess) {
                houseAccess = houseAccessResult
                user = userModel.createUser()
                val items = listOf(buildSectionOne(context), buildSectionTwo(context), buildSectionThree(context))
                requireNavigator().showSections(items)
            }
        })
    }

    /**
     * Item order here is what `save` reads by index. Name fields are editable only on your own
     * profile, while email is always enabled.
     */
    private fun buildSectionOne(context: Context): SectionForm {
        val firstName = user.firstName
        val lastName = user.lastName
        val email = user.email.lowercase(Locale.getDefault())
        val items = ArrayList<FormHolderItem>()
        run {
            val item = FormHolderItem(context.getString(R.string.name), firstName, ItemRecyclerViewAdapter.VIEW_TEXT_TYPE, 1)
            item.setEnabled(editingMe)
            items.add(item)
        }
        run {
            val item = FormHolderItem(context.getString(R.string.last_name), lastName, ItemRecyclerViewAdapter.VIEW_TEXT_TYPE, 1)
            item.setEnabled(editingMe)
            items.add(item)
        }
        run {
            val item = FormHolderItem(context.getString(R.string.prompt_email), email, ItemRecyclerViewAdapter.VIEW_TEXT_TYPE, 1)
            item.setEnabled(true)
            items.add(item)
        }
        if (editingMe) {
            // A null code is passed through unchanged. Otherwise it becomes a display name, which
            // `save` converts back with `getLanguageCodeFrom`.
            var language = user.languageCode
            if (language != null) {
                language = RedyLocate.getLanguageNameFrom(language)
            }
            val item = FormHolderItem(context.getString(R.string.language), language, ItemRecyclerViewAdapter.VIEW_PICK_LIST_TYPE, 1)
            item.pickList = RedyLocate.supportedLanguages()
            items.add(item)
        }
        return SectionForm(context.getString(R.string.my_profile_details), items)
    }

    private fun buildSectionTwo(context: Context): SectionForm {
        // Compares the viewed user's role with the exact string "Admin" and only chooses which
        // info label to show.
        val isAdmin = user.permissionRole == "Admin"
        val items = ArrayList<FormHolderItem>()

        if (isAdmin) {
            items.add(FormHolderItem(context.getString(R.string.access_level), context.getString(R.string.administrator), ItemRecyclerViewAdapter.VIEW_INFO_TYPE, 2))
        } else {
            items.add(FormHolderItem(context.getString(R.string.access_level), context.getString(R.string.user), ItemRecyclerViewAdapter.VIEW_INFO_TYPE, 2))
        }

        // when editing the own profile, the loaded house access takes precedence over the user's flags
        val permission = if (editingMe && this::houseAccess.isInitialized) houseAccess.getHouseAccess() else null
        // When `permission` is null (another user's profile, or no house access loaded), each
        // switch uses the user's string flag, where "1" means checked and any other value,
        // including null, means unchecked.
        val reportItem = FormHolderItem(context.getString(R.string.receive_monthly_reports), "check", ItemRecyclerViewAdapter.VIEW_SWITCH_TYPE, 2)
        if (permission != null) {
            reportItem.isChecked = permission.isReceiveReport
        } else {
            reportItem.isChecked = user.receiveReport == "1"
        }

        val notificationsItem = FormHolderItem(context.getString(R.string.receive_notifications), "check", ItemRecyclerViewAdapter.VIEW_SWITCH_TYPE, 2)
        if (permission != null) {
            notificationsItem.isChecked = permission.isReceivePush
        } else {
            notificationsItem.isChecked = user.receivePush == "1"
        }

        val emailsItem = FormHolderItem(context.getString(R.string.receive_emails), "check", ItemRecyclerViewAdapter.VIEW_SWITCH_TYPE, 2)
        if (permission != null) {
            emailsItem.isChecked = permission.isReceiveEmail
        } else {
            emailsItem.isChecked = user.receiveEmail == "1"
        }

        // The switches are enabled explicitly only when viewing another user. On your own profile
        // their enabled state stays at whatever `FormHolderItem` starts with.
        if (!editingMe) {
            reportItem.setEnabled(true)
            notificationsItem.setEnabled(true)
            emailsItem.setEnabled(true)
        }
        // Added after the info item in the order report, notifications, emails, which `save`'s
        // switch indexes depend on.
        items.add(reportItem)
        items.add(notificationsItem)
        items.add(emailsItem)

        return SectionForm(context.getString(R.string.house_permissions), items)
    }

    private fun buildSectionThree(context: Context): SectionForm {
        val items = ArrayList<FormHolderItem>()

        // an admin viewing another user gets the delete entry instead of the password change
        return if (!editingMe && isAdmin) {
            // The delete entry has an empty title and carries the user's lowercased email as its
            // value.
            items.add(FormHolderItem("", user.email.lowercase(Locale.getDefault()), ItemRecyclerViewAdapter.VIEW_DELETE_BUTTON_TYPE, 3))

            SectionForm("", items)
        } else {
            // Every other case gets the change-password entry, including a non-admin viewing
            // another user.
            items.add(FormHolderItem(context.getString(R.string.change_password_profile), "change_pass", ItemRecyclerViewAdapter.VIEW_CHANGE_PASSWORD_TYPE, 3))

            SectionForm(context.getString(R.string.prompt_password), items)
        }
    }
}
