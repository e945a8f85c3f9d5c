/*
 * Gathers the signed-in user's profile changes and turns them into a request body.
 */
package pt.com.calrozo.redydata.models.aws;

import com.google.gson.annotations.Expose;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Changes to the signed-in user's profile.
 */
public class UserInfoInputModel {
    @Expose
    private String firstName;
    @Expose
    private String lastName;
    @Expose
    private String languageCode;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    /**
     * A plain Gson reads the private fields directly and leaves out null ones, so only the values
     * set through the setters go into the body.
     */
    public JsonObject createBody() {
        return new Gson().toJsonTree(this).getAsJsonObject();
    }
}
