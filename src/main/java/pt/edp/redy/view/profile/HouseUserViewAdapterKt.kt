/*
 * Converts a HouseUserViewAdapter to and from a JSON string using the application's shared Gson
 * instance.
 */
package pt.edp.redy.view.profile

import pt.edp.redy.EdpRedyApplication

fun String.createUser(): HouseUserViewAdapter {
    return EdpRedyApplication.getInstance().gson.fromJson(this, HouseUserViewAdapter::class.java)
}

fun HouseUserViewAdapter.createModel(): String {
    return EdpRedyApplication.getInstance().gson.toJson(this)
}
