package pt.com.calrozo.redydata.model;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * An air conditioner brand with its model names.
 */
public class DeviceBrand {
    @Expose
    public String brand;
    @Expose
    public List<String> models;

    public String getBrand() {
        return brand;
    }

    public List<String> getModels() {
        return models;
    }
}
