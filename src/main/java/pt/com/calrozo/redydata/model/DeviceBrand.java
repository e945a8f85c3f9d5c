package pt.com.calrozo.redydata.model;

import java.util.List;

/**
 * An air conditioner brand with its model names.
 */
public class DeviceBrand {
    public String brand;
    public List<String> models;

    public String getBrand() {
        return brand;
    }

    public List<String> getModels() {
        return models;
    }
}
