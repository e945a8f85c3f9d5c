package pt.com.calrozo.redydata.models.aws;

import pt.com.calrozo.redydata.model.UserInfo;

public class UserInfoResponse {
    public UserInfo user;
}
