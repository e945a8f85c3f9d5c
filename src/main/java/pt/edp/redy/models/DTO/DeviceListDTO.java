/*
 * Holds a list response of DeviceDTO items that starts with an empty value list, and rebuilds
 * device lists from a Parcelable array.
 */
package pt.edp.redy.models.DTO;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

import pt.edp.redy.models.DTO.base.ODataListResponse;

public class DeviceListDTO extends ODataListResponse<DeviceDTO> {

    public DeviceListDTO() {
        value = new ArrayList<>();
    }

    public static ArrayList<DeviceDTO> readDeviceListFromParcel(Parcelable[] parcelable){
        if (parcelable != null) {
            // Any element that is not a DeviceDTO makes the copy throw ArrayStoreException; a null
            // array gives an empty list instead.
            DeviceDTO[] devices = Arrays.copyOf(parcelable, parcelable.length, DeviceDTO[].class);
            return new ArrayList<>(Arrays.asList(devices));
        } else {
            return new ArrayList<>();
        }
    }
}
