/*
 * Gson model of a user's id, email, names and language code, as wrapped by UserInfoResponse.
 */
package pt.com.calrozo.redydata.model;

import com.google.gson.annotations.Expose;

/**
 * Profile of the signed-in user.
 */
public class UserInfo {
    @Expose
    public String userId;
    @Expose
    public String email;
    @Expose
    public String firstName;
    @Expose
    public String lastName;
    @Expose
    public String languageCode;
}
