package pt.edp.redy.view.profile

/**
 * One row of the profile list. Type 1 is the logged user, 2 another user of the house (or the
 * empty row), 3 the house address (name = house name, permissionRole = street). Passed between
 * screens as JSON (createModel / createUser).
 */
class HouseUserViewAdapter(var name: String, var permissionRole: String, var type: Int) {
    var email: String = ""
    var firstName: String = name
    var lastName: String = ""
    var languageCode: String = ""
    var notify: String = ""
    var receivePush: String = ""
    var receiveReport: String = ""
    var receiveEmail: String = ""
    var isEmpty: Boolean = false
}
