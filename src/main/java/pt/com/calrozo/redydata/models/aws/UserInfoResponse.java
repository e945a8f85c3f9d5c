/*
 * Gson wrapper whose user field holds the returned UserInfo profile.
 */
package pt.com.calrozo.redydata.models.aws;

import com.google.gson.annotations.Expose;

import pt.com.calrozo.redydata.model.UserInfo;

public class UserInfoResponse {
    @Expose
    public UserInfo user;
}
