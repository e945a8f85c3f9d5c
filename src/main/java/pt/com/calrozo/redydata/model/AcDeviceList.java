package pt.com.calrozo.redydata.model;

import java.util.List;

public class AcDeviceList {
    public List<DeviceBrand> acDevices;
}
