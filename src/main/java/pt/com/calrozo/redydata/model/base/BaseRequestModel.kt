package pt.com.calrozo.redydata.model.base

/**
 * Base of the request models: the house the request is for.
 */
open class BaseRequestModel {

    var houseId: String = ""
}
