/*
 * Builds a login body. The constructor wraps a username and password in a nested Credentials
 * object, so Gson writes it as {"user":{"username":...,"password":...}}.
 */
package pt.com.calrozo.redydata.d.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {
    @SerializedName("user")
    @Expose
    private Credentials user;

    public LoginRequest(String username, String password) {
        this.user = new Credentials(username, password);
    }

    public Credentials getUser() {
        return user;
    }

    public void setUser(Credentials user) {
        this.user = user;
    }

    /**
     * Credentials is an inner class, not a static one, so each instance is bound to an enclosing
     * LoginRequest. The outer constructor creates it, and outside code needs an existing
     * LoginRequest to make another one.
     */
    public class Credentials {
        @SerializedName("username")
        @Expose
        private String username;
        @SerializedName("password")
        @Expose
        private String password;

        public Credentials(String username, String password) {
            this.username = username;
            this.password = password;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }


    }

}
