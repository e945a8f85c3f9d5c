package pt.com.calrozo.redydata.model;

/**
 * One user with access to a house.
 */
public class HouseUser {
    public String email;
    public String firstName;
    public String lastName;
    public String languageCode;
    public String permissionRole;
    public String notify;
    public String receivePush;
    public String receiveReport;
    public String receiveEmail;
}
