package pt.com.calrozo.redydata.model;

import java.util.List;

public class HouseList {
    public List<HouseInfo> houses;
}
