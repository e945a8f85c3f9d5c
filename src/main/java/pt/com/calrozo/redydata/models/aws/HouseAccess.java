package pt.com.calrozo.redydata.models.aws;

/**
 * The signed-in user's access to one house.
 */
public class HouseAccess {
    public Access houseAccess;

    public Access getHouseAccess() {
        return houseAccess;
    }

    public static class Access {
        public String permissionRole;
        public boolean receivePush;
        public boolean receiveReport;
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
