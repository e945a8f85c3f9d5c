package pt.com.calrozo.redyaws.iot

/**
 * Notifies the lost of connection to RedyIoT.
 */
interface RedyIoTConnectionListener {

    /**
     * Notify connection to aws endpoint lost
     */
    fun connectionHasBeenLost()
}
