/*
 * Gson model of a house user's profile and role. notify and the three receive flags are Strings
 * here, not booleans as in HouseAccess.Access.
 */
package pt.com.calrozo.redydata.model;

import com.google.gson.annotations.Expose;

/**
 * One user with access to a house.
 */
public class HouseUser {
    @Expose
    public String email;
    @Expose
    public String firstName;
    @Expose
    public String lastName;
    @Expose
    public String languageCode;
    @Expose
    public String permissionRole;
    @Expose
    public String notify;
    @Expose
    public String receivePush;
    @Expose
    public String receiveReport;
    @Expose
    public String receiveEmail;
}
