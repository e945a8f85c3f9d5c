package pt.com.calrozo.redydata.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * One house of the user, as the back end lists it (houses in HouseList).
 */
public class HouseInfo {
    public String houseId;
    public String name;
    public String address;
    public String city;
    public String district;
    public String postalCode;
    public String country;
    public String timezone;
    public String electricityLocalId;
    public String serviceProvider;
    public String houseProfile;
    public String status;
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
