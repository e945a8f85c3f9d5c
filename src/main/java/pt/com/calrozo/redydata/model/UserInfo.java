package pt.com.calrozo.redydata.model;

/**
 * Profile of the signed-in user.
 */
public class UserInfo {
    public String userId;
    public String email;
    public String firstName;
    public String lastName;
    public String languageCode;
}
