/*
 * Builds the profile screen's list for the current house: the logged user's entry first, then the
 * other house users (or one empty entry), then the default house's address. loadView shows
 * loading, clears the shared list and fetches the house access. An Admin role leads to a
 * house-users fetch; any other role leads to a user-info fetch. Both paths end in a buildItems
 * overload, which calls buildMyUserOr to fill the user's own entry, sync name and language into
 * the stored subscriber, and report a language mismatch. The list, houseUser and lang fields carry
 * state between these steps, so buildMyUserOr must run before buildUsers.
 */
package pt.edp.redy.view.profile

import androidx.lifecycle.LifecycleOwner
import io.reactivex.functions.Consumer
import pt.com.calrozo.redydata.models.aws.HouseAccess
import pt.com.calrozo.redydata.model.HouseUser
import pt.com.calrozo.redydata.model.UserInfo
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.usecase.usermanagemenet.UseCaseGetHouseAccess
import pt.edp.redy.domain.usermanagement.UseCaseGetHouseUsers
import pt.edp.redy.domain.usermanagement.UseCaseGetUserInfo
import pt.edp.redy.models.DTO.SubscriberDTO
import pt.edp.redy.utils.extensions.defaultHouse
import pt.edp.redy.view.base.BaseViewModel

class MyProfileViewModel : BaseViewModel<ProfileNavigator>() {
    lateinit var useCaseGetHouseUsers: UseCaseGetHouseUsers
    lateinit var useCaseGetUserInfo: UseCaseGetUserInfo
    lateinit var useCaseGetHouseAccess: UseCaseGetHouseAccess
    /**
     * Set by buildMyUserOr; buildUsers reads its email to keep the logged user out of the
     * other-users entries.
     */
    lateinit var houseUser: HouseUserViewAdapter
    /**
     * Changed only when the access response has a nested houseAccess; otherwise it keeps its
     * previous value.
     */
    var isAdminLogged: Boolean = false
    private val list = mutableListOf<HouseUserViewAdapter>()
    /**
     * loadView never resets this, so a language taken from an earlier load is still applied on
     * later loads.
     */
    private var lang = ""
    private lateinit var localUser: SubscriberDTO

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Every resume rebuilds the whole list from fresh use-case results.
        loadView()
    }

    fun loadView() {
        requireNavigator().showLoading(true)
        // Without this, each reload would append a second copy of every entry.
        list.clear()
        val houseId = EdpRedyApplication.getStorageManagerInstance().houseId
        execute(useCaseGetHouseAccess, houseId, Consumer<HouseAccess> { houseAccess ->
            // Only an admin may see the other users of the house
            if (houseAccess.houseAccess != null && houseAccess.houseAccess.permissionRole != null && houseAccess.houseAccess.permissionRole == "Admin") {
                execute(useCaseGetHouseUsers, houseId, Consumer<List<HouseUser>> {
                    buildItems(houseAccess, it)
                })
            } else {
                execute(useCaseGetUserInfo, null, Consumer<UserInfo> { userInfo ->
                    buildItems(houseAccess, emptyList(), userInfo)
                })
            }
        })
    }

    private fun buildItems(houseAccess: HouseAccess, users: List<HouseUser>) {
        localUser = EdpRedyApplication.getRedyAccountManagerInstance().subscriber

        // find returns null when no server user has the stored email; the own entry is then built
        // without server name or language.
        if (buildMyUserOr(users.find { it.email == localUser.email }, houseAccess)) {
            // On a language mismatch, only setLanguage runs and setUsers is skipped, so no list is
            // published on that pass.
            if (lang.isNotEmpty()) {
                requireNavigator().setLanguage(lang)
            }
        } else {
            buildUsers(users)
            buildAddress()
            requireNavigator().setUsers(list.toList())
        }
    }

    private fun buildItems(houseAccess: HouseAccess, users: List<HouseUser>, userInfo: UserInfo) {
        localUser = EdpRedyApplication.getRedyAccountManagerInstance().subscriber

        if (buildMyUserOr(userInfo, houseAccess)) {
            if (lang.isNotEmpty()) {
                requireNavigator().setLanguage(lang)
            }
        } else {
            buildUsers(users)
            buildAddress()
            requireNavigator().setUsers(list.toList())
        }
    }

    private fun buildMyUserOr(houseUserFromServer: HouseUser?, houseAccess: HouseAccess): Boolean {
        var changeLang = false
        val userName = localUser.name
        val email = localUser.email
        // The third argument is 1 for the own entry, 2 for other users and the empty entry, and 3
        // for the address entry.
        val myUser = HouseUserViewAdapter(userName, "User", 1)
        myUser.email = email
        myUser.lastName = ""
        myUser.languageCode = localUser.languageCode
        houseAccess.houseAccess?.run {
            // The booleans become strings, for example true gives "1" and false gives "0".
            myUser.receivePush = if (isReceivePush) "1" else "0"
            myUser.receiveReport = if (isReceiveReport) "1" else "0"
            myUser.receiveEmail = if (isReceiveEmail) "1" else "0"
            myUser.permissionRole = this.permissionRole ?: "User"
            isAdminLogged = myUser.permissionRole == "Admin"
        }
        if (houseUserFromServer?.email != null) {
            // With first name "X" and last name "Y" this gives "X Y"; only a differing value
            // overwrites the stored username and name.
            val name = "${houseUserFromServer.firstName} ${houseUserFromServer.lastName}"
            if (name != userName) {
                localUser.username = name
                localUser.name = name
            }
            myUser.firstName = houseUserFromServer.firstName
            myUser.lastName = houseUserFromServer.lastName
            // The comparison ignores case, so "PT" against "pt" is not a change, while "en"
            // against "pt" sets lang to "pt" and returns true.
            if (localUser.languageCode.uppercase() != houseUserFromServer.languageCode.uppercase()) {
                lang = houseUserFromServer.languageCode.lowercase()
                changeLang = true
            }
        }
        // Here lang is applied even when no server user matched, unlike the other overload, which
        // applies it only inside the email check.
        if (lang.isNotEmpty()) {
            localUser.languageCode = lang
        }
        // The subscriber is written back on every build, whether or not anything changed.
        EdpRedyApplication.getRedyAccountManagerInstance().setSubscriber(localUser)
        houseUser = myUser
        list.add(houseUser)
        return changeLang
    }

    private fun buildMyUserOr(userInfo: UserInfo, houseAccess: HouseAccess): Boolean {
        var changeLang = false
        val userName = localUser.name
        val email = localUser.email
        val myUser = HouseUserViewAdapter(userName, "User", 1)
        myUser.email = email
        myUser.lastName = ""
        myUser.languageCode = localUser.languageCode
        houseAccess.houseAccess?.run {
            myUser.receivePush = if (isReceivePush) "1" else "0"
            myUser.receiveReport = if (isReceiveReport) "1" else "0"
            myUser.receiveEmail = if (isReceiveEmail) "1" else "0"
            myUser.permissionRole = this.permissionRole ?: "User"
            isAdminLogged = myUser.permissionRole == "Admin"
        }
        if (userInfo.email != null) {
            val name = "${userInfo.firstName} ${userInfo.lastName}"
            if (name != userName) {
                localUser.username = name
                localUser.name = name
            }
            myUser.firstName = userInfo.firstName
            myUser.lastName = userInfo.lastName
            if (localUser.languageCode.uppercase() != userInfo.languageCode.uppercase()) {
                lang = userInfo.languageCode.lowercase()
                changeLang = true
            }
            if (lang.isNotEmpty()) {
                localUser.languageCode = lang
            }
        }
        EdpRedyApplication.getRedyAccountManagerInstance().setSubscriber(localUser)
        houseUser = myUser
        list.add(houseUser)
        return changeLang
    }

    private fun buildUsers(users: List<HouseUser>) {
        when {
            // For example, if users holds only the logged email, the empty entry is added; if it
            // holds the logged user plus two others, two type 2 entries are added.
            users.isNotEmpty() && !(users.size == 1 && users.first().email == houseUser.email) -> {
                // map is used only for its side effect of adding to the list; its result is
                // discarded.
                users.map {
                    if (it.email != houseUser.email) {
                        val name = it.firstName
                        val email = it.email
                        val rule = it.permissionRole
                        list.add(HouseUserViewAdapter(name, rule, 2).apply {
                            notify = it.notify
                            receivePush = it.receivePush
                            receiveReport = it.receiveReport
                            receiveEmail = it.receiveEmail
                            this.email = email
                            languageCode = it.languageCode
                            lastName = it.lastName
                        })
                    }
                }
            }
            // No other users besides the logged one: show the empty row
            else -> list.add(HouseUserViewAdapter("", "", 2).apply {
                isEmpty = true
            })
        }
    }

    private fun buildAddress() {
        val houses = EdpRedyApplication.getStorageManagerInstance().houses
        val house = houses.defaultHouse()
        val address = house?.address
        val name = house?.name
        // The address entry comes from the default house among the stored houses and is always
        // added last.
        list.add(HouseUserViewAdapter(name!!, address!!, 3))
    }
}
