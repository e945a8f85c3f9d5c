/*
 * Gson model for the houseAccess object: the permission role and three notification flags with
 * is-getters. The flags are primitive booleans, so a missing key reads as false, never null;
 * houseAccess itself is null when its key is absent.
 */
package pt.com.calrozo.redydata.models.aws;

import com.google.gson.annotations.Expose;

/**
 * The signed-in user's access to one house.
 */
public class HouseAccess {
    @Expose
    public Access houseAccess;

    public Access getHouseAccess() {
        return houseAccess;
    }

    public static class Access {
        @Expose
        public String permissionRole;
        @Expose
        public boolean receivePush;
        @Expose
        public boolean receiveReport;
        @Expose
        public boolean receiveEmail;

        public boolean isReceivePush() {
            return receivePush;
        }

        public boolean isReceiveReport() {
            return receiveReport;
        }

        public boolean isReceiveEmail() {
            return receiveEmail;
        }
    }
}
