/*
 * Converts houses to and from JSON through the application's shared Gson instance, maps a house
 * profile to a session contract type, and finds houses in a list by id, including the house whose
 * id storage records as the default.
 */
package pt.edp.redy.utils.extensions

import com.google.gson.reflect.TypeToken
import pt.com.calrozo.redydata.constants.Constants
import pt.com.calrozo.redydata.model.HouseInfo as House
import pt.edp.redy.EdpRedyApplication
import pt.edp.redy.domain.protocols.UserSession

/**
 * convert string json into house model
 */
fun String.createHouse(): House {
    val gson = EdpRedyApplication.getInstance().gson
    return gson.fromJson(this, House::class.java)
}

/**
 * convert model to json string
 */
fun House.createModel(): String {
    val gson = EdpRedyApplication.getInstance().gson
    return gson.toJson(this)
}

/**
 * Create houses list by json
 */
fun String.createHouses(): List<House> {
    val gson = EdpRedyApplication.getInstance().gson
    // The !! makes this throw, instead of returning an empty list, when Gson yields null, as it
    // does for the JSON literal null.
    return gson.fromJson<List<House>>(this, object : TypeToken<List<House>>() {}.type)!!
}

/**
 * Check house contract type
 */
fun House.accountType(): UserSession.ContractType {
    // Consumer is the fallback: a profile that matches none of the listed kinds stays Consumer.
    var contractType = UserSession.ContractType.Consumer
    when (houseProfile) {
        Constants.Types.ContractKind.CONSUMPTION.value ->
            contractType = UserSession.ContractType.Consumer
        Constants.Types.ContractKind.CONSUMPTION_ES.value ->
            contractType = UserSession.ContractType.ConsumerES
        Constants.Types.ContractKind.SELF_CONSUMTPION.value ->
            contractType = UserSession.ContractType.SelfConsumer
        Constants.Types.ContractKind.STORAGE.value ->
            contractType = UserSession.ContractType.SelfConsumerBattery
        Constants.Types.ContractKind.MICROGENERATION.value ->
            contractType = UserSession.ContractType.MicroGeneration
    }
    return contractType
}

/**
 * get the default house
 */
fun List<House>.defaultHouse(): House? {
    forEach {
        // The default id is read from storage again for each element, and the first house with an
        // equal id is returned.
        if (it.houseId == EdpRedyApplication.getStorageManagerInstance().defaultHouseId)
            return it
    }
    return null
}

/**
 * get the house of the corresponding id
 */
fun List<House>.houseById(houseId: String): House? {
    forEach {
        // If ids repeat, the first match wins.
        if (it.houseId == houseId)
            return it
    }
    return null
}
