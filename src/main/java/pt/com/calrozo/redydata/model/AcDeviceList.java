/*
 * Gson holder of the acDevices list, where each brand comes with its model names.
 */
package pt.com.calrozo.redydata.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class AcDeviceList {
    @Expose
    public List<DeviceBrand> acDevices;
}
