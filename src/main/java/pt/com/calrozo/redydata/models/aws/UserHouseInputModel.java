/*
 * Holds one user's access settings for a house and builds two request bodies from them.
 * createAddUserInputModelBody writes every non-transient field that is set; createBody always
 * writes six fixed keys. houseId stays on the object and goes into neither body.
 */
package pt.com.calrozo.redydata.models.aws;

import com.google.gson.annotations.Expose;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * A user's access to a house: added with createAddUserInputModelBody, edited with createBody.
 */
public class UserHouseInputModel {
    @Expose
    public transient String houseId;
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
    @Expose
    public String permissionRole;
    @Expose
    public Boolean receiveEmail;
    @Expose
    public Boolean receivePush;
    @Expose
    public Boolean receiveReport;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPermissionRole(String permissionRole) {
        this.permissionRole = permissionRole;
    }

    public void setReceiveEmail(Boolean receiveEmail) {
        this.receiveEmail = receiveEmail;
    }

    public void setReceivePush(Boolean receivePush) {
        this.receivePush = receivePush;
    }

    public void setReceiveReport(Boolean receiveReport) {
        this.receiveReport = receiveReport;
    }

    /**
     * A default Gson leaves out null fields, so only the values that were set are sent, including
     * the names and language code.
     */
    public JsonObject createAddUserInputModelBody() {
        return new Gson().toJsonTree(this).getAsJsonObject();
    }

    /**
     * Always sends these six keys, writing JSON null for any unset one. It never sends firstName,
     * lastName or languageCode.
     */
    public JsonObject createBody() {
        JsonObject body = new JsonObject();
        body.addProperty("userId", userId);
        body.addProperty("email", email);
        body.addProperty("permissionRole", permissionRole);
        body.addProperty("receiveEmail", receiveEmail);
        body.addProperty("receivePush", receivePush);
        body.addProperty("receiveReport", receiveReport);
        return body;
    }
}
