/*
 * Declares the login session: credentials and tokens, login and sync state, profile, subscriber,
 * contracts, devices looked up by id or by prefix, and basic profile fields. ContractType turns
 * stored integer codes into contract kinds and back. As an interface it fixes no call order, and
 * what logout, reset and refreshSession clear or reload is set by the implementation.
 */
package pt.edp.redy.domain.protocols;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import pt.com.calrozo.redydata.d.api.LoginResult;
import pt.com.calrozo.redydata.model.HouseInfo;
import pt.edp.redy.models.DTO.AccessTokenDTO;
import pt.edp.redy.models.DTO.DeviceDTO;
import pt.edp.redy.models.DTO.SubscriberDTO;
import pt.edp.redy.models.error.NoRedyBoxException;
import pt.edp.redy.models.network.ModuleParameters;
import pt.edp.redy.models.network.OAuthCredentials;

public interface UserSession {

    /**
     * The codes 0 to 8 follow declaration order, so each code equals its constant's ordinal.
     */
    enum ContractType {
        Undefined(0), Unknown(1), ControlProfile(2),
        Consumer(3), SelfConsumer(4), Producer(5),
        ConsumerES(6), SelfConsumerBattery(7), MicroGeneration(8);

        /**
         * Set only in the constructor, so fromCode(t.getCode()) returns t for every constant; for
         * example, code 4 gives SelfConsumer.
         */
        private int code;

        ContractType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Any other code falls to Unknown rather than Undefined: fromCode(9) returns Unknown,
         * whose getCode is 1, so the value 9 is lost.
         */
        public static ContractType fromCode(int code) {
            switch (code) {
                case 0: return Undefined;
                case 1: return Unknown;
                case 2: return ControlProfile;
                case 3: return Consumer;
                case 4: return SelfConsumer;
                case 5: return Producer;
                case 6: return ConsumerES;
                case 7: return SelfConsumerBattery;
                case 8: return MicroGeneration;
                default: return Unknown;
            }
        }

    }

    void setContractType(ContractType type);
    void setRegistered(boolean registered);


    void setSubscriber(SubscriberDTO subscriber);
    /**
     * Returns a boxed Boolean, so callers that unbox it must handle null.
     */
    Boolean isConnected();
    void setDevice(String entry, ModuleParameters parameters);
    void saveCredentials(String username, String password);
    /**
     * Returns an AccessTokenDTO directly rather than through a stream, so the work finishes before
     * the call returns.
     */
    AccessTokenDTO refreshToken(AccessTokenDTO clientAccessToken);
    void setToken(String token);
    OAuthCredentials  getCredentials();
    void setUsername(String username);
    void setRemembered(boolean remembered);
    void setProfile(LoginResult result);
    LoginResult getProfile();


    ModuleParameters getDevice(String deviceId);
    void setSynced(boolean synced);


    boolean hasDevices();

    boolean hasDevice(String entry);
    boolean isOnboarded();


    // basic profile info
    void setLanguage(String language);
    String getUserId();
    String getEmail();
    String getPhone();
    String getCountry();

    void setContracts(List<HouseInfo> contracts);

    List<HouseInfo> getContracts();


    SubscriberDTO getSubscriber();
    String getCustomerId();
    void setDevices(ArrayList<DeviceDTO> devices);

    void logout();

    String getAccessToken();

    boolean isLoggedIn();

    /**
     * The only method here that declares an exception; Preferences.getRedyBoxId declares none.
     */
    String getRedyBoxId() throws NoRedyBoxException;

    void reset();
    void refreshSession();
    /**
     * May return null, so check the result before use.
     */
    @Nullable String getSessionKey();


    ContractType getContractType();
    String getTimezone();

    void setLoggedIn(boolean loggedIn);

    String getPkid();

    String getHouseId();

    void setPushNotificationsRegistered(boolean registered);

    void saveSubscriber(SubscriberDTO subscriber);

    void saveAccessToken(AccessTokenDTO token);

    /**
     * The gas meter of the current house, or null when the house has none.
     */
    String getGasContract();

    ModuleParameters getDeviceByPrefix(String prefix);
}
