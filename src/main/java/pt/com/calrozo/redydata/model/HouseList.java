/*
 * Gson wrapper for the houses array of a house list response.
 */
package pt.com.calrozo.redydata.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class HouseList {
    @Expose
    public List<HouseInfo> houses;
}
