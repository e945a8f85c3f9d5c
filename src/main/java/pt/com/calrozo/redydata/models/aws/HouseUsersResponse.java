package pt.com.calrozo.redydata.models.aws;

import java.util.List;
import pt.com.calrozo.redydata.model.HouseUser;

public class HouseUsersResponse {
    public List<HouseUser> houseUsers;
}
