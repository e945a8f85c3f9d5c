/*
 * Gson wrapper for the houseUsers array; it is null when that key is absent.
 */
package pt.com.calrozo.redydata.models.aws;

import com.google.gson.annotations.Expose;

import java.util.List;
import pt.com.calrozo.redydata.model.HouseUser;

public class HouseUsersResponse {
    @Expose
    public List<HouseUser> houseUsers;
}
