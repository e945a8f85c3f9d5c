package pt.com.calrozo.redyaws.iot

import pt.com.calrozo.redydata.model.Device as Module

/**
 * Notified when a module has been updated.
 */
interface RedyIoTNavigator {

    /**
     * Receives the module after it has been updated.
     */
    fun moduleUpdated(module: Module)

}
