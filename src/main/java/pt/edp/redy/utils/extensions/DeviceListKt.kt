/*
 * Extension lookups that scan a device list in order and return the first device whose type
 * matches a fixed name, or null when none does.
 */
package pt.edp.redy.utils.extensions

import pt.com.calrozo.redydata.model.DeviceInfo as Device

/**
 * Get the RedyBox device
 */
fun List<Device>.getRedyBox(): Device? {
    for (element in this) {
        // Only the device type is lowercased, so stored types such as "RedyBox" or "REDYBOX" still
        // match.
        if (element.type.lowercase() == "redybox") {
            return element
        }
    }

    return null
}

/**
 * Get the gas meter device
 */
fun List<Device>.getGasMeter(): Device? {
    for (element in this) {
        if (element.type.lowercase() == "gasmeter") {
            return element
        }
    }

    return null
}
