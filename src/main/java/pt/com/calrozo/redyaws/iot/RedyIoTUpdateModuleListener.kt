package pt.com.calrozo.redyaws.iot

/**
 * Receives the exception when a module update fails to publish.
 */
interface RedyIoTUpdateModuleListener {

    // Notify error on change module has failed
    fun errorOnChangeModuleRequest(error: Exception)

}
