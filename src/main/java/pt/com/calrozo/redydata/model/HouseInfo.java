package pt.com.calrozo.redydata.model;

import com.google.gson.annotations.Expose;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * One house of the user, as the back end lists it (houses in HouseList).
 */
public class HouseInfo {
    @Expose
    public String houseId;
    @Expose
    public String name;
    @Expose
    public String address;
    @Expose
    public String city;
    @Expose
    public String district;
    @Expose
    public String postalCode;
    @Expose
    public String country;
    @Expose
    public String timezone;
    @Expose
    public String electricityLocalId;
    @Expose
    public String serviceProvider;
    @Expose
    public String houseProfile;
    @Expose
    public String status;
    @Expose
    public int sortIndex;

    public String getHouseId() {
        return houseId;
    }

    public String getServiceProvider() {
        return serviceProvider;
    }

    /**
     * Body of the house update request.
     */
    public JsonObject createBody() {
        return new Gson().toJsonTree(this).getAsJsonObject();
    }
}
